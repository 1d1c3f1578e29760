/*
 * Holds one object, target, under an int tag, type, and implements many unrelated callback,
 * factory and adapter interfaces on it; most methods cast target to the class they expect and
 * delegate to it. The constructors fix the tag and store or build the target, so which methods can
 * run depends on which constructor made the instance; a mismatched cast throws ClassCastException.
 * The date-format methods share state: configure replaces target with a java.text.DateFormat that
 * format and formatToParts then read, so configure must run first. Other paths cover image-loader
 * factories, big-endian byte reads, a raw binder call, security-provider fallback, cast session
 * event reporting, seek-bar handling and a stack-based merge of pieces.
 */
package app.wrapper;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.WindowManager;

import adlog.AdLog;

import appset.AppSetCallback;
import appset.AppSetClient;
import appset.AppSetServiceProxy;
import appset.ParcelCodec;

import bundles.BundleReader;

import bytereader.ByteReader;

import callbacks.CallbackTarget;
import callbacks.ResultTarget;

import castframework.BaseSession;
import castframework.CastContextHolder;
import castframework.DeviceSession;
import castframework.SessionListener;

import castlog.CastLogger;

import castmedia.ClientCallback;
import castmedia.ClientListener;
import castmedia.MediaClient;

import castmodel.CastDefaults;
import castmodel.SeekOptionsBuilder;

import castui.MediaUiController;

import checks.Checks;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;
import com.facebook.hermes.intl.JSRangeErrorException;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.cast.framework.media.widget.CastSeekBar;
import com.google.android.gms.internal.ads.m6_2;
import com.google.android.gms.internal.ads.sk_2;
import com.google.android.gms.internal.cast.d2_2;
import com.google.android.gms.internal.cast.e2_2;
import com.google.android.gms.internal.cast.h0_2;
import com.google.android.gms.internal.cast.m1_2;
import com.google.android.gms.internal.cast.n1_2;
import com.google.android.gms.internal.cast.o5;
import com.google.android.gms.internal.cast.s1;
import com.google.android.gms.internal.cast.z1_2;
import com.google.android.gms.internal.pal.a5_2;
import com.google.android.gms.internal.pal.ad_2;
import com.google.android.gms.internal.pal.b5_2;
import com.google.android.gms.internal.pal.c5_2;
import com.google.android.gms.internal.pal.h8_2;
import com.google.android.gms.internal.pal.ha_2;
import com.google.android.gms.internal.pal.i6_2;
import com.google.android.gms.internal.pal.q2_2;
import com.google.android.gms.internal.pal.qa_2;
import com.shockwave.pdfium.PdfiumCore;

import connection.ConnectionForwarder;
import connection.ConnectionListener;

import delegates.Delegate;

import frames.FrameSequence;

import imageheader.HeaderParser;
import imageheader.HeaderTypeReader;

import intl.DateStyleOption;
import intl.DayOption;
import intl.EraOption;
import intl.FormatContext;
import intl.HourCycle;
import intl.HourOption;
import intl.MinuteOption;
import intl.MonthOption;
import intl.NullMarker;
import intl.PlatformFormatter;
import intl.SecondOption;
import intl.TimeStyleOption;
import intl.TimeZoneNameOption;
import intl.UndefinedMarker;
import intl.WeekdayOption;
import intl.YearOption;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.text.AttributedCharacterIterator;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

import javax.crypto.NoSuchPaddingException;

import jobs.JobEvent;
import jobs.JobListener;
import jobs.JobOwner;

import misc.CompositeDelegate;

import modelloader.AssetPathLoader;
import modelloader.AssetStreamFactory;
import modelloader.ContentUriLoader;
import modelloader.DelegatingLoader;
import modelloader.FactoryRegistry;
import modelloader.Loader;
import modelloader.LoaderFactory;
import modelloader.UriStreamFactory;

import pdfsource.DocumentSource;

import remote.RemoteCall;
import remote.ServiceClient;

import requests.RequestParams;

import taskutil.CompletionSource;

import workers.WorkerHolder;

/**
 * Each interface method assumes a specific runtime class for target, and the type tag only steers
 * buildLoader, finalize and some constructors; nothing checks that the two agree before a cast.
 */
public final class TaggedHolder implements
        NotificationHandler,
        HeaderTypeReader,
        LoaderFactory,      AssetStreamFactory,
        UriStreamFactory,   ByteReader,
        DocumentSource,
        PlatformFormatter,  JobListener,  CallbackTarget,  ResultTarget,  RemoteCall,
        ConnectionListener, SessionListener,
        a5_2,     ad_2,     qa_2 {
    /**
     * Static slot; no code shown in this class reads or writes it.
     */
    public static TaggedHolder sInstance;

    /**
     * Set once by every constructor; buildLoader compares it with 3 and 2, and finalize with 10.
     */
    public final int type;
    /**
     * Not final: configure overwrites it with a DateFormat, and the prefix constructor fills it as
     * a TreeSet while it is being built.
     */
    public Object target;

    /**
     * Tag 3 wraps the CompositeDelegate target, tag 2 needs an AssetManager target and passes this
     * holder in as the fetcher factory, and any other tag builds a ContentUriLoader that also
     * calls back into this holder; registry is not used.
     */
    @Override
    public final Loader buildLoader(FactoryRegistry registry) {
        return (type == 3) ? new DelegatingLoader((CompositeDelegate) this.target, 1) : (type == 2) ? new AssetPathLoader((AssetManager) this.target, this) : new ContentUriLoader(this);
    }

    /**
     * Passes the suspension cause through unchanged to the ConnectionForwarder held as target.
     */
    @Override
    public final void onConnectionSuspended(int x) {
        ((ConnectionForwarder) this.target).onConnectionSuspended(x);
    }

    @Override
    public final void onConnected(Bundle x) {
        ((ConnectionForwarder) this.target).onConnected(x);
    }

    /**
     * Sets the tag from the first argument and leaves target null, so any method that dereferences
     * target fails until it is assigned.
     */
    public TaggedHolder(int size, int unused) {
        this.type = size;
        this.target = null;
    }

    /**
     * Needs a WindowManager target and hands its default display to the receiver's h method.
     */
    @Override
    public final void applyDisplay(androidx.core.view.inputmethod.a_2 receiver) {
        receiver.h(((WindowManager) this.target).getDefaultDisplay());
    }

    /**
     * Sends one synchronous binder transaction (code 1, flags 0) to the app set service with a
     * request and a callback binder; the result reaches the CompletionSource through
     * AppSetCallback, not through this method's return.
     */
    @Override
    public final void accept(Object client, Object completion) {
        try {
            ServiceClient serviceClient = (AppSetClient) client;
            CompletionSource source = (CompletionSource) completion;
            AppSetServiceProxy proxy = (AppSetServiceProxy) serviceClient.getService();
            RequestParams params = new RequestParams(null, null);
            AppSetCallback callback = new AppSetCallback(source);
            // raw binder call to the app set service
            Parcel parcel = Parcel.obtain();
            // Follows the AIDL parcel layout: the interface token first, then the arguments in the
            // order the service reads them.
            parcel.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            int marker = ParcelCodec.MARKER;
            // The int 1 is the presence flag written before a non-null parcelable, and must come
            // before params.writeToParcel.
            parcel.writeInt(1);
            params.writeToParcel(parcel, 0);
            parcel.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            try {
                // readException rethrows any exception the remote side wrote into the reply, so
                // failures show up here rather than as a silent empty reply.
                proxy.remote.transact(1, parcel, reply, 0);
                reply.readException();
            } finally {
                // Both parcels go back to the pool whether transact succeeds or throws; using
                // either after this point is not allowed.
                parcel.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as RemoteException leave the method unwrapped, because
            // accept declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the locale's FULL time pattern and picks the cycle from its pattern letters, skipping
     * quoted text. For example, "h:mm:ss a zzzz" gives letters "hmmssazzzz" and H12, while "HH 'h'
     * mm" ignores the quoted h and gives H23.
     */
    @Override
    public final HourCycle getDefaultHourCycle(FormatContext context) throws JSRangeErrorException {
        // Stays H24 when no h, K or H appears (for instance a pattern using k) or when the
        // formatter is not a SimpleDateFormat.
        HourCycle hourCycle = HourCycle.H24;

        try {
            // Style 0 is DateFormat.FULL; the cast throws ClassCastException for other DateFormat
            // subclasses, which the catch below turns into the default.
            String pattern = ((SimpleDateFormat) DateFormat.getTimeInstance(0, (Locale) context.getLocale())).toPattern();
            StringBuilder letters = new StringBuilder();
            boolean inQuote = false;

            for (int index = 0; index < pattern.length(); ++index) {
                var ch = pattern.charAt(index);
                if (ch == '\'') {
                    // A quote opens or closes a literal section, so letters inside it are not
                    // pattern symbols.
                    inQuote = !inQuote; // single-quotes are toggles
                } else if (!inQuote && (ch >= 'A' && ch <= 'Z' || ch >= 'a' && ch <= 'z')) {
                    letters.append(pattern.charAt(index));
                }
            }

            // The checks run in priority order: h before K before H, so a pattern holding both h
            // and H yields H12.
            var symbols = letters.toString();

            // check the cycle symbols
            if (symbols.contains(String.valueOf('h'))) {
                hourCycle = HourCycle.H12;
            } else if (symbols.contains(String.valueOf('K'))) {
                hourCycle = HourCycle.H11;
            } else if (symbols.contains(String.valueOf('H'))) {
                hourCycle = HourCycle.H23;
            }
        } catch (ClassCastException e) {

        }

        return hourCycle;
    }

    /**
     * Only calendar, numberingSystem, the year/month/day and hour/minute/second options, timeZone
     * and the locale affect the result; the other options are accepted but not read here. With
     * both date and time fields the target becomes a FULL date-time format, with one group a FULL
     * format for that group alone.
     */
    @Override
    public final void configure(FormatContext context,
                                String calendar,
                                String numberingSystem,
                                WeekdayOption weekday,
                                EraOption era,
                                YearOption year,
                                MonthOption month,
                                DayOption day,
                                HourOption hour,
                                MinuteOption minute,
                                SecondOption second,
                                TimeZoneNameOption timeZoneName,
                                HourCycle hourCycle,
                                Object timeZone,
                                DateStyleOption dateStyle,
                                TimeStyleOption timeStyle,
                                Object hour12)
            throws JSRangeErrorException {

        // calendar
        if (!calendar.isEmpty()) {
            // A non-empty calendar becomes the locale's "ca" Unicode extension, a one-element
            // list, before the locale is read below; "nu" gets the numbering system the same way.
            var calendars = new ArrayList<String>();
            calendars.add(calendar);
            context.setExtension("ca", calendars);
        }

        // numbering system
        if (!numberingSystem.isEmpty()) {
            var numberingSystems = new ArrayList<String>();
            numberingSystems.add(numberingSystem);
            context.setExtension("nu", numberingSystems);
        }

        // date attributes group (present)
        boolean hasDateFields = (year != null) || (month != null) || (day != null);
        // time attributes group (present)
        boolean hasTimeFields = (hour != null) || (minute != null) || (second != null);

        // date/time style
        if (hasDateFields && hasTimeFields) {
            // date and time
            this.target = DateFormat.getDateTimeInstance(0, 0, (Locale) context.getLocale());
        } else if (hasDateFields) {
            // date only
            this.target = DateFormat.getDateInstance(0, (Locale) context.getLocale());
        } else if (hasTimeFields) {
            // time only
            this.target = DateFormat.getTimeInstance(0, (Locale) context.getLocale());
        }

        // timezone
        if (!(timeZone instanceof UndefinedMarker) && !(timeZone instanceof NullMarker)) {
            // Any value other than the two marker objects is expected to be a zone ID String;
            // TimeZone.getTimeZone falls back to GMT for IDs it does not recognise.
            TimeZone zone = TimeZone.getTimeZone((String) timeZone);
            ((DateFormat) this.target).setTimeZone(zone);
        }
    }

    /**
     * The double is truncated toward zero to epoch milliseconds; for example, 1500.9 formats the
     * instant 1500 ms after the epoch.
     */
    @Override
    public final String format(double x) {
        return ((DateFormat) this.target).format(new Date((long) x));
    }

    /**
     * Style 3 is DateFormat.SHORT; only the formatter's Calendar is used, and its getCalendarType
     * supplies the name.
     */
    @Override
    public final String getDefaultCalendarName(FormatContext context) throws JSRangeErrorException {
        var dateFormat = DateFormat.getDateInstance((int) 3, (Locale) context.getLocale());
        var calendar = dateFormat.getCalendar();
        return calendar.getCalendarType();
    }

    /**
     * Passes the value boxed as a Double, which DateFormat accepts as a Number of epoch
     * milliseconds, and returns the text with field attributes for fieldToString to label.
     */
    @Override
    public final AttributedCharacterIterator formatToParts(double x) {
        return ((DateFormat) this.target).formatToCharacterIterator(x);
    }

    /**
     * Fixed answer, regardless of locale.
     */
    @Override
    public final String getDefaultNumberingSystem(FormatContext context) {
        return "latn";
    }

    /**
     * Uses the zone of a fresh Calendar for the locale, which is the JVM default time zone.
     */
    @Override
    public final String getDefaultTimeZone(FormatContext context) throws JSRangeErrorException {
        return Calendar.getInstance((Locale) context.getLocale()).getTimeZone().getID();
    }

    /**
     * Maps each DateFormat field to a part name by identity comparison. All four hour fields
     * collapse to "hour", the ICU related-year field is matched by its toString text, and anything
     * unmatched, including separators, becomes "literal".
     */
    @Override
    public final String fieldToString(AttributedCharacterIterator.Attribute attribute, String str) {
        if (attribute == DateFormat.Field.DAY_OF_WEEK) {
            return "weekday";
        } else if (attribute == DateFormat.Field.ERA) {
            return "era";
        } else if (attribute == DateFormat.Field.YEAR) {
            // A year part that parses as a number is "year"; text such as a named cyclic year
            // throws and becomes "yearName".
            try {
                Double.parseDouble(str);
                return "year";
            } catch (NumberFormatException e) {
                // not numeric, so a year name
                return "yearName";
            }
        } else if (attribute == DateFormat.Field.MONTH) {
            return "month";
        } else if (attribute == DateFormat.Field.DAY_OF_MONTH) {
            return "day";
        } else if (attribute == DateFormat.Field.HOUR0) {
            return "hour";
        } else if (attribute == DateFormat.Field.HOUR1) {
            return "hour";
        } else if (attribute == DateFormat.Field.HOUR_OF_DAY0) {
            return "hour";
        } else if (attribute == DateFormat.Field.HOUR_OF_DAY1) {
            return "hour";
        } else if (attribute == DateFormat.Field.MINUTE) {
            return "minute";
        } else if (attribute == DateFormat.Field.SECOND) {
            return "second";
        } else if (attribute == DateFormat.Field.TIME_ZONE) {
            return "timeZoneName";
        } else if (attribute == DateFormat.Field.AM_PM) {
            return "dayPeriod";
        } else if (attribute.toString().equals("android.icu.text.DateFormat$Field(related year)")) {
            return "relatedYear";
        } else {
            return "literal";
        }
    }

    /**
     * Tries the named providers in order, skipping any not installed, and returns the first result
     * that does not throw. If every provider fails or none exist, the final call with a null
     * provider runs, and its exceptions propagate.
     */
    @Override
    public final Object zza(String arg) throws NoSuchAlgorithmException, NoSuchPaddingException {
        var providerNames = new String[]{
                "GmsCore_OpenSSL", "AndroidOpenSSL"
        };

        var defaultFactory = b5_2.b;
        var securityProviders = new ArrayList<Provider>();

        // Matches the length of providerNames.
        int providerCount = 2;
        for (int index = 0; index < providerCount; ++index) {
            var provider = Security.getProvider(providerNames[index]);
            if (provider != null) {
                securityProviders.add(provider);
            }
        }

        // scan available providers
        for (Provider provider : securityProviders) {
            // Any Exception from one provider is swallowed so the next is tried; only the last,
            // null-provider attempt reports failure.
            try {
                return ((q2_2) (c5_2) this.target).c(arg, provider);
            } catch (Exception e) {
                // this provider failed, try the next one
            }
        }

        return ((q2_2) (c5_2) this.target).c(arg, null);
    }

    /**
     * Needs a ContentResolver target; the fetcher opens the given Uri through it.
     */
    @Override
    public final com.bumptech.glide.load.data.e_2 build(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 1);
    }

    /**
     * Ignores target and builds a fetcher straight from the supplied AssetManager and path.
     */
    @Override
    public final com.bumptech.glide.load.data.k_2 buildFetcher(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.k_2(0, assetManager, path);
    }

    /**
     * Needs an InputStream target that has been marked; the stream is reset even when getType
     * throws, so the next reader starts from the marked position.
     */
    @Override
    public final ImageHeaderParser$ImageType readType(HeaderParser parser) throws IOException {
        // If reset itself throws, that IOException replaces any exception from getType.
        try {
            return parser.getType((InputStream) this.target);
        } finally {
            ((InputStream) this.target).reset();
        }
    }

    /**
     * Tag 10 runs its branch inside try/finally so super.finalize still runs if that branch
     * throws; every other tag goes straight to super.finalize.
     */
    @Override
    public final void finalize() throws Throwable {
        switch (this.type) {
            case 10:
                try {
                    if (((WorkerHolder) this.target) != null) {
                        ExecutorService executor = WorkerHolder.EXECUTOR;
                    }
                } finally {
                    super.finalize();
                }
                break;
            default:
                super.finalize();
        }
    }

    /**
     * Needs a ByteBuffer target; throws the end-of-file exception instead of the
     * BufferUnderflowException get would raise.
     */
    @Override
    public final short readUInt8() throws DefaultImageHeaderParser$Reader$EndOfFileException {
        if (((ByteBuffer) this.target).remaining() < 1) {
            throw new DefaultImageHeaderParser$Reader$EndOfFileException();
        }
        // Masking with 0xff turns the signed byte into 0..255; byte -1 becomes 255.
        return (short) (((ByteBuffer) this.target).get() & 0xff);
    }

    /**
     * Java evaluates the left call first, so the first byte is the high one: bytes 0x12 then 0x34
     * give 0x1234, 4660. Throws if either byte is missing.
     */
    @Override
    public final int readUInt16() throws DefaultImageHeaderParser$Reader$EndOfFileException {
        return (readUInt8() << 8) | readUInt8();
    }

    /**
     * Advances the position by at most the bytes left and returns how far it moved; with 10
     * remaining and count 25, it moves 10 and returns 10.
     */
    @Override
    public final long skip(long count) {
        int skipped = (int) Math.min(((ByteBuffer) this.target).remaining(), count);
        ((Buffer) (ByteBuffer) this.target).position(((ByteBuffer) this.target).position() + skipped);
        return skipped;
    }

    @Override
    public final void unregister() {
    }

    /**
     * Opens the Uri target read-only through the context's ContentResolver; FileNotFoundException
     * from opening propagates, and the descriptor is handed to pdfium along with the password.
     */
    @Override
    public final m6_2 createDocument(Context context, PdfiumCore core, String password) throws FileNotFoundException {
        return core.newDocument(context.getContentResolver().openFileDescriptor((Uri) this.target, "r"), password);
    }

    /**
     * Its only effect is a cast and a dereference of target, so it throws when target is null or
     * not a JobOwner; the two handlers below behave the same.
     */
    @Override
    public final void onJobStarted(JobEvent x) {
        ((JobOwner) this.target).getClass();
    }
    @Override
    public final void onJobUpdated(JobEvent x) {
        ((JobOwner) this.target).getClass();
    }
    @Override
    public final void onJobFinished(JobEvent x) {
        ((JobOwner) this.target).getClass();
    }

    /**
     * Needs a NativeAdView target; when its delegate is present, sends it null, and a
     * RemoteException is logged instead of propagated.
     */
    public final void clearMediaContent() {
        sk_2 delegate = ((NativeAdView) this.target).s;
        if (delegate != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                delegate.p3(null);
            } catch (RemoteException e) {
                AdLog.logError("Unable to call setMediaContent on delegate", e);
            }
        }
    }

    /**
     * All listeners are notified before any callback. CopyOnWriteArrayList iteration walks a
     * snapshot, so a listener that adds or removes entries during the loop neither breaks it nor
     * changes who is called this time.
     */
    public final void notifyStatusUpdated() {
        for (ClientListener listener : (CopyOnWriteArrayList<ClientListener>) ((MediaClient) this.target).listeners) {
            listener.onStatusUpdated();
        }
        for (ClientCallback callback : (CopyOnWriteArrayList<ClientCallback>) ((MediaClient) this.target).callbacks) {
            callback.onStatusUpdated();
        }
    }

    /**
     * When tracking turns on, f() runs on every seek-bar helper in order; when it turns off,
     * nothing but a null check on the controller happens.
     */
    public final void onSeekTrackingChanged(boolean active) {
        MediaUiController controller = (MediaUiController) this.target;
        if (active) {
            Iterator<h0_2> it = controller.seekBarHelpers.iterator();
            while (it.hasNext()) {
                h0_2 next = it.next();
                controller.progressHelper.getStartPosition();
                next.f();
            }
        } else {
            controller.getClass();
        }
    }

    // merges the piece into the stack of balanced subtrees
    public final void balance(i6_2 piece) {
        i6_2 right;
        // Pieces whose n() is false are split into their two children and each child is merged
        // separately, left before right, so order is kept; only pieces whose n() is true are
        // placed on the stack.
        if (piece.n()) {
            int size = piece.g();
            int binarySearch = Arrays.binarySearch(h8_2.w0, size);
            if (binarySearch < 0) {
                // A miss gives -(insertionPoint) - 1; this turns it into the index of the last
                // table entry below size. For example, a return of -4 (insertion point 3) becomes
                // 2.
                binarySearch = (-(binarySearch + 1)) - 1;
            }
            // If the stack top's g() is at least this bound, the piece is pushed on its own.
            int depthBound = h8_2.E(binarySearch + 1);
            if (!((ArrayDeque) this.target).isEmpty() && ((i6_2) ((ArrayDeque) this.target).peek()).g() < depthBound) {
                int lowerBound = h8_2.E(binarySearch);
                // Entries are popped from the top, so an older entry becomes the left child of
                // each new node, preserving left-to-right order.
                i6_2 left = (i6_2) ((ArrayDeque) this.target).pop();
                while (!((ArrayDeque) this.target).isEmpty() && ((i6_2) ((ArrayDeque) this.target).peek()).g() < lowerBound) {
                    i6_2 popped = (i6_2) ((ArrayDeque) this.target).pop();
                    left = new h8_2(popped, left);
                }
                // The piece joins as the right child of everything gathered so far.
                h8_2 rope = new h8_2(left, piece);
                // Keeps folding older stack entries in from the left until the top is big enough
                // relative to the combined node's A, using the same table lookup as above.
                while (!((ArrayDeque) this.target).isEmpty()) {
                    int binarySearch2 = Arrays.binarySearch(h8_2.w0, rope.A);
                    if (binarySearch2 < 0) {
                        binarySearch2 = (-(binarySearch2 + 1)) - 1;
                    }
                    ArrayDeque<i6_2> deque = (ArrayDeque) this.target;
                    int upperBound = h8_2.E(binarySearch2 + 1);
                    if (deque.peek().g() >= upperBound) {
                        break;
                    }
                    rope = new h8_2((i6_2) ((ArrayDeque) this.target).pop(), rope);
                }
                ((ArrayDeque) this.target).push(rope);
                return;
            }
            ((ArrayDeque) this.target).push(piece);
            return;
        }
        // Any piece whose n() is false must be an h8_2; any other class is rejected with an
        // exception.
        if (piece instanceof h8_2) {
            h8_2 rope = (h8_2) piece;
            balance(rope.f0);
            right = rope.t0;
        } else {
            throw new IllegalArgumentException("Has a new type of ByteString been created? Found " + piece.getClass());
        }
        balance(right);
    }

    /**
     * Every helper gets b set to true and f() called first; only after the loop ends is a seek
     * issued, and only when the client exists and has a media session.
     */
    public final void onSeekStopped(CastSeekBar castSeekBar) {
        MediaUiController controller = (MediaUiController) this.target;
        int progress = castSeekBar.getProgress();
        Iterator it = controller.seekBarHelpers.iterator();

        while (true) {
            if (!it.hasNext()) {
                MediaClient client = controller.getMediaClient();
                if (client != null && client.hasMediaSession()) {
                    CompositeDelegate progressHelper = controller.progressHelper;
                    // The seek bar's progress is an offset from the start position; with start
                    // 5000 and progress 1200 the seek goes to 6200.
                    long position = progressHelper.getStartPosition() + ((long) progress);
                    SeekOptionsBuilder builder = new SeekOptionsBuilder();
                    builder.position = position;
                    builder.seekToInfinite = false;
                    // The flag is set only for live streams whose target position lies in the
                    // seekable range; otherwise it stays false.
                    if (client.isLiveStream() && progressHelper.isInSeekableRange(position)) {
                        builder.seekToInfinite = true;
                    }
                    client.seek(builder.build());
                }

                return;
            } else {
                h0_2 helper = (h0_2) it.next();
                helper.b = true;
                helper.f();
            }
        }
    }

    /**
     * Unlike notifyStatusUpdated, only the callbacks list is told; the listeners list is not.
     */
    public final void notifyItemsChanged(int[] itemIds) {
        for (ClientCallback callback : (CopyOnWriteArrayList<ClientCallback>) ((MediaClient) this.target).callbacks) {
            callback.onItemsChanged(itemIds);
        }
    }

    /**
     * Touches the logger and dereferences the client, so its only observable effect is throwing
     * when target is null.
     */
    public final void checkClient() {
        MediaClient client = (MediaClient) this.target;
        CastLogger logger = MediaClient.LOGGER;
        client.getClass();
    }

    /**
     * Records the session on the target and reports nothing.
     */
    @Override
    public final void onSessionEnding(BaseSession session) {
        m1_2 analytics = (m1_2) this.target;
        analytics.h = (DeviceSession) session;
    }

    /**
     * Logs a warning when g is already set, then calls e() and reports an event built from g with
     * code 221. When g.j is 1, the event's detail value is rewritten to 17 before sending.
     */
    @Override
    public final void onSessionStarting(BaseSession session) {
        DeviceSession deviceSession = (DeviceSession) session;
        var logger = m1_2.k;
        logger.debug("onSessionStarting");
        var analytics = (m1_2) this.target;
        analytics.h = deviceSession;
        if (analytics.g != null) {
            logger.warn("Start a session while there's already an active session. Create a new one.");
        }

        ((m1_2) this.target).e();
        var current = (m1_2) this.target;
        s1 eventFactory = current.b;
        n1_2 analyticsSession = current.g;
        d2_2 eventBuilder = eventFactory.c(analyticsSession);

        // eventBuilder.g() supplies the current detail, which is copied, changed and written back
        // with h, so the rest of the event is kept.
        if (analyticsSession.j == 1) {
            o5 detailsBuilder = z1_2.m(eventBuilder.g());
            detailsBuilder.f();
            z1_2.s((z1_2) detailsBuilder.s, 17);
            eventBuilder.h((z1_2) detailsBuilder.c());
        }

        e2_2 event = (e2_2) eventBuilder.c();
        ((m1_2) this.target).a.a(event, 221);
    }

    /**
     * Reports code 225 with the suspend reason. checkNotNull fails if no session object g exists,
     * and after m1_2.b runs, the pending runnable d is removed from handler e.
     */
    @Override
    public final void onSessionSuspended(BaseSession session, int reason) {
        DeviceSession deviceSession = (DeviceSession) session;

        var logger = m1_2.k;
        logger.debug("onSessionSuspended with reason = %d", reason);
        var analytics = (m1_2) this.target;
        analytics.h = deviceSession;
        analytics.d();

        Checks.checkNotNull(((m1_2) this.target).g);

        var current = (m1_2) this.target;
        e2_2 event = current.b.a(current.g, reason);
        ((m1_2) this.target).a.a(event, 225);

        // m1_2.b and the removeCallbacks call come after the event is handed off, so the event
        // reflects the state before them.
        m1_2.b((m1_2) this.target);
        m1_2 last = (m1_2) this.target;

        last.e.removeCallbacks(last.d);
    }

    /**
     * Stores the session and passes the error to m1_2.a; onSessionResumeFailed and onSessionEnded
     * follow the same two steps.
     */
    @Override
    public final void onSessionStartFailed(BaseSession session, int error) {
        m1_2 analytics = (m1_2) this.target;
        analytics.h = (DeviceSession) session;

        m1_2.a(analytics, error);
    }

    /**
     * Copies the new session ID into g before building the event, so the event sent with code 222
     * carries it; then m1_2.b and f() run in that order.
     */
    @Override
    public final void onSessionStarted(BaseSession session, String sessionId) {
        DeviceSession deviceSession = (DeviceSession) session;
        m1_2.k.debug("onSessionStarted with sessionId = %s", sessionId);
        m1_2 analytics = (m1_2) this.target;
        analytics.h = deviceSession;
        analytics.d();

        m1_2 current = (m1_2) this.target;
        n1_2 analyticsSession = current.g;
        analyticsSession.e = sessionId;
        e2_2 event = (e2_2) current.b.c(analyticsSession).c();
        ((m1_2) this.target).a.a(event, 222);
        m1_2.b((m1_2) this.target);
        ((m1_2) this.target).f();
    }

    /**
     * Builds the event from g, rewrites one detail flag to wasSuspended, sends it with code 227,
     * then runs m1_2.b and f() in the same order as onSessionStarted.
     */
    @Override
    public final void onSessionResumed(BaseSession session, boolean wasSuspended) {
        DeviceSession deviceSession = (DeviceSession) session;
        var logger = m1_2.k;
        logger.debug("onSessionResumed with wasSuspended = %b", wasSuspended);
        m1_2 analytics = (m1_2) this.target;
        analytics.h = deviceSession;
        analytics.d();

        Checks.checkNotNull(((m1_2) this.target).g);

        m1_2 current = (m1_2) this.target;
        d2_2 eventBuilder = current.b.c(current.g);
        o5 detailsBuilder = z1_2.m(eventBuilder.g());
        detailsBuilder.f();
        z1_2.q((z1_2) detailsBuilder.s, wasSuspended);
        eventBuilder.f();

        e2_2.q((e2_2) eventBuilder.s, (z1_2) detailsBuilder.c());
        e2_2 event = (e2_2) eventBuilder.c();

        ((m1_2) this.target).a.a(event, 227);
        m1_2.b((m1_2) this.target);
        ((m1_2) this.target).f();
    }

    @Override
    public final void onSessionResumeFailed(BaseSession session, int error) {
        DeviceSession deviceSession = (DeviceSession) session;

        m1_2 analytics = (m1_2) this.target;
        analytics.h = deviceSession;

        m1_2.a(analytics, error);
    }

    /**
     * Ensures g is usable for sessionId, first the current one, then one restored from
     * SharedPreferences, else a new one, and finally sends an event with code 226 whose details
     * carry 10 and true.
     */
    @Override
    public final void onSessionResuming(BaseSession session, String sessionId) {
        DeviceSession deviceSession = (DeviceSession) session;

        CastLogger logger = m1_2.k;
        logger.debug("onSessionResuming with sessionId = %s", sessionId);

        m1_2 analytics = (m1_2) this.target;
        analytics.h = deviceSession;
        SharedPreferences prefs = analytics.f;

        // Uses the target's own validity test; the current g is reused only when it passes for
        // this session ID.
        if (analytics.h(sessionId)) {
            logger.debug("Use the existing ApplicationAnalyticsSession if it is available and valid.");
            Checks.checkNotNull(analytics.g);
        } else {
            CastLogger sessionLogger = n1_2.k;

            // restore the previously saved analytics session, if complete
            n1_2 restored;
            // Restoring requires the keys application_id, receiver_metrics_id,
            // analytics_session_id, event_sequence_number and receiver_session_id, checked in that
            // order; any missing one, or no prefs at all, leaves restored null. The remaining
            // fields fall back to their defaults.
            if (prefs != null) {
                boolean backgrounded = prefs.getBoolean("is_app_backgrounded", false);
                restored = new n1_2(backgrounded);
                restored.i = prefs.getBoolean("is_output_switcher_enabled", false);
                if (prefs.contains("application_id")) {
                    restored.a = prefs.getString("application_id", "");
                    if (prefs.contains("receiver_metrics_id")) {
                        restored.b = prefs.getString("receiver_metrics_id", "");
                        if (prefs.contains("analytics_session_id")) {
                            restored.c = prefs.getLong("analytics_session_id", 0L);
                            if (prefs.contains("event_sequence_number")) {
                                restored.d = prefs.getInt("event_sequence_number", 0);
                                if (prefs.contains("receiver_session_id")) {
                                    restored.e = prefs.getString("receiver_session_id", "");
                                    restored.f = prefs.getInt("device_capabilities", 0);
                                    restored.g = prefs.getString("device_model_name", "");
                                    restored.j = prefs.getInt("analytics_session_start_type", 0);
                                } else {
                                    restored = null;
                                }
                            } else {
                                restored = null;
                            }
                        } else {
                            restored = null;
                        }
                    } else {
                        restored = null;
                    }
                } else {
                    restored = null;
                }
            } else {
                restored = null;
            }
            analytics.g = restored;

            if (analytics.h(sessionId)) {
                logger.debug("Use the restored ApplicationAnalyticsSession if it is valid.");
                Checks.checkNotNull(analytics.g);
                // The static counter resumes one past the restored session ID; for a restored c of
                // 41 it becomes 42.
                n1_2.l = analytics.g.c + 1L;
            } else {
                logger.debug("The restored ApplicationAnalyticsSession is not valid, create a new one.");

                boolean backgrounded = analytics.i;
                n1_2 created = new n1_2(backgrounded);
                // A freshly created session moves the static counter forward by one instead of
                // taking it from prefs.
                n1_2.l += 1L;
                analytics.g = created;

                DeviceSession current = analytics.h;
                created.i = current != null && current.sessionOptions.outputSwitcherEnabled;

                CastLogger contextLogger = CastContextHolder.LOGGER;
                // The cast context may only be read on the main thread; these checks throw
                // otherwise, and checkNotNull fails if it was never created.
                Checks.checkMainThread("Must be called from the main thread.");
                CastContextHolder castContext = CastContextHolder.instance;
                Checks.checkNotNull(castContext);
                Checks.checkMainThread("Must be called from the main thread.");
                created.a = castContext.castOptions.receiverApplicationId;

                n1_2 newSession = analytics.g;
                Checks.checkNotNull(newSession);
                newSession.e = sessionId;
            }
        }

        // Every branch above leaves g set, and this check enforces it before the event is built.
        Checks.checkNotNull(((m1_2) this.target).g);

        m1_2 current = (m1_2) this.target;
        d2_2 eventBuilder = current.b.c(current.g);

        // The detail is copied and written back twice: first with value 10, then with flag true,
        // and the second rewrite is stored through e2_2.q.
        o5 startTypeBuilder = z1_2.m(eventBuilder.g());
        startTypeBuilder.f();
        z1_2.s((z1_2) startTypeBuilder.s, 10);
        eventBuilder.h((z1_2) startTypeBuilder.c());

        o5 resumeBuilder = z1_2.m(eventBuilder.g());
        resumeBuilder.f();
        z1_2.q((z1_2) resumeBuilder.s, true);
        eventBuilder.f();
        e2_2.q((e2_2) eventBuilder.s, (z1_2) resumeBuilder.c());

        e2_2 event = (e2_2) eventBuilder.c();

        ((m1_2) this.target).a.a(event, 226);
    }

    @Override
    public final void onSessionEnded(BaseSession session, int error) {
        m1_2 analytics = (m1_2) this.target;
        analytics.h = (DeviceSession) session;

        m1_2.a(analytics, error);
    }

    /**
     * Reports the code and message with the time elapsed since startTime in milliseconds, for
     * example 1200 when started at 1000 and now is 2200, to reporter.A.
     */
    @Override
    public final void d(int code, String message, long startTime) {
        ha_2 reporter = (ha_2) this.target;
        long now = System.currentTimeMillis();

        reporter.A.e(
                code, now - startTime,
                null, null, message
        );
    }

    /**
     * Same elapsed-time rule as above, sent without a message.
     */
    @Override
    public final void a(int code, long startTime) {
        ha_2 reporter = (ha_2) this.target;

        long now = System.currentTimeMillis();
        reporter.A.d(
                code,
                now - startTime
        );
    }

    /**
     * Tells the callback that the held Activity was destroyed; no other lifecycle events are sent.
     */
    @Override
    public final void dispatch(Application.ActivityLifecycleCallbacks x) {
        x.onActivityDestroyed((Activity) this.target);
    }

    /**
     * Both counts come straight from the image inside the FrameSequence target.
     */
    @Override
    public final int getFrameCount() {
        return ((FrameSequence) this.target).image.getFrameCount();
    }

    @Override
    public final int getLoopCount() {
        return ((FrameSequence) this.target).image.getLoopCount();
    }

    /**
     * Reads the stored duration array; an index outside it throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public final int getFrameDurationMs(int x) {
        return ((FrameSequence) this.target).frameDurations[x];
    }

    /**
     * Stores both values as given; the constructor with the arguments in the other order does the
     * same.
     */
    public TaggedHolder(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Tag 27, used with dispatch.
     */
    public TaggedHolder(Activity activity) {
        this.type = 27;
        this.target = activity;
    }

    /**
     * Tag 18, the MediaUiController used by the seek-bar methods.
     */
    public TaggedHolder(MediaUiController controller) {
        this.type = 18;
        this.target = controller;
    }

    public TaggedHolder(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // collects package name prefixes from the given names and the app's own package
    public TaggedHolder(Context context, ArrayList list) {
        this.type = 15;
        // The set is installed as target before filling, because the loop below reads and changes
        // it through target.
        TreeSet<String> prefixes = new TreeSet<>();
        this.target = prefixes;
        prefixes.clear();
        // The HashSet removes duplicate names, but its iteration order is not defined, so
        // candidates are processed in no fixed order.
        HashSet<String> candidates = new HashSet<>();
        candidates.addAll(list);
        // A null context adds only the listed names.
        if (context != null) {
            candidates.add(context.getApplicationContext().getPackageName());
        }
        for (String candidate : candidates) {
            // Scans existing prefixes in sorted order: a candidate starting with one of them, such
            // as "com.a.b" after "com.a", is not added.
            boolean add = true;
            for (String existing : (TreeSet<String>) this.target) {
                if (candidate.startsWith(existing)) {
                    add = false;
                    continue;
                }
                // A candidate that is a prefix of an existing entry, such as "com" against
                // "com.a", removes that entry and is added in its place.
                if (existing.startsWith(candidate)) {
                    ((TreeSet) this.target).remove(existing);
                }
                // Leaving the loop right after a possible removal keeps the for-each from calling
                // next() on a TreeSet that was just modified, which would throw
                // ConcurrentModificationException.
                break;
            }
            if (add) {
                ((TreeSet) this.target).add(candidate);
            }
        }
    }

    /**
     * Tag 17; target is the int map read from the bundle under the key shown.
     */
    public TaggedHolder(Bundle bundle) {
        this.type = 17;
        this.target = BundleReader.readIntMap(bundle, "com.google.android.gms.cast.MAP_CAST_STATUS_CODES_TO_CAST_REASON_CODES");
    }

    /**
     * Tag 29; rejects a null delegate with an NPE naming it.
     */
    public TaggedHolder(Delegate delegate) {
        this.type = 29;
        if (delegate == null) {
            throw new NullPointerException("delegate");
        }
        this.target = delegate;
    }

    /**
     * Tag 25; the empty deque is the stack that balance pushes and pops.
     */
    public TaggedHolder() {
        this.type = 25;
        this.target = new ArrayDeque<>();
    }

    /**
     * The tag is stored before the CompositeDelegate is built, because this holder is handed to it
     * while still being constructed.
     */
    public TaggedHolder(int type) {
        this.type = type;
        if (type != 16) {
            // Every tag except 16 gets a CompositeDelegate with argument 3; tag 16 gets
            // CastDefaults.
            this.target = new CompositeDelegate(this, 3);
            return;
        }
        this.target = new CastDefaults();
    }

    /**
     * Tag 5, the ByteBuffer target used by readUInt8, readUInt16 and skip.
     */
    public TaggedHolder(ByteBuffer buffer) {
        this.type = 5;
        this.target = buffer;
        // order changes the caller's buffer itself, so the big-endian setting stays on it after
        // this holder is made.
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Erasure turns the cast into a no-op, so any Throwable, checked or not, propagates unchanged;
     * the RuntimeException return type lets callers write throw sneakyThrow(t) so Java's flow
     * analysis treats the call as ending the method.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
