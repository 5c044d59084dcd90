/*
 * Only onAdLoaded is overridden: it takes the object MainActivity.getInterstitialAd returns and
 * shows it when its isLoaded reports true.
 */
package iptv.player.app;

import c.b.b.b.a.h_2;

import com.google.android.gms.ads.AdListener;

import pelnovel.com.iptvplayer.MainActivity;

/** Shows the interstitial once it has loaded. */
public class InterstitialClosedListener extends AdListener {
	private final MainActivity main;

	public InterstitialClosedListener(MainActivity main) {
		this.main = main;
	}

	@Override
	public void onAdLoaded() {
		h_2 interstitial = MainActivity.getInterstitialAd(main);
		if (interstitial.isLoaded())
			interstitial.show();
	}
}
