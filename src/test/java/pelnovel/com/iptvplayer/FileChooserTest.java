/*
 * Drives the file chooser on Robolectric's external storage: listing and filtering, entering a
 * folder, picking a playlist, and asking for permission again after a denial.
 */
package pelnovel.com.iptvplayer;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.design.widget.SnackbarContentLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

@RunWith(RobolectricTestRunner.class)
public class FileChooserTest {
	@Test
	public void chooserListsPlaylistsAndLoadsTheChoice() throws Exception {
		// Granted up front, so the button opens the chooser without asking.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
		File root = Environment.getExternalStorageDirectory();
		File tv = new File(root, "tv");
		tv.mkdirs();
		// Root now holds folder tv with list.m3u, plus a.m3u and b.txt; the filter must hide
		// b.txt.
		Files.copy(new File("example.m3u").toPath(), new File(tv, "list.m3u").toPath());
		new File(root, "a.m3u").createNewFile();
		new File(root, "b.txt").createNewFile();
		MainActivity main = Screen.start();
		main.findViewById(R.id.btnLoadPlaylist).performClick();
		AlertDialog dialog = MainActivity.getFileDialog(main);
		// The list is the second child inside the custom panel's first child.
		ListView list = (ListView)((ViewGroup)((ViewGroup)dialog.findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(1);
		Screen.idle();
		String shown = Screen.text(list);
		// Folder tv comes before a.m3u, and there is no ".." row at the root, where browsing
		// starts.
		assertTrue(shown, shown.startsWith("ListView\n  LinearLayout\n    ImageView\n    TextView \"tv\"\n  LinearLayout\n    ImageView\n    TextView \"a.m3u\"\n") && !shown.contains("b.txt"));
		// Row 0 is tv: tapping it relists, shows its path and adds "..", since tv is not the start
		// folder.
		list.performItemClick(null, 0, 0);
		Screen.idle();
		shown = Screen.text(dialog.getWindow().getDecorView());
		assertTrue(shown, shown.contains("\"" + tv.getPath() + "\"") && shown.contains("\"..\"") && shown.contains("\"list.m3u\""));
		// Row 1 is now list.m3u, as ".." takes row 0.
		list.performItemClick(null, 1, 1);
		Screen.idle();
		assertFalse(dialog.isShowing());
		assertEquals(new File(tv, "list.m3u").getPath(), Screen.prefs().getString("path", ""));
		assertTrue(Screen.shown(main).contains("Channel One"));
	}

	@Test
	public void permissionIsAskedForAgainAfterDenial() {
		MainActivity main = Screen.start();
		// Without a grant, the item requests permission with code 1.
		main.toolbar.getMenu().performIdentifierAction(R.id.select_file, 0);
		PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
		assertEquals(1, request.requestCode);
		// The denial is fed back by hand, as no system dialog answers.
		main.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
		assertTrue(Screen.shown(main).contains("Permission denied"));
		// With the rationale flag set, the next try shows the snackbar explanation instead.
		shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, true);
		main.toolbar.getMenu().performIdentifierAction(R.id.select_file, 0);
		ViewGroup content = main.findViewById(android.R.id.content);
		// The snackbar is taken as the content's last child.
		View bar = content.getChildAt(content.getChildCount() - 1);
		assertTrue(Screen.text(bar).contains("You must to allow access to your SD card"));
		((SnackbarContentLayout)((ViewGroup)bar).getChildAt(0)).getActionView().performClick();
		// Its action made a new request with code 1 and closed the bar, which leaves its parent.
		assertNotSame(request, shadowOf(main).getLastRequestedPermission());
		assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
		assertNull(bar.getParent());
	}
}
