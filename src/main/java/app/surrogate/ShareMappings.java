/*
 * Static lookup tables that turn small integer codes, numbered from 1, into names, numeric codes
 * or drawable ids, and parse some names back into codes. Alongside them sit a share-provider
 * factory and a few builder helpers. Unknown codes are handled in two ways: converters that return
 * upper-case names give the text "null", while those that return lower-case names throw. Several
 * methods come in inverse pairs, such as parseShareTarget with shareTargetName and
 * parseOptInStatus with optStatusName. createShareHandler chains parseShareTarget with
 * EnumValues.lookup to choose a provider.
 */
package app.surrogate;

import android.os.IBinder;
import android.os.Parcel;

import com.facebook.react.bridge.ReactApplicationContext;
import com.google.android.gms.internal.ads.k01;
import com.mylocaltv.kmph.R;
import com.urbanairship.json.JsonException;

import java.util.Locale;

import app.serialization.FormField;
import app.serialization.FormOptions;
import binder.BinderService;
import binder.BinderStubs;
import checks.RuntimeChecks;
import enums.EnumValues;
import kotlinx.serialization.encoding.Decoder;
import jsondata.JsonMap;
import share.ContextShareProvider;
import share.ShareIntentProvider;
import share.ShareProvider;
import share.ShareProviderFallback;

public abstract class ShareMappings {

    /**
     * Maps codes 1 to 3 to YES, NO and UNSET; any other code, including 0, returns the four-letter
     * text "null" rather than throwing.
     */
    public static String yesNoUnsetName(int type) {
        if (type == 1) {
            return "YES";
        }
        if (type == 2) {
            return "NO";
        }
        if (type != 3) {
            return "null";
        }
        return "UNSET";
    }

    /**
     * Code 1 gives PRESS and 2 gives RELEASE; every other code falls through to the text "null".
     */
    public static String pressReleaseName(int type) {
        if (type == 1) {
            return "PRESS";
        }
        if (type != 2) {
            return "null";
        }
        return "RELEASE";
    }

    /**
     * Code 1 gives FIXED and 2 gives VARIANTS. The lower-case variantTypeName returns variant
     * rather than variants for code 2, so the two are not simple case conversions of each other.
     */
    public static String fixedVariantsName(int type) {
        if (type == 1) {
            return "FIXED";
        }
        if (type != 2) {
            return "null";
        }
        return "VARIANTS";
    }

    /**
     * Codes 1 to 4 name the animated property, in the order OPACITY, SCALE_X, SCALE_Y, SCALE_XY;
     * codes outside that range return the text "null".
     */
    public static String animatedPropertyName(int type) {
        if (type == 1) {
            return "OPACITY";
        }
        if (type == 2) {
            return "SCALE_X";
        }
        if (type == 3) {
            return "SCALE_Y";
        }
        if (type != 4) {
            return "null";
        }
        return "SCALE_XY";
    }

    /**
     * Upper-case names for codes 1 to 3. layoutAnimationName uses this method to build its error
     * message, so the "null" result for other codes shows up in that message.
     */
    public static String layoutAnimationConstant(int type) {
        if (type == 1) {
            return "CREATE";
        }
        if (type == 2) {
            return "UPDATE";
        }
        if (type != 3) {
            return "null";
        }
        return "DELETE";
    }

    /**
     * Upper-case counterpart of interactionTypeName for the same codes 1 and 2; unknown codes give
     * the text "null" here, where interactionTypeName throws.
     */
    public static String interactionTypeConstant(int type) {
        if (type == 1) {
            return "TAP";
        }
        if (type != 2) {
            return "null";
        }
        return "FORM_INPUT";
    }

    /**
     * Covers 22 codes in order. adErrorCode returns the numeric value for the same positions, so
     * code 2 is VAST_MALFORMED_RESPONSE here and 100 there.
     */
    public static String adErrorConstant(int type) {
        if (type == 1) {
            return "INTERNAL_ERROR";
        }
        if (type == 2) {
            return "VAST_MALFORMED_RESPONSE";
        }
        if (type == 3) {
            return "UNKNOWN_AD_RESPONSE";
        }
        if (type == 4) {
            return "VAST_TRAFFICKING_ERROR";
        }
        if (type == 5) {
            return "VAST_LOAD_TIMEOUT";
        }
        if (type == 6) {
            return "VAST_TOO_MANY_REDIRECTS";
        }
        if (type == 7) {
            return "VIDEO_PLAY_ERROR";
        }
        if (type == 8) {
            return "VAST_MEDIA_LOAD_TIMEOUT";
        }
        if (type == 9) {
            return "VAST_LINEAR_ASSET_MISMATCH";
        }
        if (type == 10) {
            return "OVERLAY_AD_PLAYING_FAILED";
        }
        if (type == 11) {
            return "OVERLAY_AD_LOADING_FAILED";
        }
        if (type == 12) {
            return "VAST_NONLINEAR_ASSET_MISMATCH";
        }
        if (type == 13) {
            return "COMPANION_AD_LOADING_FAILED";
        }
        if (type == 14) {
            return "UNKNOWN_ERROR";
        }
        if (type == 15) {
            return "VAST_EMPTY_RESPONSE";
        }
        if (type == 16) {
            return "FAILED_TO_REQUEST_ADS";
        }
        if (type == 17) {
            return "VAST_ASSET_NOT_FOUND";
        }
        if (type == 18) {
            return "ADS_REQUEST_NETWORK_ERROR";
        }
        if (type == 19) {
            return "INVALID_ARGUMENTS";
        }
        if (type == 20) {
            return "PLAYLIST_NO_CONTENT_TRACKING";
        }
        if (type == 21) {
            return "UNEXPECTED_ADS_LOADED_EVENT";
        }
        if (type != 22) {
            return "null";
        }
        return "ADS_PLAYER_NOT_PROVIDED";
    }

    /**
     * LOAD for 1, PLAY for 2, and the text "null" for anything else.
     */
    public static String playbackActionName(int type) {
        if (type == 1) {
            return "LOAD";
        }
        if (type != 2) {
            return "null";
        }
        return "PLAY";
    }

    /**
     * Inverse of optStatusName for codes 1 and 2, so OPT_IN gives 1. Matching is exact and
     * case-sensitive. A null input throws NullPointerException with the message Name is null, and
     * any other text throws IllegalArgumentException naming the input.
     */
    public static int parseOptInStatus(String str) {
        if (str == null) {
            throw new NullPointerException("Name is null");
        } else if (str.equals("OPT_IN")) {
            return 1;
        } else {
            if (str.equals("OPT_OUT")) {
                return 2;
            }
            throw new IllegalArgumentException("No enum constant com.urbanairship.preferencecenter.data.Condition.NotificationOptIn.Status.".concat(str));
        }
    }

    /**
     * Lower-case target names for codes 1 to 18 and the inverse of parseShareTarget; for example,
     * 15 gives sms. Any other code, 0 included, throws NullPointerException through throw null.
     */
    public static String shareTargetName(int type) {
        switch (type) {
            case 1:
                return "facebook";
            case 2:
                return "facebookstories";
            case 3:
                return "generic";
            case 4:
                return "pagesmanager";
            case 5:
                return "twitter";
            case 6:
                return "whatsapp";
            case 7:
                return "whatsappbusiness";
            case 8:
                return "instagram";
            case 9:
                return "instagramstories";
            case 10:
                return "googleplus";
            case 11:
                return "email";
            case 12:
                return "pinterest";
            case 13:
                return "messenger";
            case 14:
                return "snapchat";
            case 15:
                return "sms";
            case 16:
                return "linkedin";
            case 17:
                return "telegram";
            case 18:
                return "viber";
            default:
                throw null;
        }
    }

    /**
     * Tests the 18 names in turn with case-sensitive equals, so a name in any other case is
     * rejected with IllegalArgumentException. For every code from 1 to 18,
     * parseShareTarget(shareTargetName(code)) returns that code, and "generic" gives 3.
     */
    public static int parseShareTarget(String str) {
        if (str == null) {
            throw new NullPointerException("Name is null");
        } else if (str.equals("facebook")) {
            return 1;
        } else {
            if (str.equals("facebookstories")) {
                return 2;
            }
            if (str.equals("generic")) {
                return 3;
            }
            if (str.equals("pagesmanager")) {
                return 4;
            }
            if (str.equals("twitter")) {
                return 5;
            }
            if (str.equals("whatsapp")) {
                return 6;
            }
            if (str.equals("whatsappbusiness")) {
                return 7;
            }
            if (str.equals("instagram")) {
                return 8;
            }
            if (str.equals("instagramstories")) {
                return 9;
            }
            if (str.equals("googleplus")) {
                return 10;
            }
            if (str.equals("email")) {
                return 11;
            }
            if (str.equals("pinterest")) {
                return 12;
            }
            if (str.equals("messenger")) {
                return 13;
            }
            if (str.equals("snapchat")) {
                return 14;
            }
            if (str.equals("sms")) {
                return 15;
            }
            if (str.equals("linkedin")) {
                return 16;
            }
            if (str.equals("telegram")) {
                return 17;
            }
            if (str.equals("viber")) {
                return 18;
            }
            throw new IllegalArgumentException("No enum constant cl.json.RNShareImpl.SHARES.".concat(str));
        }
    }

    /**
     * Accepts only the four capitalised names Audio, Image, Video and Download, returning 1 to 4;
     * "audio" in lower case throws IllegalArgumentException.
     */
    public static int parseMediaType(String str) {
        if (str == null) {
            throw new NullPointerException("Name is null");
        } else if (str.equals("Audio")) {
            return 1;
        } else {
            if (str.equals("Image")) {
                return 2;
            }
            if (str.equals("Video")) {
                return 3;
            }
            if (str.equals("Download")) {
                return 4;
            }
            throw new IllegalArgumentException("No enum constant com.ReactNativeBlobUtil.ReactNativeBlobUtilMediaCollection.MediaType.".concat(str));
        }
    }

    /**
     * Passes the count 18 to EnumValues.valuesOf, the same number of codes that shareTargetName
     * and parseShareTarget handle.
     */
    public static int[] shareTargetValues() {
        return EnumValues.valuesOf(18);
    }

    /**
     * The count 22 matches the codes handled by adErrorConstant and adErrorCode.
     */
    public static int[] adErrorValues() {
        return EnumValues.valuesOf(22);
    }

    /**
     * Lower-cases the input with Locale.ROOT before comparing, so "Large" matches windowSizeName's
     * large. A null input throws NullPointerException from toLowerCase, and a name that matches no
     * code ends in JsonException.
     */
    public static int parseWindowSize(String str) throws JsonException {
        for (int windowSize : EnumValues.valuesOf(3)) {
            if (windowSizeName(windowSize).equals(str.toLowerCase(Locale.ROOT))) {
                return windowSize;
            }
        }
        throw new JsonException("Unknown WindowSize value: ".concat(str));
    }

    /**
     * Lower-case names for codes 1 to 3, used by parseWindowSize for matching; any other code
     * throws NullPointerException.
     */
    public static String windowSizeName(int type) {
        if (type == 1) {
            return "small";
        }
        if (type == 2) {
            return "medium";
        }
        if (type != 3) {
            throw null;
        }
        return "large";
    }

    // Picks the provider by the zero-based position of the share target.
    public static ShareProvider createShareHandler(ReactApplicationContext reactApplicationContext, String str) {
        // parseShareTarget already throws for a null or unknown name, so the default branch runs
        // only if lookup yields a position outside 0 to 17. If lookup returns the code minus one,
        // generic (code 3) reaches case 2 and ContextShareProvider, and sms (code 15) reaches case
        // 14 and ShareProviderFallback.
        switch (EnumValues.lookup(ShareMappings.parseShareTarget(str))) {
            case 0:
                // Sixteen of the eighteen cases build a ShareIntentProvider, differing in the
                // integer passed after the context; cases 1 and 8 use its two-argument constructor
                // instead of the three-argument one.
                return new ShareIntentProvider(reactApplicationContext, 2, 0);
            case 1:
                return new ShareIntentProvider(reactApplicationContext, 3);
            case 2:
                return new ContextShareProvider(reactApplicationContext);
            case 3:
                return new ShareIntentProvider(reactApplicationContext, 1, 0);
            case 4:
                return new ShareIntentProvider(reactApplicationContext, 12, 0);
            case 5:
                return new ShareIntentProvider(reactApplicationContext, 15, 0);
            case 6:
                return new ShareIntentProvider(reactApplicationContext, 14, 0);
            case 7:
                return new ShareIntentProvider(reactApplicationContext, 5, 0);
            case 8:
                return new ShareIntentProvider(reactApplicationContext, 6);
            case 9:
                return new ShareIntentProvider(reactApplicationContext, 4, 0);
            case 10:
                return new ShareIntentProvider(reactApplicationContext, 0, 0);
            case 11:
                return new ShareIntentProvider(reactApplicationContext, 9, 0);
            case 12:
                return new ShareIntentProvider(reactApplicationContext, 8, 0);
            case 13:
                return new ShareIntentProvider(reactApplicationContext, 10, 0);
            case 14:
                return new ShareProviderFallback(reactApplicationContext);
            case 15:
                return new ShareIntentProvider(reactApplicationContext, 7, 0);
            case 16:
                return new ShareIntentProvider(reactApplicationContext, 11, 0);
            case 17:
                return new ShareIntentProvider(reactApplicationContext, 13, 0);
            default:
                return null;
        }
    }

    /**
     * Code 0 throws NullPointerException, and codes 1 to 3 give create, update and delete. Any
     * other code builds its message from layoutAnimationConstant, which returns the text "null"
     * for such codes, so code 4 yields Unsupported LayoutAnimationType: null.
     */
    public static String layoutAnimationName(int type) {
        if (type == 0) {
            throw null;
        } else if (type == 1) {
            return "create";
        } else {
            if (type == 2) {
                return "update";
            }
            if (type == 3) {
                return "delete";
            }
            throw new IllegalArgumentException("Unsupported LayoutAnimationType: ".concat(ShareMappings.layoutAnimationConstant(type)));
        }
    }

    /**
     * Returns its argument unchanged for 1 to 4 and throws NullPointerException otherwise, which
     * makes it a range check: 3 returns 3 and 5 throws.
     */
    public static int checkedOrdinal(int type) {
        if (type == 1) {
            return 1;
        }
        if (type == 2) {
            return 2;
        }
        if (type == 3) {
            return 3;
        }
        if (type != 4) {
            throw null;
        }
        return 4;
    }

    /**
     * Gives fixed for 1 and variant for 2; any other code throws.
     */
    public static String variantTypeName(int type) {
        if (type == 1) {
            return "fixed";
        }
        if (type != 2) {
            throw null;
        }
        return "variant";
    }

    /**
     * Follows the same code order as iconName: 1 close, 2 checkmark, 3 forward arrow and 4 back
     * arrow each map to the drawable whose name matches. Any other code throws.
     */
    public static int iconResId(int type) {
        if (type == 1) {
            return R.drawable.ua_layout_ic_close;
        }
        if (type == 2) {
            return R.drawable.ua_layout_ic_check;
        }
        if (type == 3) {
            return R.drawable.ua_layout_ic_arrow_forward;
        }
        if (type != 4) {
            throw null;
        }
        return R.drawable.ua_layout_ic_arrow_back;
    }

    /**
     * Throws for codes other than 1 and 2, whereas interactionTypeConstant returns the text "null"
     * for them.
     */
    public static String interactionTypeName(int type) {
        if (type == 1) {
            return "tap";
        }
        if (type != 2) {
            throw null;
        }
        return "form_input";
    }

    /**
     * tap, swipe and hold for codes 1 to 3; any other code throws NullPointerException.
     */
    public static String gestureName(int type) {
        if (type == 1) {
            return "tap";
        }
        if (type == 2) {
            return "swipe";
        }
        if (type != 3) {
            throw null;
        }
        return "hold";
    }

    /**
     * start, end and center for codes 1 to 3. The order is not alphabetical, so code 3 is center.
     */
    public static String alignmentName(int type) {
        if (type == 1) {
            return "start";
        }
        if (type == 2) {
            return "end";
        }
        if (type != 3) {
            throw null;
        }
        return "center";
    }

    /**
     * The same four codes as iconResId. Use both together when a name and a drawable must agree.
     */
    public static String iconName(int type) {
        if (type == 1) {
            return "close";
        }
        if (type == 2) {
            return "checkmark";
        }
        if (type == 3) {
            return "forward_arrow";
        }
        if (type != 4) {
            throw null;
        }
        return "back_arrow";
    }

    /**
     * image, video and youtube for codes 1 to 3. These codes are separate from parseMediaType's:
     * there, 1 means Audio.
     */
    public static String mediaTypeName(int type) {
        if (type == 1) {
            return "image";
        }
        if (type == 2) {
            return "video";
        }
        if (type != 3) {
            throw null;
        }
        return "youtube";
    }

    /**
     * android, ios and web for codes 1 to 3; any other code throws.
     */
    public static String platformName(int type) {
        if (type == 1) {
            return "android";
        }
        if (type == 2) {
            return "ios";
        }
        if (type != 3) {
            throw null;
        }
        return "web";
    }

    /**
     * pager for 1 and current_page for 2; any other code throws.
     */
    public static String pagerName(int type) {
        if (type == 1) {
            return "pager";
        }
        if (type != 2) {
            throw null;
        }
        return "current_page";
    }

    /**
     * rectangle for 1 and ellipse for 2; any other code throws.
     */
    public static String shapeName(int type) {
        if (type == 1) {
            return "rectangle";
        }
        if (type != 2) {
            throw null;
        }
        return "ellipse";
    }

    /**
     * Numeric values for the same 22 positions as adErrorConstant: code 1 maps to -1 and code 14
     * to 900. The closing throw null makes any code outside 1 to 22 raise NullPointerException.
     */
    public static int adErrorCode(int type) {
        if (type == 1) {
            return -1;
        }
        if (type == 2) {
            return 100;
        }
        if (type == 3) {
            return 1010;
        }
        if (type == 4) {
            return 200;
        }
        if (type == 5) {
            return 301;
        }
        if (type == 6) {
            return 302;
        }
        if (type == 7) {
            return 400;
        }
        if (type == 8) {
            return 402;
        }
        if (type == 9) {
            return 403;
        }
        if (type == 10) {
            return 500;
        }
        if (type == 11) {
            return 502;
        }
        if (type == 12) {
            return 503;
        }
        if (type == 13) {
            return 603;
        }
        if (type == 14) {
            return 900;
        }
        if (type == 15) {
            return 1009;
        }
        if (type == 16) {
            return 1005;
        }
        if (type == 17) {
            return 1007;
        }
        if (type == 18) {
            return 1012;
        }
        if (type == 19) {
            return 1101;
        }
        if (type == 20) {
            return 1205;
        }
        if (type == 21) {
            return 1206;
        }
        if (type == 22) {
            return 1207;
        }
        throw null;
    }

    /**
     * Two codes only; any code other than 1 or 2 throws.
     */
    public static String requesterTypeName(int type) {
        if (type == 1) {
            return "requester_type_10";
        }
        if (type != 2) {
            throw null;
        }
        return "requester_type_11";
    }

    /**
     * ctv, mobile and other for codes 1 to 3. An unknown code throws rather than mapping to other.
     */
    public static String deviceTypeName(int type) {
        if (type == 1) {
            return "ctv";
        }
        if (type == 2) {
            return "mobile";
        }
        if (type != 3) {
            throw null;
        }
        return "other";
    }

    /**
     * Upper-case type names for codes 1 to 5; any other code returns the text "null" instead of
     * throwing.
     */
    public static String valueTypeName(int type) {
        if (type == 1) {
            return "BOOL";
        }
        if (type == 2) {
            return "INT";
        }
        if (type == 3) {
            return "DOUBLE";
        }
        if (type == 4) {
            return "STRING";
        }
        if (type != 5) {
            return "null";
        }
        return "MAP";
    }

    /**
     * Checks that decoder is not null, reporting paramName as the argument's name, then builds the
     * result from value alone.
     */
    public static k01 createRequest(Decoder decoder, String paramName, String value) {
        RuntimeChecks.checkNotNullArgument(decoder, paramName);
        return new k01(value);
    }

    /** Same as {@link #createRequest}: the exception a write-only serializer throws from deserialize. */
    public static k01 notImplemented(Decoder decoder, String paramName, String value) {
        return createRequest(decoder, paramName, value);
    }

    /** Same as {@link #createRequest}. */
    public static k01 deserializerNotImplemented(Decoder decoder, String paramName, String value) {
        return createRequest(decoder, paramName, value);
    }

    /** Same as {@link #createRequest}. */
    public static k01 createUnsupportedException(Decoder decoder, String paramName, String value) {
        return createRequest(decoder, paramName, value);
    }

    /** Same as {@link #createRequest}. */
    public static k01 notImplementedException(Decoder decoder, String paramName, String value) {
        return createRequest(decoder, paramName, value);
    }

    /**
     * Appends the double and then the character, and returns the whole buffer rather than just the
     * added part: a builder holding x= with 1.5 and ')' returns x=1.5).
     */
    public static String appendDoubleAndChar(StringBuilder sb, double d, char c) {
        sb.append(d);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Appends whatever jsonMap.valueFor returns for key and returns the builder's full text. The
     * builder keeps the appended value afterwards.
     */
    public static String appendLookup(JsonMap jsonMap, String key, StringBuilder sb) {
        sb.append(jsonMap.valueFor(key));
        return sb.toString();
    }

    /**
     * Inverse of parseOptInStatus for codes 1 and 2; any other code gives the text "null".
     */
    public static String optStatusName(int type) {
        if (type == 1) {
            return "OPT_IN";
        }
        if (type != 2) {
            return "null";
        }
        return "OPT_OUT";
    }

    /**
     * Constructs the field with elementCount, then adds one element, fieldName with its optional
     * flag, before returning it.
     */
    public static FormField createConfiguredItem(String name, FormOptions formOptions, int elementCount, String fieldName, boolean optional) {
        FormField formField = new FormField(name, formOptions, elementCount);
        formField.addField(fieldName, optional);
        return formField;
    }

    /** Same as {@link #createConfiguredItem}, under the name of its default-argument form. */
    public static FormField createConfiguredItem$default(String name, FormOptions formOptions, int elementCount, String fieldName, boolean optional) {
        return createConfiguredItem(name, formOptions, elementCount, fieldName, optional);
    }

    /** Same as {@link #createConfiguredItem}: a descriptor with its first element already added. */
    public static FormField descriptorWithElement(String name, FormOptions formOptions, int elementCount, String fieldName, boolean optional) {
        return createConfiguredItem(name, formOptions, elementCount, fieldName, optional);
    }

    /**
     * Recycles the parcel after reading its binder, so the caller must not use the parcel again.
     * If fromBinder throws, the recycle step does not run.
     */
    public static BinderService readBinderInterface(Parcel parcel) {
        IBinder readStrongBinder = parcel.readStrongBinder();
        BinderService BinderService = BinderStubs.fromBinder(readStrongBinder);
        parcel.recycle();
        return BinderService;
    }
}
