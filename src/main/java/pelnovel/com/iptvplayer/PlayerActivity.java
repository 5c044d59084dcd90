/*
 * Opened with an intent carrying "url", it plays that stream in a VideoView with standard playback
 * controls.
 */
package pelnovel.com.iptvplayer;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/** Plays the "url" extra full screen. */
public class PlayerActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player);
		VideoView videoView = findViewById(R.id.video);
		videoView.setMediaController(new MediaController(this));
		// Uri.parse throws on null, so the extra is required.
		videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
		// VideoView holds this start until the stream is prepared.
		videoView.start();
	}
}
