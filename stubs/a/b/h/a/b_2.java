// Stand-in for the support library's ActivityCompat permission calls.
package a.b.h.a;

import android.app.Activity;

/**
 * Calls the API 23 methods without ActivityCompat's version check.
 */
public class b_2 {
	public static boolean a(Activity activity, String permission) {
		return activity.shouldShowRequestPermissionRationale(permission);
	}

	public static void a(Activity activity, String[] permissions, int requestCode) {
		activity.requestPermissions(permissions, requestCode);
	}
}
