package id.go.evrazo.smartcity.jaki.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that is created with a context built from a default configuration.
 */
public class LolipopWebViewCompat extends WebView {

    public LolipopWebViewCompat(Context context, AttributeSet attrs) {
        // The WebView is built on the derived context, not the one passed in.
        super(createConfigContext(context), attrs);
    }

    /**
     * Wraps the given context in one created from an empty configuration.
     */
    private static Context createConfigContext(Context context) {
        // A new Configuration is passed with none of its fields set.
        Configuration configuration = new Configuration();
        return context.createConfigurationContext(configuration);
    }
}
