/*
 * Settings screen: the activity prepares the toolbar, stores the action bar height in a static
 * field and places SettingsFragment into content_wrapper. The fragment loads its preferences from
 * R.xml.settings and uses the stored height as its top padding. The activity's onCreate must
 * therefore run before the fragment view is built. While resumed, the fragment listens for
 * preference changes and keeps each EditTextPreference and ListPreference summary showing its
 * current text or chosen entry.
 */
package pelnovel.com.iptvplayer;

import a.b.i.a.m;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceGroup;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;

import iptv.player.app.EditTextClickListener;

public class SettingsActivity extends m {
    public static int actionBarHeight;

    public SettingsActivity() {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_settings);
        boolean adRemoved = this.getIntent().getBooleanExtra("adRemoved", false);
        boolean billingInitialized = this.getIntent().getBooleanExtra("billingState", false);
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        this.a(toolbar);
        a.b.i.a.a_2 actionBar = this.q();
        actionBar.d(true);
        actionBar.c(true);
        actionBar.a("Settings");
        // If the action bar reports a height of 0, the height is resolved from theme attribute
        // actionBarSize; if that fails too, it stays 0.
        int actionBarHeight = this.q().d();
        if(actionBarHeight == 0) {
            TypedValue tv = new TypedValue();
            if(this.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, this.getResources().getDisplayMetrics());
            }
        }

        // Stored statically because SettingsFragment.onViewCreated reads it without a reference to
        // this activity.
        SettingsActivity.actionBarHeight = actionBarHeight;
        // replace swaps out any fragment already in content_wrapper rather than stacking a second
        // one.
        this.getFragmentManager().beginTransaction().replace(R.id.content_wrapper, new SettingsFragment()).commit();

    }

    /**
     * The home item acts as Back; every other item goes to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        this.onBackPressed();
        return true;
    }

    public static class SettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
        public SettingsFragment() {
        }

        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.addPreferencesFromResource(R.xml.settings);

            // Only direct children of the screen are checked, so an EditTextPreference inside a
            // category gets no click listener.
            for(int i = 0; i < this.getPreferenceScreen().getPreferenceCount(); ++i) {
                Preference p = this.getPreferenceScreen().getPreference(i);
                if(p instanceof EditTextPreference) {
                    p.setOnPreferenceClickListener(new EditTextClickListener(this));
                }
            }

        }

        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Only the top padding changes; the other three sides keep the view's own padding.
            view.setPadding(view.getPaddingLeft(), SettingsActivity.actionBarHeight, view.getPaddingRight(), view.getPaddingBottom());
        }

        public void onResume() {
            super.onResume();
            // Registered here and removed in onPause, so summaries are updated only while the
            // fragment is resumed.
            this.getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

            // Walks one level into groups; preferences nested deeper are not refreshed here.
            for(int i = 0; i < this.getPreferenceScreen().getPreferenceCount(); ++i) {
                Preference preference = this.getPreferenceScreen().getPreference(i);
                if(preference instanceof PreferenceGroup) {
                    PreferenceGroup pGrp = (PreferenceGroup)preference;

                    for(int j = 0; j < pGrp.getPreferenceCount(); ++j) {
                        Preference singlePref = pGrp.getPreference(j);
                        String key = singlePref.getKey();
                        this.updateSummary(singlePref, key);
                    }
                } else {
                    this.updateSummary(preference, preference.getKey());
                }
            }

        }

        public void onPause() {
            super.onPause();
            this.getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        }

        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // findPreference returns null for a key not on this screen, and updateSummary ignores
            // a null preference.
            Preference pref = this.findPreference(key);
            this.updateSummary(pref, key);
        }

        /**
         * An EditTextPreference shows its text as its summary, and a ListPreference shows its
         * selected entry label. With no selection the entry is null, and String.valueOf turns it
         * into the text "null". Other preference types are left unchanged.
         */
        public final void updateSummary(Preference preference, String key) {
            if(preference != null) {
                EditTextPreference editTextPref;
                if(preference instanceof EditTextPreference) {
                    editTextPref = (EditTextPreference)preference;
                    editTextPref.setSummary(editTextPref.getText());
                } else {
                    if(preference instanceof ListPreference) {
                        ListPreference listPref = (ListPreference)preference;
                        preference.setSummary(String.valueOf(listPref.getEntry()));
                    }

                }
            }
        }
    }
}
