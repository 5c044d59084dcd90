// Stand-in for the design library's snackbar action click: runs the listener, then closes the bar.
package a.b.e.l;

import android.support.design.widget.Snackbar;
import android.view.View;

public class G implements View.OnClickListener {
	private final Snackbar snackbar;
	private final View.OnClickListener listener;

	public G(Snackbar snackbar, View.OnClickListener listener) {
		this.snackbar = snackbar;
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		listener.onClick(view);
		// Closes through dismiss(); the design library's own action click closes the bar with the
		// action dismiss event, not the manual one dismiss() reports.
		snackbar.dismiss();
	}
}
