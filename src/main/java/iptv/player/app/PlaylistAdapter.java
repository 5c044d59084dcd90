/*
 * Each item fills the single TextView of simple_list_item_1 with its toString, the title; changes
 * to the given list show after notifyDataSetChanged.
 */
package iptv.player.app;

import android.widget.ArrayAdapter;

import java.util.List;

import pelnovel.com.iptvplayer.MainActivity;

/** One row per channel, showing its title. */
public class PlaylistAdapter extends ArrayAdapter<PlaylistItem> {
	public PlaylistAdapter(MainActivity main, List<PlaylistItem> items) {
		super(main, android.R.layout.simple_list_item_1, items);
	}
}
