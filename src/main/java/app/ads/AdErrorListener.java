/*
 * Forwards a player error to the ad error reporter held by an ad loader, tagged with the ad item
 * bound when the listener was created. Each instance binds one loader and one ad item. onEvent
 * casts every event to ErrorEvent, so the listener must only receive error events.
 */
package app.ads;

import ci.Intrinsics;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.EventListener;
import com.bitmovin.player.api.deficiency.ErrorEvent;
import com.bitmovin.player.core.ads.AdItemState;
import com.bitmovin.player.core.ads2.AdLoaderImpl;

public final class AdErrorListener implements EventListener{
    public final AdLoaderImpl owner;
    public final AdItemState scheduledAdItem;
    public AdErrorListener(AdLoaderImpl owner, AdItemState scheduledAdItem){
        this.owner = owner;
        this.scheduledAdItem = scheduledAdItem;
    }
    @Override
    public final void onEvent(Event event){
        ErrorEvent error = (ErrorEvent)event;
        AdLoaderImpl loader = owner;
        Intrinsics.checkNotNullParameter(loader, "this$0");
        AdItemState adItem = scheduledAdItem;
        Intrinsics.checkNotNullParameter(adItem, "$scheduledAdItem");
        com.bitmovin.player.core.ads.AdErrorListener adBreak = loader.adBreak;
        // adBreak is read when the error arrives, not at construction, so an error that comes
        // while it is null is dropped without any report.
        if(adBreak!=null){
            // The failure is reported against this specific ad item, together with its ad config.
            adBreak.reportError(adItem, error.getCode().getValue(),error.getMessage(),adItem.adConfig);
        }
    }
}
