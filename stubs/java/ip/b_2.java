package ip;

/** Stand-in for SLF4J's LoggerFactory under its renamed name: hands on to org.slf4j.LoggerFactory. */
public final class b_2 {
    private b_2() {
    }

    /** LoggerFactory.getLogger(Class). */
    public static a_2 d(Class<?> clazz) {
        return new a_2(org.slf4j.LoggerFactory.getLogger(clazz));
    }

    /** LoggerFactory.getLogger(String). */
    public static a_2 e(String name) {
        return new a_2(org.slf4j.LoggerFactory.getLogger(name));
    }
}
