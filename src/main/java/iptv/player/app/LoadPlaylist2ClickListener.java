/*
 * Only supplies the menu id; clicks run through LoadPlaylistClickListener.onClick like the first
 * button's.
 */
package iptv.player.app;

import pelnovel.com.iptvplayer.MainActivity;
import pelnovel.com.iptvplayer.R;

/** The start hint's second button does what the menu item add_url does. */
public class LoadPlaylist2ClickListener extends LoadPlaylistClickListener {
	public LoadPlaylist2ClickListener(MainActivity main) {
		super(main, R.id.add_url);
	}
}
