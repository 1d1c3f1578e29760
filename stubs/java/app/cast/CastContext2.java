// Stands in for the cast framework's internal binder interface of the cast context (the
// ICastContext that Play services implements; renamed app.cast.CastContext2 by the release
// build). No member of it is called.
package app.cast;

import android.os.IInterface;

public interface CastContext2 extends IInterface {
}
