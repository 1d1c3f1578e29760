/*
 * Receives system audio focus changes and posts each one to the given handler, wrapped in a task
 * built from this listener and the focus change value.
 */
package player;

import android.media.AudioManager;
import android.os.Handler;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final Handler handler;
    public final PlaybackOwner owner;

    public AudioFocusListener(PlaybackOwner audioFocusManager, Handler handler) {
        this.owner = audioFocusManager;
        this.handler = handler;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        androidx.core.content.res.a_2 focusChangeTask = new androidx.core.content.res.a_2(this, focusChange, 1);
        this.handler.post(focusChangeTask);
    }
}
