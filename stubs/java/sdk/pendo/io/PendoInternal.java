/**
 * Stand-in for the guide SDK's internal entry point, with the member the app's screen-capture job
 * calls: the screen capturer in use (by default one that draws the activity's window content into
 * a bitmap; the SDK may be given another).
 */
package sdk.pendo.io;

import sdk.pendo.io.screencapture.ScreenCapturer;

public final class PendoInternal {
    private static volatile ScreenCapturer screenCapturer = new ScreenCapturer.WindowDrawCapturer();

    private PendoInternal() {
    }

    public static ScreenCapturer getScreenCapturer() {
        return screenCapturer;
    }

    public static void setScreenCapturer(ScreenCapturer capturer) {
        screenCapturer = capturer;
    }
}
