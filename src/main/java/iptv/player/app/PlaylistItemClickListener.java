/*
 * A channel tap stores its position in main.selectedIndex before calling playSelectedItem, which
 * takes only the activity, so the field must be set first.
 */
package iptv.player.app;

import android.view.View;
import android.widget.AdapterView;

import pelnovel.com.iptvplayer.MainActivity;

public class PlaylistItemClickListener implements AdapterView.OnItemClickListener {
	private final MainActivity main;

	public PlaylistItemClickListener(MainActivity main) {
		this.main = main;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		main.selectedIndex = position;
		MainActivity.playSelectedItem(main);
	}
}
