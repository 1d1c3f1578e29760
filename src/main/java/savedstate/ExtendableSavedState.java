/*
 * Saved view state that carries a map from string keys to Bundles on top of its superclass state
 * and moves it through a Parcel. writeToParcel and the Parcel constructor must stay in step: after
 * the superclass data come the count, then the key array, then the Bundle array.
 */
package savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

import parcel.IndexedCreator;

public final class ExtendableSavedState extends AbsSavedState {
   public static final Creator<ExtendableSavedState> CREATOR = new IndexedCreator(10);
   public final SimpleArrayMap<String, Bundle> states;

   /**
    * Keys and bundles are paired by position, so the i-th key read gets the i-th Bundle. A count
    * of 0 gives an empty map.
    */
   public ExtendableSavedState(Parcel parcel, ClassLoader loader) {
      super(parcel, loader);
      int size = parcel.readInt();
      String[] keys = new String[size];
      parcel.readStringArray(keys);
      Bundle[] bundles = new Bundle[size];
      parcel.readTypedArray(bundles, Bundle.CREATOR);
      this.states = new SimpleArrayMap(size);

      for(int index = 0; index < size; ++index) {
         this.states.put(keys[index], bundles[index]);
      }

   }

   public ExtendableSavedState(Parcelable superState) {
      super(superState);
      this.states = new SimpleArrayMap();
   }

   public final String toString() {
      return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
   }

   public final void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      int size = this.states.size();
      parcel.writeInt(size);
      String[] keys = new String[size];
      Bundle[] bundles = new Bundle[size];

      // flags is reused as the index once the superclass has written. Keys and values are copied
      // at the same index, so their pairing holds when read back.
      for(flags = 0; flags < size; ++flags) {
         keys[flags] = (String)this.states.keyAt(flags);
         bundles[flags] = (Bundle)this.states.valueAt(flags);
      }

      parcel.writeStringArray(keys);
      parcel.writeTypedArray(bundles, 0);
   }
}
