// Stand-in for the Appboy (Braze) SDK (com.appboy), which no registry serves. It records and sends nothing.
package com.appboy.ui.inappmessage;

import android.app.Activity;

/** Shows in-app messages over the registered activity; none arrive here. */
public class AppboyInAppMessageManager {
    private static final AppboyInAppMessageManager INSTANCE = new AppboyInAppMessageManager();

    public static AppboyInAppMessageManager getInstance() {
        return INSTANCE;
    }

    public void registerInAppMessageManager(Activity activity) {
    }

    public void unregisterInAppMessageManager(Activity activity) {
    }
}
