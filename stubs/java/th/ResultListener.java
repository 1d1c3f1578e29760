// Stand-in for an SDK internal under its release-build name (a callback type that the merged MultiCallbackAdapter implements or calls): called members only.
package th;

public interface ResultListener {
    void onResult(Object result);
}
