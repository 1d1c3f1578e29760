/** Stand-in for the push SDK's HTTP request result: status code, parsed value, body text and failure, as its log lines print them. */
package shared;

public class RequestResult {
    private final int status;
    private final Object value;
    private final String body;
    private final Throwable exception;

    public RequestResult(int status, Object value, String body, Throwable exception) {
        this.status = status;
        this.value = value;
        this.body = body;
        this.exception = exception;
    }

    public int getStatus() {
        return status;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "RequestResult(status=" + status + ", value=" + value + ", body=" + body + ", exception=" + exception + ")";
    }
}
