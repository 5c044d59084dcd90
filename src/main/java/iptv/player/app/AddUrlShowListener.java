/*
 * Hooked in as the dialog's OnShowListener, it then handles the Ok button itself. A blank entry
 * leaves the dialog open with an error on the field. Anything else is trimmed, saved under "path",
 * the dialog is closed and the playlist is loaded from it.
 */
package iptv.player.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import pelnovel.com.iptvplayer.MainActivity;

/** Gives the shown dialog's Ok button its check: an empty field is marked, a URL is saved and loaded. */
public class AddUrlShowListener implements DialogInterface.OnShowListener, View.OnClickListener {
	private final MainActivity main;
	private final AlertDialog dialog;
	private final EditText editText;

	public AddUrlShowListener(MainActivity main, AlertDialog dialog, EditText editText) {
		this.main = main;
		this.dialog = dialog;
		this.editText = editText;
	}

	@Override
	public void onShow(DialogInterface d) {
		// The button exists only once the dialog is shown; replacing its listener here drops the
		// default one that would close the dialog on every press.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		String url = editText.getText().toString().trim();
		if (url.isEmpty()) {
			editText.setError("Please enter URL");
			return;
		}
		main.preferences.edit().putString("path", url).commit();
		dialog.dismiss();
		// With true, a playlist without channels is reported, which PlaylistTest checks with the
		// same call.
		main.new LoadPlaylistTask(main, url, true).execute();
	}
}
