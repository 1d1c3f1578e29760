/*
 * Connects a sign-in hub activity to a loader. onCreateLoader builds a SignInLoader from the
 * activity and the current TrackSelectionActions value. When the load finishes, the activity sets
 * the result held in its f0 and t0 fields and closes; resets do nothing.
 */
package signin;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import app.task.TrackSelectionActions;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public final class SignInHubLoaderCallbacks implements LoaderManager.LoaderCallbacks {
    public final SignInHubActivity activity;

    public SignInHubLoaderCallbacks(SignInHubActivity signInHubActivity) {
        this.activity = signInHubActivity;
    }

    @Override // androidx.loader.app.LoaderManager.LoaderCallbacks
    public final Loader onCreateLoader(int i, Bundle bundle) {
        return new SignInLoader(this.activity, TrackSelectionActions.current());
    }

    @Override // androidx.loader.app.LoaderManager.LoaderCallbacks
    public final void onLoadFinished(Loader loader, Object obj) {
        Void result = (Void) obj;
        SignInHubActivity signInHubActivity = this.activity;
        // The loaded Void is not read; setResult runs before finish() so the result goes back with
        // the closing activity.
        signInHubActivity.setResult(signInHubActivity.f0, signInHubActivity.t0);
        signInHubActivity.finish();
    }

    @Override // androidx.loader.app.LoaderManager.LoaderCallbacks
    public final void onLoaderReset(Loader loader) {
    }
}
