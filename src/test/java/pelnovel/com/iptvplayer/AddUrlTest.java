/*
 * Robolectric checks of the add-URL dialog: a typed URL is saved and its playlist shown, and an
 * empty entry keeps the dialog open with an error and saves nothing.
 */
package pelnovel.com.iptvplayer;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AddUrlTest {
	static EditText field(AlertDialog dialog) {
		// Reached by position, first child of the first child of the custom panel, so a change to
		// that layout breaks this helper.
		return (EditText)((ViewGroup)((ViewGroup)dialog.findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(0);
	}

	@Test
	public void typedUrlIsSavedAndLoaded() throws Exception {
		// Served from a local HTTP server so the loader takes its URL path.
		String url = Screen.serve("list.m3u", Files.readString(Paths.get("example.m3u")));
		MainActivity main = Screen.start();
		main.findViewById(R.id.btnLoadPlaylist2).performClick();
		// Runs queued main-thread work, so the dialog is shown and its Ok button hooked before
		// use.
		Screen.idle();
		AlertDialog dialog = (AlertDialog)ShadowAlertDialog.getLatestDialog();
		field(dialog).setText(url);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Screen.idle();
		assertFalse(dialog.isShowing());
		assertEquals(url, Screen.prefs().getString("path", ""));
		assertTrue(Screen.shown(main).contains("Channel Two"));
	}

	@Test
	public void emptyUrlKeepsTheDialogOpen() {
		MainActivity main = Screen.start();
		// Opens the same dialog through the toolbar item instead of the start button.
		main.toolbar.getMenu().performIdentifierAction(R.id.add_url, 0);
		Screen.idle();
		AlertDialog dialog = (AlertDialog)ShadowAlertDialog.getLatestDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Screen.idle();
		assertTrue(dialog.isShowing());
		assertNotNull(field(dialog).getError());
		// Nothing saved, since the blank check returns before the commit.
		assertFalse(Screen.prefs().contains("path"));
	}
}
