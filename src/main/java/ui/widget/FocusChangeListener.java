/*
 * Reacts to a field's focus changes for one of three owners chosen by mode. Mode 0 re-evaluates
 * the owner's icon, and mode 1 records focus for the player component. Any other mode sends a
 * focus or blur event from the search bar.
 */
package ui.widget;

import android.view.View;

import com.swmansion.rnscreens.SearchBarView;

import search.SearchBlurEvent;
import search.SearchFocusEvent;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final int mode;

    public final Object target;

    public FocusChangeListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (mode) {
            case 0: {
                ChannelMapper mapper = (ChannelMapper)target;
                // hasFocus is not used here; shouldShowIcon alone decides which way the icon
                // animates.
                mapper.animateIcon(mapper.shouldShowIcon());
                break;
            }
            case 1: {
                PlayerComponent component = (PlayerComponent)target;
                component.editTextHasFocus = hasFocus;
                component.refreshIconState();
                // Losing focus also unchecks the end icon and clears the dirty flag.
                if (!hasFocus) {
                    component.setEndIconChecked(false);
                    component.dropdownPopupDirty = false;
                }
                break;
            }
            default: {
                SearchBarView view = (SearchBarView)target;
                view.r(hasFocus ? new SearchFocusEvent(view.C0, view.getId()) : new SearchBlurEvent(view.C0, view.getId()));
                break;
            }
        }
    }
}
