/*
 * Covers loading: a saved M3U and an XSPF over HTTP at start, the error panel and Retry, reporting
 * an empty playlist, and the parser rules run directly on files.
 */
package pelnovel.com.iptvplayer;

import static org.junit.Assert.*;

import android.view.View;

import iptv.player.app.PlaylistHolder;
import iptv.player.app.PlaylistLoadCallback;
import iptv.player.app.PlaylistLoader;

import java.io.File;
import java.nio.file.Files;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {
	/**
	 * The second track puts title before location and pads the location; the playlist-level title
	 * lies outside any track and must not become one.
	 */
	static final String XSPF = "<playlist xmlns=\"http://xspf.org/ns/0/\"><title>List</title><trackList>"
			+ "<track><location>http://a/1</location><title>One</title></track>"
			+ "<track><title>Two</title><location> http://a/2 </location></track></trackList></playlist>";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void savedM3uLoadsAtStart() {
		Screen.prefs().edit().putString("path", new File("example.m3u").getAbsolutePath()).commit();
		MainActivity main = Screen.start();
		String shown = Screen.shown(main);
		assertTrue(shown, shown.contains("TextView \"Channel One\"\n") && shown.contains("TextView \"Channel Two\"\n"));
		// The progress bar is hidden again once loading ends.
		assertEquals(View.GONE, main.progressBar.getVisibility());
	}

	@Test
	public void xspfOverHttpLoads() throws Exception {
		// The URL ends in list.xspf, so the XML parser is taken.
		Screen.prefs().edit().putString("path", Screen.serve("list.xspf", XSPF)).commit();
		String shown = Screen.shown(Screen.start());
		assertTrue(shown, shown.contains("\"One\"") && shown.contains("\"Two\""));
	}

	@Test
	public void loadErrorShowsRetryWhichLoadsAgain() throws Exception {
		File file = new File(folder.getRoot(), "list.m3u");
		// The file does not exist yet, so the start-up load fails.
		Screen.prefs().edit().putString("path", file.getPath()).commit();
		MainActivity main = Screen.start();
		assertTrue(Screen.shown(main).contains("Could not load list.m3u\n"));
		// Created only now, so Retry must read it afresh.
		Files.copy(new File("example.m3u").toPath(), file.toPath());
		main.findViewById(R.id.btnRetry).performClick();
		Screen.idle();
		String shown = Screen.shown(main);
		assertTrue(shown, shown.contains("Channel One") && !shown.contains("Could not load"));
	}

	@Test
	public void emptyPlaylistIsReportedOnlyWhenPicked() throws Exception {
		File file = folder.newFile("empty.m3u");
		Screen.prefs().edit().putString("path", file.getPath()).commit();
		MainActivity main = Screen.start();
		// The start-up load of an empty file stays silent.
		assertFalse(Screen.shown(main).contains("No channels"));
		// A load with true, as a user's pick makes, reports the empty result.
		main.new LoadPlaylistTask(main, file.getPath(), true).execute();
		Screen.idle();
		assertTrue(Screen.shown(main).contains("No channels found in the playlist"));
	}

	@Test
	public void parserRules() throws Exception {
		File m3u = folder.newFile("a.M3U8");
		// CRLF endings, the #EXTVLCOPT line and the blank line are skipped; the second URL has no
		// #EXTINF, so it is its own title.
		Files.writeString(m3u.toPath(), "#EXTM3U\r\n#EXTINF:-1 group-title=\"News\",BBC One\r\n#EXTVLCOPT:x=y\r\n\r\nhttp://b/1\r\nhttp://b/2\r\n");
		assertEquals("[BBC One http://b/1, http://b/2 http://b/2]", load(m3u));
		// The upper-case extension still selects XML, as the loader lowercases the path.
		File xspf = folder.newFile("a.XSPF");
		Files.writeString(xspf.toPath(), XSPF);
		assertEquals("[One http://a/1, Two http://a/2]", load(xspf));
	}

	static String load(File file) throws Exception {
		PlaylistHolder holder = new PlaylistHolder();
		new PlaylistLoader().load(file.getPath(), new PlaylistLoadCallback(null, holder), null);
		// Each item as "title url", in list order.
		return holder.items.stream().map(item -> item.title + " " + item.url).collect(Collectors.toList()).toString();
	}
}
