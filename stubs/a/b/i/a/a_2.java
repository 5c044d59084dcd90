// Stand-in for the support library's ActionBar, working through the framework's.
package a.b.i.a;

import android.app.ActionBar;

public class a_2 {
	private final ActionBar bar;

	a_2(ActionBar bar) {
		this.bar = bar;
	}

	public void d(boolean homeAsUp) {
		bar.setDisplayHomeAsUpEnabled(homeAsUp);
	}

	public void c(boolean homeEnabled) {
		bar.setHomeButtonEnabled(homeEnabled);
	}

	public void a(CharSequence title) {
		bar.setTitle(title);
	}

	public int d() {
		return bar.getHeight();
	}
}
