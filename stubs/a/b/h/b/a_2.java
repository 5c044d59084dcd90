// Stand-in for the support library's ContextCompat permission check.
package a.b.h.b;

import android.content.Context;

public class a_2 {
	/**
	 * Needs API 23, unlike ContextCompat.
	 */
	public static int a(Context context, String permission) {
		return context.checkSelfPermission(permission);
	}
}
