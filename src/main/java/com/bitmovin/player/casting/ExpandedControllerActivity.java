/*
 * Adds a media route menu item to the Cast expanded controller screen each time its options menu
 * is created. The item's MediaRouteActionProvider receives the Cast route selector. When the Cast
 * options set device dialog type 1, it is also kept always visible and given a shared dialog
 * factory. The item is then remembered by weak reference in a shared list, and the chosen dialog
 * kind is passed to a5_2.a.
 */
package com.bitmovin.player.casting;

import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.ActionProvider;
import androidx.core.view.MenuItemCompat;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.media.MediaRouteSelector;

import cast.CastButtonRegistry;
import app.cast.CastContext;

import com.google.android.gms.internal.cast.a5_2;
import com.google.android.gms.internal.cast.a_2;
import com.google.android.gms.internal.cast.o1_2;
import com.mylocaltv.kmph.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

import util.ListUtils;

public class ExpandedControllerActivity extends com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity {

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The inflated menu must contain media_route_menu_item; otherwise the lookup below fails
        // with an IllegalArgumentException naming the ID.
        getMenuInflater().inflate(R.menu.expanded_controller, menu);

        // Shared list of weak references; this method only appends to it, once per menu creation,
        // and does not keep the menu items alive.
        ArrayList mediaRouteButtons = CastButtonRegistry.mediaRouteMenuItems;

        ListUtils.checkMainThread("Must be called from the main thread.");
        ListUtils.checkNotNull(menu);

        Integer mediaRouteMenuItem = R.id.media_route_menu_item;
        MenuItem findItem = menu.findItem(R.id.media_route_menu_item);

        if (findItem == null) {
            throw new IllegalArgumentException(String.format(Locale.ROOT, "menu doesn't contain a menu item whose ID is %d.", mediaRouteMenuItem));
        }
        boolean isCastDeviceDialogEnabled;
        CastContext castContext = CastContext.getInstance(this);
        if (castContext != null) {
            ListUtils.checkMainThread("Must be called from the main thread.");
            // When this is true, the Cast SDK dialog constant is reported at the end and a dialog
            // factory is installed; a missing CastContext counts as false.
            isCastDeviceDialogEnabled = castContext.options.deviceDialogType == 1;
        } else {
            isCastDeviceDialogEnabled = false;
        }

        // Any IllegalArgumentException inside this block, including the null-provider check below,
        // is rethrown with a message naming the menu item ID.
        try {
            ActionProvider actionProvider = MenuItemCompat.getActionProvider(findItem);

            MediaRouteActionProvider mediaRouteActionProvider = (MediaRouteActionProvider) actionProvider;
            if (mediaRouteActionProvider == null) {
                mediaRouteActionProvider = null;
            }

            // With no provider the always-visible step is skipped, but the later non-null check
            // still throws and is rethrown.
            if (mediaRouteActionProvider != null) {
                boolean alwaysVisible = false;
                CastContext castContext2 = CastContext.getInstance(this);

                if (castContext2 != null) {
                    ListUtils.checkMainThread("Must be called from the main thread.");
                    alwaysVisible = castContext2.options.deviceDialogType == 1;
                }

                if (alwaysVisible) {
                    mediaRouteActionProvider.setAlwaysVisible(true);
                }
            }

            a_2 deviceChooserDialogFactory;
            if (isCastDeviceDialogEnabled) {
                // The a_2 instance is created on first use and reused for every later menu.
                if (a_2.a == null) {
                    a_2.a = new a_2();
                }

                deviceChooserDialogFactory = a_2.a;
            } else {
                deviceChooserDialogFactory = null;
            }

            ListUtils.checkMainThread("Must be called from the main thread.");

            // The provider is fetched again and must be non-null here, unlike the optional check
            // above.
            MediaRouteActionProvider refreshedProvider = (MediaRouteActionProvider) MenuItemCompat.getActionProvider(findItem);
            if (refreshedProvider == null) {
                throw new IllegalArgumentException("cannot refreshButtonSelector with null mediaRouteActionProvider");
            }

            CastContext castContext3 = CastContext.getInstance(this);
            if (castContext3 != null) {
                MediaRouteSelector mediaRouteSelector = castContext3.getRouteSelector();
                if (mediaRouteSelector != null) {
                    refreshedProvider.setRouteSelector(mediaRouteSelector);
                }
            }

            if (deviceChooserDialogFactory != null) {
                refreshedProvider.setDialogFactory(deviceChooserDialogFactory);
            }

            mediaRouteButtons.add(new WeakReference(findItem));
        } catch (IllegalArgumentException e2) {

            throw new IllegalArgumentException(String.format(Locale.ROOT, "menu item with ID %d doesn't have a MediaRouteActionProvider.", mediaRouteMenuItem), e2);
        }

        a5_2.a(isCastDeviceDialogEnabled ? o1_2.CAST_SDK_DEFAULT_DEVICE_DIALOG : o1_2.CAST_DEFAULT_MEDIA_ROUTER_DIALOG);

        return true;
    }

}
