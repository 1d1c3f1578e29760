// Stand-in for an SDK internal under its release-build name (a callback type that the merged MultiCallbackAdapter implements or calls): called members only.
package qe;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface InsetsListener {
    WindowInsetsCompat applyWindowInsetsPadding(View view, WindowInsetsCompat insets, lb.InitialPadding initialPadding);
}
