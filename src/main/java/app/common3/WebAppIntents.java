/*
 * Builds intents that open the About, FAQ and Contact screens in WebViewAppActivity. Each method
 * reads its title from a string resource. Each uses a new WebAppConfig with zoom on and the FLAT
 * layout, and passes the same empty string and false to createIntentWithDoubleBack. The three
 * methods differ only in the title resource.
 */
package app.common3;

import android.content.Context;
import android.content.Intent;

import app.image.options.StyleIds;
import id.go.evrazo.smartcity.jaki.webviewapp.WebViewAppActivity;
import id.go.evrazo.smartcity.jaki.webviewapp.model.WebAppConfig;

public final class WebAppIntents {
	
	public static Intent createAboutIntent(Context context) {
		String title = context.getString(StyleIds.about_title);
        // A new config is made per intent, so changing one screen's settings does not affect the
        // others.
        WebAppConfig config = new WebAppConfig();
        config.setZoomEnabled(true);
        config.setLayout(WebAppConfig.Layout.FLAT);
		return WebViewAppActivity.createIntentWithDoubleBack(
				context,
				title,
				"",
				config,
				false);
	}

	public static Intent createFaqIntent(Context context) {
		String title = context.getString(StyleIds.faq_title);
        WebAppConfig config = new WebAppConfig();
        config.setZoomEnabled(true);
        config.setLayout(WebAppConfig.Layout.FLAT);
		return WebViewAppActivity.createIntentWithDoubleBack(
				context,
				title,
                "",
				config,
				false);
	}

	public static Intent createContactIntent(Context context) {
		String title = context.getString(StyleIds.contact_title);
        WebAppConfig config = new WebAppConfig();
        config.setZoomEnabled(true);
        config.setLayout(WebAppConfig.Layout.FLAT);
		return WebViewAppActivity.createIntentWithDoubleBack(
				context,
				title,
				"",
				config,
				false);
	}
}
