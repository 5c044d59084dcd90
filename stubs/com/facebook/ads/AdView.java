// Stand-in for the Facebook ads SDK's AdView.
package com.facebook.ads;

public class AdView {
	public void destroy() {
	}
}
