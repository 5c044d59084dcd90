/*
 * Application class whose static block sets xb.a_5 to true when loaded; isAdsEnabled always
 * returns true.
 */
package pelnovel.com.iptvplayer;

import a.b.i.g.xb;

import android.app.Application;

public class MainApplication extends Application {
    public MainApplication() {
    }

    static {
        xb.a_5 = true;
    }

    public void onCreate() {
        super.onCreate();
    }

    public boolean isAdsEnabled() {
        return true;
    }
}
