/*
 * Base for analytics that turns string-resource ids into text through the stored Context and
 * forwards them to the String overloads, so subclasses implement only the String forms plus
 * sign-up and login.
 */
package id.go.evrazo.smartcity.jaki.common.analytics;

import android.content.Context;

public abstract class AbstractAnalytics implements Analytics{
    public Context context;

    public AbstractAnalytics(Context context) {
        this.context = context;
    }

    @Override
    public void trackShowFeature(int resId) {
        trackShowFeature(getString(resId));
    }

    @Override
    public void trackAction(int actionCategory, int actionName) {
        trackAction(getString(actionCategory), getString(actionName));
    }

    protected String getString(int resId) {
        // Throws Resources.NotFoundException if the id is not a string resource.
        return context.getString(resId);
    }

}
