/*
 * Each instance plays one of several unrelated roles, selected by the type field, and every method
 * reads the shared payload and count fields as that role needs them. The roles include compressing
 * a bitmap into bytes, copying streams through a pooled buffer, and reading length-prefixed
 * integers while adding up the bytes consumed in count. Others collect key/value pairs and build
 * an immutable hash map from them, keep a bounded recency set, derive a key from an elliptic-curve
 * exchange, and hash runs of words into a base64 fingerprint. Every method assumes its role's
 * constructor was used; another role's payload fails the method's cast with ClassCastException.
 */
package app.codec;

import load.Options;

import android.app.Notification;
import android.graphics.Bitmap;
import android.util.Base64OutputStream;
import android.util.JsonWriter;

import engine.Resource;

import com.bitmovin.media3.common.util.ParsableByteArray;
import com.bitmovin.media3.extractor.DefaultExtractorInput;
import com.google.android.gms.internal.ads.al1;
import com.google.android.gms.internal.ads.av;
import com.google.android.gms.internal.ads.ay0;
import com.google.android.gms.internal.ads.b5_2;
import com.google.android.gms.internal.ads.bv;
import com.google.android.gms.internal.ads.dl1;
import com.google.android.gms.internal.ads.f3_2;
import com.google.android.gms.internal.ads.f71;
import com.google.android.gms.internal.ads.f9_2;
import com.google.android.gms.internal.ads.i7_2;
import com.google.android.gms.internal.ads.i9_2;
import com.google.android.gms.internal.ads.ib_2;
import com.google.android.gms.internal.ads.j90;
import com.google.android.gms.internal.ads.jb_2;
import com.google.android.gms.internal.ads.kb_2;
import com.google.android.gms.internal.ads.lx;
import com.google.android.gms.internal.ads.ms0;
import com.google.android.gms.internal.ads.o6_2;
import com.google.android.gms.internal.ads.q2_2;
import com.google.android.gms.internal.ads.sf1;
import com.google.android.gms.internal.ads.sv0;
import com.google.android.gms.internal.ads.tv;
import com.google.android.gms.internal.ads.vy0;
import com.google.android.gms.internal.ads.xp0;
import com.google.android.gms.internal.ads.y71;
import com.google.android.gms.internal.ads.zzasu;
import com.google.android.gms.internal.pal.cj;
import com.google.android.gms.internal.pal.di_2;
import com.google.android.gms.internal.pal.dj_2;
import com.google.android.gms.internal.pal.ic_2;
import com.google.android.gms.internal.pal.n_2;
import com.google.android.gms.internal.pal.od_2;
import com.google.android.gms.internal.pal.rg_2;
import com.google.android.gms.internal.pal.y6_2;
import com.google.android.gms.internal.pal.yi;

import bytes.BytesResource;

import tasks.PendingTask;
import tasks.TaskProvider;

import checks.Checks;

import common.Component;

import arrays.ByteArrays;

import buffer.ScratchBuffer;

import config.Policy;
import config.PolicyEntry;

import transcode.ResourceTranscoder;

import writer.PendingWrite;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPoint;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;

import javax.crypto.Mac;

import logging.Logger;

import recent.RecentItem;

import pool.ByteArrayPool;

public final class DataProcessor implements ResourceTranscoder, com.facebook.react.animated.c, b5_2, f9_2, av,
        TaskProvider, cj, Component {

    // selects which of the roles below this instance plays
    public int type;

    /**
     * Role-specific state, for example a Map, a compress format, a byte-array pool, a Policy, a
     * scratch buffer, a LinkedHashSet or a flat key/value array, cast to the expected type by each
     * method.
     */
    public Object payload;

    /**
     * Role-specific number: JPEG quality, buffer size, recency capacity, stored pair count,
     * running total of varint bytes consumed, or an index or code.
     */
    public int count;

    /**
     * Role 20 gets Policy.DEFAULT as payload and leaves count at 0, so newPair on this instance
     * builds an entry with 0.
     */
    public static DataProcessor create() {

        return new DataProcessor(20);

    }

    /**
     * Role 11 keeps an attribute map and an integer code, which n later writes out as JSON.
     */
    public DataProcessor(int i, Map attributes) {

        type = 11;
        payload = attributes;
        count = i;

    }

    /**
     * count is this callback's index into source.f; the callback for index 0 supplies the entry
     * that is finally handed to f0.d.
     */
    @Override
    public final void d(o6_2 entry) {

        i9_2 source = (i9_2) payload;

        int i = count;

        if (source.v0 == null) {

            // The loop body runs exactly once, with index 0.
            for (int index = 0; index <= 0; index++) {

                entry.b(index, source.A);

            }

            int state = source.u0;

            zzasu t;

            // A u0 of -1 is switched to 1 and, like 1, leaves v0 null; any other value stores a
            // new zzasu, which skips the bookkeeping below.
            if (state == -1) {

                source.u0 = 1;

                t = null;

            } else if (state != 1) {

                t = new zzasu();

            } else {

                t = null;

            }

            source.v0 = t;

        }

        // Bookkeeping runs only while v0 is still null, whether it was set here or by an earlier
        // call.
        if (!(source.v0 != null)) {

            ArrayList s1 = source.s;

            // Removes the element f[count] from the list, so repeated calls for the same index
            // remove nothing further.
            s1.remove(source.f[i]);

            if (i == 0) {

                source.t0 = entry;

            }

            // Only the removal that empties the list calls f0.d, passing the entry kept from index
            // 0.
            if (s1.isEmpty()) {

                source.f0.d(source.t0);

            }

        }
    }

    @Override
    public final void n(JsonWriter data) throws IOException {


        // Writes "params": {"firstline": {"code": count}, ...} followed by whatever bv.d emits for
        // the map; for example, count 404 yields "code": 404 inside firstline.
        int code = count;
        Map parameters = (Map) payload;

        Object serializeNulls = bv.b;

        data.name("params");

        data.beginObject();
        {

            data.name("firstline");

            data.beginObject();
            {

                data.name("code").value(code);

            }
            data.endObject();


            bv.d(data, parameters);

        }
        data.endObject();

    }

    /**
     * The caller chooses the role; for example, (Bitmap.CompressFormat.PNG, 90, 1) sets up the
     * compressBitmap role with PNG at quality 90.
     */
    public DataProcessor(Object payload, int count, int t) {

        type = t;

        this.payload = payload;

        this.count = count;

    }

    /**
     * Encodes the bitmap with payload as the format and count as the quality into an in-memory
     * stream, and wraps the resulting bytes in a BytesResource.
     */
    @Override
    public final Resource compressBitmap(Resource bitmapResource, Options options) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        Bitmap bitmap = (Bitmap) bitmapResource.get();

        bitmap.compress((Bitmap.CompressFormat) payload, count, stream);

        // Recycling comes after compress, because compress still reads the bitmap; callers must
        // not use the input resource afterwards.
        bitmapResource.recycle();

        return new BytesResource(stream.toByteArray());
    }

    public DataProcessor(Notification notification, int t) {

        type = 22;

        payload = notification;

        // count falls back to 2 only when the notification is null and t is 0: (null, 0) gives 2,
        // (null, 5) gives 5, and a notification with 0 keeps 0.
        if (notification != null || t != 0) {

            count = t;

        } else {

            count = 2;

        }

    }

    public DataProcessor(ByteArrayPool pool) {

        this(pool, 0);

    }

    /**
     * The flag argument is ignored; role 2 always uses a fixed buffer size, and copy borrows
     * arrays of that size from the pool.
     */
    public DataProcessor(ByteArrayPool pool, int updateDirectionFlags) {

        type = 2;

        Checks.checkArgument(true);

        // 16384 bytes is both the size requested from the pool and the maximum read per loop in
        // copy.
        int bufferSize = 16384;

        count = bufferSize;

        payload = pool;

    }

    /**
     * Maps a role to its initial state: 1 is JPEG at quality 100; 8 and 16 get 8-byte
     * ScratchBuffers for the two ScratchBuffer-based varint readers; 15 gets an empty array for
     * four pairs; 20 gets Policy.DEFAULT; any other value gets an 8-byte ParsableByteArray for
     * readVarint.
     */
    public DataProcessor(int i) {

        type = i;

        if (i != 1) {

            if (i != 8) {

                if (i == 20) {

                    this.payload = Policy.DEFAULT;

                } else if (i != 15) {

                    if (i != 16) {

                        this.payload = new ParsableByteArray(8);

                    } else {

                        this.payload = new ScratchBuffer(8, 1);

                    }

                } else {

                    // same state as DataProcessor(4, 15)
                    this.payload = new Object[4 + 4];

                    this.count = 0;

                }

            } else {

                this.payload = new ScratchBuffer(8, 2);

            }

        } else {

            // same state as DataProcessor(Bitmap.CompressFormat.JPEG, 100, 1)
            this.payload = Bitmap.CompressFormat.JPEG;

            this.count = 100;

        }

    }


    /**
     * Role 10 keeps i with a new jb_2; role 15 gets an empty array sized for i key/value pairs;
     * any other role gets a LinkedHashSet whose capacity for addRecent is i.
     */
    public DataProcessor(int i, int t) {

        type = t;

        if (t != 10) {

            if (t != 15) {

                this.count = i;

                this.payload = new LinkedHashSet(i);

            } else {

                this.payload = new Object[i + i];

                this.count = 0;

            }

        } else {

            this.payload = new jb_2();

            this.count = i;

        }

    }

    /**
     * Combines a key pair and the recipient's key into a shared secret, and serializes the own
     * public point W as the encapsulated key. The shared secret then goes through payload's yi
     * with the labels "eae_prk" and "shared_secret". The returned ic_2 holds the derived key and
     * the encapsulated key; count is passed to every c.K call and also selects zzb's identifier.
     */
    @Override
    public final ic_2 a(byte[] recipientKey) throws GeneralSecurityException {

        KeyPair pair = com.bumptech.glide.c.C(com.bumptech.glide.c.K(count));

        byte[] sharedSecret = com.bumptech.glide.c.H(com.bumptech.glide.c.J(com.bumptech.glide.c.K(count), recipientKey),
                (ECPrivateKey) pair.getPrivate());

        ECPoint w = ((ECPublicKey) pair.getPublic()).getW();

        byte[] encapsulatedKey = com.bumptech.glide.c.M(com.bumptech.glide.c.K(count).getCurve(), 1, w);

        byte[] kemContext = ByteArrays.concat(encapsulatedKey, recipientKey);

        byte[] kemId = zzb();

        byte[] suiteId = ByteArrays.concat(dj_2.m, kemId);

        yi kdf = (yi) payload;

        // The derived key length equals the MAC length of the algorithm named by kdf.f; for
        // example, an HmacSHA256 Mac would give 32 bytes.
        int macLength = Mac.getInstance(kdf.f).getMacLength();

        // kdf.d receives the labeled input (dj_2.o, suite id, "eae_prk", shared secret) with null
        // as its second argument. kdf.c then takes that result, the length, and the info built by
        // dj_2.d from "shared_secret", the encapsulated key followed by the recipient key, and the
        // suite id.
        byte[] key = kdf.c(kdf.d(ByteArrays.concat(dj_2.o, suiteId, "eae_prk".getBytes(n_2.a), sharedSecret), null), macLength,
                dj_2.d(macLength, "shared_secret", kemContext, suiteId));

        return new ic_2(key, encapsulatedKey);

    }

    @Override
    public final void zza(Object target) {
        switch (type) {
            case 7:
                {
                    q2_2 source = (q2_2) payload;
                    int value = count;
                    ((f3_2) target).P(source, value);
                    // Role 7 hands its q2_2 payload and count to the target's P method.
                    return;
                }
            // Every other role passes count to the target's A0 listener and does nothing when no
            // listener is set.
            default:
                {
                    int value = count;
                    tv listener = ((lx) target).A0;
                    if (listener != null) {
                        listener.c(value);
                    }
                    return;
                }
        }
    }

    /**
     * Selects an identifier by count: 1 gives dj_2.c, 2 gives dj_2.d, and anything else gives
     * dj_2.e; for example, count 3 makes i equal 2, which falls through to dj_2.e.
     */
    @Override
    public final byte[] zzb() {

        int i = count - 1;

        if (i != 0) {

            if (i != 1) {

                return dj_2.e;

            }

            return dj_2.d;

        }

        return dj_2.c;

    }

    /**
     * On a successful task, queues the bytes taken from payload into the task's result under slot
     * count and returns TRUE; a failed task returns FALSE without touching payload.
     */
    @Override
    public final Object processRequest(PendingTask task) {

        switch (type) {

            case 14:

                {

                    y71 s = (al1) payload;

                    int countRemaining = count;

                    Boolean result;

                    if (task.isSuccessful()) {

                        sv0 store = (sv0) task.getResult();

                        byte[] data = ((dl1) s.f()).b();

                        // The getClass call throws NullPointerException when the task's result is
                        // null, before any write is built.
                        store.getClass();

                        PendingWrite write = new PendingWrite(store, data, 8);

                        write.slot = countRemaining;

                        // Role 14 finishes its write with apply, whereas the default role below
                        // uses commit.
                        write.apply();

                        result = Boolean.TRUE;

                    } else {

                        result = Boolean.FALSE;

                    }

                    return result;

                }

            default:

                {

                    Boolean result;

                    if (task.isSuccessful()) {

                        int i = count;

                        y6_2 keys = (rg_2) payload;

                        od_2 od = (od_2) task.getResult();

                        byte[] b2 = ((di_2) keys.c()).c();

                        od.getClass();

                        PendingWrite write = new PendingWrite(od, b2, 10);

                        write.slot = i;

                        write.commit();

                        result = Boolean.TRUE;

                    } else {

                        result = Boolean.FALSE;

                    }

                    return result;

                }

        }

    }

    /**
     * Pairs count with the policy payload; for an instance made by create, that count is 0.
     */
    public final PolicyEntry newPair() {

        return new PolicyEntry(this.count, (Policy) this.payload);

    }

    /**
     * Lowercases each string with the US locale, hashes six-word windows of every line into a heap
     * sized by count, and base64-encodes a hash of each kept candidate.
     */
    public final String computeFingerprint(ArrayList list) {

        StringBuilder sb = new StringBuilder();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            sb.append(((String) list.get(i)).toLowerCase(Locale.US));
            sb.append('\n');
        }

        // Joining then splitting also breaks strings that contain newlines into separate lines;
        // for example, the list [""] becomes "\n", which splits to zero parts and returns "".
        String[] split = sb.toString().split("\n");
        if (split.length == 0) return "";

        // The multiplier and the modulus 1073807359 below must stay the same as the values xp0
        // uses for the initial window hash, or rolled hashes will not match freshly computed ones.
        long slowMultiplier = 16785407L;

        j90 buffer = new j90(9);

        PriorityQueue heap = new PriorityQueue<>(count, new f71(2));


        for (int stringIdx = 0; stringIdx < split.length; stringIdx++) {
            String[] words = xp0.S(split[stringIdx], false);
            if (words.length == 0) continue;

            int ngramSize = count;
            int length = words.length;

            // A line of n words with n of at least 6 yields n - 5 windows; for example, 8 words
            // give windows starting at 0, 1 and 2.
            if (length >= 6) {
                // Rolling hash over each run of six words
                long hash = xp0.v0(words, 6);
                xp0.H(ngramSize, hash, xp0.e0(words, 0, 6), 6, heap);

                // base is the weight carried by the word leaving the window, obtained from xp0.n0
                // with 5 and the multiplier.
                long base = xp0.n0(5, slowMultiplier);

                // The loop stops at len - 6, so words[i + 5] is always the last word of the
                // current window.
                for (int i = 1, len = words.length; i < len - 5; i++) {
                    // compute n-gram hash using hash of previous n-gram
                    hash = (hash + 1073807359L - (xp0.b(words[i - 1]) + 2147483647L) % 1073807359L * base % 1073807359L) % 1073807359L;
                    // Adding the modulus before subtracting the outgoing term keeps the value
                    // non-negative, and the shift by the multiplier makes room for the incoming
                    // word.
                    hash = hash * slowMultiplier % 1073807359L;
                    // Each word's value is offset by 2147483647 and reduced by the modulus, the
                    // same way the outgoing word's value is reduced above.
                    hash = ((xp0.b(words[i + 5]) + 2147483647L) % 1073807359L + hash) % 1073807359L;
                    xp0.H(ngramSize, hash, xp0.e0(words, i, 6), len, heap);
                }
            } else {
                // Lines shorter than six words are hashed whole
                xp0.H(ngramSize, xp0.v0(words, length), xp0.e0(words, 0, length), length, heap);
            }
        }

        // A PriorityQueue iterator visits elements in internal heap order, not sorted order, so
        // the order of the encoded hashes follows the heap layout.
        for (kb_2 cand : (PriorityQueue<kb_2>) heap) {
            try {
                byte[] hashBytes = ((ib_2) payload).c(cand.b);
                ((Base64OutputStream) buffer.A).write(hashBytes);
            } catch (IOException e) {
                // After an IOException, the output keeps the hashes written so far.
                Logger.error("Error while writing hash to byteStream", e);
                break;
            }
        }

        return buffer.toString();

    }

    // keeps at most count items, dropping the oldest and moving a re-added item to the end
    public final synchronized void addRecent(RecentItem item) {

        // Eviction only happens at exactly count items; synchronized guards the shared set against
        // concurrent adds.
        if (((LinkedHashSet) payload).size() == count) {

            LinkedHashSet items = (LinkedHashSet) payload;

            // The iterator's first element is the oldest insertion, because LinkedHashSet keeps
            // insertion order.
            items.remove(items.iterator().next());

        }

        ((LinkedHashSet) payload).remove(item);

        ((LinkedHashSet) payload).add(item);

    }

    /**
     * Copies until end of input through one pooled chunk; neither stream is closed here.
     */
    public final void copy(InputStream in, OutputStream out) throws IOException {

        // The pool is asked for count bytes, and each read is limited to count.
        byte[] chunk = (byte[]) ((ByteArrayPool) payload).get(count);

        try {

            while (true) {

                int read = in.read(chunk, 0, count);

                // read returns -1 only at end of stream; a return of 0 simply loops again.
                if (read == -1) {

                    return;

                }

                out.write(chunk, 0, read);

            }

        } finally {

            ((ByteArrayPool) payload).release(chunk);

        }

    }

    // reads a length-prefixed unsigned integer and adds its byte count to count
    public final long readVarint(DefaultExtractorInput input) {

        // Decodes into the ParsableByteArray's backing array, so only the role that gets an 8-byte
        // ParsableByteArray can use this method.
        byte[] data = ((ParsableByteArray) payload).a_5;

        int i = 0;

        input.e(data, 0, 1, false);

        int first = ((ParsableByteArray) payload).a_5[0] & 0xff;

        // A zero first byte has no length marker and returns Long.MIN_VALUE; neither further bytes
        // nor count are touched.
        if (first == 0) {

            return Long.MIN_VALUE;

        }

        int mask = 128;

        int extraBytes = 0;

        // Each leading zero bit adds one more byte to read; because first is non-zero, this stops
        // within 8 shifts and extraBytes is at most 7, which fits the 8-byte buffer.
        while ((first & mask) == 0) {

            mask >>= 1;

            extraBytes++;

        }

        // Clears the marker bit; for example, first 0x41 gives mask 0x40, one extra byte b, and a
        // result of 0x01 * 256 + b.
        int value = first & ~mask;

        input.e(((ParsableByteArray) payload).a_5, 1, extraBytes, false);

        // i is incremented before indexing, so bytes 1 through extraBytes are folded in, most
        // significant first.
        while (i < extraBytes) {

            byte[] current = ((ParsableByteArray) payload).a_5;

            i++;

            value = (current[i] & 0xff) + (value << 8);

        }

        // count accumulates the total bytes consumed: 1 length byte plus the extra bytes, so 0x41
        // adds 2.
        count = extraBytes + 1 + count;

        return value;

    }

    /**
     * Appends a pair at slots 2*count and 2*count+1, growing the array first when it cannot hold
     * count + 1 pairs.
     */
    public final void put(Object key, Object value) {

        int needed = this.count + 1;

        int required = needed + needed;

        Object[] entries = (Object[]) payload;

        int length = entries.length;

        // Growth is needed only when the slots required for count + 1 pairs exceed the array
        // length.
        if (required > length) {

            // Grows by about half plus one; for example, length 8 with count 4 needs 10 slots and
            // grows to 13.
            int newCapacity = length + (length >> 1) + 1;

            // When the increase falls short, doubles the highest power of two below required; for
            // example, length 0 needs 2 slots, so 1 becomes too small and 2 is used.
            if (newCapacity < required) {

                required--;

                int highestOneBit = Integer.highestOneBit(required);

                newCapacity = highestOneBit + highestOneBit;

            }

            // A negative newCapacity means the int arithmetic overflowed, so the size is clamped
            // to Integer.MAX_VALUE.
            payload = Arrays.copyOf(entries, newCapacity < 0 ? Integer.MAX_VALUE : newCapacity);

        }

        ms0.u(key, value);

        Object[] current = (Object[]) payload;

        int size = this.count;

        int index = size + size;

        current[index] = key;

        current[index + 1] = value;

        this.count = size + 1;

    }

    /**
     * Works like readVarint but reads through i7_2 into the ScratchBuffer payload, and may also
     * throw InterruptedException.
     */
    public final long readVarintInterruptibly(i7_2 source) throws IOException, InterruptedException {

        byte[] data = ((ScratchBuffer) payload).data;

        int i = 0;

        source.c(data, 0, 1);

        int first = ((ScratchBuffer) payload).data[0] & 0xff;

        // Returns Long.MIN_VALUE for a zero first byte and leaves count unchanged.
        if (first != 0) {

            int mask = 128;

            int extraBytes = 0;

            while ((first & mask) == 0) {

                mask >>= 1;

                extraBytes++;

            }

            int value = first & ~mask;

            source.c(((ScratchBuffer) payload).data, 1, extraBytes);

            while (i < extraBytes) {

                i++;

                value = (((ScratchBuffer) payload).data[i] & 0xff) + (value << 8);

            }

            count = extraBytes + 1 + count;

            return value;

        }

        return Long.MIN_VALUE;

    }

    /**
     * The same decoding through sf1's b method, also on the ScratchBuffer payload.
     */
    public final long readVarintFromSource(sf1 source) throws IOException {

        byte[] data = ((ScratchBuffer) payload).data;

        int i = 0;

        source.b(data, 0, 1, false);

        int first = ((ScratchBuffer) payload).data[0] & 0xff;

        if (first != 0) {

            int mask = 128;

            int extraBytes = 0;

            while ((first & mask) == 0) {

                mask >>= 1;

                extraBytes++;

            }

            int value = first & ~mask;

            source.b(((ScratchBuffer) payload).data, 1, extraBytes, false);

            while (i < extraBytes) {

                i++;

                value = (((ScratchBuffer) payload).data[i] & 0xff) + (value << 8);

            }

            count = extraBytes + 1 + count;

            return value;

        }

        return Long.MIN_VALUE;

    }

    // builds an immutable map from the key/value pairs collected by put
    public final vy0 buildMap() {

        // Keys sit at even slots and their values at the next odd slot, so keyIndex ^ 1 below
        // gives keyIndex + 1.
        int size = this.count;

        Object[] entries = (Object[]) payload;

        vy0 result;

        // An empty builder returns the shared vy0.v0 instance.
        if (size == 0) {

            result = vy0.v0;

        } else {

            Object table = null;

            int i = 0;

            // A single pair needs no hash table, so table stays null; getClass still throws
            // NullPointerException on a null key or value.
            if (size == 1) {

                entries[0].getClass();

                entries[1].getClass();

                result = new vy0(entries, 1, null);

            } else {

                // ms0.P0 is given the pair count and the number of pairs the array can hold.
                ms0.P0(size, entries.length >> 1);

                int tableSize = ay0.p(size);

                if (size == 1) {

                    entries[0].getClass();

                    entries[1].getClass();

                } else {

                    // The mask wraps each probe back inside the table.
                    int mask = tableSize - 1;

                    // The table stores key slot indices, and its element width depends on table
                    // size: bytes up to 128 entries, shorts up to 32768, otherwise ints.
                    if (tableSize <= 128) {

                        byte[] hashTable = new byte[tableSize];

                        table = hashTable;

                        Arrays.fill(hashTable, (byte) -1);

                        while (i < size) {

                            int keyIndex = i + i;

                            Object key = entries[keyIndex];

                            key.getClass();

                            Object value = entries[keyIndex ^ 1];

                            value.getClass();

                            int bucket = ms0.a(key.hashCode());

                            while (true) {

                                bucket &= mask;

                                // Masking with 0xff reads the byte as unsigned, so slot indices up
                                // to 254 read back unchanged and 255 marks an empty bucket.
                                int existing = hashTable[bucket] & 0xff;

                                if (existing == 255) {

                                    hashTable[bucket] = (byte) keyIndex;

                                    i++;

                                    break;

                                }

                                // An equal key already in the probe chain raises the exception
                                // built by vy0.d, so duplicate keys are rejected instead of
                                // overwritten.
                                if (key.equals(entries[existing])) {

                                    throw vy0.d(key, value, entries, existing);

                                }

                                // Linear probing moves to the next bucket; the next iteration
                                // masks it back into the table.
                                bucket++;

                            }

                        }

                    } else if (tableSize <= 32768) {

                        // Casting to char reads each short as unsigned, so slot indices up to
                        // 65534 read back unchanged and 0xffff marks an empty bucket.
                        short[] hashTable = new short[tableSize];

                        table = hashTable;

                        Arrays.fill(hashTable, (short) -1);

                        while (i < size) {

                            int keyIndex = i + i;

                            Object key = entries[keyIndex];

                            key.getClass();

                            Object value = entries[keyIndex ^ 1];

                            value.getClass();

                            int bucket = ms0.a(key.hashCode());

                            while (true) {

                                bucket &= mask;

                                char existing = (char) hashTable[bucket];

                                if (existing == '\uffff') {

                                    hashTable[bucket] = (short) keyIndex;

                                    i++;

                                    break;

                                }

                                if (key.equals(entries[existing])) {

                                    throw vy0.d(key, value, entries, existing);

                                }

                                bucket++;

                            }

                        }

                    } else {

                        // Larger tables use ints, with -1 as the empty marker.
                        int[] hashTable = new int[tableSize];

                        table = hashTable;

                        Arrays.fill(hashTable, -1);

                        while (i < size) {

                            int keyIndex = i + i;

                            Object key = entries[keyIndex];

                            key.getClass();

                            Object value = entries[keyIndex ^ 1];

                            value.getClass();

                            int bucket = ms0.a(key.hashCode());

                            while (true) {

                                bucket &= mask;

                                int existing = hashTable[bucket];

                                if (existing == -1) {

                                    hashTable[bucket] = keyIndex;

                                    i++;

                                    break;

                                }

                                if (key.equals(entries[existing])) {

                                    throw vy0.d(key, value, entries, existing);

                                }

                                bucket++;

                            }

                        }

                    }

                }

                // The vy0 shares the entries array, with size pairs and the probe table built
                // above.
                result = new vy0(entries, size, table);

            }

        }

        return result;

    }

}
