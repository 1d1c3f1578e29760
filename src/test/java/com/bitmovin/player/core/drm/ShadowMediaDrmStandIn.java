/*
 * Robolectric routes MediaDrm's native calls here for tests that list this class in their shadows
 * config. Per-instance maps hold the key type last requested and the key arrival time for each
 * scope. Static state holds offline key sets and all responses across instances and tests, so
 * reset must run first. A session is opened, asked for a key request, then given a response that
 * stamps the arrival time; queryKeyStatus counts down from that stamp.
 */
package com.bitmovin.player.core.drm;

import android.media.MediaDrm;
import android.os.SystemClock;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the device's DRM module (android.media.MediaDrm, whose work is native and which
 * Robolectric does not shadow): sessions, key requests whose data is "request:" + the init data,
 * key responses kept per session (offline ones under a new key set id), restore, release, and key
 * status with a licence duration counted down on the system clock from when the keys came.
 */
@Implements(MediaDrm.class)
public class ShadowMediaDrmStandIn {
    /** Licence and playback duration in seconds that keys get when they arrive. */
    public static long licenseDurationSec = 600;
    /** Every key response handed to a DRM module, in order. */
    public static final List<String> keyResponses = new ArrayList<>();

    /**
     * Keyed by key set id; static so that restoreKeys on another MediaDrm instance can find keys
     * stored offline by an earlier one.
     */
    private static final Map<String, Long> offlineKeysArrivedAt = new HashMap<>();
    /**
     * One counter for both session and key set ids. reset never clears it, so ids stay unique
     * across tests.
     */
    private static int nextId;

    /**
     * Last key type requested per scope; provideKeyResponse reads it to decide between release,
     * offline and streaming handling.
     */
    private final Map<String, Integer> keyTypes = new HashMap<>();
    /**
     * elapsedRealtime in ms at which keys arrived or were restored, per session; no entry means no
     * keys, and the status then reports 0 remaining.
     */
    private final Map<String, Long> keysArrivedAt = new HashMap<>();
    private final Map<String, String> properties = new HashMap<>();

    /** Called by each test before it runs: the state is static and outlives one test. */
    public static void reset() {
        licenseDurationSec = 600;
        keyResponses.clear();
        offlineKeysArrivedAt.clear();
    }

    /**
     * ISO-8859-1 maps every byte to one char, so distinct byte arrays give distinct strings. The
     * strings then work as map keys, which byte arrays compared by identity would not.
     */
    private static String key(byte[] bytes) {
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }

    @Implementation
    protected static boolean isCryptoSchemeSupportedNative(byte[] uuid, String mimeType, int securityLevel) {
        return true;
    }

    @Implementation
    protected byte[] openSessionNative(int level) {
        // Ids run "session-1", "session-2" and so on, drawing on the same counter as key set ids.
        return ("session-" + (++nextId)).getBytes(StandardCharsets.ISO_8859_1);
    }

    @Implementation
    protected void closeSessionNative(byte[] sessionId) {
        keysArrivedAt.remove(key(sessionId));
    }

    @Implementation
    protected MediaDrm.KeyRequest getKeyRequestNative(byte[] scope, byte[] init, String mimeType, int keyType,
            HashMap<String, String> optionalParameters) throws Exception {
        keyTypes.put(key(scope), keyType);
        // A release key type always gives a release request; otherwise a scope that already holds
        // keys gives a renewal and one without keys an initial request.
        int requestType = keyType == MediaDrm.KEY_TYPE_RELEASE ? MediaDrm.KeyRequest.REQUEST_TYPE_RELEASE
                : keysArrivedAt.containsKey(key(scope)) ? MediaDrm.KeyRequest.REQUEST_TYPE_RENEWAL
                : MediaDrm.KeyRequest.REQUEST_TYPE_INITIAL;
        // When no init data is passed, the scope bytes are echoed instead, so data is never built
        // from null.
        byte[] payload = init != null ? init : scope;
        // data is the 8-byte "request:" prefix followed by the payload; init bytes "abc" give
        // "request:abc", 11 bytes.
        byte[] data = new byte[8 + payload.length];
        System.arraycopy("request:".getBytes(StandardCharsets.ISO_8859_1), 0, data, 0, 8);
        System.arraycopy(payload, 0, data, 8, payload.length);
        MediaDrm.KeyRequest request;
        // KeyRequest is built through its declared no-argument constructor, and its fields are set
        // by name. This relies on the android.jar in use declaring mData, mDefaultUrl and
        // mRequestType.
        java.lang.reflect.Constructor<MediaDrm.KeyRequest> constructor = MediaDrm.KeyRequest.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        request = constructor.newInstance();
        set(request, "mData", data);
        set(request, "mDefaultUrl", "");
        set(request, "mRequestType", requestType);
        return request;
    }

    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @Implementation
    protected byte[] provideKeyResponse(byte[] scope, byte[] response) {
        // Every response is logged as UTF-8 before any branching, including release responses.
        keyResponses.add(new String(response, StandardCharsets.UTF_8));
        Integer keyType = keyTypes.get(key(scope));
        // For a release the scope passed in is a key set id, so removing it drops that offline key
        // set; later restores of it then throw.
        if (keyType != null && keyType == MediaDrm.KEY_TYPE_RELEASE) {
            offlineKeysArrivedAt.remove(key(scope));
            return new byte[0];
        }
        // The arrival stamp starts the licence countdown for this session, and any later key
        // request on it becomes a renewal.
        keysArrivedAt.put(key(scope), SystemClock.elapsedRealtime());
        if (keyType != null && keyType == MediaDrm.KEY_TYPE_OFFLINE) {
            // An offline licence also stores its arrival time under a fresh key set id, such as
            // "keyset-3" when the counter stood at 2.
            byte[] keySetId = ("keyset-" + (++nextId)).getBytes(StandardCharsets.ISO_8859_1);
            offlineKeysArrivedAt.put(key(keySetId), SystemClock.elapsedRealtime());
            return keySetId;
        }
        return new byte[0];
    }

    @Implementation
    protected void restoreKeys(byte[] sessionId, byte[] keySetId) {
        // The original arrival time is copied, so a restored session continues the countdown
        // instead of starting a new one.
        Long arrivedAt = offlineKeysArrivedAt.get(key(keySetId));
        if (arrivedAt == null) {
            throw new IllegalStateException("unknown key set " + Arrays.toString(keySetId));
        }
        keysArrivedAt.put(key(sessionId), arrivedAt);
    }

    @Implementation
    protected void removeKeys(byte[] sessionId) {
        keysArrivedAt.remove(key(sessionId));
    }

    @Implementation
    protected HashMap<String, String> queryKeyStatus(byte[] sessionId) {
        HashMap<String, String> status = new HashMap<>();
        Long arrivedAt = keysArrivedAt.get(key(sessionId));
        // Whole seconds elapsed are subtracted and the result floored at 0: with 600 s and 90_500
        // ms elapsed, 90 is taken away, leaving 510.
        long remaining = arrivedAt == null ? 0
                : Math.max(0, licenseDurationSec - (SystemClock.elapsedRealtime() - arrivedAt) / 1000);
        status.put("LicenseDurationRemaining", Long.toString(remaining));
        status.put("PlaybackDurationRemaining", Long.toString(remaining));
        return status;
    }

    @Implementation
    protected String getPropertyString(String name) {
        String value = properties.get(name);
        return value != null ? value : name.equals("securityLevel") ? "L3" : "stand-in";
    }

    @Implementation
    protected void setPropertyString(String name, String value) {
        properties.put(name, value);
    }

    @Implementation
    protected byte[] getPropertyByteArray(String name) {
        // Any byte-array property is just the UTF-8 bytes of its name.
        return name.getBytes(StandardCharsets.UTF_8);
    }
}
