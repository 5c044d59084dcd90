/*
 * load opens the path as a URL stream or a local file, picks the parser from the path's ending and
 * turns each entry into a PlaylistItem. The callback gets the list only after the stream is
 * closed; any exception, such as a missing file or bad XML, propagates and the callback is never
 * called.
 */
package iptv.player.app;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Reads a playlist from a file path or an http/https URL: XSPF by its extension, M3U and M3U8 otherwise. */
public class PlaylistLoader {
	public static PlaylistLoader instance;

	public void load(String path, PlaylistLoadCallback callback, Context context) throws Exception {
		List<PlaylistItem> items = new ArrayList<>();
		try (InputStream in = path.matches("(?i)https?://.*") ? new URL(path).openStream() : new FileInputStream(path)) {
			// Decided by the path's end, so "list.XSPF" is XML but "list.xspf?x=1" is read as M3U.
			if (path.toLowerCase().endsWith(".xspf")) {
				NodeList tracks = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("track");
				for (int i = 0; i < tracks.getLength(); i++) {
					Element track = (Element)tracks.item(i);
					String url = text(track, "location");
					String title = text(track, "title");
					items.add(new PlaylistItem(title == null ? url : title, url));
				}
			} else {
				// Read as UTF-8, whatever the playlist declares.
				BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
				String title = null;
				for (String line; (line = reader.readLine()) != null; ) {
					line = line.trim();
					if (line.startsWith("#EXTINF")) {
						// Text after the last comma, so a title with a comma keeps only its tail:
						// "-1,a,b" gives "b".
						title = line.substring(line.lastIndexOf(',') + 1).trim();
					} else if (!line.isEmpty() && !line.startsWith("#")) {
						items.add(new PlaylistItem(title == null ? line : title, line));
						// Reset, so a URL with no #EXTINF before it is titled by itself.
						title = null;
					}
				}
			}
		}
		callback.onLoaded(items);
	}

	private static String text(Element parent, String tag) {
		NodeList nodes = parent.getElementsByTagName(tag);
		return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
	}
}
