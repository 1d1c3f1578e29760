// Stand-in for the Play services SignInOptions under its release-build name: its default.
package signin;

public class SignInSettings {
    public static final SignInSettings DEFAULT = new SignInSettings();
}
