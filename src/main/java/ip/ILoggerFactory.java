package ip;

/**
 * Returns a Logger2 for a given name.
 */
public interface ILoggerFactory {

    Logger2 getLogger(String name);
}
