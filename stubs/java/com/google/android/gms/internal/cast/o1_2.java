// Stands in for the cast framework's internal feature-usage keys (renamed o1_2): the features
// the project's code reports as used.
package com.google.android.gms.internal.cast;

public enum o1_2 {
    CAST_SDK_DEFAULT_DEVICE_DIALOG,
    CAST_DEFAULT_MEDIA_ROUTER_DIALOG,
    CAST_TRANSFER_TO_LOCAL_USED
}
