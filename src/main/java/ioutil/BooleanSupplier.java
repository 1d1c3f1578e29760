/*
 * Supplier whose result is fixed by the kind given at construction: kind 0 yields Boolean.TRUE and
 * every other kind yields Boolean.FALSE. Both outer branches run the same inner switch, so the
 * outer choice never changes the result.
 */
package ioutil;

public final class BooleanSupplier implements ObjectSupplier {

    /**
     * Only 0 gives true; for example, 1 or -1 both give false.
     */
    public final int kind;

    public BooleanSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Boolean ret;

        switch (kind) {
            case 0: {
                switch (kind) {
                    // true
                    case 0:
                        ret = Boolean.TRUE;
                        break;

                    // false
                    default:
                        ret = Boolean.FALSE;
                        break;
                }
                return ret;
            }

            default: {
                switch (kind) {
                    // true
                    case 0:
                        ret = Boolean.TRUE;
                        break;

                    // false
                    default:
                        ret = Boolean.FALSE;
                        break;
                }
                return ret;
            }
        }
    }
}
