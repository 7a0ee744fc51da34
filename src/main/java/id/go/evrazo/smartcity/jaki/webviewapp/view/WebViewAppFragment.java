/*
 * Hosts a configurable WebView in a fragment, built from a start URL, optional request headers and
 * a WebAppConfig passed as arguments. onCreate reads the arguments and onCreateView finds the
 * WebView and progress view. onActivityCreated runs after both, applies the config, installs the
 * download listener and loads the start page. The page client shows the progress view while
 * loading and sends mailto links to an external app; the chrome client and the optional long-press
 * menu route tapped links to an external app or to WebViewLinkLongOptionDialog. loadUrl and back
 * are for the host once the view exists.
 */
package id.go.evrazo.smartcity.jaki.webviewapp.view;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.utils.ToastUtil;
import id.go.evrazo.smartcity.jaki.webviewapp.model.WebAppConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebViewAppFragment extends Fragment {
    private static final Logger logger = LoggerFactory.getLogger(WebViewAppFragment.class);

    private WebView webView;
    private View progressView;

    /**
     * Schemes opened by an external app instead of this WebView; only mailto is added.
     */
    private Set<String> overrideScheme;
    private WebAppConfig config;

    // arguments
    private String url;
    /**
     * Extra request headers for the first load; null means a plain load.
     */
    private HashMap<String, String> headers;

    /**
     * Packs the three values into the arguments bundle so they survive fragment re-creation;
     * onCreate reads them back under the same keys.
     */
    public static WebViewAppFragment newInstance(String url, HashMap<String, String> headers, WebAppConfig config)
    {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putSerializable("headers", headers);
        args.putSerializable("config", config);

        WebViewAppFragment instance = new WebViewAppFragment();
        instance.setArguments(args);

        return instance;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        overrideScheme = new HashSet<>();
        overrideScheme.add("mailto");

        // Assumes creation through newInstance; without arguments getArguments returns null and
        // the next line throws.
        Bundle args = getArguments();
        url = args.getString("url");
        headers = (HashMap<String, String>)args.getSerializable("headers");
        config = (WebAppConfig)args.getSerializable("config");
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Settings and clients are applied before the first load so that load already uses the
        // configured behavior.
        configureWebView();

        // Any response the WebView treats as a download is handed to an external app instead of
        // being fetched here.
        webView.setDownloadListener((fileUrl, userAgent, contentDisposition, mimetype, contentLength) -> {
            logger.debug("mime: {}, downloading: {}", mimetype, fileUrl);
            startDownloadUsingBrowser(fileUrl);
        });

        loadUrl(url, headers);

    }

    /**
     * Hides the progress view and passes the file URL to an external ACTION_VIEW handler, with a
     * toast if no app can take it.
     */
    private void startDownloadUsingBrowser(String url) {

        showProgress(false);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            startActivity(intent);
        }
        catch (ActivityNotFoundException ex) {
            logger.debug("No suitable activity found: ", ex);
            ToastUtil.showToast(getActivity(), R.string.message_no_suitable_app);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview_app, container, false);
        webView  = view.findViewById(R.id.web_view);
        progressView = view.findViewById(R.id.progress_view);
        return view;
    }


    /**
     * Cancels any load in progress before starting the new one. Needs onCreateView to have run,
     * since webView is null before that; an empty but non-null header map still takes the header
     * variant.
     */
    public void loadUrl(String url, Map<String, String> headers) {
        webView.stopLoading();

        if (headers != null) {
            webView.loadUrl(url, headers);
        }
        else {
            webView.loadUrl(url);
        }
    }

    /**
     * Returns true when it moved back in the WebView history, false when there is none so the
     * caller handles back itself.
     */
    public boolean back() {

        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }


    private void configureWebView() {

        // Each switch comes straight from config; multiple windows only matter together with
        // onCreateWindow in the chrome client below.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(config.isJavascriptEnabled());
        webSettings.setDomStorageEnabled(config.isDomStorageEnabled());
        webSettings.setSupportMultipleWindows(config.isMultiWindowEnabled());

        webSettings.setBuiltInZoomControls(config.isZoomEnabled());

        // Cache
        if (config.isCacheEnabled()) {
            // LOAD_DEFAULT follows normal HTTP caching, while the else branch sends every request
            // to the network.
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        }
        else {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        webView.setWebViewClient(new WebViewAppClient());
        webView.setWebChromeClient(new WebChromeAppClient());
        
        if (config.isLongTapMenuEnabled()) {
            enableLongTapMenu();
        }
    }

    /**
     * Only a pressed link with a known address opens the option dialog and consumes the press;
     * anything else returns false so the WebView's default long-press handling runs.
     */
    private void enableLongTapMenu() {
        webView.setLongClickable(true);
        webView.setOnLongClickListener(v -> {

            WebView.HitTestResult result = webView.getHitTestResult();
            String url = result.getExtra();
            int type = result.getType();

            boolean handled = false;

            if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE && url != null) {
                longClickOption(url);
                handled = true;
            }

            return handled;
        });
    }


    private void longClickOption(String url) {
        WebViewLinkLongOptionDialog.newInstance(url).show(getFragmentManager(), "long_click_option");
    }

    public void showProgress(boolean show) {
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Links whose scheme is in overrideScheme go to openUrl and return true so the WebView skips
     * them; others, including scheme-less ones, load here. Page start and finish toggle the
     * progress view.
     */
    class WebViewAppClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return mayOverrideUrlLoading(Uri.parse(url));
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView wv, WebResourceRequest req) {
            return mayOverrideUrlLoading(req.getUrl());
        }

        private boolean mayOverrideUrlLoading(Uri uri) {

            String scheme = uri.getScheme();
            if (scheme != null) {
                if (overrideScheme.contains(scheme)) {
                    openUrl(uri);
                    return true;
                }

            }
            // load using this client
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showProgress(true);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            showProgress(false);
        }
    }

    /**
     * Returning false from onCreateWindow means no new window is created. With multiple windows
     * enabled, a user tap on an ordinary link, not a dialog, is read from the hit test and opened
     * externally; other requests stay unhandled.
     */
    class WebChromeAppClient extends WebChromeClient {

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            boolean handled = false;

            if (!config.isMultiWindowEnabled()) {
                // return false if not handled
                return handled;
            }

            if (isUserGesture && !isDialog) {
                // user clicked a regular link

                WebView.HitTestResult result = view.getHitTestResult();
                String url = result.getExtra();
                int type = result.getType();

                if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE && url != null) {
                    openUrl(Uri.parse(url));
                    handled = true;
                }
            }

            return handled;
        }
    }

    /**
     * External ACTION_VIEW hand-off shared by overridden schemes and new-window links, with a
     * toast when no app can open it.
     */
    private void openUrl(Uri uri) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        try {
            startActivity(intent);
        }
        catch (ActivityNotFoundException ex) {
            ToastUtil.showToast(getActivity(), R.string.message_no_suitable_app);
        }
    }


}
