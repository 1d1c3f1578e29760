/*
 * Holds a set of public, mutable fields that are filled either one by one or by copying from an
 * r2. The r2 constructor copies only the first eighteen fields. The token, code, attribute and
 * label fields therefore start null with either constructor and must be set directly. setPayload
 * is the only method with logic: it stores a private copy of a byte array with its type, and once
 * a payload is present it may refuse a new one depending on type 3.
 */
package app.ads.util;

import com.google.android.gms.internal.ads.r2;
import com.google.android.gms.internal.ads.r5_2;

import java.io.Serializable;

public final class AdRequestState {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Serializable payload;
    public Integer payloadType;
    public Integer firstNumber;
    public Integer secondNumber;
    public Object sixth;
    public Object seventh;
    public Object eighth;
    public Object ninth;
    public Object tenth;
    public Object eleventh;
    public CharSequence text;
    public Object twelfth;
    public Object thirteenth;
    // The nonce request builder's values (GooglePalModule): its flags, sizes, strings, API set and session id.
    public Object primaryToken;
    public Object secondaryToken;
    public Object tertiaryToken;
    public Object quaternaryToken;
    public Object quinaryToken;
    public Integer versionCode;
    public Integer revisionCode;
    public Integer flagCode;
    public Object attributeOne;
    public Object attributeTwo;
    public Object attributeThree;
    public Object attributeFour;
    public Object attributeFive;
    public Object attributeSix;
    public Object attributeSeven;
    public Object attributeEight;
    public Object label;

    public AdRequestState() {
    }

    /**
     * Copies source.a through source.r in order by plain assignment, so payload here is the same
     * reference as source.f rather than a copy as setPayload makes.
     */
    public AdRequestState(r2 source) {
        this.first = source.a;
        this.second = source.b;
        this.third = source.c;
        this.fourth = source.d;
        this.fifth = source.e;
        this.payload = source.f;
        this.payloadType = source.g;
        this.firstNumber = source.h;
        this.secondNumber = source.i;
        this.sixth = source.j;
        this.seventh = source.k;
        this.eighth = source.l;
        this.ninth = source.m;
        this.tenth = source.n;
        this.eleventh = source.o;
        this.text = source.p;
        this.twelfth = source.q;
        this.thirteenth = source.r;
    }

    public final void setPayload(int payloadType, byte[] serialized) {
        // An existing payload of type 3 is only replaced by another one of type 3
        if (payload == null || r5_2.k(payloadType, 3) || !r5_2.k(this.payloadType, 3)) {
            // Cloning keeps later writes by the caller to serialized from changing the stored
            // payload.
            payload = serialized.clone();
            this.payloadType = payloadType;
        }
    }
}
