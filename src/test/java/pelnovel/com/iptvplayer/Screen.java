/*
 * Helpers for the Robolectric tests: start brings MainActivity up, idle drains the main looper,
 * prefs gives the store the app reads "path" from, shown and text render the visible view tree as
 * indented lines, and serve publishes a playlist over HTTP.
 */
package pelnovel.com.iptvplayer;

import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the launcher screen as the app does, and reads what it shows. */
final class Screen {
	/** Background loads run at once, so that a test sees their end. */
	static MainActivity start() {
		// The executor runs each task directly on the calling thread, so background work ends
		// before start goes on.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Results posted to the main looper still wait, so they are run here.
		idle();
		return main;
	}

	static void idle() {
		shadowOf(getMainLooper()).idle();
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	static String shown(Activity activity) {
		return text(activity.getWindow().getDecorView());
	}

	/** The shown views under view, a line each, with their texts. */
	static String text(View view) {
		// Hidden and gone views are left out with their children, so a closed panel's text never
		// appears.
		if (view.getVisibility() != View.VISIBLE)
			return "";
		// One line per view, its simple class name plus quoted text for a TextView, e.g. TextView
		// "Channel One".
		String line = view.getClass().getSimpleName() + (view instanceof TextView ? " \"" + ((TextView)view).getText() + "\"" : "") + "\n";
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++)
				line += text(((ViewGroup)view).getChildAt(i)).replaceAll("(?m)^", "  ");
		return line;
	}

	/** Serves body on 127.0.0.1 and returns its URL, ending in name. */
	static String serve(String name, String body) throws IOException {
		// Port 0 lets the system pick a free port, read back below.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Every path gets the same body with status 200, so name only sets the ending the loader
		// looks at.
		server.createContext("/", exchange -> {
			byte[] bytes = body.getBytes(UTF_8);
			exchange.sendResponseHeaders(200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
	}
}
