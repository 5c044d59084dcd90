/*
 * Checks the settings screen: its title and Up, and that player value "2" sends the next tap to
 * that external app, with a toast while it is not installed.
 */
package pelnovel.com.iptvplayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	static SettingsActivity open(MainActivity main) {
		main.toolbar.getMenu().performIdentifierAction(R.id.settings, 0);
		// The menu only starts the activity, so it is built from the captured intent.
		return Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	@Test
	public void settingsOpenTitledAndUpCloses() {
		SettingsActivity settings = open(Screen.start());
		assertEquals("Settings", settings.getActionBar().getTitle());
		// Up must finish the screen.
		shadowOf(settings).clickMenuItem(android.R.id.home);
		assertTrue(settings.isFinishing());
	}

	@Test
	public void choosingMxPlayerSendsTheNextPlayThere() throws Exception {
		MainActivity main = PlayTest.startWithExample();
		SettingsActivity settings = open(main);
		PreferenceFragment fragment = (PreferenceFragment)settings.getFragmentManager().findFragmentById(R.id.content_wrapper);
		ListPreference player = (ListPreference)fragment.findPreference("playerType");
		assertEquals("Built-in player", player.getSummary());
		// Setting the value must refresh the summary to the chosen entry.
		player.setValue("2");
		assertEquals("MX Player", player.getSummary());
		settings.finish();
		main.playlistView.performItemClick(null, 0, 0);
		// With the app absent no activity starts and a toast says so.
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals("MX Player not found", ShadowToast.getTextOfLatestToast());
		ComponentName mx = new ComponentName("com.mxtech.videoplayer.ad", "Main");
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		// A launcher activity in that package makes it count as installed.
		shadowOf(main.getPackageManager()).addActivityIfNotPresent(mx);
		shadowOf(main.getPackageManager()).addIntentFilterForActivity(mx, filter);
		main.playlistView.performItemClick(null, 0, 0);
		// The tap now sends a view intent with the stream as data, type video/h264 and the channel
		// title as an extra.
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://127.0.0.1:8080/one.ts", intent.getDataString());
		assertEquals("video/h264", intent.getType());
		assertEquals("Channel One", intent.getStringExtra("title"));
	}
}
