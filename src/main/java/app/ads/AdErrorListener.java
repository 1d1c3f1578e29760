package app.ads;

import ci.Intrinsics;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.EventListener;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.ads.f0_2;

/**
 * Handles a player error while a scheduled ad item is loading and reports it to the owner's
 * current ad break.
 */
public final class AdErrorListener implements EventListener{
    public final com.bitmovin.player.core.e.e_2 owner;
    public final f0_2 scheduledAdItem;
    public AdErrorListener(com.bitmovin.player.core.e.e_2 owner, f0_2 scheduledAdItem){
        this.owner = owner;
        this.scheduledAdItem = scheduledAdItem;
    }
    @Override
    public final void onEvent(Event event){
        PlayerEvent.Error error = (PlayerEvent.Error)event;
        com.bitmovin.player.core.e.e_2 loader = owner;
        Intrinsics.checkNotNullParameter(loader, "this$0");
        f0_2 adItem = scheduledAdItem;
        Intrinsics.checkNotNullParameter(adItem, "$scheduledAdItem");
        // With no ad break active the error is dropped, not queued.
        com.bitmovin.player.core.b.a_2 adBreak = loader.f;
        if(adBreak!=null){
            // The failure is reported against this specific ad item, together with its l value.
            adBreak.f(adItem, error.getCode().getValue(),error.getMessage(),adItem.l);
        }
    }
}
