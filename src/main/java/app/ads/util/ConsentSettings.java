/*
 * Value type for three Boolean consent flags, with equality, hashing and text built from all three
 * fields. equals and hashCode treat enableCookiesFor3pServerSideAdInsertion as optional, but they
 * dereference the other two directly. allowStorage and directedForChildOrUnknownAge are therefore
 * expected to be non-null.
 */
package app.ads.util;

public final class ConsentSettings extends ConsentSettingsBase {
    public final Boolean enableCookiesFor3pServerSideAdInsertion;
    public final Boolean allowStorage;
    public final Boolean directedForChildOrUnknownAge;

    public ConsentSettings(
            Boolean enableCookiesFor3pServerSideAdInsertion,
            Boolean allowStorage,
            Boolean directedForChildOrUnknownAge) {
        this.enableCookiesFor3pServerSideAdInsertion = enableCookiesFor3pServerSideAdInsertion;
        this.allowStorage = allowStorage;
        this.directedForChildOrUnknownAge = directedForChildOrUnknownAge;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matching is field by field: the first flag counts as equal when both values are null,
        // and the other two use Boolean.equals.
        if (o instanceof ConsentSettingsBase) {
            ConsentSettings that = (ConsentSettings) o;
            return
                    (this.enableCookiesFor3pServerSideAdInsertion == null ? that.enableCookiesFor3pServerSideAdInsertion == null : this.enableCookiesFor3pServerSideAdInsertion.equals(that.enableCookiesFor3pServerSideAdInsertion))
                            && (this.allowStorage.equals(that.allowStorage))
                            && (this.directedForChildOrUnknownAge.equals(that.directedForChildOrUnknownAge));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in
        // the field's hash, with int overflow wrapping. For example, the first step turns 1 into
        // 1000003, and XOR with 0 for a null first flag leaves 1000003. Equal objects hash equally
        // because the same fields and the same null rule are used as in equals.
        int h$keepInt = 1;
        h$keepInt *= 1000003;
        h$keepInt ^= (enableCookiesFor3pServerSideAdInsertion == null) ? 0 : this.enableCookiesFor3pServerSideAdInsertion.hashCode();
        h$keepInt *= 1000003;
        h$keepInt ^= this.allowStorage.hashCode();
        h$keepInt *= 1000003;
        h$keepInt ^= this.directedForChildOrUnknownAge.hashCode();
        return h$keepInt;
    }

    @Override
    public String toString() {
        return "ConsentSettings{"
                + "enableCookiesFor3pServerSideAdInsertion=" + enableCookiesFor3pServerSideAdInsertion + ", "
                + "allowStorage=" + allowStorage + ", "
                + "directedForChildOrUnknownAge=" + directedForChildOrUnknownAge
                + "}";
    }

}
