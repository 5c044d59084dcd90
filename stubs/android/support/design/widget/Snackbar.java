// Stand-in for the design library's Snackbar: a bar at the bottom of the screen.
package android.support.design.widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Snackbar {
	public static final int LENGTH_INDEFINITE = -2;
	public static final int LENGTH_SHORT = -1;

	public final FrameLayout f;
	public boolean o;
	private final ViewGroup parent;
	private final int duration;

	private Snackbar(View view, CharSequence text, int duration) {
		parent = view.getRootView().findViewById(android.R.id.content);
		f = new FrameLayout(view.getContext());
		f.setBackgroundColor(0xFF323232);
		f.addView(new SnackbarContentLayout(view.getContext(), text));
		this.duration = duration;
	}

	public static Snackbar a(View view, CharSequence text, int duration) {
		return new Snackbar(view, text, duration);
	}

	public void f() {
		parent.addView(f, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
		// Any duration but indefinite hides after 1500 ms, while the real Snackbar keeps
		// LENGTH_LONG and custom times on screen longer.
		if (duration != LENGTH_INDEFINITE)
			f.postDelayed(this::dismiss, 1500);
	}

	public void dismiss() {
		parent.removeView(f);
	}
}
