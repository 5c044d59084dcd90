/*
 * Refills the two parallel lists the file chooser uses, rows for display and files for the tapped
 * item, kept index for index so a position maps back to its File.
 */
package iptv.player.app;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pelnovel.com.iptvplayer.R;

/** The file chooser's folder listing. */
public class FolderListing {
	/**
	 * Fills rows (for the adapter: "Icon" and "Name") and files in the same order: an up entry to
	 * parent unless it is null, then the folders and the files that the filter accepts, each group
	 * sorted by name.
	 */
	public static void fill(File folder, ExtensionFilter filter, List<Map<String, Object>> rows, List<File> files, File parent) {
		// Both lists are cleared together, so old entries never shift the mapping.
		rows.clear();
		files.clear();
		if (parent != null)
			add(rows, files, parent, "..");
		File[] list = folder.listFiles(filter);
		// listFiles gives null when the folder cannot be listed; then only the up entry remains.
		if (list == null)
			return;
		// false sorts before true, so folders (isFile false) come first; names compare
		// case-sensitively, so "B.m3u" precedes "a.m3u".
		Arrays.sort(list, Comparator.comparing(File::isFile).thenComparing(File::getName));
		for (File file : list)
			add(rows, files, file, file.getName());
	}

	private static void add(List<Map<String, Object>> rows, List<File> files, File file, String name) {
		Map<String, Object> row = new HashMap<>();
		row.put("Icon", file.isDirectory() ? R.drawable.folder : R.drawable.file);
		row.put("Name", name);
		rows.add(row);
		files.add(file);
	}
}
