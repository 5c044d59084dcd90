/*
 * Clears the start hint and any earlier error, so a successful retry leaves no stale error, as
 * PlaylistTest checks after Retry.
 */
package iptv.player.app;

import android.view.View;

import pelnovel.com.iptvplayer.MainActivity;
import pelnovel.com.iptvplayer.R;

/** Before a load: hides the start hint and the error panel. */
public class PlaylistLoadingAction implements Runnable {
	private final MainActivity main;

	public PlaylistLoadingAction(MainActivity main) {
		this.main = main;
	}

	@Override
	public void run() {
		main.findViewById(R.id.startinfo).setVisibility(View.GONE);
		main.findViewById(R.id.error).setVisibility(View.GONE);
	}
}
