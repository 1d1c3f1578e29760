/*
 * Saves and restores a text input's error text and error flag across state restoration. The
 * constructor must read what writeToParcel writes, in the same order: parent state, then the error
 * text, then the flag as an int.
 */
package ui.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.customview.view.AbsSavedState;

import state.SavedStateCreator;

public final class TextInputSavedState extends AbsSavedState {

    public static final Parcelable.Creator<TextInputSavedState> CREATOR = new SavedStateCreator(11);

    public CharSequence error;

    public boolean hasError;

    public TextInputSavedState(@NonNull Parcel source, ClassLoader loader) {
        super(source, loader);
        error = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source);
        // Any value other than 1 restores as false.
        hasError = source.readInt() == 1;
    }

    @NonNull
    @Override
    public final String toString() {
        // Shows only the error text; hasError is left out.
        return "TextInputLayout.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " error=" + error + "}";
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        TextUtils.writeToParcel(error, dest, flags);
        dest.writeInt(hasError ? 1 : 0);
    }
}
