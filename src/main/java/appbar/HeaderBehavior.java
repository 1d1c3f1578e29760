/*
 * Lets the user drag and fling an app bar directly by turning touch events into header offsets for
 * a CoordinatorLayout. onInterceptTouchEvent decides on a down whether a drag may start, then
 * records the pointer and start y. onTouchEvent moves the offset on each move, switches pointer
 * when one lifts, and on up starts an OverScroller fling whose later steps run from a runnable
 * posted per frame. The drag flag, pointer id, last y, velocity tracker and scroller are shared
 * between both methods and are reset on up or cancel. The code casts itself to
 * AppBarLayout.BaseBehavior and the view to AppBarLayout, so it only works in that pairing.
 */
package appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v4.media.h_2;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.Reference;

public abstract class HeaderBehavior extends ViewOffsetBehavior {
    /**
     * -1 means no pointer is tracked; every use checks for it before calling findPointerIndex.
     */
    public int activePointerId;
    public h_2 flingRunnable;
    public boolean isBeingDragged;
    public int lastTouchY;
    public OverScroller scroller;
    /**
     * -1 until the first intercept call reads the scaled slop, because a context is needed to get
     * a ViewConfiguration.
     */
    public int touchSlop;
    public VelocityTracker velocityTracker;

    public HeaderBehavior() {
        this.activePointerId = -1;
        this.touchSlop = -1;
    }

    public abstract int getTopBottomOffset();

    public final void scrollToOffset(CoordinatorLayout coordinatorLayout, View view, int i) {
        // Passes the full int range as bounds, so this call adds no limit of its own to the
        // requested offset.
        setHeaderTopBottomOffset(coordinatorLayout, view, i, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public abstract int setHeaderTopBottomOffset(CoordinatorLayout coordinatorLayout, View view, int i, int i2, int i3);

    @Override // androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public final boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        boolean canDrag;
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
        }
        // Action 2 is a move: while a drag is already on, a move beyond the slop steals the
        // gesture from children. For example, with slop 8, last y 100 and new y 110, the
        // difference 10 exceeds 8, so the event is intercepted.
        if (motionEvent.getActionMasked() == 2 && this.isBeingDragged) {
            int i = this.activePointerId;
            if (i == -1) {
                return false;
            }
            int findPointerIndex = motionEvent.findPointerIndex(i);
            if (findPointerIndex == -1) {
                return false;
            }
            int y = (int) motionEvent.getY(findPointerIndex);
            if (Math.abs(y - this.lastTouchY) > this.touchSlop) {
                this.lastTouchY = y;
                return true;
            }
        }
        // Action 0 is a down, which clears the pointer and decides afresh whether a drag may
        // start.
        if (motionEvent.getActionMasked() == 0) {
            this.activePointerId = -1;
            int x = (int) motionEvent.getX();
            int y2 = (int) motionEvent.getY();
            AppBarLayout appBarLayout = (AppBarLayout) view;
            Reference reference = ((AppBarLayout.BaseBehavior) this).n;
            boolean dragging = true;
            // With n null the drag is allowed. Otherwise the referenced view must still exist, be
            // shown, and be unable to scroll further up, i.e. canScrollVertically(-1) must be
            // false.
            if (reference == null) {
                canDrag = true;
            } else {
                View view2 = (View) reference.get();
                canDrag = (view2 == null || !view2.isShown() || view2.canScrollVertically(-1)) ? false : true;
            }
            // The touch point must also lie within the app bar's bounds in the coordinator.
            if (!canDrag || !coordinatorLayout.isPointInChildBounds(view, x, y2)) {
                dragging = false;
            }
            this.isBeingDragged = dragging;
            if (dragging) {
                this.lastTouchY = y2;
                this.activePointerId = motionEvent.getPointerId(0);
                if (this.velocityTracker == null) {
                    this.velocityTracker = VelocityTracker.obtain();
                }
                OverScroller overScroller = this.scroller;
                // A down during a running fling aborts it and intercepts, so the finger catches
                // the moving bar.
                if (overScroller != null && !overScroller.isFinished()) {
                    this.scroller.abortAnimation();
                    return true;
                }
            }
        }
        // Intercepted events feed the tracker, so velocity is known if the gesture later turns
        // into a drag.
        VelocityTracker velocityTracker = this.velocityTracker;
        if (velocityTracker != null) {
            velocityTracker.addMovement(motionEvent);
        }
        return false;
    }

    @Override // androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public final boolean onTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        VelocityTracker velocityTracker;
        int actionMasked = motionEvent.getActionMasked();
        boolean result = true;
        boolean flung = false;
        // Action codes here are 1 up, 2 move, 3 cancel and 6 pointer up; any other action only
        // feeds the tracker.
        if (actionMasked != 1) {
            if (actionMasked != 2) {
                if (actionMasked != 3) {
                    // When a pointer lifts, tracking moves to pointer index 1 if index 0 lifted,
                    // otherwise to index 0. The last y is reset to that pointer's rounded y, so
                    // the next move does not jump.
                    if (actionMasked == 6) {
                        int actionIndex = motionEvent.getActionIndex();
                        int i = actionIndex == 0 ? 1 : 0;
                        this.activePointerId = motionEvent.getPointerId(i);
                        this.lastTouchY = (int) (motionEvent.getY(i) + 0.5f);
                    }
                } else {
                    // A cancelled gesture ends the drag.
                    this.isBeingDragged = false;
                    this.activePointerId = -1;
                    velocityTracker = this.velocityTracker;
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        this.velocityTracker = null;
                    }
                }
            } else {
                // A pointer that is no longer in the event ends handling of this event with false.
                int findPointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                if (findPointerIndex == -1) {
                    return false;
                }
                int y = (int) motionEvent.getY(findPointerIndex);
                // A positive delta means the finger moved up. For example, last y 300 and new y
                // 280 give 20, so the offset drops by 20, clamped between minus the down nested
                // scroll range and 0.
                int i2 = this.lastTouchY - y;
                this.lastTouchY = y;
                int downNestedScrollRange = -((AppBarLayout) view).getDownNestedScrollRange();
                setHeaderTopBottomOffset(coordinatorLayout, view, getTopBottomOffset() - i2, downNestedScrollRange, 0);
            }
        } else {
            // On up without a tracker no fling is made; only the drag state is reset below.
            VelocityTracker upTracker = this.velocityTracker;
            if (upTracker != null) {
                upTracker.addMovement(motionEvent);
                // Velocity is in pixels per second, read for the active pointer.
                this.velocityTracker.computeCurrentVelocity(1000);
                float yVelocity = this.velocityTracker.getYVelocity(this.activePointerId);
                AppBarLayout appBarLayout = (AppBarLayout) view;
                int i3 = -appBarLayout.getTotalScrollRange();
                // The previous fling runnable is removed first, so two flings never step the
                // offset at once.
                h_2 runnable = this.flingRunnable;
                if (runnable != null) {
                    view.removeCallbacks(runnable);
                    this.flingRunnable = null;
                }
                if (this.scroller == null) {
                    this.scroller = new OverScroller(view.getContext());
                }
                // Flings on y only, from the current offset, between minus the total scroll range
                // and 0.
                this.scroller.fling(0, getCurrentOffset(), 0, Math.round(yVelocity), 0, 0, i3, 0);
                // If the scroller still has motion after its first step, a runnable is posted each
                // animation frame to continue. Otherwise the fling ended at once, and the
                // behavior's k method, plus d(...) when A0 is set, are called directly.
                if (this.scroller.computeScrollOffset()) {
                    h_2 newRunnable = new h_2(this, coordinatorLayout, view, 22);
                    this.flingRunnable = newRunnable;
                    ViewCompat.postOnAnimation(view, newRunnable);
                } else {
                    ((AppBarLayout.BaseBehavior) this).k(coordinatorLayout, appBarLayout);
                    if (appBarLayout.A0) {
                        appBarLayout.d(appBarLayout.e(AppBarLayout.BaseBehavior.h(coordinatorLayout)));
                    }
                }
                // Marks the up as handled, so the method returns true even though the drag flag is
                // cleared next.
                flung = true;
            }
            this.isBeingDragged = false;
            this.activePointerId = -1;
            velocityTracker = this.velocityTracker;
            if (velocityTracker != null) {
                velocityTracker.recycle();
                this.velocityTracker = null;
            }
        }
        // After up or cancel the tracker is already null, so only ongoing gestures are fed here.
        VelocityTracker tracker = this.velocityTracker;
        if (tracker != null) {
            tracker.addMovement(motionEvent);
        }
        // Returns true while dragging or after a fling start; other events return false.
        if (!this.isBeingDragged && !flung) {
            result = false;
        }
        return result;
    }

    /**
     * Inflation constructor; it sets the same -1 sentinels as the no-argument constructor.
     */
    public HeaderBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.activePointerId = -1;
        this.touchSlop = -1;
    }
}
