// Stand-in for an SDK internal under its release-build name (a callback type that the merged MultiCallbackAdapter implements or calls): called members only. (the view tree walker of an ad-measurement SDK)
package wi;

import android.view.View;

import org.json.JSONObject;

import ti.ViewNodeProcessor;

public interface TreeWalker extends ti.ChildProcessor {
    void walkChild(View child, ViewNodeProcessor processor, JSONObject state, boolean childOption);
}
