// Stand-in for LitePal (org.litepal), which no registry serves: the application class that the
// manifest names; it hands the stand-in the running application's context.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
    }

    static Context getContext() {
        return sContext;
    }
}
