package id.go.evrazo.smartcity.jaki.pajak.dradavik;

import android.content.Context;
import android.content.Intent;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.pajak.webapp.PajakWebAppActivity;

/**
 * The e-retribution web app: the tax web app screen opened on the address in the
 * dradavik_web_app_url setting.
 */
public class DradaVikWebAppActivity extends PajakWebAppActivity {

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.putExtra("title", context.getString(R.string.dradavik_title));
        intent.putExtra("url", context.getString(R.string.dradavik_web_app_url));
        intent.setClass(context, DradaVikWebAppActivity.class);
        return intent;
    }
}
