/*
 * Holds every argument for BannerVisualGuide.showBanner in final fields so that the banner call
 * can be built now and run later by anything that accepts a Runnable. The constructor only stores
 * its sixteen values. run passes them on unchanged and in the same order, so nothing here is
 * checked or converted.
 */
package sdk.pendo.io.actions;

import android.view.View;
import android.view.ViewGroup;

public final class BannerGuideShowTask implements Runnable {

    public final BannerVisualGuide guide;
    public final String guideId;
    public final View view;
    public final ViewGroup viewGroup;
    public final String title;
    public final String message;
    public final String primaryButtonText;
    public final String primaryButtonUrl;
    public final String secondaryButtonText;
    public final String secondaryButtonUrl;
    public final String guideDirection;
    public final String backgroundColor;
    public final String textColor;
    public final String guideLayoutPos;
    public final String textAlignment;
    public final DalnolioBannerGuideManager dalnolioBannerManager;

    /**
     * Parameter order matches the argument order of showBanner one for one. Many neighbouring
     * parameters are Strings, so swapping two of them, such as primaryButtonUrl and
     * secondaryButtonText, still compiles but hands showBanner the wrong value.
     */
    public BannerGuideShowTask(BannerVisualGuide guide, String guideId, View view, ViewGroup viewGroup, String title, String message,
                               String primaryButtonText, String primaryButtonUrl, String secondaryButtonText,
                               String secondaryButtonUrl, String guideDirection, String backgroundColor, String textColor,
                               String guideLayoutPos, String textAlignment, DalnolioBannerGuideManager dalnolioBannerManager) {
        this.guide = guide;
        this.guideId = guideId;
        this.view = view;
        this.viewGroup = viewGroup;
        this.title = title;
        this.message = message;
        this.primaryButtonText = primaryButtonText;
        this.primaryButtonUrl = primaryButtonUrl;
        this.secondaryButtonText = secondaryButtonText;
        this.secondaryButtonUrl = secondaryButtonUrl;
        this.guideDirection = guideDirection;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.guideLayoutPos = guideLayoutPos;
        this.textAlignment = textAlignment;
        this.dalnolioBannerManager = dalnolioBannerManager;
    }

    @Override
    public void run() {
        // No field changes after construction, so each call to run repeats the same showBanner
        // call with the same stored values.
        BannerVisualGuide.showBanner(guide, guideId, view, viewGroup, title, message, primaryButtonText, primaryButtonUrl,
                secondaryButtonText, secondaryButtonUrl, guideDirection, backgroundColor, textColor,
                guideLayoutPos, textAlignment, dalnolioBannerManager);
    }
}
