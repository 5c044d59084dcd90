// Stand-in for the design library's snackbar content: the message and its action.
package android.support.design.widget;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout {
	private final TextView action;

	/**
	 * Unlike the design library's view, which is inflated from a layout, this stub builds its
	 * message and hidden action button in code.
	 */
	SnackbarContentLayout(Context context, CharSequence text) {
		super(context);
		TextView message = new TextView(context);
		message.setText(text);
		message.setTextColor(0xFFFFFFFF);
		addView(message, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(action = new Button(context));
		action.setVisibility(GONE);
	}

	public TextView getActionView() {
		return action;
	}
}
