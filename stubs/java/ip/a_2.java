package ip;

/**
 * Stand-in for SLF4J's Logger under its renamed name: hands on to an org.slf4j.Logger. Only the
 * members that the code calls; the renamed c(String) logs at warn level.
 */
public final class a_2 {
    private final org.slf4j.Logger logger;

    a_2(org.slf4j.Logger logger) {
        this.logger = logger;
    }

    public String getName() {
        return logger.getName();
    }

    public void c(String msg) {
        logger.warn(msg);
    }

    public void info(String msg) {
        logger.info(msg);
    }

    public void warn(String msg) {
        logger.warn(msg);
    }

    public void error(String msg) {
        logger.error(msg);
    }

    public void error(String msg, Throwable t) {
        logger.error(msg, t);
    }
}
