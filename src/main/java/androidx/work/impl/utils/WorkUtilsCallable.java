/*
 * Runs one of eleven unrelated jobs as a Callable, picked by the kind passed with an untyped input
 * that each branch casts to its own type. Kinds 0, 4, 5, 9 and any kind outside 0 to 9 delegate
 * straight to static methods; 1 and 2 build Android notification channel groups and channels from
 * a bundle; 3 reads every work_data row through Room; 6 and 7 flush pending metadata to a store; 8
 * calls into FirebaseAnalytics. Branches with no result return null.
 */
package androidx.work.impl.utils;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.c;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import analytics.AnalyticsContext;

import app.notifee.core.Logger;
import app.notifee.core.model.NotificationAndroidStyleModel;

import com.facebook.react.bridge.ReadableMap;
import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.p1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import common.AppContextHolder;

import data.WorkDataRepository;

import io.invertase.firebase.messaging.ReactNativeFirebaseMessagingModule;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import app.media.video.TypeTag;

import notification.ChannelGroupModel;
import notification.ChannelModel;
import app.holder.NotificationData;
import notification.NotificationHandler;
import app.holder.ResourceHolder;

import app.platform.NotificationBitmapUtils;

import session.MetadataSession;

import store.MetadataStore;
import store.QueueHolder;

import tasks.ChannelMapper;

import util.BundleCodec;

public final class WorkUtilsCallable implements Callable {
    public final int kind;
    /**
     * Cast differently in each branch, so the wrong type for the chosen kind fails with
     * ClassCastException only when call runs, not at construction.
     */
    public final Object input;

    public WorkUtilsCallable(Object obj, int i) {
        this.kind = i;
        this.input = obj;
    }

    /**
     * Clears pendingRef, then under the TypeTag's own lock turns a marked entries holder into a
     * map and drops the mark while keeping the same QueueHolder; the map is written to the
     * session's store after the lock is released, and nothing is written when entries were
     * unmarked.
     */
    private final void flushPending() {
        TypeTag typeTag = (TypeTag) this.input;
        AtomicReference pendingRef = (AtomicReference) typeTag.pendingRef;
        Map mapA = null;
        pendingRef.set(null);
        synchronized (typeTag) {
            if (((AtomicMarkableReference) typeTag.entries).isMarked()) {
                AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) typeTag.entries;
                mapA = ((QueueHolder) atomicMarkableReference.getReference()).toMap();
                // With the mark reset, a second call writes nothing unless something marks entries
                // again.
                atomicMarkableReference.set((QueueHolder) atomicMarkableReference.getReference(), false);
            }
        }
        if (mapA != null) {
            MetadataSession metadataSession = (MetadataSession) typeTag.session;
            ((MetadataStore) metadataSession.store).writeMap((String) metadataSession.id, typeTag.owner, mapA);
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.kind;
        // i2 is the vibration-pattern loop index in kind 2; i3 is a flag in kind 6 that starts at
        // 1 and drops to 0 when nothing is pending.
        int i2 = 0;
        int i3 = 1;
        switch (i) {
            case 0:
                return IdGenerator.b((IdGenerator) this.input);
            case 1: {
                ChannelGroupModel channelGroupModel = (ChannelGroupModel) this.input;
                ExecutorService executorService = ChannelMapper.executor;
                // Notification channels and groups exist only from API 26; below that this branch
                // does nothing and returns null.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 26) {
                    c.D();
                    String id = channelGroupModel.bundle.getString("id");
                    // A bundle without id or name throws NullPointerException here, before any
                    // group is built.
                    Objects.requireNonNull(id);
                    BaseBundle groupBundle = channelGroupModel.bundle;
                    String name = groupBundle.getString("name");
                    Objects.requireNonNull(name);
                    NotificationChannelGroup notificationChannelGroupE = NotificationBitmapUtils.createChannelGroup(id, name);
                    // Group descriptions can only be set from API 28, so on 26 and 27 the
                    // description is dropped.
                    if (sdkInt >= 28 && groupBundle.getString("description") != null) {
                        notificationChannelGroupE.setDescription(groupBundle.getString("description"));
                    }
                    NotificationManagerCompat.from(AppContextHolder.context).createNotificationChannelGroup(notificationChannelGroupE);
                }
                return null;
            }
            case 2: {
                ChannelModel channelModel = (ChannelModel) this.input;
                ExecutorService executorService2 = ChannelMapper.executor;
                if (Build.VERSION.SDK_INT >= 26) {
                    c.r();
                    String id = channelModel.bundle.getString("id");
                    Objects.requireNonNull(id);
                    Bundle bundle = channelModel.bundle;
                    String name = bundle.getString("name");
                    Objects.requireNonNull(name);
                    // Importance falls back to 3 when the key is absent; BundleCodec.toInt
                    // converts whatever type the bundle stored.
                    NotificationChannel notificationChannelD = NotificationBitmapUtils.createChannel(id, name, bundle.containsKey("importance") ? BundleCodec.toInt(bundle.get("importance")) : 3);
                    // Badge, lights and vibration default to on and bypassDnd to off when their
                    // keys are missing.
                    notificationChannelD.setShowBadge(Boolean.valueOf(bundle.getBoolean("badge", true)));
                    notificationChannelD.setBypassDnd(Boolean.valueOf(bundle.getBoolean("bypassDnd", false)));
                    notificationChannelD.setDescription(bundle.getString("description"));
                    notificationChannelD.setGroup(bundle.getString("groupId"));
                    notificationChannelD.enableLights(Boolean.valueOf(bundle.getBoolean("lights", true)));
                    // Color.parseColor throws IllegalArgumentException for an unknown colour
                    // string; with no lightColor key the check is null and the setter is skipped.
                    if ((bundle.containsKey("lightColor") ? Integer.valueOf(Color.parseColor(bundle.getString("lightColor"))) : null) != null) {
                        notificationChannelD.setLightColor(bundle.containsKey("lightColor") ? Color.parseColor(bundle.getString("lightColor")) : null);
                    }
                    notificationChannelD.setLockscreenVisibility(bundle.containsKey("visibility") ? BundleCodec.toInt(bundle.get("visibility")) : 0);
                    notificationChannelD.enableVibration(Boolean.valueOf(bundle.getBoolean("vibration", true)));
                    long[] jArr;
                    // Each list element is read as an Integer and widened to long, so [100, 200]
                    // becomes {100L, 200L}; an absent key gives an empty array, and an empty
                    // pattern is not applied.
                    if (!bundle.containsKey("vibrationPattern")) {
                        jArr = new long[0];
                    } else {
                        ArrayList vibrationPattern = bundle.getParcelableArrayList("vibrationPattern");
                        Objects.requireNonNull(vibrationPattern);
                        jArr = new long[vibrationPattern.size()];
                        while (i2 < vibrationPattern.size()) {
                            jArr[i2] = ((Integer) vibrationPattern.get(i2)).longValue();
                            i2++;
                        }
                    }
                    if (jArr.length > 0) {
                        notificationChannelD.setVibrationPattern(jArr);
                    }
                    // A named sound is resolved through NotificationHandler.getSoundUri and set
                    // with notification usage (5) and sonification content type (4); if it cannot
                    // be resolved only a warning is logged, and with no sound key the channel goes
                    // to NotificationBitmapUtils.disableSound.
                    if ((!bundle.containsKey("sound") ? null : bundle.getString("sound")) != null) {
                        Uri uriL = NotificationHandler.getSoundUri(!bundle.containsKey("sound") ? null : bundle.getString("sound"));
                        if (uriL != null) {
                            notificationChannelD.setSound(uriL, new AudioAttributes.Builder().setUsage(5).setContentType(4).build());
                        } else {
                            Logger.w("ChannelManager", "Unable to retrieve sound for channel, sound was specified as: " + bundle.getString("sound"));
                        }
                    } else {
                        NotificationBitmapUtils.disableSound(notificationChannelD);
                    }
                    NotificationManagerCompat.from(AppContextHolder.context).createNotificationChannel(notificationChannelD);
                }
                return null;
            }
            case 3: {
                // Maps every row of work_data to a NotificationData from columns id, notification,
                // trigger and with_alarm_manager, asserting first that no suspending transaction
                // is open.
                ResourceHolder resourceHolder = (ResourceHolder) ((WorkDataRepository) this.input).dao;
                RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM work_data", 0);
                ((RoomDatabase) resourceHolder.database).assertNotSuspendingTransaction();
                Cursor cursorQuery = DBUtil.query((RoomDatabase) resourceHolder.database, roomSQLiteQueryAcquire, false, null);
                try {
                    // Columns are looked up by name, so a missing column throws before any row is
                    // read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "notification");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "trigger");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "with_alarm_manager");
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        String string = cursorQuery.isNull(columnIndexOrThrow) ? null : cursorQuery.getString(columnIndexOrThrow);
                        byte[] blob = cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getBlob(columnIndexOrThrow2);
                        byte[] blob2 = cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getBlob(columnIndexOrThrow3);
                        // with_alarm_manager is stored as an integer: NULL stays null, 0 becomes
                        // false, and any other value such as 1 or 2 becomes true.
                        Integer numValueOf = cursorQuery.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow4));
                        arrayList.add(new NotificationData(string, blob, blob2, numValueOf == null ? null : Boolean.valueOf(numValueOf.intValue() != 0)));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
            case 4:
                return NotificationAndroidStyleModel.a((Bundle) this.input);
            case 5:
                return NotificationAndroidStyleModel.b((NotificationAndroidStyleModel) this.input);
            case 6: {
                // Under the lock on pendingValue, a marked string is copied out and unmarked; the
                // write to the store happens after the lock is released, once per mark, and a
                // marked null is written as null.
                MetadataSession metadataSession = (MetadataSession) this.input;
                String reference = null;
                synchronized ((AtomicMarkableReference) metadataSession.pendingValue) {
                    if (((AtomicMarkableReference) metadataSession.pendingValue).isMarked()) {
                        AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) metadataSession.pendingValue;
                        String str = (String) atomicMarkableReference.getReference();
                        ((AtomicMarkableReference) metadataSession.pendingValue).set(str, false);
                        reference = str;
                    } else {
                        i3 = 0;
                    }
                }
                if (i3 != 0) {
                    ((MetadataStore) metadataSession.store).writeValue((String) metadataSession.id, reference);
                }
                return null;
            }
            case 7:
                flushPending();
                return null;
            case 8: {
                // Gets the FirebaseAnalytics instance for the input's context, takes its field a
                // and passes a new p1_2 built around it to f; nothing is returned but null.
                i1_2 measurement = FirebaseAnalytics.getInstance(((AnalyticsContext) this.input).context).a;
                measurement.f(new p1_2(measurement));
                return null;
            }
            case 9:
                return ReactNativeFirebaseMessagingModule.a((ReactNativeFirebaseMessagingModule) this.input);
            default:
                // Every kind outside 0 to 9, negative ones included, lands here and expects a
                // ReadableMap input.
                return ReactNativeFirebaseMessagingModule.d((ReadableMap) this.input);
        }
    }
}
