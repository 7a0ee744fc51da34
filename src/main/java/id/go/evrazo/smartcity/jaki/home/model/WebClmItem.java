/*
 * Module that opens a fixed web page inside WebViewAppActivity, titled with the feature label, and
 * then records a home navigation analytics action.
 */
package id.go.evrazo.smartcity.jaki.home.model;

import android.app.Activity;

import id.go.evrazo.smartcity.jaki.JakiApplication;
import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.webviewapp.WebViewAppActivity;
import id.go.evrazo.smartcity.jaki.webviewapp.model.WebAppConfig;

public class WebClmItem extends ModuleItem {

    private static final String URL = "https://rapidtest-corona.evrazo.go.id/";

    public WebClmItem(int order) {
        super(order, R.string.label_clm_feature, R.drawable.ic_module_clm);
    }

    @Override
    public void startModule(Activity activity) {
        // The title comes from the same string resource that is used as the item's label.
        String title = activity.getString(R.string.label_clm_feature);
        WebAppConfig config = new WebAppConfig();
        // JavaScript, DOM storage and multiple windows are all enabled on the config before it is
        // passed with the intent.
        config.setJavascriptEnabled(true);
        config.setDomStorageEnabled(true);
        config.setMultiWindowEnabled(true);
        activity.startActivity(WebViewAppActivity.newIntent(activity, URL, title, config));
        // Tracking runs after startActivity has been called, not after the page has loaded.
        JakiApplication.getAnalyticsInstance()
                .trackAction(R.string.analytics_category_home, R.string.analytics_action_home_nav_clm);
    }

}
