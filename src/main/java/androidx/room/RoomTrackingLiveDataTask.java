/*
 * Wraps a RoomTrackingLiveData as a Runnable; run hands it to RoomTrackingLiveData.a when kind is
 * 0 and to RoomTrackingLiveData.b for every other kind.
 */
package androidx.room;

public final class RoomTrackingLiveDataTask implements Runnable {
    public final int kind;
    public final RoomTrackingLiveData liveData;

    public RoomTrackingLiveDataTask(RoomTrackingLiveData roomTrackingLiveData, int i) {
        this.kind = i;
        this.liveData = roomTrackingLiveData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        RoomTrackingLiveData roomTrackingLiveData = this.liveData;
        // Both fields are final, so the branch taken is set once at construction.
        switch (i) {
            case 0:
                RoomTrackingLiveData.a(roomTrackingLiveData);
                return;
            default:
                RoomTrackingLiveData.b(roomTrackingLiveData);
                return;
        }
    }
}
