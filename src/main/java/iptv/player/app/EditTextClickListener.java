/*
 * Needs an EditTextPreference, since onPreferenceClick casts to it; it only moves the cursor and
 * returns false.
 */
package iptv.player.app;

import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.widget.EditText;

/** Puts the cursor at the end of the text in the dialog that opens, and lets it open. */
public class EditTextClickListener implements Preference.OnPreferenceClickListener {
	public EditTextClickListener(PreferenceFragment fragment) {
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		EditText editText = ((EditTextPreference)preference).getEditText();
		// Posted rather than run now, so the cursor is set after this click is handled; a value
		// "abc" gets its cursor at 3.
		editText.post(() -> editText.setSelection(editText.length()));
		return false;
	}
}
