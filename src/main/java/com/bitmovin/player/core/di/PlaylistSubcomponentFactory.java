/*
 * Creates a di.PlayerComponent for each playlist item, passing on the player- and playlist-level
 * components it holds together with the item id and emitter.
 */
package com.bitmovin.player.core.di;

import com.bitmovin.player.core.events.PlayerEventEmitterAware;

import java.util.Objects;

import di.PlayerComponent;

public final class PlaylistSubcomponentFactory implements ItemComponents.ItemFactory {
	public final PlayerComponent3 parent;
	public final PlaylistComponent3 playlistComponent;

	public PlaylistSubcomponentFactory(PlayerComponent3 parent, PlaylistComponent3 playlistComponent) {
		this.parent = parent;
		this.playlistComponent = playlistComponent;
	}

	@Override
	public final PlayerComponent createSource(String playlistItemId, PlayerEventEmitterAware bufferEventEmitter) {
		// A null argument fails here with NullPointerException, before PlayerComponent is
		// constructed.
		Objects.requireNonNull(playlistItemId);
		Objects.requireNonNull(bufferEventEmitter);
		return new PlayerComponent(parent, playlistComponent, playlistItemId, bufferEventEmitter, 0);
	}
}
