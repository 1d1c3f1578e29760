/*
 * Plain RecyclerView view holder for a FrameLayout page; it stores nothing beyond the view given
 * to super.
 */
package ui.pager;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class PagerViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_INDEX = 0;

    public PagerViewHolder(FrameLayout view) {
        super(view);
    }
}
