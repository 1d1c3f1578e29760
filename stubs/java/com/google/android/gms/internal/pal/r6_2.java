// Stand-in for a PAL SDK internal under its release-build name (the GASS signal client that the merged ResourceHolder kind 9 runs): called members only. (the protocol buffer extension registry)
package com.google.android.gms.internal.pal;

public final class r6_2 {
    public static final r6_2 c = new r6_2();
}
