/*
 * Main screen of the player: it shows a playlist in a list, loads it from a saved path, from a
 * file picked on external storage or from a URL, and starts playback of the chosen entry in the
 * in-app PlayerActivity or in an external player. onCreate moves older values from the "UserInfo"
 * preferences file into the default preferences. It then hands the list and buttons to listener
 * classes that call back into this activity, and either shows the start hint or loads the saved
 * playlist. Loading runs in LoadPlaylistTask, whose background step calls loadPlaylist, which
 * posts every UI change through runOnUiThread. The static accessors near the end give those
 * listeners and the task access to the activity's fields and methods.
 */
package pelnovel.com.iptvplayer;

import a.b.e.l.G;
import a.b.i.a.m;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.support.design.widget.SnackbarContentLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import c.b.b.b.a.d_2;
import c.b.b.b.a.h_2;
import c.b.b.b.e.a.D;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdView;

import iptv.player.app.AddUrlShowListener;
import iptv.player.app.CancelUrlListener;
import iptv.player.app.DismissListener;
import iptv.player.app.ExtensionFilter;
import iptv.player.app.FileBrowser;
import iptv.player.app.FileListener;
import iptv.player.app.FolderListing;
import iptv.player.app.InterstitialClosedListener;
import iptv.player.app.LoadPlaylist2ClickListener;
import iptv.player.app.LoadPlaylistClickListener;
import iptv.player.app.PermissionRetryListener;
import iptv.player.app.PlaylistAdapter;
import iptv.player.app.PlaylistErrorAction;
import iptv.player.app.PlaylistHolder;
import iptv.player.app.PlaylistItem;
import iptv.player.app.PlaylistItemClickListener;
import iptv.player.app.PlaylistLoadCallback;
import iptv.player.app.PlaylistLoadedAction;
import iptv.player.app.PlaylistLoader;
import iptv.player.app.PlaylistLoadingAction;
import iptv.player.app.RetryClickListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainActivity extends m
{

	/**
	 * Anchor view for the Snackbars shown in the storage permission flow.
	 */
	public View coordinatorLayout;
	public SharedPreferences preferences;
	/**
	 * Backing list handed to PlaylistAdapter in onCreate; playSelectedItem reads the entry at
	 * selectedIndex from it.
	 */
	public List<PlaylistItem>playlistItems = new ArrayList<>();
	public PlaylistAdapter playlistAdapter;
	public ProgressBar progressBar;
	public ListView playlistView;
	public Toolbar toolbar;
	/**
	 * Stays null until showFileChooser first runs; after that the same dialog is reused on every
	 * later call.
	 */
	public AlertDialog fileDialog = null;
	public InterstitialAd interstitialAd;
	public com.facebook.ads.AdView facebookAdView;
	public h_2 adMobInterstitial;
	/**
	 * Read by playSelectedItem as an index into playlistItems, so it must lie in 0..size-1 when
	 * playback starts.
	 */
	public int selectedIndex = 0;
	public AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		toolbar = findViewById(R.id.toolbar);
		this.a(toolbar);

		coordinatorLayout = findViewById(R.id.coordinatorLayout);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		// Values kept in the private "UserInfo" file are copied into the default preferences and
		// then removed from it, so the move happens once. commit writes synchronously, so the path
		// is in place before the check further down reads it.
		SharedPreferences share = getSharedPreferences("UserInfo", MODE_PRIVATE);
		// Only the value "1" is moved; any other value is left in "UserInfo".
		if (share.getString("removead", "0").equals("1"))
		{
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("removead", "1");
			editor.commit();

			SharedPreferences.Editor editor2 = share.edit();
			editor2.remove("removead");
			editor2.commit();
		}

		// An empty path is not moved, so a path already in the default preferences is kept.
		if (!share.getString("path", "").equals(""))
		{
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("path", share.getString("path", ""));
			editor.commit();

			SharedPreferences.Editor editor2 = share.edit();
			editor2.remove("path");
			editor2.commit();
		}

		playlistAdapter = new PlaylistAdapter(this, playlistItems);
		playlistView = findViewById(R.id.list);
		playlistView.setAdapter(playlistAdapter);
		playlistView.setClickable(true);
		playlistView.setOnItemClickListener(new PlaylistItemClickListener(this));
		progressBar = findViewById(R.id.progressBar);

		Button button = findViewById(R.id.btnLoadPlaylist);
		button.setOnClickListener(new LoadPlaylistClickListener(this));

		button = findViewById(R.id.btnLoadPlaylist2);
		button.setOnClickListener(new LoadPlaylist2ClickListener(this));

		button = findViewById(R.id.btnRetry);
		button.setOnClickListener(new RetryClickListener(this));

		// An empty saved path means no playlist has been chosen yet, so the start hint is shown
		// instead of loading one.
		if (preferences.getString("path", "").equals(""))
		{
			LinearLayout l = findViewById(R.id.startinfo);
			l.setVisibility(View.VISIBLE);
		}
		else
		{
			loadSavedPlaylist();
		}

		D.a().a(this, "ca-app-pub-0000000000000000~0000000000", null, null);

		adView = findViewById(R.id.adView);
		d_2 adRequest = new d_2.a_2()
				.a();
		adView.a(adRequest);
	}

	/**
	 * Builds a new h_2 on each call and overwrites adMobInterstitial with it. It then hands it a
	 * request built with d_2.a_2 and an InterstitialClosedListener bound to this activity.
	 */
	public void loadInterstitialAd() {
		adMobInterstitial = new h_2(this);
		adMobInterstitial.a("ca-app-pub-0000000000000000/0000000000");
		d_2 adRequest = new d_2.a_2()
				.a();
		adMobInterstitial.a_5.a(adRequest.a);
		adMobInterstitial.a(new InterstitialClosedListener(this));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		Intent intent;
		switch (item.getItemId())
		{
			default:
				return super.onOptionsItemSelected(item);
			case R.id.select_file:

				// Below API 23 storage permission is granted at install time, so the chooser opens
				// right away.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
					showFileChooser();
				} else {
					// On API 23 and above the runtime grant is checked first; the file chooser
					// opens only once it is granted, here or in onRequestPermissionsResult.
					if (a.b.h.b.a_2.a(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

						//reading permission not granted
						//show dialog to user
						if (a.b.h.a.b_2.a(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
							//user already denied this permission
							Snackbar snackbar = Snackbar.a(coordinatorLayout, "You must to allow access to your SD card", Snackbar.LENGTH_INDEFINITE);
							// The Snackbar's action is wired by hand on the action view of its
							// first child: the view is labelled and given a click handler built
							// from the snackbar and a PermissionRetryListener.
							PermissionRetryListener listener = new PermissionRetryListener(this);
							TextView textView = ((SnackbarContentLayout)snackbar.f.getChildAt(0)).getActionView();
							String actionText = "OK";
							if (!TextUtils.isEmpty(actionText))
							{
								snackbar.o = true;
								textView.setVisibility(View.VISIBLE);
								textView.setText(actionText);
								textView.setOnClickListener(new G(snackbar, listener));
							}
							else
							{
								textView.setVisibility(View.GONE);
								textView.setOnClickListener(null);
								snackbar.o = false;
							}
							snackbar.f();
						} else {
							// Request code 1 ties this request to case 1 in
							// onRequestPermissionsResult.
							a.b.h.a.b_2.a(this,
									new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
									1);
						}

					} else {
						showFileChooser();
					}

				}
				return true;
			case R.id.add_url:

				// Converts 6 dp to pixels with rounding: at density 2.0, 6 * 2 + 0.5 = 12.5, which
				// truncates to 12 px.
				int dpPadding = (int)(6 * getResources().getDisplayMetrics().density + 0.5f);
				LinearLayout linlay = new LinearLayout(this);
				linlay.setPadding(dpPadding, 0, dpPadding, 0);

				EditText editText = new EditText(this);
				editText.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT
				));
				editText.setHint("http://examle.com/playlist.m3u");

				linlay.addView(editText);

				// The positive button gets no listener here. AddUrlShowListener is set as the show
				// listener instead, so it runs only once the dialog and its buttons exist, and it
				// receives both the dialog and the EditText.
				AlertDialog alertDialog = new AlertDialog.Builder(this)
					.setTitle("Add URL")
					.setMessage("Please enter URL")
					.setView(linlay)
					.setPositiveButton("Ok", null)
					.setNegativeButton("Cancel", new CancelUrlListener(this))
					.create();

				alertDialog.setOnShowListener(new AddUrlShowListener(this, alertDialog, editText));

				alertDialog.show();

				return true;
			case R.id.settings:
				Intent i = new Intent(this, SettingsActivity.class);
				startActivityForResult(i, 1);
				return true;
			case R.id.remove_ad:
				intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://player-info.example/view/page"));
				startActivity(intent);
				return true;
			// Consumes the home action without doing anything.
			case android.R.id.home:
			{
				return true;
			}
		}
	}

	/**
	 * Builds the picker only when fileDialog is null, then shows it. It starts at the external
	 * storage root, passes m3u, m3u8 and xspf to ExtensionFilter, and hands the list clicks to
	 * FileBrowser.
	 */
	public final void showFileChooser() {
		if (fileDialog == null)
		{
			String initialPath = Environment.getExternalStorageDirectory() + "/";
			String[] filters = new String[]{"m3u", "m3u8", "xspf"};
			FileListener chooseFileListener = new FileListener(this);

			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			LinearLayout layout = new LinearLayout(this);
			layout.setOrientation(LinearLayout.VERTICAL);
			final TextView titleView = new TextView(this);
			final ListView listView = new ListView(this);
			listView.setDividerHeight(0);
			File selectedInitialPath = new File(initialPath);

			titleView.setText(selectedInitialPath.getPath());

			float scale = getResources().getDisplayMetrics().density;
			// Example at density 3.0: 8 * 3 + 0.5 = 24.5 gives 24 px, and 14 * 3 + 0.5 = 42.5
			// gives 42 px.
			int topBottomPadding = (int)(8 * scale + 0.5f);
			int leftRightPadding = (int)(14 * scale + 0.5f);
			titleView.setPadding(leftRightPadding, topBottomPadding,
				topBottomPadding, topBottomPadding);

			ExtensionFilter extensionFilter = new ExtensionFilter(filters);
			ArrayList fileArrayList = new ArrayList<>();
			ArrayList fileList = new ArrayList<>();

			// The same list instances go to the browser, to FolderListing.fill and to the adapter, so they must
			// not be swapped for new lists after this point.
			FileBrowser fileBrowser = new FileBrowser(fileList, titleView, selectedInitialPath, extensionFilter, fileArrayList, listView, chooseFileListener);
			// Fills the lists for the starting folder before the adapter is created, so the first
			// display already has rows.
			FolderListing.fill(selectedInitialPath, extensionFilter, fileArrayList, fileList, null);
			// Each row is a map in fileArrayList; its "Icon" and "Name" values go to the two view
			// ids in the same order.
			SimpleAdapter fileListAdapter = new SimpleAdapter(
			this,
				fileArrayList,
				R.layout.file_listitem,
				new String[] {"Icon", "Name"},
				new int[] {R.id.italic, R.id.item_icon}
			);

			listView.setAdapter(fileListAdapter);
			listView.setOnItemClickListener(fileBrowser);
			layout.addView(titleView);
			layout.addView(listView);

			// Back presses and outside taps do not close the dialog; only Cancel or the listeners
			// can.
			alert.setCancelable(false);
			alert.setTitle("Select File");
			alert.setView(layout);
			alert.setNegativeButton("Cancel", new DismissListener());

			fileDialog = alert.create();
		}

		fileDialog.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.buttons, menu);
		return true;
	}

	@Override
	public void onDestroy()
	{
		// Both ad objects are optional, so each is destroyed only if it was created.
		if (this.facebookAdView != null) {
			this.facebookAdView.destroy();
		}
		if (this.interstitialAd != null) {
			this.interstitialAd.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		// Only request code 1, the storage request, is handled; any other code is ignored.
		switch (requestCode) {
			case 1: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					showFileChooser();
				} else {
					Snackbar snackbar = Snackbar.a(coordinatorLayout, "Permission denied", Snackbar.LENGTH_SHORT);
					snackbar.f();
				}
			}
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Re-reads the default preferences, so later reads such as playerType in playSelectedItem
		// go through this object.
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
	}

	/**
	 * Starts a LoadPlaylistTask with error reporting off; an empty saved path starts nothing.
	 */
	public final void loadSavedPlaylist()
	{
		String path = preferences.getString("path", "");
		if (!path.equals(""))
			new LoadPlaylistTask(this, path, false).execute();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	/**
	 * Static bridges used by the listener classes and LoadPlaylistTask to reach the activity's
	 * fields and methods.
	 */
	public static ProgressBar getProgressBar(MainActivity main) {return main.progressBar;}

	public static void playSelectedItem(MainActivity main)
	{
		// Any playerType other than "2" (the default is "1") opens PlayerActivity with the URL as
		// the "url" extra; "2" hands the URL to an external player.
		PlaylistItem item = main.playlistItems.get(main.selectedIndex);
		String url = item.url;

		if (!main.preferences.getString("playerType", "1").equals("2"))
		{
			Intent intent = new Intent(main.getApplicationContext(), PlayerActivity.class);
			intent.putExtra("url", url);
			intent.setAction("com.atgames.iptvplayer.action.VIEW");
			main.startActivity(intent);
		}else
		{
			PackageManager pm = main.getPackageManager();
			Uri videoUri = Uri.parse(url);
			Intent intent;

			// Two external player packages are checked in turn; if neither can be launched, a
			// toast is shown and no activity is started.
			if (pm.getLaunchIntentForPackage("com.mxtech.videoplayer.pro") != null)
			{
				intent = new Intent(Intent.ACTION_VIEW);
			}else if (pm.getLaunchIntentForPackage("com.mxtech.videoplayer.ad") != null)
			{
				intent = new Intent(Intent.ACTION_VIEW);
			}else
			{
				Toast.makeText(main, "MX Player not found", Toast.LENGTH_SHORT).show();
				intent = null;
			}

			if (intent != null)
			{
				// The external player receives the URL with the type "video/h264" and the item's
				// title as the "title" extra.
				intent.setAction(Intent.ACTION_VIEW);
				intent.setDataAndType(videoUri, "video/h264");
				intent.putExtra("title", item.title);
				main.startActivity(intent);
			}
		}

		Random random = new Random();
		// nextInt(3) gives 0..2, so index is 1, 2 or 3; only 3 is divisible by 3, giving a
		// one-in-three chance.
		int index = random.nextInt(3)+1;

		// roughly every third playback loads an interstitial
		if (index % 3 == 0)
		{
			main.loadInterstitialAd();
		}
	}

	/**
	 * Static entry point used by LoadPlaylistTask to run loadPlaylist on its background thread.
	 */
	public static void loadPlaylistFor(MainActivity main, String path, Boolean reportErrors) {
		main.loadPlaylist(path, reportErrors);
	}

	public static void loadSavedPlaylistFor(MainActivity main) {
		main.loadSavedPlaylist();
	}

	public static AlertDialog getFileDialog(MainActivity main) {
		return main.fileDialog;
	}

	/**
	 * Runs on the task's background thread, so every UI change goes through runOnUiThread. The
	 * loading action is posted first, then load fills playlistHolder through the callback.
	 * PlaylistLoadedAction is posted only if load returns without throwing, and it carries
	 * reportErrors.
	 */
	public final void loadPlaylist(String path, Boolean reportErrors)
	{
		final PlaylistHolder playlistHolder = new PlaylistHolder();
		PlaylistLoadCallback playlistLoadCallback = new PlaylistLoadCallback(this, playlistHolder);
		runOnUiThread(new PlaylistLoadingAction(this));

		try
		{
			// One PlaylistLoader is created the first time and shared by all later loads.
			if (PlaylistLoader.instance == null)
			{
				PlaylistLoader.instance = new PlaylistLoader();
			}
			PlaylistLoader.instance.load(path, playlistLoadCallback, getApplicationContext());
			runOnUiThread(new PlaylistLoadedAction(this, playlistHolder, reportErrors));
		}catch (Exception e)
		{
			// The error names the last path segment: "/sdcard/tv/list.m3u" gives "Could not load
			// list.m3u" followed by the exception message on a new line. A trailing "/" is dropped
			// by split, so "a/b/" gives "b".
			String[] parts = path.split("/");
			String errorMessage = "Could not load "+parts[parts.length-1] + "\n" + e.getMessage();
			runOnUiThread(new PlaylistErrorAction(this, errorMessage));
		}
	}

	public static h_2 getInterstitialAd(MainActivity main) {
		return main.adMobInterstitial;
	}

	/**
	 * Shows the progress bar before the load and hides it afterwards. It reaches the activity
	 * through a WeakReference and skips the UI step when the activity is gone or finishing.
	 */
	public class LoadPlaylistTask extends AsyncTask<Void, Void, Void>
	{
		public WeakReference<MainActivity> activityRef;
		public String playlistPath;
		public boolean reportErrors;

		public LoadPlaylistTask(MainActivity mainActivity, String path, boolean errors)
		{
			this.activityRef = new WeakReference<MainActivity>(mainActivity);
			playlistPath  = path;
			reportErrors = errors;
		}

		@Override
		public void onPreExecute()
		{
			super.onPreExecute();
			MainActivity activity = this.activityRef.get();
			if ((activity != null) && (!activity.isFinishing())) {
				MainActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
			}
		}

		@Override
		public Void doInBackground(Void... params)
		{
			MainActivity.loadPlaylistFor(MainActivity.this, playlistPath, Boolean.valueOf(reportErrors));
			return null;
		}

		@Override
		public void onPostExecute(Void param)
		{
			super.onPostExecute(param);
			MainActivity activity = this.activityRef.get();
			if ((activity != null) && (!activity.isFinishing())) {
				MainActivity.getProgressBar(activity).setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onBackPressed()
	{
		// Exits only if the previous press was less than 1000 ms ago. Presses at 5000 and 5600 ms
		// exit, because 6000 > 5600; presses at 5000 and 6200 ms show the toast again.
		if (lastBackPressTime + 1000 > System.currentTimeMillis())
			super.onBackPressed();
		else
			Toast.makeText(getBaseContext(), "Press once again to exit!", Toast.LENGTH_SHORT).show();

		// Updated on every press, including the one that exits.
		lastBackPressTime = System.currentTimeMillis();


	}

	/**
	 * Starts at 0, so the first press always shows the toast.
	 */
	public long lastBackPressTime;
}
