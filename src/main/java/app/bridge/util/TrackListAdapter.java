/*
 * Lists media tracks as rows of a title and a radio button and remembers which row is selected.
 * Each row view keeps a TrackRowHolder in its tag, and the holder's radio button keeps the row
 * position. This lets onClick get the position from the clicked row, store it as selectedIndex and
 * redraw the list with only that radio checked.
 */
package app.bridge.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.cast.MediaTrack;
import com.mylocaltv.kmph.R;

import java.util.ArrayList;
import java.util.Locale;

import aa.ListUtils;

public final class TrackListAdapter extends ArrayAdapter<MediaTrack> implements View.OnClickListener {
    public final Context context;
    /**
     * Position of the checked row, where a value outside the list checks no row.
     */
    public int selectedIndex;

    public TrackListAdapter(int selectedIndex, FragmentActivity activity, ArrayList list) {
        // A null list becomes an empty one, so the adapter always has a backing list.
        super(activity, R.layout.cast_tracks_chooser_dialog_row_layout, list == null ? new ArrayList() : list);
        this.context = activity;
        this.selectedIndex = selectedIndex;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        TrackRowHolder trackRowHolder;
        String string;
        Context context = this.context;
        // Fresh views are inflated and tagged with their holder, while recycled views reuse the
        // holder already in their tag.
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
            ListUtils.checkNotNull(layoutInflater);
            view = layoutInflater.inflate(R.layout.cast_tracks_chooser_dialog_row_layout, viewGroup, false);
            trackRowHolder = new TrackRowHolder((TextView) view.findViewById(R.id.text), (RadioButton) view.findViewById(R.id.radio));
            view.setTag(trackRowHolder);
        } else {
            trackRowHolder = (TrackRowHolder) view.getTag();
            ListUtils.checkNotNull(trackRowHolder);
        }
        // The position is stored on the radio button because onClick reads it back from there.
        trackRowHolder.radio.setTag(Integer.valueOf(i));
        trackRowHolder.radio.setChecked(this.selectedIndex == i);
        view.setOnClickListener(this);
        MediaTrack mediaTrack2 = (MediaTrack) getItem(i);
        ListUtils.checkNotNull(mediaTrack2);
        MediaTrack mediaTrack3 = mediaTrack2;
        String languageTag = mediaTrack3.u0;
        Locale forLanguageTag = TextUtils.isEmpty(languageTag) ? null : Locale.forLanguageTag(languageTag);
        String trackName = mediaTrack3.t0;
        // Title order is the track's own name if non-empty, otherwise the closed-captions string
        // when v0 is 2, otherwise the display language of the language tag, otherwise the default
        // name numbered from 1, so position 0 shows 1.
        if (TextUtils.isEmpty(trackName)) {
            if (mediaTrack3.v0 == 2) {
                string = context.getString(R.string.cast_tracks_chooser_dialog_closed_captions);
            } else if (forLanguageTag != null) {
                String displayLanguage = forLanguageTag.getDisplayLanguage();
                if (TextUtils.isEmpty(displayLanguage)) {
                    string = context.getString(R.string.cast_tracks_chooser_dialog_default_track_name, Integer.valueOf(i + 1));
                } else {
                    string = displayLanguage;
                }
            } else {
                string = context.getString(R.string.cast_tracks_chooser_dialog_default_track_name, Integer.valueOf(i + 1));
            }
        } else {
            string = trackName;
        }
        trackRowHolder.title.setText(string);
        return view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TrackRowHolder trackRowHolder = (TrackRowHolder) view.getTag();
        ListUtils.checkNotNull(trackRowHolder);
        Object tag = trackRowHolder.radio.getTag();
        ListUtils.checkNotNull(tag);
        this.selectedIndex = ((Integer) tag).intValue();
        // Redrawing checks each radio against the new selectedIndex, so the previous choice is
        // unchecked.
        notifyDataSetChanged();
    }
}
