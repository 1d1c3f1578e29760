/*
 * Base listener for Cast media session events. Every hook except two has an empty body, so
 * subclasses override only the events they care about. onTimeUpdated and onMetadataUpdated are
 * abstract and must be implemented.
 */
package app.bridge.util;

import com.google.android.gms.cast.MediaError;

import java.util.ArrayList;

import cast.session.MediaQueueItem;

public abstract class CastCallbackAdapter {

        public void onStatusChanged() {}

        public void onError(MediaError error) {}

        public void onStop() {}

        public void onPause() {}

        public void onItemsRemoved(int[] ids) {}

        public void onItemsMoved(int[] rowIdArray, int indexBefore) {}

        public void onQueueItemsInserted(MediaQueueItem[] items) {}

        public void onItemsDeleted(int[] ids) {}

        /**
         * Gets the queue contents before and after the change, plus the current item index.
         */
        public void onQueueChanged(ArrayList oldItems, ArrayList newItems, int currentIndex) {}

        public void onItemsUpdated(int[] ids) {}

        public void onQueueStatusUpdated() {}

        public abstract void onTimeUpdated();

        public abstract void onMetadataUpdated();
    }
