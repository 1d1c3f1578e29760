// Stand-in for an SDK internal under its release-build name (a callback type that the merged MultiCallbackAdapter implements or calls): called members only.
package ti;

import android.view.View;

import org.json.JSONObject;

public interface ViewNodeProcessor {
    JSONObject getViewState(View view);

    void visitChildrenInZOrder(View view, JSONObject state, ChildProcessor processor, boolean orderByZ, boolean childOption);
}
