/*
 * Packs all fifteen arguments of ToolTipVisualGuide.showToolTip into final fields, so the tooltip
 * call can be created at one point and performed whenever the Runnable is run. The constructor
 * stores each value as given. run forwards the fields unchanged, in constructor order.
 */
package sdk.pendo.io.actions;

import android.view.View;

import sdk.pendo.io.tooltip.ToolTipStyle;

public final class ToolTipShowTask implements Runnable {

    public final ToolTipVisualGuide guide;
    public final String guideId;
    public final View triggerView;
    public final String title;
    public final String message;
    public final String finishButtonText;
    public final boolean shouldShowFinishButton;
    public final String finishButtonUrl;
    /**
     * Kept as a String, as are the scheduling values below; nothing in this class parses or checks
     * them.
     */
    public final String guideDelaySeconds;
    public final boolean shouldShowCloseButton;
    public final String schedulingUpdaterId;
    public final String schedulingUpdateId;
    public final String schedulingTimeInterval;
    public final String schedulingEventsIndex;
    public final ToolTipStyle toolTipStyle;

    /**
     * Parameter order matches showToolTip one for one. The four scheduling Strings sit side by
     * side, so swapping schedulingUpdaterId and schedulingUpdateId compiles but passes each one in
     * the other's place.
     */
    public ToolTipShowTask(ToolTipVisualGuide guide, String guideId, View triggerView, String title, String message,
                           String finishButtonText, boolean shouldShowFinishButton, String finishButtonUrl,
                           String guideDelaySeconds, boolean shouldShowCloseButton, String schedulingUpdaterId,
                           String schedulingUpdateId, String schedulingTimeInterval, String schedulingEventsIndex,
                           ToolTipStyle toolTipStyle) {
        this.guide = guide;
        this.guideId = guideId;
        this.triggerView = triggerView;
        this.title = title;
        this.message = message;
        this.finishButtonText = finishButtonText;
        this.shouldShowFinishButton = shouldShowFinishButton;
        this.finishButtonUrl = finishButtonUrl;
        this.guideDelaySeconds = guideDelaySeconds;
        this.shouldShowCloseButton = shouldShowCloseButton;
        this.schedulingUpdaterId = schedulingUpdaterId;
        this.schedulingUpdateId = schedulingUpdateId;
        this.schedulingTimeInterval = schedulingTimeInterval;
        this.schedulingEventsIndex = schedulingEventsIndex;
        this.toolTipStyle = toolTipStyle;
    }

    @Override
    public void run() {
        // No field changes after construction, so running the task twice repeats the identical
        // call.
        ToolTipVisualGuide.showToolTip(guide, guideId, triggerView, title, message, finishButtonText, shouldShowFinishButton,
                finishButtonUrl, guideDelaySeconds, shouldShowCloseButton, schedulingUpdaterId, schedulingUpdateId,
                schedulingTimeInterval, schedulingEventsIndex, toolTipStyle);
    }
}
