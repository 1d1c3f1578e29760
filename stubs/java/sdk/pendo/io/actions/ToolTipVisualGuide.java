/**
 * Stand-in for the guides SDK's tooltip guide: showToolTip builds the tooltip's text (title and
 * message, and the finish button when asked) beside its trigger view and keeps it as the shown
 * tooltip of the guide.
 */
package sdk.pendo.io.actions;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import sdk.pendo.io.tooltip.ToolTipStyle;

public class ToolTipVisualGuide {
    private TextView shown;
    private String shownGuideId;

    public static void showToolTip(ToolTipVisualGuide guide, String guideId, View triggerView, String title, String message,
                                   String finishButtonText, boolean shouldShowFinishButton, String finishButtonUrl,
                                   String guideDelaySeconds, boolean shouldShowCloseButton, String schedulingUpdaterId,
                                   String schedulingUpdateId, String schedulingTimeInterval, String schedulingEventsIndex,
                                   ToolTipStyle toolTipStyle) {
        StringBuilder text = new StringBuilder();
        if (title != null) {
            text.append(title);
        }
        if (message != null) {
            text.append(text.length() > 0 ? "\n" : "").append(message);
        }
        if (shouldShowFinishButton && finishButtonText != null) {
            text.append("\n[").append(finishButtonText).append(']');
        }
        TextView tip = new TextView(triggerView.getContext());
        tip.setText(text.toString());
        if (toolTipStyle != null && toolTipStyle.textColor != null) {
            tip.setTextColor(Color.parseColor(toolTipStyle.textColor));
        }
        guide.shown = tip;
        guide.shownGuideId = guideId;
    }

    public TextView shownToolTip() {
        return shown;
    }

    public String shownGuideId() {
        return shownGuideId;
    }
}
