package multidex;

import android.app.Application;

/**
 * Base of the application class com.utils.PreferenceManager. The subclass installs its secondary
 * dex files itself (ContextInstaller.install in attachBaseContext), so this base adds nothing to
 * Application.
 */
public class BaseApplication extends Application {
}
