/**
 * Stand-in for the guides SDK's banner guide: showBanner builds the banner (title, message and the
 * buttons that have text, in the given colours) and adds it to the container at the top or the
 * bottom ("top"/"bottom" layout position), then tells the banner manager.
 */
package sdk.pendo.io.actions;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BannerVisualGuide {

    public static void showBanner(BannerVisualGuide guide, String guideId, View view, ViewGroup viewGroup, String title,
                                  String message, String primaryButtonText, String primaryButtonUrl,
                                  String secondaryButtonText, String secondaryButtonUrl, String guideDirection,
                                  String backgroundColor, String textColor, String guideLayoutPos, String textAlignment,
                                  DalnolioBannerGuideManager dalnolioBannerManager) {
        LinearLayout banner = new LinearLayout(viewGroup.getContext());
        banner.setOrientation("horizontal".equals(guideDirection) ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        banner.setTag(guideId);
        if (backgroundColor != null) {
            banner.setBackgroundColor(Color.parseColor(backgroundColor));
        }
        int gravity = "center".equals(textAlignment) ? Gravity.CENTER_HORIZONTAL
                : "right".equals(textAlignment) ? Gravity.END : Gravity.START;
        for (String text : new String[] {title, message}) {
            if (text == null) {
                continue;
            }
            TextView textView = new TextView(viewGroup.getContext());
            textView.setText(text);
            textView.setGravity(gravity);
            if (textColor != null) {
                textView.setTextColor(Color.parseColor(textColor));
            }
            banner.addView(textView);
        }
        addButton(banner, primaryButtonText, primaryButtonUrl);
        addButton(banner, secondaryButtonText, secondaryButtonUrl);
        if ("bottom".equals(guideLayoutPos)) {
            viewGroup.addView(banner);
        } else {
            viewGroup.addView(banner, 0);
        }
        if (dalnolioBannerManager != null) {
            dalnolioBannerManager.onBannerShown(guideId, banner);
        }
    }

    private static void addButton(LinearLayout banner, String text, String url) {
        if (text == null || text.isEmpty()) {
            return;
        }
        Button button = new Button(banner.getContext());
        button.setText(text);
        button.setTag(url);
        banner.addView(button);
    }
}
