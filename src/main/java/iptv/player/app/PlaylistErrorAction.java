/*
 * Carries the message to show; run sets it on errorText, then makes the error panel visible.
 * PlaylistTest sees "Could not load list.m3u" for a missing file.
 */
package iptv.player.app;

import android.view.View;
import android.widget.TextView;

import pelnovel.com.iptvplayer.MainActivity;
import pelnovel.com.iptvplayer.R;

/** Shows the error panel with the message and its Retry button. */
public class PlaylistErrorAction implements Runnable {
	private final MainActivity main;
	private final String message;

	public PlaylistErrorAction(MainActivity main, String message) {
		this.main = main;
		this.message = message;
	}

	@Override
	public void run() {
		((TextView)main.findViewById(R.id.errorText)).setText(message);
		main.findViewById(R.id.error).setVisibility(View.VISIBLE);
	}
}
