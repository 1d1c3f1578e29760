/** Stand-in for the push SDK's in-app layout pager view: the view a pager's gesture mapper listens on (its size and layout direction). */
package com.urbanairship.android.layout.view;

import android.content.Context;
import android.widget.FrameLayout;

public class PagerView extends FrameLayout {
    public PagerView(Context context) {
        super(context);
    }
}
