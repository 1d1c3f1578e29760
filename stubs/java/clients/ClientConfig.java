// Stand-in for the Play services ClientSettings under its release-build name: the values ResourceHolder builds it from.
package clients;

import android.accounts.Account;

import androidx.collection.ArraySet;

import signin.SignInSettings;

public class ClientConfig {
    public final Account account;
    public final ArraySet<?> scopes;
    public final String realClientPackageName;
    public final String realClientClassName;
    public final SignInSettings signInOptions;

    public ClientConfig(Account account, ArraySet<?> scopes, String realClientPackageName, String realClientClassName, SignInSettings signInOptions) {
        this.account = account;
        this.scopes = scopes;
        this.realClientPackageName = realClientPackageName;
        this.realClientClassName = realClientClassName;
        this.signInOptions = signInOptions;
    }
}
