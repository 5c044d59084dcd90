/*
 * One channel: url is what gets played, title what list rows show, since toString returns it.
 */
package iptv.player.app;

public class PlaylistItem {
	public String title;
	public String url;

	public PlaylistItem(String title, String url) {
		this.title = title;
		this.url = url;
	}

	@Override
	public String toString() {
		return title;
	}
}
