/**
 * Stand-in for AndroidPdfViewer's DefaultScrollHandle (not served): the handle view with its
 * handler v0 and the runnable w0 that hides the handle.
 */
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

public class DefaultScrollHandle extends RelativeLayout {
    public final Handler v0 = new Handler(Looper.getMainLooper());
    public final Runnable w0 = () -> setVisibility(View.INVISIBLE);

    public DefaultScrollHandle(Context context) {
        super(context);
    }
}
