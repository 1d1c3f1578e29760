/*
 * Applies the choices from a tracks chooser dialog when the dialog's click listener fires. It
 * reads the selected track from each of two TrackListAdapters and adds active track ids that
 * belong to neither of the fragment's track collections. It then sorts the ids and sends them to
 * the RemoteMediaClient as the new active tracks. In every path the fragment's dialog, if set, is
 * cancelled and its reference cleared.
 */
package app.bridge.util;

import android.app.Dialog;
import android.content.DialogInterface;

import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.media.TracksChooserDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

import aa.ListUtils;

public final class TracksChooserClickListener implements DialogInterface.OnClickListener {
    public final TracksChooserDialogFragment fragment;
    public final TrackListAdapter firstAdapter;
    public final TrackListAdapter secondAdapter;

    public TracksChooserClickListener(TracksChooserDialogFragment tracksChooserDialogFragment, TrackListAdapter trackListAdapter, TrackListAdapter trackListAdapter2) {
        this.fragment = tracksChooserDialogFragment;
        this.firstAdapter = trackListAdapter;
        this.secondAdapter = trackListAdapter2;
    }

    @Override 
    public final void onClick(DialogInterface dialogInterface, int i) {
        TracksChooserDialogFragment tracksChooserDialogFragment = this.fragment;
        // When the fragment's s flag is false nothing is applied, and the dialog is just closed.
        if (!tracksChooserDialogFragment.s) {
            Dialog dialog = tracksChooserDialogFragment.u0;
            if (dialog != null) {
                dialog.cancel();
                tracksChooserDialogFragment.u0 = null;
                return;
            }
            return;
        }
        RemoteMediaClient remoteMediaClient = tracksChooserDialogFragment.v0;
        ListUtils.checkNotNull(remoteMediaClient);
        // Without a media session no track ids are sent, and only the dialog is closed at the end.
        if (remoteMediaClient.hasMediaSession()) {
            ArrayList arrayList = new ArrayList();
            TrackListAdapter trackListAdapter = this.firstAdapter;
            MediaTrack mediaTrack = null;
            int firstIndex = trackListAdapter.selectedIndex;
            // An out-of-range selection yields no track, and a track whose id is -1 is also
            // skipped, so that row adds nothing.
            MediaTrack mediaTrack2 = (firstIndex < 0 || firstIndex >= trackListAdapter.getCount()) ? null : (MediaTrack) trackListAdapter.getItem(trackListAdapter.selectedIndex);
            if (mediaTrack2 != null && mediaTrack2.f != -1) {
                arrayList.add(Long.valueOf(mediaTrack2.f));
            }
            TrackListAdapter trackListAdapter2 = this.secondAdapter;
            int secondIndex = trackListAdapter2.selectedIndex;
            // Unlike the first list, any in-range selection here is added whatever its id.
            if (secondIndex >= 0 && secondIndex < trackListAdapter2.getCount()) {
                mediaTrack = (MediaTrack) trackListAdapter2.getItem(trackListAdapter2.selectedIndex);
            }
            if (mediaTrack != null) {
                arrayList.add(Long.valueOf(mediaTrack.f));
            }
            long[] activeTrackIds = tracksChooserDialogFragment.t0;
            // Active ids found in neither f0 nor A are carried over to the new set, while listed
            // ids count only if selected above, so with active [5, 9] and only 5 listed, 9 is
            // kept.
            if (activeTrackIds != null && activeTrackIds.length > 0) {
                HashSet hashSet = new HashSet();
                Iterator it = tracksChooserDialogFragment.f0.iterator();
                while (it.hasNext()) {
                    hashSet.add(Long.valueOf(((MediaTrack) it.next()).f));
                }
                Iterator it2 = tracksChooserDialogFragment.A.iterator();
                while (it2.hasNext()) {
                    hashSet.add(Long.valueOf(((MediaTrack) it2.next()).f));
                }
                for (long trackId : activeTrackIds) {
                    Long valueOf = Long.valueOf(trackId);
                    if (!hashSet.contains(valueOf)) {
                        arrayList.add(valueOf);
                    }
                }
            }
            long[] selectedTrackIds = new long[arrayList.size()];
            for (int index = 0; index < arrayList.size(); index++) {
                selectedTrackIds[index] = ((Long) arrayList.get(index)).longValue();
            }
            // Ids are sorted ascending before sending, so choices 12 and 4 plus a kept active id 7
            // give [4, 7, 12].
            Arrays.sort(selectedTrackIds);
            remoteMediaClient.setActiveTrackIds(selectedTrackIds);
            Dialog dialog2 = tracksChooserDialogFragment.u0;
            if (dialog2 != null) {
                dialog2.cancel();
                tracksChooserDialogFragment.u0 = null;
                return;
            }
            return;
        }
        Dialog dialog3 = tracksChooserDialogFragment.u0;
        if (dialog3 != null) {
            dialog3.cancel();
            tracksChooserDialogFragment.u0 = null;
        }
    }
}
