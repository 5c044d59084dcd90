/*
 * A manual launcher, not a check: it prints the main screen's view tree and the toolbar's item
 * titles.
 */
package pelnovel.com.iptvplayer;

import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as its launcher does and prints the main screen; -Dpath= saves a playlist first. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void launch() {
		// With -Dpath set, the path is committed before start, so start-up loads that playlist.
		if (System.getProperty("path") != null)
			Screen.prefs().edit().putString("path", System.getProperty("path")).commit();
		MainActivity main = Screen.start();
		System.out.println(Screen.shown(main));
		Menu menu = main.toolbar.getMenu();
		for (int i = 0; i < menu.size(); i++)
			System.out.println("menu: " + menu.getItem(i).getTitle());
	}
}
