// Stand-in for an SDK internal under its release-build name (a callback type that the merged MultiCallbackAdapter implements or calls): called members only. (Material's extended FAB size role)
package xj;

import android.view.ViewGroup;

public interface ExtendedSize {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams getLayoutParams();
}
