/*
 * Start-up checks: hint and four menu items without a saved path, moving old "UserInfo" values
 * into the app's preferences, the remove-ads item, and the double back press.
 */
package pelnovel.com.iptvplayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startWithoutPathShowsHintAndMenu() {
		MainActivity main = Screen.start();
		assertEquals(View.VISIBLE, main.findViewById(R.id.startinfo).getVisibility());
		assertEquals(4, main.toolbar.getMenu().size());
	}

	@Test
	public void userInfoValuesMoveOnce() {
		// Mode 0 is MODE_PRIVATE.
		SharedPreferences info = RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", 0);
		info.edit().putString("removead", "1").putString("path", "/nowhere/tv.m3u").commit();
		MainActivity main = Screen.start();
		assertEquals("1", main.preferences.getString("removead", ""));
		assertEquals("/nowhere/tv.m3u", main.preferences.getString("path", ""));
		// The old store is emptied, so its values are not moved again on the next start.
		assertTrue(info.getAll().isEmpty());
	}

	@Test
	public void removeAdsOpensThePage() {
		MainActivity main = Screen.start();
		main.toolbar.getMenu().performIdentifierAction(R.id.remove_ad, 0);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The item opens a web page through a view intent.
		assertEquals("https://player-info.example/view/page", intent.getDataString());
	}

	@Test
	public void secondBackWithinASecondCloses() {
		MainActivity main = Screen.start();
		// The first back press only shows a toast.
		main.onBackPressed();
		assertEquals("Press once again to exit!", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		// A second press right after finishes the activity.
		assertTrue(main.isFinishing());
	}
}
