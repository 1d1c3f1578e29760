// Stand-in for a PAL SDK internal under its release-build name (the GASS signal client that the merged ResourceHolder kind 9 runs): called members only. (a protocol buffer parse error)
package com.google.android.gms.internal.pal;

public class zzaqa extends java.io.IOException {
    public zzaqa(String message) {
        super(message);
    }
}
