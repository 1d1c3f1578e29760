/*
 * Binder proxy that passes the sign-in service interface descriptor and the value 1 to its
 * superclass along with the given IBinder.
 */
package signin;

import android.os.IBinder;

import com.google.android.gms.internal.ads.i1_2;

public final class SignInServiceProxy extends i1_2 {
    public SignInServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.auth.api.signin.internal.ISignInService", 1);
    }
}
