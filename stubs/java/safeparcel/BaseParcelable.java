/** Stand-in for Play services' AbstractSafeParcelable under the renamed name safeparcel.BaseParcelable. */
package safeparcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class BaseParcelable extends AbstractSafeParcelable {
}
