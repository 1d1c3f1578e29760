package app.serialization;

/** Stand-in for kotlinx.serialization's StringSerializer under a second renamed name: a thin alias of jo.q1_2. */
public final class q1_2 extends jo.q1_2 {
    public static final q1_2 a = new q1_2();

    private q1_2() {
    }
}
