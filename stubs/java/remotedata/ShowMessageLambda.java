/** Stand-in for the push SDK's remote-data log line of an in-app message: kind 1 says a refresh of the source starts before the message is shown. */
package remotedata;

import kotlin.jvm.functions.Function0;

public final class ShowMessageLambda implements Function0<String> {
    private final Object source;
    private final int kind;

    public ShowMessageLambda(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public String invoke() {
        return kind == 1 ? "Attempting to refresh remote data for source " + source + " before showing the message"
                : "Remote data for source " + source + " is up to date";
    }
}
