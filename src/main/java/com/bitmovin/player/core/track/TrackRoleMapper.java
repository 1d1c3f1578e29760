/*
 * Turns the role bit flags of a media Format into DASH role descriptors under the
 * urn:mpeg:dash:role:2011 scheme, one per recognised bit.
 */
package com.bitmovin.player.core.track;

import an.q_2;

import com.bitmovin.media3.common.Format;
import com.bitmovin.player.api.media.MediaTrackRole;

import java.util.ArrayList;
import java.util.List;

public final class TrackRoleMapper {
    // Maps each role flag set on the format to its DASH role
    public static final List<MediaTrackRole> getTrackRoles(Format format) {
        ArrayList arrayList = new ArrayList();
        // Each bit is tested on its own, so a format can get several roles; bits that no check
        // tests, such as 1024, add nothing, and roleFlags 0 gives no roles.
        int i = format.roleFlags;
        if ((i & 1) != 0) {
            // Example: roleFlags 130 is 128 + 2, so the list gets alternate then subtitle,
            // following the order of the checks.
            arrayList.add(new MediaTrackRole("urn:mpeg:dash:role:2011", "main", null));
        }
        if ((i & 2) != 0) {
            arrayList.add(new MediaTrackRole("urn:mpeg:dash:role:2011", "alternate", null));
        }
        if ((i & 4) != 0) {
            arrayList.add(new MediaTrackRole("urn:mpeg:dash:role:2011", "supplementary", null));
        }
        if ((i & 8) != 0) {
            arrayList.add(new MediaTrackRole("urn:mpeg:dash:role:2011", "commentary", null));
        }
        if ((i & 16) != 0) {
            arrayList.add(new MediaTrackRole("urn:mpeg:dash:role:2011", "dub", null));
        }
        if ((i & 32) != 0) {
            arrayList.add(new MediaTrackRole("urn:mpeg:dash:role:2011", "emergency", null));
        }
        if ((i & 64) != 0) {
            arrayList.add(new MediaTrackRole("urn:mpeg:dash:role:2011", "caption", null));
        }
        if ((i & 128) != 0) {
            arrayList.add(new MediaTrackRole("urn:mpeg:dash:role:2011", "subtitle", null));
        }
        if ((i & 256) != 0) {
            arrayList.add(new MediaTrackRole("urn:mpeg:dash:role:2011", "sign", null));
        }
        if ((i & 512) != 0) {
            arrayList.add(new MediaTrackRole("urn:mpeg:dash:role:2011", "description", null));
        }
        // The 1048576 bit is checked before 2048, so forced_subtitle comes before
        // enhanced-audio-intelligibility when both are set.
        if ((i & 1048576) != 0) {
            arrayList.add(new MediaTrackRole("urn:mpeg:dash:role:2011", "forced_subtitle", null));
        }
        if ((i & 2048) != 0) {
            arrayList.add(new MediaTrackRole("urn:mpeg:dash:role:2011", "enhanced-audio-intelligibility", null));
        }
        return q_2.D0(arrayList);
    }
}
