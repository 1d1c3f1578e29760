/*
 * Timer task that sends one NTP query per run over UDP port 123 to a server from its list. On
 * success it stores the corrected time in the shared TimeSync, together with the elapsedRealtime
 * tick it belongs to. The index stays on a server while it answers and moves to the next after a
 * failure, wrapping at the end of the list. run needs a non-empty server list.
 */
package live.sync;

import android.os.SystemClock;

import com.bitmovin.player.api.live.SynchronizationConfigEntry;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import ntp.TimeSync;

public final class NtpSyncTask extends TimerTask {
    public final TimeSync clock;

    public final List servers;

    public int index = 0;

    public int failures = 0;

    public NtpSyncTask(TimeSync timeSync, ArrayList arrayList) {
        this.clock = timeSync;
        this.servers = arrayList;
    }

    @Override
    public final void run() {
        int i6 = this.index;
        List list = this.servers;
        String host = ((SynchronizationConfigEntry) list.get(i6)).source;
        TimeSync timeSync = this.clock;
        DatagramSocket socket = null;
        boolean synced;
        try {
            socket = new DatagramSocket();
            // A two-second receive timeout makes an unanswered request throw, which is handled
            // like any other failure.
            socket.setSoTimeout(2000);
            InetAddress address = InetAddress.getByName(host);
            byte[] buffer = new byte[48];
            DatagramPacket request = new DatagramPacket(buffer, 48, address, 123);
            // NTP version 3, client mode
            buffer[0] = 27;
            long requestTime = System.currentTimeMillis();
            long requestTicks = SystemClock.elapsedRealtime();
            TimeSync.writeTimestamp(requestTime, buffer);
            socket.send(request);
            // The reply overwrites the request buffer, so the timestamps read below come from the
            // server: bytes 24, 32 and 40 hold the originate, receive and transmit times in the
            // NTP layout.
            socket.receive(new DatagramPacket(buffer, 48));
            long responseTicks = SystemClock.elapsedRealtime();
            // Request wall time plus monotonic elapsed time, so a wall-clock change during the
            // exchange does not shift the local response time.
            long responseTime = responseTicks - requestTicks + requestTime;
            // With originate 1000, receive 1010, transmit 1012 and local response time 1004, the
            // offset is ((1012 - 1004) + (1010 - 1000)) / 2 = 9, so ntpTime becomes 1013.
            long originateTime = TimeSync.readTimestamp(buffer, 24);
            long receiveTime = TimeSync.readTimestamp(buffer, 32);
            // Local response time corrected by the averaged clock offset
            timeSync.ntpTime = responseTime + (TimeSync.readTimestamp(buffer, 40) - responseTime + (receiveTime - originateTime)) / 2L;
            timeSync.ntpTimeReference = responseTicks;
            synced = true;
        } catch (Exception e) {
            synced = false;
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
        // A successful run increments failures and keeps the same server; only a failed run
        // advances index. After a failed run on the last server the index wraps to 0, and the task
        // cancels itself if failures is still 0, that is, if no run has succeeded so far.
        if (synced) {
            this.failures++;
            return;
        }
        this.index++;
        if (this.index < list.size()) {
            return;
        }
        this.index = 0;
        if (this.failures != 0) {
            return;
        }
        cancel();
    }
}
