/*
 * Shared box: PlaylistLoadCallback replaces items, PlaylistLoadedAction copies them out; empty
 * until a load.
 */
package iptv.player.app;

import java.util.ArrayList;
import java.util.List;

public class PlaylistHolder {
	public List<PlaylistItem> items = new ArrayList<>();
}
