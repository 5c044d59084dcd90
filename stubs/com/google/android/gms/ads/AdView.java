// Stand-in for the ads SDK's banner: an empty view.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import c.b.b.b.a.d_2;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Ignores the request, so nothing loads.
	 */
	public void a(d_2 request) {
	}
}
