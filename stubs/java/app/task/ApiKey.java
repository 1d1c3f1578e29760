/**
 * Stand-in for Play services' ApiKey under its renamed name app.task.ApiKey: holds a served ApiKey
 * and compares and prints as it does.
 */
package app.task;

public final class ApiKey {
    public final com.google.android.gms.common.api.internal.ApiKey<?> key;

    public ApiKey(com.google.android.gms.common.api.internal.ApiKey<?> key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ApiKey && key.equals(((ApiKey) other).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key.toString();
    }
}
