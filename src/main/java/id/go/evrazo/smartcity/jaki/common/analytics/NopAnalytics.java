/*
 * An Analytics implementation that ignores every call, shared through one eagerly created
 * instance.
 */
package id.go.evrazo.smartcity.jaki.common.analytics;

final class NopAnalytics implements Analytics {

    /**
     * Set once in the static block when the class loads and never reassigned.
     */
    public static final NopAnalytics INSTANCE;

    static {
        INSTANCE = new NopAnalytics();
    }
    @Override
    public void trackLogin(String method) {
        // NOP
    }

    @Override
    public void trackSignUp(String method) {
        // NOP
    }

    @Override
    public void trackShowFeature(int resId) {

    }

    @Override
    public void trackShowFeature(String feature) {
        // NOP
    }

    @Override
    public void trackAction(int actionCategory, int actionName) {
        // NOP
    }

    @Override
    public void trackAction(String actionCategory, String actionName) {
        // NOP
    }


}
