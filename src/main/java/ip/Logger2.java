package ip;

import java.io.IOException;

/**
 * Named logger with warn, debug, error and trace messages, plus separate methods for exceptions,
 * throwables and IOExceptions.
 */
public interface Logger2 {

    public String getName();

    public void warn(String msg);

    public void debug(String msg);

    public void error(String msg);

    public void trace(String msg);

    void log(String message, Exception e);

    void logThrowable(Throwable error);

    void logIoException(String str, IOException e);
}
