/*
 * Dialog button listener that only closes the dialog the click came from, whatever the button.
 */
package iptv.player.app;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
