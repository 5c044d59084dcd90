/*
 * Used as the file chooser's filter, so folders always stay browsable.
 */
package iptv.player.app;

import java.io.File;
import java.io.FileFilter;

/** Accepts folders and the files whose extension is one of the given ones, case aside. */
public class ExtensionFilter implements FileFilter {
	private final String[] extensions;

	public ExtensionFilter(String[] extensions) {
		this.extensions = extensions;
	}

	@Override
	public boolean accept(File file) {
		if (file.isDirectory())
			return true;
		String name = file.getName();
		// Takes the text after the last dot: "list.M3U" gives "M3U". With no dot, lastIndexOf is
		// -1, so from index 0 the whole name is compared.
		String extension = name.substring(name.lastIndexOf('.') + 1);
		for (String e : extensions) {
			if (extension.equalsIgnoreCase(e))
				return true;
		}
		return false;
	}
}
