/*
 * A Runnable that plays or pauses an ad player when run, so the call can be posted to a handler or
 * another thread; the kind given at construction picks the action.
 */
package app.ads;

import ci.Intrinsics;

import com.bitmovin.player.api.Player;

public final class PlayPauseTask implements Runnable{
    public final int kind;
    /**
     * Held as the general Player type, though the constructor only accepts a ForwardingPlayer.
     */
    public final Player player;
    /**
     * The constructor takes the ad player and stores it as a Player.
     */
    public PlayPauseTask(com.bitmovin.player.core.playback.ForwardingPlayer player, int kind){
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final void run(){
        switch(kind){
            case 0:{
                Player $this$playAd = player;
                Intrinsics.checkNotNullParameter($this$playAd, "$this_playAd");
                $this$playAd.play();
                break;
            }
            // Any kind other than 0, including negative values, pauses.
            default:{
                Player $this$pauseAd = player;
                Intrinsics.checkNotNullParameter($this$pauseAd, "$this_pauseAd");
                $this$pauseAd.pause();
                break;
            }
        }
    }
}
