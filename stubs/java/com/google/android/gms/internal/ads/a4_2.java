/**
 * Stand-in for a merged release-build class of an outside SDK, in the branch that
 * app.converter.ConverterRegistry uses: Glide's UnitTranscoder
 * (com.bumptech.glide.load.resource.transcode.UnitTranscoder), which hands a resource on unchanged.
 */
package com.google.android.gms.internal.ads;

public class a4_2 extends com.bumptech.glide.load.resource.transcode.UnitTranscoder {
}
