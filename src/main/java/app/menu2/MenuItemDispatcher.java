/*
 * Routes a menu item by its type string to one of three actions: launching an app, opening a web
 * address, or a feature-toggle lookup. A web address must pass a scheme check before it is opened.
 */
package app.menu2;

import android.app.Activity;
import android.content.Context;

import id.go.evrazo.smartcity.jaki.beranda.common.model.MenuItem;

import app.common3.ToastUtils;
import app.feature.FeatureProviders;
import app.feature.FeatureToggle;
import app.beranda.resource.StringRes;

public class MenuItemDispatcher {

    private final Context context;
    private final FeatureToggle tracker;

    public MenuItemDispatcher(Activity activity) {
        context = activity;
        tracker = FeatureProviders.getFeatureProvider(activity.getApplication()).getFeatureToggleFor(activity);
    }

    /**
     * Matching is exact and case-sensitive, and any other type is ignored. A null type would
     * throw, because a Java switch on a null String raises NullPointerException.
     */
    public void dispatch(MenuItem item) {
        switch (item.getType()) {
            case "app":
                openApp(item);
                break;
            case "web":
                openWeb(item);
                break;
            case "feature":
                openFeature(item);
                break;
            default:
                // do nothing
                break;
        }
    }

    private void openApp(MenuItem item) {
        MenuNavigator.openApp(context, item.getApp());
    }

    private void openFeature(MenuItem item) {
        tracker.isEnabled(item.getFeatureUri());
    }

    private void openWeb(MenuItem item) {
        final String url = item.getWeb() == null ? null : item.getWeb().getUrl();
        if (url == null || url.isEmpty() || !(url.startsWith("http://") || url.startsWith("https://"))) {
            ToastUtils.showMessage(context, StringRes.INVALID_URL);
        } else {
            MenuNavigator.openWeb(context, item.getLabel(), item.getWeb());
        }
    }
}
