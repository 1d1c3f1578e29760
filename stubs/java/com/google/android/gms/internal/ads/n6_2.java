/** Stand-in for an ads SDK internal value type under its release-build name: app.ads.util.SignalHolder only holds references to it. */
package com.google.android.gms.internal.ads;

public final class n6_2 {
}
