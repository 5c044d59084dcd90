// Stand-in for the ads SDK's MobileAds initialiser; it does nothing.
package c.b.b.b.e.a;

import android.content.Context;

public class D {
	public static D a() {
		return new D();
	}

	public void a(Context context, String appId, Object settings, Object listener) {
	}
}
