/*
 * Holds a track row's title and radio button so a recycled row reaches them through its view tag.
 */
package app.bridge.util;

import android.widget.RadioButton;
import android.widget.TextView;

public final class TrackRowHolder {
    public final TextView title;
    public final RadioButton radio;

    public TrackRowHolder(TextView textView, RadioButton radioButton) {
        this.title = textView;
        this.radio = radioButton;
    }
}
