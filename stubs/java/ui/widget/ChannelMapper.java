/**
 * Stand-in for Material's package-private ClearTextEndIconDelegate (the clear-text end icon of a
 * TextInputLayout) under its release-build name: the layout whose end icon its animator
 * listeners show and hide.
 */
package ui.widget;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public class ChannelMapper extends ProgressHolder {
    public final TextInputLayout layout;

    public ChannelMapper(TextInputLayout layout, View iconView) {
        super(iconView);
        this.layout = layout;
    }
}
