/*
 * Copies the holder's channels into main.playlistItems and refreshes the adapter; reportErrors
 * decides whether an empty playlist is announced.
 */
package iptv.player.app;

import android.support.design.widget.Snackbar;

import pelnovel.com.iptvplayer.MainActivity;

/** Shows the loaded channels; a playlist with none is reported when reportErrors is set. */
public class PlaylistLoadedAction implements Runnable {
	private final MainActivity main;
	private final PlaylistHolder holder;
	private final Boolean reportErrors;

	public PlaylistLoadedAction(MainActivity main, PlaylistHolder holder, Boolean reportErrors) {
		this.main = main;
		this.holder = holder;
		this.reportErrors = reportErrors;
	}

	@Override
	public void run() {
		// Cleared before adding, so a reload replaces the channels instead of appending.
		main.playlistItems.clear();
		main.playlistItems.addAll(holder.items);
		main.playlistAdapter.notifyDataSetChanged();
		// PlaylistTest sees no message after the start-up load but one after a load with true.
		if (reportErrors && holder.items.isEmpty())
			Snackbar.a(main.coordinatorLayout, "No channels found in the playlist", Snackbar.LENGTH_SHORT).f();
	}
}
