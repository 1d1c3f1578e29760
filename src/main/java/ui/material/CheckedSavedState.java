/*
 * Saves a view's checked flag across state restoration. The parent state is written and read
 * first, then the flag as an int: 1 for checked, 0 otherwise.
 */
package ui.material;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import state.SavedStateCreator;

public final class CheckedSavedState extends AbsSavedState {

    public final static Parcelable.Creator<CheckedSavedState> CREATOR = new SavedStateCreator(2);

    public boolean checked;

    public CheckedSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        if (loader == null) {
            CheckedSavedState.class.getClassLoader();
        }
        // Any value other than 1 restores as unchecked.
        checked = source.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(checked ? 1 : 0);
    }
}
