/*
 * Makes each MaterialButton in a toggle group describe itself to accessibility services as one
 * cell of a single-row collection. When its node is initialized, the delegate walks the group's
 * children to find the host's column. It marks the cell selected when the button is checked.
 */
package ui.material;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionItemInfoCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ToggleGroupAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final MaterialButtonToggleGroup group;

    public ToggleGroupAccessibilityDelegate(MaterialButtonToggleGroup group) {
        super();
        this.group = group;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(@NonNull View host, @NonNull AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        int buttonColIndex;
        if (host instanceof MaterialButton) {
            // column index counts the matching buttons placed before the host
            buttonColIndex = 0;
            for (int i = 0; i < group.getChildCount(); ++i) {
                if (group.getChildAt(i) == host) {
                    // Row 0, with row and column spans of 1, not a heading. Example: children
                    // [button, text view, GONE button, host] give the host column 1.
                    info.setCollectionItemInfo(CollectionItemInfoCompat.obtain(0, 1, buttonColIndex, 1, false, ((MaterialButton)host).isChecked()));
                    return;
                }
                // Only MaterialButton children that are not GONE advance the index, so other
                // children do not shift later positions.
                if (group.getChildAt(i) instanceof MaterialButton && group.getChildAt(i).getVisibility() != View.GONE)
                    ++buttonColIndex;
            }
        }
        // Reached when the host is not found among the group's children; column -1 means the cell
        // has no position.
        buttonColIndex = -1;
        info.setCollectionItemInfo(CollectionItemInfoCompat.obtain(0, 1, buttonColIndex, 1, false, ((MaterialButton)host).isChecked()));
    }
}
