// Stand-in for the Facebook ads SDK's InterstitialAd.
package com.facebook.ads;

public class InterstitialAd {
	public void destroy() {
	}
}
