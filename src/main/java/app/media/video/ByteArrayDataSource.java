/*
 * Packs several unrelated helpers into one class whose kind field, fixed by the constructor used,
 * decides how the shared fields position, remaining, data and uri are read. As a byte-array
 * source, b opens a range over the array, and a then copies from it while position advances and
 * remaining shrinks. Kind 2 treats data as text and position..remaining as an inclusive span
 * tested by the word predicates. Kind 7 turns texts into hashed word n-grams, and kind 4 is a ring
 * queue with parallel timestamp and item arrays. Other methods push the fields over binder objects
 * held in uri, or build GL buffers and attribute lookups.
 */
package app.media.video;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Base64OutputStream;
import android.util.Log;
import android.util.SparseArray;

import androidx.appcompat.widget.TintTypedArray;

import com.bitmovin.media3.common.util.GlUtil;
import com.bitmovin.media3.exoplayer.video.spherical.Projection;
import com.bitmovin.media3.extractor.mp4.TrackEncryptionBox;
import com.bumptech.glide.d_2;
import com.google.android.gms.internal.ads.f71;
import com.google.android.gms.internal.ads.hb_2;
import com.google.android.gms.internal.ads.ib_2;
import com.google.android.gms.internal.ads.j8_2;
import com.google.android.gms.internal.ads.j90;
import com.google.android.gms.internal.ads.lb_2;
import com.google.android.gms.internal.ads.sv0;
import com.google.android.gms.internal.ads.uh1;
import com.google.android.gms.internal.ads.xp0;
import com.google.android.gms.internal.ads.z9_2;
import com.google.android.gms.internal.pal.od_2;

import widget.IconLayout;

import model.Snapshot;

import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import source.LruCache2;
import text.Tokenizer;
import util.LogUtil;

public final class ByteArrayDataSource implements z9_2 {
    /**
     * Selects the role of the instance; toString and the constructors branch on it, while the
     * other methods rely on the caller having used the matching constructor.
     */
    public final int kind;
    /**
     * Read offset, span start, ring head, vertex count, n-gram limit or resource id, depending on
     * kind.
     */
    public int position;
    /**
     * Bytes left, inclusive span end, queued count, n-gram size or resource id, depending on kind.
     */
    public int remaining;
    public Object data;
    public Object uri;

    public ByteArrayDataSource(Object uri, byte[] data, int kind) {
        this.kind = kind;
        this.uri = uri;
        this.data = data;
    }

    @Override
    public final int a(int offset, int length, byte[] outData) {
        if (length == 0) {
            return 0;
        }
        if (this.remaining == 0) {
            return -1;
        }
        int readLength = Math.min(length, this.remaining);
        System.arraycopy((byte[]) this.data, this.position, outData, offset, readLength);
        this.position = this.position + readLength;
        this.remaining = this.remaining - readLength;
        return readLength;
    }

    @Override
    public final Uri zzc() {
        return (Uri) this.uri;
    }

    @Override
    public final long b(LruCache2 dataSpec) throws IOException {
        long start = dataSpec.position;
        this.uri = (Uri) dataSpec.uri;
        this.position = (int) start;
        long requestedLength = dataSpec.length;
        this.remaining = (int) (requestedLength == -1 ? ((byte[]) this.data).length - start : requestedLength);
        int available = this.remaining;
        // A range that is empty or runs past the array is refused with an IOException naming the
        // start, the requested length and the array size.
        if (available > 0 && this.position + available <= ((byte[]) this.data).length) {
            return this.remaining;
        }
        StringBuilder sb = new StringBuilder(77);
        sb.append("Unsatisfiable range: [");
        sb.append(this.position);
        sb.append(", ");
        sb.append(requestedLength);
        sb.append("], length: ");
        sb.append(((byte[]) this.data).length);
        String message = sb.toString();
        throw new IOException(message);
    }

    @Override
    public final void zzd() {
        // After this, zzc returns null until the next b call sets a Uri again.
        this.uri = null;
    }

    /**
     * Casts data to String and uri to List, so it only fits an instance holding those types.
     */
    public final Snapshot toSnapshot() {
        return new Snapshot(this.position, this.remaining, (String) this.data, (List) this.uri);
    }

    /**
     * The span runs from position through remaining inclusive, and d_2.k decides the result.
     */
    public final boolean isWordStart() {
        return d_2.k((CharSequence) this.data, this.position, this.remaining, 1, 1);
    }

    public final boolean isNumberToken() {
        CharSequence charSequence = (CharSequence) this.data;
        int start = this.position;
        int end = this.remaining;
        // Requires exactly two characters, the first accepted by d_2.i and the second an ASCII
        // digit.
        if (end != start + 1) {
            return false;
        }
        if (!d_2.i(charSequence.charAt(start))) {
            return false;
        }
        char charAt = charSequence.charAt(end);
        return charAt >= '0' && charAt <= '9';
    }

    public final boolean isLetterDigitPair() {
        CharSequence charSequence = (CharSequence) this.data;
        int start = this.position;
        int end = this.remaining;
        // Again exactly two characters: the first passes d_2.i or is an ASCII digit, and the
        // second must pass d_2.i.
        if (end != start + 1) {
            return false;
        }
        char charAt = charSequence.charAt(start);
        if ((d_2.i(charAt) || (charAt >= '0' && charAt <= '9')) && d_2.i(charSequence.charAt(end))) {
            return true;
        }
        return false;
    }

    public final boolean isRootWord() {
        CharSequence charSequence = (CharSequence) this.data;
        int start = this.position;
        int end = this.remaining;
        // True when either d_2.j check passes, or when the span is exactly four characters
        // spelling lower-case root; the length is end - start + 1 because end is inclusive.
        return d_2.j(charSequence, start, end, 2, 3) || d_2.j(charSequence, start, end, 5, 8) || (end - start) + 1 == 4 && charSequence.charAt(start) == 'r' && charSequence.charAt(start + 1) == 'o' && charSequence.charAt(start + 2) == 'o' && charSequence.charAt(start + 3) == 't';
    }

    /**
     * Replaces the contents of the list in uri in place, so any holder of that list sees the new
     * contents.
     */
    public final void setList(ArrayList list) {
        ((List) this.uri).clear();
        ((List) this.uri).addAll(list);
    }

    /**
     * Upper-cases the first character of the span and lower-cases the rest, so an inclusive span
     * over hELLO yields Hello.
     */
    public final String toTitleCase() {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = this.position; i <= this.remaining; i++) {
            if (i == this.position) {
                stringBuffer.append(Character.toUpperCase(((CharSequence) this.data).charAt(i)));
            } else {
                stringBuffer.append(Character.toLowerCase(((CharSequence) this.data).charAt(i)));
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Sorts items with the f71 comparator, then for each item reads the text at its e index,
     * applies NFKC, lower-cases it with Locale.US and splits it into lines. N-grams of remaining
     * words are gathered into a set until it holds position entries. Each entry is then hashed
     * through data and written to the base64 stream in output.
     */
    public final String computeHash(ArrayList texts, ArrayList items) {
        HashSet<String> hashSet = new HashSet<>();
        Collections.sort(items, new f71(3));
        boolean done = false;
        for (int i = 0; i < items.size(); i++) {
            String[] lines = Normalizer.normalize((CharSequence) texts.get(((hb_2) items.get(i)).e), Normalizer.Form.NFKC).toLowerCase(Locale.US).split("\n");
            if (lines.length == 0) {
                continue;
            } else {
                for (int lineIndex = 0; lineIndex < lines.length; lineIndex++) {
                    if (lines[lineIndex].contains("'")) {
                        String line = lines[lineIndex];
                        StringBuilder builder = new StringBuilder(line);
                        boolean changed = false;
                        // A possessive "'s" is split off its word; any other apostrophe becomes a space.
                        for (int pos = 1; pos + 2 <= builder.length(); pos++) {
                            int before = pos - 1;
                            // The loop starts at 1 and needs pos + 2 within the length, so an
                            // apostrophe at the first or last index is left as is. Example: john's
                            // car becomes john 's car, with pos jumping past the s, and don't
                            // becomes don t.
                            if (builder.charAt(pos) == '\'') {
                                if (builder.charAt(before) != ' ') {
                                    int next = pos + 1;
                                    if ((builder.charAt(next) == 's' || builder.charAt(next) == 'S') && (pos + 2 == builder.length() || builder.charAt(pos + 2) == ' ')) {
                                        builder.insert(pos, ' ');
                                        pos += 2;
                                    } else {
                                        builder.setCharAt(pos, ' ');
                                    }
                                } else {
                                    builder.setCharAt(pos, ' ');
                                }
                                changed = true;
                            }
                        }
                        String replaced = changed ? builder.toString() : null;
                        if (replaced != null) {
                            this.uri = replaced;
                            line = replaced;
                        }
                        if (line != null) {
                            lines[lineIndex] = line;
                        }
                    }
                    String[] words = xp0.S(lines[lineIndex], true);
                    // A line with fewer words than the n-gram size yields no n-gram and is
                    // skipped.
                    if (words.length < this.remaining) {
                        continue;
                    } else {
                        // Collect word n-grams until enough distinct ones are found.
                        int start = 0;
                        while (start < words.length) {
                            String ngram = "";
                            int count;
                            // Joins up to remaining consecutive words with single spaces,
                            // beginning at start.
                            for (count = 0; count < this.remaining && start + count < words.length; count++) {
                                if (count > 0) {
                                    ngram = ngram.concat(" ");
                                }
                                String prefix = String.valueOf(ngram);
                                String word = String.valueOf(words[start + count]);
                                ngram = word.length() != 0 ? prefix.concat(word) : new String(prefix);
                            }
                            // Too few words left to fill an n-gram ends this line. Example: size 2
                            // over a b c adds a b and b c, then stops at c.
                            if (count < this.remaining) {
                                break;
                            }
                            hashSet.add(ngram);
                            // Once position distinct n-grams are collected, this loop and the ones
                            // around it stop; duplicate n-grams do not grow the set.
                            if (hashSet.size() >= this.position) {
                                break;
                            }
                            start++;
                        }
                    }
                    if (hashSet.size() >= this.position) {
                        done = true;
                        break;
                    }
                }
                if (done) {
                    break;
                }
            }
        }
        j90 output = new j90(9);
        Iterator<String> iterator = hashSet.iterator();
        // HashSet iteration order is unspecified, so the hashes are written in no fixed order.
        while (iterator.hasNext()) {
            String entry = iterator.next();
            try {
                ((Base64OutputStream) output.A).write(((ib_2) this.data).c(entry));
            } catch (IOException e) {
                LogUtil.logError("Error while writing hash to byteStream", e);
                // A failed write is logged and no further entries are written; what was already
                // written still goes into the result.
                break;
            }
        }
        return output.toString();
    }

    /**
     * Sends data, position, remaining and a null int array over the binder in sv0.b, each in its
     * own parcel, then sends an empty parcel. Nothing is sent unless sv0.a is set, and a
     * RemoteException is logged and skips the remaining calls.
     */
    public final synchronized void logStats() {
        try {
            // The binder calls below declare no checked exception; this keeps the handler legal.
            if (false) {
                throw (RemoteException) null;
            }
            if (((sv0) this.uri).a) {
                Parcel dataParcel = ((sv0) this.uri).b.b0();
                dataParcel.writeByteArray((byte[]) this.data);
                ((sv0) this.uri).b.q3(5, dataParcel);
                Parcel positionParcel = ((sv0) this.uri).b.b0();
                positionParcel.writeInt(this.position);
                ((sv0) this.uri).b.q3(6, positionParcel);
                Parcel remainingParcel = ((sv0) this.uri).b.b0();
                remainingParcel.writeInt(this.remaining);
                ((sv0) this.uri).b.q3(7, remainingParcel);
                Parcel arrayParcel = ((sv0) this.uri).b.b0();
                arrayParcel.writeIntArray(null);
                ((sv0) this.uri).b.q3(4, arrayParcel);
                ((sv0) this.uri).b.q3(3, ((sv0) this.uri).b.b0());
            }
        } catch (RemoteException e) {
            Log.d("GASS", "Clearcut log failed", e);
        }
    }

    /**
     * Empties the ring queue by zeroing head and count and nulling every item slot; the timestamps
     * in data stay, but they are only read for queued entries.
     */
    public final synchronized void reset() {
        this.position = 0;
        this.remaining = 0;
        Arrays.fill((Object[]) this.uri, (Object) null);
    }

    /**
     * Follows the same pattern as logStats, but goes through od_2.a, is gated by od_2.b, and
     * handles RemoteException the same way.
     */
    public final synchronized void logClearcut() {
        try {
            if (((od_2) this.uri).b) {
                ((od_2) this.uri).a.W((byte[]) this.data);
                ((od_2) this.uri).a.C(this.position);
                ((od_2) this.uri).a.zzg(this.remaining);
                ((od_2) this.uri).a.d0();
                ((od_2) this.uri).a.b();
            }
        } catch (RemoteException e) {
            Log.d("GASS", "Clearcut log failed", e);
        }
    }

    public final synchronized Object poll() {
        // Returns null on an empty queue rather than reaching the check in removeFirst.
        if (this.remaining == 0) {
            return null;
        }
        return removeFirst();
    }

    public final synchronized Object pollUntil(long time) {
        Object obj = null;
        // Removes head entries whose timestamp is at or before time, compared by subtraction, and
        // returns the last one removed or null. Example: timestamps 5, 8 and 12 with time 10
        // remove two entries and return the second.
        while (this.remaining > 0 && time - ((long[]) this.data)[this.position] >= 0) {
            obj = removeFirst();
        }
        return obj;
    }

    /**
     * Takes the head item, nulls its slot and advances the head modulo the array length, so head 9
     * of 10 wraps to 0; xp0.s0 first receives the non-empty condition.
     */
    public final Object removeFirst() {
        xp0.s0(this.remaining > 0);
        Object[] items = (Object[]) this.uri;
        int index = this.position;
        Object obj = items[index];
        items[index] = null;
        this.position = (index + 1) % items.length;
        this.remaining--;
        return obj;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 2:
                // remaining is an inclusive end, hence the + 1 for the exclusive bound of
                // subSequence.
                return ((CharSequence) this.data).subSequence(this.position, this.remaining + 1).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Kind 3 starts both indices at -1 and keeps an empty list in uri for setList.
     */
    public ByteArrayDataSource() {
        this.kind = 3;
        this.position = -1;
        this.remaining = -1;
        this.data = null;
        this.uri = new ArrayList();
    }

    public ByteArrayDataSource(Tokenizer tokenizer, CharSequence text, int start, int end) {
        this.kind = 2;
        this.uri = tokenizer;
        this.data = text;
        this.position = start;
        this.remaining = end;
    }

    public ByteArrayDataSource(byte[] bytes) {
        this.kind = 6;
        // getClass throws NullPointerException on a null array before its length is read.
        bytes.getClass();
        xp0.y(bytes.length > 0);
        this.data = bytes;
    }

    public ByteArrayDataSource(Projection.SubMesh mesh) {
        this.kind = 0;
        float[] vertices = mesh.vertices;
        // Each vertex takes three floats, so 36 floats give 12 vertices.
        this.position = vertices.length / 3;
        this.data = GlUtil.createBuffer(vertices);
        this.uri = GlUtil.createBuffer(mesh.textureCoords);
        int mode = mesh.mode;
        // remaining becomes 5 for mode 1, 6 for mode 2 and 4 for any other mode.
        if (mode == 1) {
            this.remaining = 5;
        } else if (mode != 2) {
            this.remaining = 4;
        } else {
            this.remaining = 6;
        }
    }

    public ByteArrayDataSource(IconLayout layout, TintTypedArray attributes) {
        this.kind = 11;
        this.data = new SparseArray<>();
        this.uri = layout;
        // Resource ids are read from attribute indices 26 and 50, with 0 when unset.
        this.position = attributes.getResourceId(26, 0);
        this.remaining = attributes.getResourceId(50, 0);
    }

    public ByteArrayDataSource(int capacity, int kind) {
        this.kind = kind;
        // Kind 4 gets ten-slot timestamp and item arrays for the ring queue. Kinds 5 and 9, and
        // any other kind, get an empty typed array of the given capacity with remaining 0.
        if (kind != 4) {
            if (kind != 5) {
                if (kind != 9) {
                    this.data = new TrackEncryptionBox[capacity];
                    this.remaining = 0;
                    return;
                }
                this.data = new uh1[capacity];
                this.remaining = 0;
                return;
            }
            this.data = new j8_2[capacity];
            this.remaining = 0;
            return;
        }
        this.data = new long[10];
        this.uri = new Object[10];
    }

    public ByteArrayDataSource(int maxHashes, int hasherSize, int ngramSize) {
        this.kind = 7;
        this.position = maxHashes;
        int length;
        // A hasher size outside 0..64 becomes 64 and a non-positive n-gram size becomes 1, so each
        // n-gram takes at least one word.
        if (hasherSize > 64 || hasherSize < 0) {
            hasherSize = 64;
        }
        if (ngramSize <= 0) {
            length = 1;
        } else {
            length = ngramSize;
        }
        this.remaining = length;
        this.data = new lb_2(hasherSize);
    }
}
