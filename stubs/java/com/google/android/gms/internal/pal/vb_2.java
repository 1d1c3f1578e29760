// Stand-in for a PAL SDK internal under its release-build name (the GASS signal client that the merged ResourceHolder kind 9 runs): called members only.
package com.google.android.gms.internal.pal;

public class vb_2 {
}
