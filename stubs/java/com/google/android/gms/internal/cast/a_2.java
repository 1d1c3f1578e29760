// Stands in for the cast framework's internal device chooser dialog factory (renamed a_2): the
// media router's dialog factory the route button gets when the cast SDK's device dialog is on;
// one shared instance.
package com.google.android.gms.internal.cast;

import androidx.mediarouter.app.MediaRouteDialogFactory;

public class a_2 extends MediaRouteDialogFactory {
    public static a_2 a;
}
