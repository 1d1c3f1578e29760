/**
 * Stand-in for a Parcelable creator of the Material components library that the release build
 * merged into one class picking its type by index; only index 10 (ExtendableSavedState, which the
 * app's copy of that class builds on) is used.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import savedstate.ExtendableSavedState;

public final class IndexedCreator<T> implements Parcelable.ClassLoaderCreator<T> {
    public final int index;

    public IndexedCreator(int index) {
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T createFromParcel(Parcel in, ClassLoader loader) {
        if (index == 10) {
            return (T) new ExtendableSavedState(in, loader);
        }
        throw new IllegalStateException("No creator for index " + index);
    }

    @Override
    public T createFromParcel(Parcel in) {
        return createFromParcel(in, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        if (index == 10) {
            return (T[]) new ExtendableSavedState[size];
        }
        throw new IllegalStateException("No creator for index " + index);
    }
}
