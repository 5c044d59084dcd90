/*
 * Receives the chooser list's taps. files and rows are the lists FolderListing fills in step, so a
 * tapped position picks the File behind that row. A folder refills both in place and retitles the
 * dialog, and a file is handed on to FileListener.
 */
package iptv.player.app;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.List;
import java.util.Map;

/** The chooser's taps: a folder is listed in its place, a file goes to the FileListener. */
public class FileBrowser implements AdapterView.OnItemClickListener {
	private final List<File> files;
	private final TextView titleView;
	/**
	 * The top of browsing: when it is listed, no ".." entry is added, so the user cannot climb
	 * above it.
	 */
	private final File startFolder;
	private final ExtensionFilter filter;
	private final List<Map<String, Object>> rows;
	private final ListView listView;
	private final FileListener listener;

	public FileBrowser(List<File> files, TextView titleView, File startFolder, ExtensionFilter filter, List<Map<String, Object>> rows, ListView listView, FileListener listener) {
		this.files = files;
		this.titleView = titleView;
		this.startFolder = startFolder;
		this.filter = filter;
		this.rows = rows;
		this.listView = listView;
		this.listener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		File file = files.get(position);
		if (file.isDirectory()) {
			// A ".." row holds the parent File, so it is handled like any folder; tapping ".." in
			// root/tv lists root, the start folder, again without an up entry.
			FolderListing.fill(file, filter, rows, files, file.equals(startFolder) ? null : file.getParentFile());
			titleView.setText(file.getPath());
			((BaseAdapter)listView.getAdapter()).notifyDataSetChanged();
		} else {
			listener.onFileSelected(file);
		}
	}
}
