package context;

/** Stand-in for the release build's merged AppContextHolder under the package context: a thin alias of appcontext.AppContextHolder. */
public final class AppContextHolder extends appcontext.AppContextHolder {

    private AppContextHolder() {
    }
}
