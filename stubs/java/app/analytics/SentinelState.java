// Stand-in for a renamed SDK marker type (a named sentinel value, like kotlinx.coroutines' Symbol): equal only to itself.
package app.analytics;

public final class SentinelState {
    public final String name;

    public SentinelState(String name, int kind) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
