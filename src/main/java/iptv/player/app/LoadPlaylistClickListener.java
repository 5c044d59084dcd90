/*
 * Routes a button tap into MainActivity.onOptionsItemSelected with the toolbar's item for itemId,
 * so button and menu item share one path.
 */
package iptv.player.app;

import android.view.View;

import pelnovel.com.iptvplayer.MainActivity;
import pelnovel.com.iptvplayer.R;

/** The start hint's first button does what the menu item select_file does. */
public class LoadPlaylistClickListener implements View.OnClickListener {
	private final MainActivity main;
	private final int itemId;

	public LoadPlaylistClickListener(MainActivity main) {
		this(main, R.id.select_file);
	}

	/**
	 * Package-private, so only this package, such as the second-button subclass, picks another
	 * item.
	 */
	LoadPlaylistClickListener(MainActivity main, int itemId) {
		this.main = main;
		this.itemId = itemId;
	}

	@Override
	public void onClick(View view) {
		// findItem gives null if the toolbar menu lacks the item, so the menu must be inflated
		// before a click.
		main.onOptionsItemSelected(main.toolbar.getMenu().findItem(itemId));
	}
}
