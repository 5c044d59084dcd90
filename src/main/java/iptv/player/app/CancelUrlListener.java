/*
 * Closes the dialog its button belongs to through DismissListener's onClick, adding no behaviour
 * of its own.
 */
package iptv.player.app;

import pelnovel.com.iptvplayer.MainActivity;

public class CancelUrlListener extends DismissListener {
	public CancelUrlListener(MainActivity main) {
	}
}
