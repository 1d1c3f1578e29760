/** Stand-in for the connection result type (Play services' ConnectionResult, a final class) that nc.c's failure callback receives: its error code. */
package jc;

public final class b_2 {
    public final int errorCode;

    public b_2(int errorCode) {
        this.errorCode = errorCode;
    }
}
