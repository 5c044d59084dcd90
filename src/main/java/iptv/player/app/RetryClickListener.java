/*
 * The error panel's Retry reloads whatever path is saved, through
 * MainActivity.loadSavedPlaylistFor; nothing is held here.
 */
package iptv.player.app;

import android.view.View;

import pelnovel.com.iptvplayer.MainActivity;

public class RetryClickListener implements View.OnClickListener {
	private final MainActivity main;

	public RetryClickListener(MainActivity main) {
		this.main = main;
	}

	@Override
	public void onClick(View view) {
		MainActivity.loadSavedPlaylistFor(main);
	}
}
