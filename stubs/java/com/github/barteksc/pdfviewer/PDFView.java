/**
 * Stand-in for AndroidPdfViewer's PDFView (no registry serves the library, and its page rendering
 * needs the pdfium native library): keeps the view's offsets and zoom and counts page loads, under
 * the release-build member names the animation listeners call (r moves to x/y, w zooms around a
 * pivot, p loads the page at the current offset, q loads the visible pages, s snaps to a page).
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.PointF;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

public class PDFView extends RelativeLayout {
    private float currentXOffset;
    private float currentYOffset;
    private float zoom = 1f;
    private DefaultScrollHandle scrollHandle;
    public int pagesLoaded;
    public int pageLoadsByOffset;
    public int pageSnaps;

    public PDFView(Context context) {
        super(context);
    }

    public float getCurrentXOffset() {
        return currentXOffset;
    }

    public float getCurrentYOffset() {
        return currentYOffset;
    }

    public float getZoom() {
        return zoom;
    }

    public DefaultScrollHandle getScrollHandle() {
        return scrollHandle;
    }

    public void setScrollHandle(DefaultScrollHandle scrollHandle) {
        this.scrollHandle = scrollHandle;
    }

    /** Moves the view to the offsets (moveTo). */
    public void r(float offsetX, float offsetY, boolean moveHandle) {
        // Takes the offsets as given and ignores moveHandle, unlike AndroidPdfViewer's moveTo,
        // which clamps the offsets to the document's bounds and, when moveHandle is set, moves the
        // scroll handle along.
        currentXOffset = offsetX;
        currentYOffset = offsetY;
        invalidate();
    }

    /** Zooms to the level keeping the pivot in place (zoomCenteredTo). */
    public void w(PointF pivot, float zoom) {
        float dzoom = zoom / this.zoom;
        this.zoom = zoom;
        float baseX = currentXOffset * dzoom + (pivot.x - pivot.x * dzoom);
        float baseY = currentYOffset * dzoom + (pivot.y - pivot.y * dzoom);
        r(baseX, baseY, true);
    }

    /** Loads the page at the current offset (loadPageByOffset). */
    public void p() {
        pageLoadsByOffset++;
    }

    /** Loads the visible pages (loadPages). */
    public void q() {
        pagesLoaded++;
        invalidate();
    }

    /** Snaps to the nearest page (performPageSnap). */
    public void s() {
        pageSnaps++;
    }
}
