/*
 * Rebuilds one of thirty parcelable types from an Android Parcel. The type is chosen by the
 * integer kind fixed when the creator is constructed. createFromParcel switches on kind, and each
 * branch works the same way: it reads an object header that yields an end position, then loops
 * over tagged fields until that position. Each field is routed by the low 16 bits of its header to
 * a typed ParcelReader call, and unrecognised tags are skipped. The branch then calls ensureAtEnd
 * and hands the collected values to the type's constructor. newArray switches on the same kind so
 * array element types match the built objects; kind is the only state, and nothing survives
 * between calls.
 */
package app.bridge.util;

import app.bridge.parcel.ParcelReader;
import app.cast.CastConfig;
import app.cast.items.ParcelItem;
import app.json.DeviceRecord;
import app.json.JsonUtils;
import app.json.StringRecord;
import app.json.VersionInfo;
import cast.session.AdBreakStatus;
import cast.session.ArtworkInfo;
import cast.session.BreakStatus;
import cast.session.CommandData;
import cast.session.ConfigRecord;
import cast.session.Credentials2;
import cast.session.FloatTriple;
import cast.session.FloatTriplePair;
import cast.session.ItemPayload;
import cast.session.LaunchOptions;
import cast.session.ListingItem;
import cast.session.MediaQueueItem;
import cast.session.MediaStatus;
import cast.session.PlaybackRequest;
import cast.session.QueueItem;
import cast.session.QueueRecord;
import cast.session.SeekRange;
import cast.session.StatusCode;
import cast.session.TextPayload;
import cast.session.VolumeState;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parcelable creator shared by several types; {@code kind} selects which type is read and built.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Selects the target type in both createFromParcel and newArray. Being final, it pins one
     * instance to one type for its whole life. Kinds 0 to 28 each name a type, and every other
     * value, such as 29 or -1, takes the default branch in both methods and yields TextPayload, so
     * an out-of-range kind is not rejected by this class.
     */
    public final int kind;

    /**
     * Stores the kind with no range check. The mapping from kind number to type exists only in the
     * two switch statements below, so they have to be edited as a pair whenever a kind is added or
     * moved.
     */
    public TypedParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads one object starting at the parcel's current position and returns it as Object for the
     * caller to cast. A tag that never appears leaves its local at the Java default (null, 0, 0L,
     * 0.0, 0.0F or false). A repeated tag overwrites the earlier value, because each case simply
     * assigns its local. Field order inside the parcel does not matter, since dispatch is by tag
     * rather than by position.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Nothing read from the parcel in this method chooses the branch. A parcel written for one
        // type but read with another kind is parsed by the wrong field table: known tags are read
        // as whatever that table names, and unknown ones are skipped.
        switch (this.kind) {
            case 0: {
                // The returned value serves as the position where this object's fields stop.
                // Bounding the loop with it keeps data that follows this object in the parcel from
                // being read as one of its fields.
                int end = ParcelReader.validateObjectHeader(parcel);
                // These defaults are exactly what the constructor receives for any tag that never
                // appears: null for the strings, binder and nested state, and false for both
                // flags.
                String string2 = null;
                String string3 = null;
                IBinder binder4 = null;
                ServiceState state5 = null;
                boolean flag6 = false;
                boolean flag7 = false;
                // Runs while the position is short of end. Each pass first reads the 4-byte header
                // through Parcel.readInt, which moves the position forward by four, and the typed
                // reader for the matched case then consumes that field's data.
                while (parcel.dataPosition() < end) {
                    // The whole header int is kept, because every ParcelReader call receives it
                    // along with the parcel. Only its low part takes part in choosing the case.
                    int header = parcel.readInt();
                    // Casting to char keeps the low 16 bits as the tag. For example, a header of
                    // 65541, which is 65536 + 5, casts to 5 and selects case 5, while the full
                    // value still reaches the reader through header. Tags in this table start at
                    // 2, so a tag of 1 falls to the default skip.
                    switch ((char) header) {
                        case 2: {
                            string2 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 3: {
                            string3 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 4: {
                            binder4 = ParcelReader.readIBinder(header, parcel);
                            break;
                        }
                        case 5: {
                            // The nested object is produced by ServiceState's creator from this
                            // same parcel, and the result is cast to ServiceState. The loop reads
                            // the next header only after this call returns, so the nested object's
                            // data is never mistaken for tags of the outer object.
                            state5 = (ServiceState) ParcelReader.createParcelable(parcel, header, ServiceState.CREATOR);
                            break;
                        }
                        case 6: {
                            flag6 = ParcelReader.readBoolean(header, parcel);
                            break;
                        }
                        case 7: {
                            flag7 = ParcelReader.readBoolean(header, parcel);
                            break;
                        }
                        // Unknown tags are skipped instead of raising, so a parcel carrying extra
                        // fields still yields an object built from the known ones. Every branch of
                        // this method ends its inner switch this way.
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                        }
                    }
                }

                // Runs after the loop exits and before the constructor, with the end derived from
                // the header. Anything it raises therefore prevents the object from being built.
                ParcelReader.ensureAtEnd(end, parcel);
                // Arguments follow ascending tag order, 2 through 7, matching the digits in the
                // local names. Adding a tag means adding a local, a case and a constructor
                // argument at the matching position.
                return new CastMediaOptions(string2, string3, binder4, state5, flag6, flag7);
            }
            // The widest table. It holds a string list at tag 2, an int array at 3, a long at 4, a
            // string at 5, twenty-seven ints at tags 6 through 32, a binder at 33 and two flags at
            // 34 and 35. The long's local is declared first, but it is read only when tag 4
            // appears.
            case 1: {
                int end = ParcelReader.validateObjectHeader(parcel);
                long long4 = 0L;
                ArrayList list2 = null;
                int[] array3 = null;
                String string5 = null;
                IBinder binder33 = null;
                int field6 = 0;
                int field7 = 0;
                int field8 = 0;
                int field9 = 0;
                int field10 = 0;
                int field11 = 0;
                int field12 = 0;
                int field13 = 0;
                int field14 = 0;
                int field15 = 0;
                int field16 = 0;
                int field17 = 0;
                int field18 = 0;
                int field19 = 0;
                int field20 = 0;
                int field21 = 0;
                int field22 = 0;
                int field23 = 0;
                int field24 = 0;
                int field25 = 0;
                int field26 = 0;
                int field27 = 0;
                int field28 = 0;
                int field29 = 0;
                int field30 = 0;
                int field31 = 0;
                int field32 = 0;
                boolean flag34 = false;
                boolean flag35 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            // The list and the int array stay null unless tags 2 and 3 appear. The
                            // constructor can therefore receive null rather than an empty list or
                            // array.
                            list2 = ParcelReader.createStringList(header, parcel);
                            break;
                        }
                        case 3: {
                            array3 = ParcelReader.createIntArray(header, parcel);
                            break;
                        }
                        case 4: {
                            long4 = ParcelReader.readLong(header, parcel);
                            break;
                        }
                        case 5: {
                            string5 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 6: {
                            // Each int field from tag 6 to tag 32 uses the same reader, and any
                            // that is absent reaches the constructor as 0. A stored 0 and a
                            // missing tag cannot be told apart after decoding.
                            field6 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 7: {
                            field7 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 8: {
                            field8 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 9: {
                            field9 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 10: {
                            field10 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 11: {
                            field11 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 12: {
                            field12 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 13: {
                            field13 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 14: {
                            field14 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 15: {
                            field15 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 16: {
                            field16 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 17: {
                            field17 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 18: {
                            field18 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 19: {
                            field19 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 20: {
                            field20 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 21: {
                            field21 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 22: {
                            field22 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 23: {
                            field23 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 24: {
                            field24 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 25: {
                            field25 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 26: {
                            field26 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 27: {
                            field27 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 28: {
                            field28 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 29: {
                            field29 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 30: {
                            field30 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 31: {
                            field31 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 32: {
                            field32 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 33: {
                            // The binder at tag 33 stays null when absent. It is the only
                            // reference value in this branch after the tag-5 string.
                            binder33 = ParcelReader.readIBinder(header, parcel);
                            break;
                        }
                        case 34: {
                            flag34 = ParcelReader.readBoolean(header, parcel);
                            break;
                        }
                        case 35: {
                            flag35 = ParcelReader.readBoolean(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                        }
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                // All thirty-four values go to ServiceState in tag order 2 to 35. Because
                // twenty-seven of them are ints, a swapped pair would still compile, so the
                // argument position is the only thing tying each int to its tag.
                return new ServiceState(list2, array3, long4, string5, field6, field7, field8, field9, field10,
                        field11, field12, field13, field14, field15, field16, field17, field18, field19, field20,
                        field21, field22, field23, field24, field25, field26, field27, field28, field29, field30,
                        field31, field32, binder33, flag34, flag35);
            }
            // Three ints at tags 2, 3 and 4. An object with no recognised fields yields
            // IntTripleParcel(0, 0, 0), and a repeated tag keeps only its last value.
            case 2: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int int2 = 0;
                int int3 = 0;
                int int4 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            int2 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 3: {
                            int3 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 4: {
                            int4 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                        }
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new IntTripleParcel(int2, int3, int4);
            }
            // A string at tag 2, an int at 3 and a string at 4. Absent strings reach the
            // constructor as null and an absent int as 0, so StringIntStringParcel(null, 0, null)
            // results from an empty object.
            case 3: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String string2 = null;
                int int3 = 0;
                String string4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            string2 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 3: {
                            int3 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 4: {
                            string4 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                        }
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new StringIntStringParcel(string2, int3, string4);
            }
            // CastConfig mixes strings, two string lists at tags 3 and 13, eight flags, a double
            // at 9 and an int at 15. Two nested objects, LaunchOptions at tag 5 and
            // CastMediaOptions at tag 7, are built by those types' own creators at the point their
            // tags appear.
            case 4: {
                int end = ParcelReader.validateObjectHeader(parcel);
                double double9 = 0.0;
                String string2 = null;
                ArrayList list3 = null;
                LaunchOptions options5 = null;
                CastMediaOptions mediaOptions7 = null;
                ArrayList list13 = null;
                boolean flag4 = false;
                boolean flag6 = false;
                boolean flag8 = false;
                boolean flag10 = false;
                boolean flag11 = false;
                boolean flag12 = false;
                boolean flag14 = false;
                int int15 = 0;
                boolean flag16 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            string2 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 3: {
                            list3 = ParcelReader.createStringList(header, parcel);
                            break;
                        }
                        case 4: {
                            flag4 = ParcelReader.readBoolean(header, parcel);
                            break;
                        }
                        case 5: {
                            // The nested LaunchOptions comes back as the creator's result and is
                            // cast here. It stays null if tag 5 is missing, and a repeated tag 5
                            // replaces the first instance.
                            options5 = (LaunchOptions) ParcelReader.createParcelable(parcel, header, LaunchOptions.CREATOR);
                            break;
                        }
                        case 6: {
                            flag6 = ParcelReader.readBoolean(header, parcel);
                            break;
                        }
                        case 7: {
                            mediaOptions7 = (CastMediaOptions) ParcelReader.createParcelable(parcel, header, CastMediaOptions.CREATOR);
                            break;
                        }
                        case 8: {
                            flag8 = ParcelReader.readBoolean(header, parcel);
                            break;
                        }
                        case 9: {
                            // The double at tag 9 sits between flags in the tag sequence, and its
                            // local starts at 0.0 when the tag is absent.
                            double9 = ParcelReader.readDouble(header, parcel);
                            break;
                        }
                        case 10: {
                            flag10 = ParcelReader.readBoolean(header, parcel);
                            break;
                        }
                        case 11: {
                            flag11 = ParcelReader.readBoolean(header, parcel);
                            break;
                        }
                        case 12: {
                            flag12 = ParcelReader.readBoolean(header, parcel);
                            break;
                        }
                        case 13: {
                            list13 = ParcelReader.createStringList(header, parcel);
                            break;
                        }
                        case 14: {
                            flag14 = ParcelReader.readBoolean(header, parcel);
                            break;
                        }
                        case 15: {
                            int15 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 16: {
                            flag16 = ParcelReader.readBoolean(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                        }
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                // Fifteen arguments in tag order 2 to 16. The double at tag 9 lies among the
                // booleans, so flag8, double9 and flag10 must keep this exact sequence for each
                // value to land in its parameter.
                return new CastConfig(string2, list3, flag4, options5, flag6, mediaOptions7, flag8, double9, flag10,
                        flag11, flag12, list13, flag14, int15, flag16);
            }
            // An int at tag 2 and flags at 3 and 4. With none present, VersionInfo receives (0,
            // false, false).
            case 5: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int int2 = 0;
                boolean flag3 = false;
                boolean flag4 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            int2 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 3: {
                            flag3 = ParcelReader.readBoolean(header, parcel);
                            break;
                        }
                        case 4: {
                            flag4 = ParcelReader.readBoolean(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                        }
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new VersionInfo(int2, flag3, flag4);
            }
            // DeviceRecord mixes doubles at tags 2 and 8, a flag at 3, ints at 4 and 6, and nested
            // ArtworkInfo and FloatTriplePair objects at 5 and 7. Each nested object is returned
            // by its creator before the loop reads the next header.
            case 6: {
                int end = ParcelReader.validateObjectHeader(parcel);
                double double2 = 0.0;
                double double8 = 0.0;
                ArtworkInfo artwork5 = null;
                FloatTriplePair pair7 = null;
                boolean flag3 = false;
                int int4 = 0;
                int int6 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            double2 = ParcelReader.readDouble(header, parcel);
                            break;
                        }
                        case 3: {
                            flag3 = ParcelReader.readBoolean(header, parcel);
                            break;
                        }
                        case 4: {
                            int4 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 5: {
                            // The ArtworkInfo here is built by ArtworkInfo.CREATOR. Its own field
                            // table, in case 26 of this class, is a separate layout from the one
                            // being read around it.
                            artwork5 = (ArtworkInfo) ParcelReader.createParcelable(parcel, header, ArtworkInfo.CREATOR);
                            break;
                        }
                        case 6: {
                            int6 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 7: {
                            pair7 = (FloatTriplePair) ParcelReader.createParcelable(parcel, header, FloatTriplePair.CREATOR);
                            break;
                        }
                        case 8: {
                            double8 = ParcelReader.readDouble(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                        }
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                // Seven arguments in tag order 2 to 8. The double8 local is declared beside
                // double2, but it is passed last, matching its tag.
                return new DeviceRecord(double2, flag3, int4, artwork5, int6, pair7, double8);
            }
            // Only tag 2, a string, is recognised, and every other tag is skipped. An empty or
            // unrelated object therefore yields StringRecord(null).
            case 7: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String string2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            string2 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                        }
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new StringRecord(string2);
            }
            // QueueItem has nine strings at tags 2, 3, 5 through 10 and 12, longs at 4 and 11, and
            // a nested TextPayload at 13. TextPayload's own layout is the default branch at the
            // end of this switch.
            case 8: {
                int end = ParcelReader.validateObjectHeader(parcel);
                long long4 = 0L;
                long long11 = 0L;
                String string2 = null;
                String string3 = null;
                String string5 = null;
                String string6 = null;
                String string7 = null;
                String string8 = null;
                String string9 = null;
                String string10 = null;
                String string12 = null;
                TextPayload payload13 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            string2 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 3: {
                            string3 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 4: {
                            long4 = ParcelReader.readLong(header, parcel);
                            break;
                        }
                        case 5: {
                            string5 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 6: {
                            string6 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 7: {
                            string7 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 8: {
                            string8 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 9: {
                            string9 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 10: {
                            string10 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 11: {
                            long11 = ParcelReader.readLong(header, parcel);
                            break;
                        }
                        case 12: {
                            string12 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 13: {
                            payload13 = (TextPayload) ParcelReader.createParcelable(parcel, header, TextPayload.CREATOR);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                        }
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                // Twelve arguments in tag order. Since nine of them are strings, a reordering here
                // would still compile, so this call's order must track the tags exactly.
                return new QueueItem(string2, string3, long4, string5, string6, string7, string8, string9, string10,
                        long11, string12, payload13);
            }
            // The only table whose tags start at 1, with strings at tags 1 and 2. In every other
            // branch tag 1 is unlisted and skipped, so this numbering does not carry over to the
            // other kinds.
            case 9: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String string1 = null;
                String string2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            string1 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 2: {
                            string2 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                        }
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new Credentials2(string1, string2);
            }
            // Three floats at tags 2 to 4, each defaulting to 0.0F when its tag is missing.
            // FloatTriple(0.0F, 0.0F, 0.0F) results from an empty object.
            case 10: {
                int end = ParcelReader.validateObjectHeader(parcel);
                float float2 = 0.0F;
                float float3 = 0.0F;
                float float4 = 0.0F;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            float2 = ParcelReader.readFloat(header, parcel);
                            break;
                        }
                        case 3: {
                            float3 = ParcelReader.readFloat(header, parcel);
                            break;
                        }
                        case 4: {
                            float4 = ParcelReader.readFloat(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                        }
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new FloatTriple(float2, float3, float4);
            }
            // Two FloatTriple objects at tags 2 and 3, both built through FloatTriple.CREATOR.
            // Either stays null if its tag is missing, and a second occurrence of the same tag
            // replaces the first.
            case 11: {
                int end = ParcelReader.validateObjectHeader(parcel);
                FloatTriple triple2 = null;
                FloatTriple triple3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            triple2 = (FloatTriple) ParcelReader.createParcelable(parcel, header, FloatTriple.CREATOR);
                            break;
                        }
                        case 3: {
                            triple3 = (FloatTriple) ParcelReader.createParcelable(parcel, header, FloatTriple.CREATOR);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                        }
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new FloatTriplePair(triple2, triple3);
            }
            // ListingItem has longs at tags 2 and 4, a string at 3, flags at 5, 7 and 8, and a
            // String array at 6. The array remains null unless tag 6 appears, and the constructor
            // takes the values in tag order.
            case 12: {
                int end = ParcelReader.validateObjectHeader(parcel);
                long long2 = 0L;
                long long4 = 0L;
                String string3 = null;
                String[] array6 = null;
                boolean flag5 = false;
                boolean flag7 = false;
                boolean flag8 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            long2 = ParcelReader.readLong(header, parcel);
                            break;
                        }
                        case 3: {
                            string3 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 4: {
                            long4 = ParcelReader.readLong(header, parcel);
                            break;
                        }
                        case 5: {
                            flag5 = ParcelReader.readBoolean(header, parcel);
                            break;
                        }
                        case 6: {
                            array6 = ParcelReader.createStringArray(header, parcel);
                            break;
                        }
                        case 7: {
                            flag7 = ParcelReader.readBoolean(header, parcel);
                            break;
                        }
                        case 8: {
                            flag8 = ParcelReader.readBoolean(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                        }
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new ListingItem(long2, string3, long4, flag5, array6, flag7, flag8);
            }
            // A single int at tag 2. StatusCode(0) results both when the tag is absent and when it
            // carries 0, and nothing here distinguishes the two.
            case 13: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int int2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            int2 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                        }
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new StatusCode(int2);
            }
            // LaunchOptions has flags at tags 2 and 4, a string at 3, and a nested Credentials2 at
            // 5. The nested value is built by Credentials2.CREATOR, whose layout in case 9 is the
            // one keyed from tag 1.
            case 14: {
                int end = ParcelReader.validateObjectHeader(parcel);
                boolean flag2 = false;
                String string3 = null;
                boolean flag4 = false;
                Credentials2 credentials5 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            flag2 = ParcelReader.readBoolean(header, parcel);
                            break;
                        }
                        case 3: {
                            string3 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 4: {
                            flag4 = ParcelReader.readBoolean(header, parcel);
                            break;
                        }
                        case 5: {
                            credentials5 = (Credentials2) ParcelReader.createParcelable(parcel, header, Credentials2.CREATOR);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                        }
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new LaunchOptions(flag2, string3, flag4, credentials5);
            }
            // MediaError keeps custom data as JSON text at tag 6. The text becomes a JSONObject
            // only after the loop and the end check, so parsing has no effect on where the parcel
            // position stops.
            case 15: {
                int end = ParcelReader.validateObjectHeader(parcel);
                long long3 = 0L;
                String json6 = null;
                String string2 = null;
                // The Integer at tag 4 is boxed, so it starts as null and stays null when the tag
                // is absent. That differs from the 0 default used for plain int fields.
                Integer integer4 = null;
                String string5 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            string2 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 3: {
                            long3 = ParcelReader.readLong(header, parcel);
                            break;
                        }
                        case 4: {
                            integer4 = ParcelReader.readIntegerObject(header, parcel);
                            break;
                        }
                        case 5: {
                            string5 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 6: {
                            json6 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                        }
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                Pattern pattern = JsonUtils.pattern;
                JSONObject customData;
                // Null text and malformed text both end as null customData. For example, a tag-6
                // string of "{" makes the JSONObject constructor throw JSONException, which is
                // caught, and the MediaError is still built without custom data.
                if (json6 != null) {
                    try {
                        customData = new JSONObject(json6);
                    } catch (JSONException e) {
                        customData = null;
                    }
                } else {
                    customData = null;
                }
                // The parsed customData takes the place of the raw tag-6 string as the last
                // argument, after the four values from tags 2 to 5 in order.
                return new MediaError(string2, long3, integer4, string5, customData);
            }
            // MediaInfo gathers seventeen tags. Three typed lists are built with the MediaTrack,
            // ListingItem and QueueItem creators at tags 7, 10 and 11. Nested CommandData,
            // VolumeState and TextPayload objects sit at tags 5, 8 and 13, and longs at 6 and 14.
            case 16: {
                int end = ParcelReader.validateObjectHeader(parcel);
                long long6 = 0L;
                long long14 = 0L;
                String string2 = null;
                String string4 = null;
                CommandData command5 = null;
                ArrayList tracks7 = null;
                VolumeState volume8 = null;
                String string9 = null;
                ArrayList listings10 = null;
                ArrayList queueItems11 = null;
                String string12 = null;
                TextPayload payload13 = null;
                String string15 = null;
                String string16 = null;
                String string17 = null;
                String string18 = null;
                int int3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            string2 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 3: {
                            int3 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 4: {
                            string4 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 5: {
                            command5 = (CommandData) ParcelReader.createParcelable(parcel, header, CommandData.CREATOR);
                            break;
                        }
                        case 6: {
                            long6 = ParcelReader.readLong(header, parcel);
                            break;
                        }
                        case 7: {
                            // The element creator passed in decides the element type. Here it is
                            // MediaTrack, whose per-track layout is case 25. A missing tag leaves
                            // the list null, not empty.
                            tracks7 = ParcelReader.createTypedList(parcel, header, MediaTrack.CREATOR);
                            break;
                        }
                        case 8: {
                            volume8 = (VolumeState) ParcelReader.createParcelable(parcel, header, VolumeState.CREATOR);
                            break;
                        }
                        case 9: {
                            string9 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 10: {
                            listings10 = ParcelReader.createTypedList(parcel, header, ListingItem.CREATOR);
                            break;
                        }
                        case 11: {
                            queueItems11 = ParcelReader.createTypedList(parcel, header, QueueItem.CREATOR);
                            break;
                        }
                        case 12: {
                            string12 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 13: {
                            payload13 = (TextPayload) ParcelReader.createParcelable(parcel, header, TextPayload.CREATOR);
                            break;
                        }
                        case 14: {
                            long14 = ParcelReader.readLong(header, parcel);
                            break;
                        }
                        case 15: {
                            string15 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 16: {
                            string16 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 17: {
                            string17 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 18: {
                            string18 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                        }
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                // Seventeen arguments in tag order 2 to 18. Any list whose tag was absent reaches
                // the constructor as null, and each nested object is already complete at this
                // point.
                return new MediaInfo(string2, int3, string4, command5, long6, tracks7, volume8, string9, listings10,
                        queueItems11, string12, payload13, long14, string15, string16, string17, string18);
            }
            // Longs at tags 2 and 3 and flags at 4 and 5. SeekRange(0, 0, false, false) results
            // from an object with none of them present.
            case 17: {
                int end = ParcelReader.validateObjectHeader(parcel);
                long long2 = 0L;
                long long3 = 0L;
                boolean flag4 = false;
                boolean flag5 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            long2 = ParcelReader.readLong(header, parcel);
                            break;
                        }
                        case 3: {
                            long3 = ParcelReader.readLong(header, parcel);
                            break;
                        }
                        case 4: {
                            flag4 = ParcelReader.readBoolean(header, parcel);
                            break;
                        }
                        case 5: {
                            flag5 = ParcelReader.readBoolean(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                        }
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new SeekRange(long2, long3, flag4, flag5);
            }
            // AdBreakStatus has longs at tags 2, 3 and 6 and strings at 4 and 5. The constructor
            // takes them in tag order, so long6 is the last argument although its local is
            // declared third.
            case 18: {
                int end = ParcelReader.validateObjectHeader(parcel);
                long long2 = 0L;
                long long3 = 0L;
                long long6 = 0L;
                String string4 = null;
                String string5 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            long2 = ParcelReader.readLong(header, parcel);
                            break;
                        }
                        case 3: {
                            long3 = ParcelReader.readLong(header, parcel);
                            break;
                        }
                        case 4: {
                            string4 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 5: {
                            string5 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 6: {
                            long6 = ParcelReader.readLong(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                        }
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new AdBreakStatus(long2, long3, string4, string5, long6);
            }
            // ItemPayload nests MediaInfo at tag 2 and QueueRecord at tag 3, and holds a
            // three-state Boolean at tag 4. It also carries a long at 5, a double at 6, a long
            // array at 7, JSON text at 8, strings at 9 to 12 and a long at 13. The JSON is parsed
            // after the end check.
            case 19: {
                int end = ParcelReader.validateObjectHeader(parcel);
                double double6 = 0.0;
                long long5 = 0L;
                long long13 = 0L;
                String json8 = null;
                MediaInfo info2 = null;
                QueueRecord queue3 = null;
                // Boxed so that null can stand for a tag that was absent or sent with zero size,
                // which is distinct from false.
                Boolean flag4 = null;
                long[] array7 = null;
                String string9 = null;
                String string10 = null;
                String string11 = null;
                String string12 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            info2 = (MediaInfo) ParcelReader.createParcelable(parcel, header, MediaInfo.CREATOR);
                            break;
                        }
                        case 3: {
                            queue3 = (QueueRecord) ParcelReader.createParcelable(parcel, header, QueueRecord.CREATOR);
                            break;
                        }
                        case 4: {
                            // optional boolean: a zero-size field means it is absent
                            int size = ParcelReader.readSize(header, parcel);
                            if (size == 0) {
                                flag4 = null;
                            } else {
                                // The non-zero size is checked against 4, the byte width of the
                                // int read on the next line. A stored 1 gives true and a stored 0
                                // gives false, so the field ends as one of null, false or true.
                                ParcelReader.checkSize(parcel, size, 4);
                                flag4 = parcel.readInt() != 0;
                            }
                            break;
                        }
                        case 5: {
                            long5 = ParcelReader.readLong(header, parcel);
                            break;
                        }
                        case 6: {
                            double6 = ParcelReader.readDouble(header, parcel);
                            break;
                        }
                        case 7: {
                            array7 = ParcelReader.createLongArray(header, parcel);
                            break;
                        }
                        case 8: {
                            json8 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 9: {
                            string9 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 10: {
                            string10 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 11: {
                            string11 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 12: {
                            string12 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 13: {
                            long13 = ParcelReader.readLong(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                        }
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                Object lock = ItemPayload.lock;
                Pattern pattern = JsonUtils.pattern;
                JSONObject customData;
                // Handled as in the MediaError branch: null text or text that throws JSONException
                // leaves customData null, and the ItemPayload is built regardless.
                if (json8 != null) {
                    try {
                        customData = new JSONObject(json8);
                    } catch (JSONException e) {
                        customData = null;
                    }
                } else {
                    customData = null;
                }
                // customData fills the argument position of tag 8, between the long array from tag
                // 7 and the string from tag 9. The remaining arguments follow tag order.
                return new ItemPayload(info2, queue3, flag4, long5, double6, array7, customData, string9, string10,
                        string11, string12, long13);
            }
            // CommandData has a ParcelItem list at tag 2, a Bundle at 3 and an int at 4. The list
            // and the Bundle stay null when their tags are missing. This type also appears nested
            // at tag 5 of MediaInfo and as list elements at tag 4 of PlaybackRequest.
            case 20: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList items2 = null;
                Bundle bundle3 = null;
                int int4 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            items2 = ParcelReader.createTypedList(parcel, header, ParcelItem.CREATOR);
                            break;
                        }
                        case 3: {
                            bundle3 = ParcelReader.createBundle(header, parcel);
                            break;
                        }
                        case 4: {
                            int4 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                        }
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new CommandData(items2, bundle3, int4);
            }
            // PlaybackRequest has an int at tag 2, a string at 3, a CommandData list at 4, a
            // ParcelItem list at 5 and a double at 6. The double's local is declared first, yet it
            // is the last constructor argument, following its tag.
            case 21: {
                int end = ParcelReader.validateObjectHeader(parcel);
                double double6 = 0.0;
                String string3 = null;
                ArrayList commands4 = null;
                ArrayList items5 = null;
                int int2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            int2 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 3: {
                            string3 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 4: {
                            commands4 = ParcelReader.createTypedList(parcel, header, CommandData.CREATOR);
                            break;
                        }
                        case 5: {
                            items5 = ParcelReader.createTypedList(parcel, header, ParcelItem.CREATOR);
                            break;
                        }
                        case 6: {
                            double6 = ParcelReader.readDouble(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                        }
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new PlaybackRequest(int2, string3, commands4, items5, double6);
            }
            // QueueRecord has strings at tags 2, 3 and 5, ints at 4, 7 and 9, a nested
            // PlaybackRequest at 6, a MediaQueueItem list at 8, a long at 10 and a flag at 11. Ten
            // values go to the constructor in tag order.
            case 22: {
                int end = ParcelReader.validateObjectHeader(parcel);
                long long10 = 0L;
                String string2 = null;
                String string3 = null;
                String string5 = null;
                PlaybackRequest request6 = null;
                ArrayList queueItems8 = null;
                int int4 = 0;
                int int7 = 0;
                int int9 = 0;
                boolean flag11 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            string2 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 3: {
                            string3 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 4: {
                            int4 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 5: {
                            string5 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 6: {
                            request6 = (PlaybackRequest) ParcelReader.createParcelable(parcel, header, PlaybackRequest.CREATOR);
                            break;
                        }
                        case 7: {
                            int7 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 8: {
                            // Each list element is built by MediaQueueItem.CREATOR. That type's
                            // layout in case 23 in turn nests a MediaInfo, so this list can carry
                            // full media descriptions.
                            queueItems8 = ParcelReader.createTypedList(parcel, header, MediaQueueItem.CREATOR);
                            break;
                        }
                        case 9: {
                            int9 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 10: {
                            long10 = ParcelReader.readLong(header, parcel);
                            break;
                        }
                        case 11: {
                            flag11 = ParcelReader.readBoolean(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                        }
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new QueueRecord(string2, string3, int4, string5, request6, int7, queueItems8, int9, long10, flag11);
            }
            // MediaQueueItem nests MediaInfo at tag 2, then has an int at 3, a flag at 4, three
            // doubles at 5 to 7, a long array at 8 and a string at 9. The three doubles share a
            // type, so only their argument positions keep them apart.
            case 23: {
                int end = ParcelReader.validateObjectHeader(parcel);
                double double5 = 0.0;
                double double6 = 0.0;
                double double7 = 0.0;
                MediaInfo info2 = null;
                long[] array8 = null;
                String string9 = null;
                int int3 = 0;
                boolean flag4 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            info2 = (MediaInfo) ParcelReader.createParcelable(parcel, header, MediaInfo.CREATOR);
                            break;
                        }
                        case 3: {
                            int3 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 4: {
                            flag4 = ParcelReader.readBoolean(header, parcel);
                            break;
                        }
                        case 5: {
                            double5 = ParcelReader.readDouble(header, parcel);
                            break;
                        }
                        case 6: {
                            double6 = ParcelReader.readDouble(header, parcel);
                            break;
                        }
                        case 7: {
                            double7 = ParcelReader.readDouble(header, parcel);
                            break;
                        }
                        case 8: {
                            array8 = ParcelReader.createLongArray(header, parcel);
                            break;
                        }
                        case 9: {
                            string9 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                        }
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new MediaQueueItem(info2, int3, flag4, double5, double6, double7, array8, string9);
            }
            // MediaStatus is the deepest table. It nests MediaInfo at tag 2 and a MediaQueueItem
            // list at 17, plus AdBreakStatus, BreakStatus, SeekRange and QueueRecord at tags 19 to
            // 22. Each nested object is built by its creator at the point its tag appears, so
            // their order in the parcel is free.
            case 24: {
                int end = ParcelReader.validateObjectHeader(parcel);
                double double5 = 0.0;
                double double10 = 0.0;
                long long3 = 0L;
                long long8 = 0L;
                long long9 = 0L;
                MediaInfo info2 = null;
                long[] array12 = null;
                String string15 = null;
                ArrayList queueItems17 = null;
                AdBreakStatus adBreak19 = null;
                BreakStatus break20 = null;
                SeekRange range21 = null;
                QueueRecord queue22 = null;
                int int4 = 0;
                int int6 = 0;
                int int7 = 0;
                boolean flag11 = false;
                int int13 = 0;
                int int14 = 0;
                int int16 = 0;
                boolean flag18 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            info2 = (MediaInfo) ParcelReader.createParcelable(parcel, header, MediaInfo.CREATOR);
                            break;
                        }
                        case 3: {
                            long3 = ParcelReader.readLong(header, parcel);
                            break;
                        }
                        case 4: {
                            int4 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 5: {
                            double5 = ParcelReader.readDouble(header, parcel);
                            break;
                        }
                        case 6: {
                            int6 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 7: {
                            int7 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 8: {
                            long8 = ParcelReader.readLong(header, parcel);
                            break;
                        }
                        case 9: {
                            long9 = ParcelReader.readLong(header, parcel);
                            break;
                        }
                        case 10: {
                            double10 = ParcelReader.readDouble(header, parcel);
                            break;
                        }
                        case 11: {
                            flag11 = ParcelReader.readBoolean(header, parcel);
                            break;
                        }
                        case 12: {
                            array12 = ParcelReader.createLongArray(header, parcel);
                            break;
                        }
                        case 13: {
                            int13 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 14: {
                            int14 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 15: {
                            string15 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 16: {
                            int16 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 17: {
                            queueItems17 = ParcelReader.createTypedList(parcel, header, MediaQueueItem.CREATOR);
                            break;
                        }
                        case 18: {
                            flag18 = ParcelReader.readBoolean(header, parcel);
                            break;
                        }
                        case 19: {
                            adBreak19 = (AdBreakStatus) ParcelReader.createParcelable(parcel, header, AdBreakStatus.CREATOR);
                            break;
                        }
                        case 20: {
                            break20 = (BreakStatus) ParcelReader.createParcelable(parcel, header, BreakStatus.CREATOR);
                            break;
                        }
                        case 21: {
                            range21 = (SeekRange) ParcelReader.createParcelable(parcel, header, SeekRange.CREATOR);
                            break;
                        }
                        case 22: {
                            queue22 = (QueueRecord) ParcelReader.createParcelable(parcel, header, QueueRecord.CREATOR);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                        }
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                // Twenty-one arguments in tag order 2 to 22: six ints, three longs, two doubles
                // and two flags, interleaved with the reference values. Any nested object whose
                // tag was missing arrives as null.
                return new MediaStatus(info2, long3, int4, double5, int6, int7, long8, long9, double10, flag11, array12,
                        int13, int14, string15, int16, queueItems17, flag18, adBreak19, break20, range21, queue22);
            }
            // MediaTrack has a long at tag 2, ints at 3 and 8, strings at 4 to 7, a string list at
            // 9 and JSON text at 10. The text is parsed only after the loop and the end check.
            case 25: {
                int end = ParcelReader.validateObjectHeader(parcel);
                long long2 = 0L;
                String json10 = null;
                String string4 = null;
                String string5 = null;
                String string6 = null;
                String string7 = null;
                ArrayList list9 = null;
                int int3 = 0;
                int int8 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            long2 = ParcelReader.readLong(header, parcel);
                            break;
                        }
                        case 3: {
                            int3 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 4: {
                            string4 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 5: {
                            string5 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 6: {
                            string6 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 7: {
                            string7 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 8: {
                            int8 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 9: {
                            list9 = ParcelReader.createStringList(header, parcel);
                            break;
                        }
                        case 10: {
                            json10 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                        }
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                Pattern pattern = JsonUtils.pattern;
                JSONObject customData;
                // Null or malformed JSON at tag 10 gives null customData, and the track is still
                // constructed. For example, text of "[1]" is not a JSON object, so the JSONObject
                // constructor throws and customData stays null.
                if (json10 != null) {
                    try {
                        customData = new JSONObject(json10);
                    } catch (JSONException e) {
                        customData = null;
                    }
                } else {
                    customData = null;
                }
                return new MediaTrack(long2, int3, string4, string5, string6, string7, int8, list9, customData);
            }
            // ArtworkInfo reads eight tags, 2 through 9, but passes seven values. The constructor
            // receives strings, a string list at 5 and a Uri at 7 built through Uri.CREATOR, in
            // tag order.
            case 26: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String string2 = null;
                String string3 = null;
                ArrayList list5 = null;
                String string6 = null;
                Uri uri7 = null;
                String string8 = null;
                String string9 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            string2 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 3: {
                            string3 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 4: {
                            // read and discarded
                            ParcelReader.createTypedList(parcel, header, ParcelItem.CREATOR);
                            break;
                        }
                        case 5: {
                            list5 = ParcelReader.createStringList(header, parcel);
                            break;
                        }
                        case 6: {
                            string6 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 7: {
                            // The Uri is produced by the platform's Uri.CREATOR and cast. It stays
                            // null when tag 7 is absent.
                            uri7 = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        }
                        case 8: {
                            string8 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 9: {
                            string9 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                        }
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new ArtworkInfo(string2, string3, list5, string6, uri7, string8, string9);
            }
            // ConfigRecord nests an ItemPayload at tag 2 and carries JSON text at tag 3. Here
            // customData starts as null and the empty catch leaves it so, which gives the same
            // result as the other JSON branches.
            case 27: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String json3 = null;
                ItemPayload payload2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            payload2 = (ItemPayload) ParcelReader.createParcelable(parcel, header, ItemPayload.CREATOR);
                            break;
                        }
                        case 3: {
                            json3 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                        }
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                Pattern pattern = JsonUtils.pattern;
                JSONObject customData = null;
                if (json3 != null) {
                    try {
                        customData = new JSONObject(json3);
                    } catch (JSONException e) {}
                }
                // Two arguments: the nested ItemPayload, or null if tag 2 was missing, and the
                // parsed custom data, or null if tag 3 was absent or failed to parse.
                return new ConfigRecord(payload2, customData);
            }
            // VolumeState has a float at tag 2, nine ints at tags 3 to 9, 11 and 12, and strings
            // at 10 and 13. The twelve values go to the constructor in tag order, with the strings
            // splitting the int runs.
            case 28: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String string10 = null;
                String string13 = null;
                float float2 = 0.0F;
                int int3 = 0;
                int int4 = 0;
                int int5 = 0;
                int int6 = 0;
                int int7 = 0;
                int int8 = 0;
                int int9 = 0;
                int int11 = 0;
                int int12 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            float2 = ParcelReader.readFloat(header, parcel);
                            break;
                        }
                        case 3: {
                            int3 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 4: {
                            int4 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 5: {
                            int5 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 6: {
                            int6 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 7: {
                            int7 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 8: {
                            int8 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 9: {
                            int9 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 10: {
                            string10 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 11: {
                            int11 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 12: {
                            int12 = ParcelReader.readInt(header, parcel);
                            break;
                        }
                        case 13: {
                            string13 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                        }
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new VolumeState(float2, int3, int4, int5, int6, int7, int8, int9, string10, int11, int12, string13);
            }
            // Every kind not matched above, such as 29 or -1, lands here and builds TextPayload
            // from strings at tags 2 and 3. newArray uses the same fallback, so array and object
            // types stay aligned for those kinds.
            default: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String string2 = null;
                String string3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            string2 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        case 3: {
                            string3 = ParcelReader.createString(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipUnknownField(header, parcel);
                        }
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new TextPayload(string2, string3);
            }
        }
    }

    /**
     * Returns an array of the requested size whose element type matches what createFromParcel
     * builds for the same kind. If the two tables diverged, storing a created object into such an
     * array would throw ArrayStoreException. A size of 0 yields an empty array, and a negative
     * size throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        // Lists the same thirty kind-to-type pairs as createFromParcel, in the same numeric order,
        // so a kind added there needs an entry here too.
        switch (this.kind) {
            case 0: {
                return new CastMediaOptions[size];
            }
            case 1: {
                return new ServiceState[size];
            }
            case 2: {
                return new IntTripleParcel[size];
            }
            case 3: {
                return new StringIntStringParcel[size];
            }
            case 4: {
                return new CastConfig[size];
            }
            case 5: {
                return new VersionInfo[size];
            }
            case 6: {
                return new DeviceRecord[size];
            }
            case 7: {
                return new StringRecord[size];
            }
            case 8: {
                return new QueueItem[size];
            }
            case 9: {
                return new Credentials2[size];
            }
            case 10: {
                return new FloatTriple[size];
            }
            case 11: {
                return new FloatTriplePair[size];
            }
            case 12: {
                return new ListingItem[size];
            }
            case 13: {
                return new StatusCode[size];
            }
            case 14: {
                return new LaunchOptions[size];
            }
            case 15: {
                return new MediaError[size];
            }
            case 16: {
                return new MediaInfo[size];
            }
            case 17: {
                return new SeekRange[size];
            }
            case 18: {
                return new AdBreakStatus[size];
            }
            case 19: {
                return new ItemPayload[size];
            }
            case 20: {
                return new CommandData[size];
            }
            case 21: {
                return new PlaybackRequest[size];
            }
            case 22: {
                return new QueueRecord[size];
            }
            case 23: {
                return new MediaQueueItem[size];
            }
            case 24: {
                return new MediaStatus[size];
            }
            case 25: {
                return new MediaTrack[size];
            }
            case 26: {
                return new ArtworkInfo[size];
            }
            case 27: {
                return new ConfigRecord[size];
            }
            case 28: {
                return new VolumeState[size];
            }
            // The fallback for unlisted kinds mirrors the default branch of createFromParcel. For
            // example, kind 40 gives a TextPayload array to hold the TextPayload objects built for
            // that kind.
            default: {
                return new TextPayload[size];
            }
        }
    }
}
