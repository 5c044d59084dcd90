// Stand-in for the support library's AppCompatActivity: the toolbar becomes the framework action bar.
package a.b.i.a;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class m extends Activity {
	public void a(Toolbar toolbar) {
		setActionBar(toolbar);
	}

	/**
	 * Always returns a wrapper, even around a null action bar, unlike getSupportActionBar.
	 */
	public a_2 q() {
		return new a_2(getActionBar());
	}
}
