/*
 * Called by FileBrowser for a tapped file: the path is committed and the chooser from
 * getFileDialog closed before loading starts.
 */
package iptv.player.app;

import java.io.File;

import pelnovel.com.iptvplayer.MainActivity;

/** A chosen file is saved as "path", the chooser closes and the playlist loads. */
public class FileListener {
	private final MainActivity main;

	public FileListener(MainActivity main) {
		this.main = main;
	}

	public void onFileSelected(File file) {
		main.preferences.edit().putString("path", file.getPath()).commit();
		MainActivity.getFileDialog(main).dismiss();
		main.new LoadPlaylistTask(main, file.getPath(), true).execute();
	}
}
