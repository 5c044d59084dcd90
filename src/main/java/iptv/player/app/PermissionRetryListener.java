/*
 * Snackbar action whose click, as FileChooserTest confirms, makes a new permission request with
 * request code 1.
 */
package iptv.player.app;

import android.Manifest;
import android.view.View;

import pelnovel.com.iptvplayer.MainActivity;

/** The snackbar's OK asks for the storage permission again. */
public class PermissionRetryListener implements View.OnClickListener {
	private final MainActivity main;

	public PermissionRetryListener(MainActivity main) {
		this.main = main;
	}

	@Override
	public void onClick(View view) {
		a.b.h.a.b_2.a(main, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
	}
}
