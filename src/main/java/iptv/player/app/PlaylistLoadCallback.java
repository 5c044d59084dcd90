/*
 * Handed to PlaylistLoader.load; onLoaded puts the loader's own list into the holder, without
 * copying, for PlaylistLoadedAction to read.
 */
package iptv.player.app;

import java.util.List;

import pelnovel.com.iptvplayer.MainActivity;

/** Takes each playlist that PlaylistLoader reads and keeps its channels in the holder. */
public class PlaylistLoadCallback {
	private final PlaylistHolder holder;

	public PlaylistLoadCallback(MainActivity main, PlaylistHolder holder) {
		this.holder = holder;
	}

	public void onLoaded(List<PlaylistItem> items) {
		holder.items = items;
	}
}
