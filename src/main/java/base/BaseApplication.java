package base;

import android.app.Application;
import android.content.res.Resources;

/**
 * The app's Application base. Subclasses hand out the resources for the app's chosen locale
 * through getAppResources.
 */
public abstract class BaseApplication extends Application {

    public abstract Resources getAppResources();
}
