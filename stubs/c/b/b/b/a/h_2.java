// Stand-in for the ads SDK's InterstitialAd: a load reports it loaded on the main thread; showing does nothing.
package c.b.b.b.a;

import android.content.Context;
import android.os.Handler;
import com.google.android.gms.ads.AdListener;

public class h_2 {
	public final Loader a_5 = new Loader();
	private final Handler handler;
	private AdListener listener;
	private boolean loaded;

	public h_2(Context context) {
		handler = new Handler(context.getMainLooper());
	}

	/**
	 * The ad unit id is ignored.
	 */
	public void a(String adUnitId) {
	}

	public void a(AdListener listener) {
		this.listener = listener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
	}

	public class Loader {
		public void a(Object request) {
			// Never reports a failure, unlike the SDK.
			handler.post(() -> {
				loaded = true;
				if (listener != null)
					listener.onAdLoaded();
			});
		}
	}
}
