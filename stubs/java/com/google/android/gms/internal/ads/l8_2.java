// Stand-in for an ads SDK internal under its release-build name (a handler type that ResourceHolder kind 8 keeps).
package com.google.android.gms.internal.ads;

public class l8_2 {
}
