/*
 * Tapping a channel must start PlayerActivity with that channel's URL, and the player must hand it
 * to its VideoView.
 */
package pelnovel.com.iptvplayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	static MainActivity startWithExample() {
		// Saved before start, so example.m3u is listed when start returns.
		Screen.prefs().edit().putString("path", new File("example.m3u").getAbsolutePath()).commit();
		return Screen.start();
	}

	@Test
	public void tapPlaysTheChannelInThePlayer() {
		MainActivity main = startWithExample();
		// Position 1 is the second channel of example.m3u.
		main.playlistView.performItemClick(null, 1, 1);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://127.0.0.1:8080/two.ts", intent.getStringExtra("url"));
		// Built from the captured intent to see the URL reach the VideoView.
		PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
		assertEquals("http://127.0.0.1:8080/two.ts", shadowOf((VideoView)player.findViewById(R.id.video)).getVideoURIString());
	}
}
