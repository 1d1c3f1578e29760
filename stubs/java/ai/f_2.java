/** Stand-in for a maps utilities geometry base (renamed ai.f_2) whose only subclass passes it null. */
package ai;

public class f_2 {
    public final Object a;

    public f_2(Object value) {
        this.a = value;
    }
}
