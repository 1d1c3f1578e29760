/**
 * Stand-in for the saved-state creators of Material widgets that the release build merged into one
 * class picked by kind. Only the kinds that the files that build create are here: 2 reads a
 * MaterialButton's CheckedSavedState, 11 a TextInputLayout's TextInputSavedState.
 */
package state;

import android.os.Parcel;
import android.os.Parcelable;

import ui.material.CheckedSavedState;
import ui.widget.TextInputSavedState;

@SuppressWarnings("rawtypes")
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        switch (kind) {
            case 2:
                return new CheckedSavedState(source, loader);
            case 11:
                return new TextInputSavedState(source, loader);
            default:
                throw new UnsupportedOperationException("saved state kind " + kind);
        }
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 2:
                return new CheckedSavedState[size];
            case 11:
                return new TextInputSavedState[size];
            default:
                throw new UnsupportedOperationException("saved state kind " + kind);
        }
    }
}
