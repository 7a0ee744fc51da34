/*
 * Hosts a WebView that loads one page with optional extra headers and a WebAppConfig, both read
 * from the fragment arguments in onCreate. onViewCreated applies the config to the WebView
 * settings, installs the page and chrome clients and a download listener, then loads the page. The
 * page client toggles the loading view and sends mailto and tel links to other apps; the chrome
 * client handles new windows, geolocation prompts and file choosers, keeping the pending file
 * callback until the chooser activity returns.
 */
package app.webview;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.common3.PermissionUtils;
import app.common3.ToastUtils;
import app.image.options.MenuIds;
import app.image.options.StyleIds;
import app.image.options.ViewIds;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import id.go.evrazo.smartcity.jaki.webviewapp.model.WebAppConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class WebViewFragment extends Fragment {

    private static final Logger LOG = LoggerFactory.getLogger(WebViewFragment.class);

    private WebView webView;
    private View loadingView;

    /**
     * Extra HTTP headers for the initial load; null means a plain load.
     */
    private HashMap<String, String> headers;
    /**
     * Dereferenced by applySettings and both client classes, so the fragment must be created with
     * a config.
     */
    private WebAppConfig config;
    private String url;
    /**
     * Pending file-chooser callback, set after the chooser launches and cleared once it receives a
     * result.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Schemes whose links go to an external app instead of loading in the WebView.
     */
    private Set<String> externalSchemes;
    /**
     * Registered in a field initializer so registration happens before the fragment starts, as the
     * activity result API requires.
     */
    private final ActivityResultLauncher<Intent> fileChooserLauncher = registerForActivityResult(
            new StartActivityForResult(),
            result -> onFileChooserActivityResult(result)
    );

    /**
     * Copies each WebAppConfig switch onto the WebView settings and installs the clients; it needs
     * webView from onCreateView and config from onCreate.
     */
    private void applySettings() {
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(config.isJavascriptEnabled());
        settings.setDomStorageEnabled(config.isDomStorageEnabled());
        settings.setSupportMultipleWindows(config.isMultiWindowEnabled());
        settings.setBuiltInZoomControls(config.isZoomEnabled());
        settings.setGeolocationEnabled(config.isGpsEnabled());
        LOG.debug("GPS ENABLED:{}", config.isGpsEnabled());

        if ( config.isCacheEnabled() ) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        webView.setWebViewClient(new WebPageClient());
        webView.setWebChromeClient(new ChromeClient());

        if ( config.isLongTapMenuEnabled() ) {
            enableLongClickListener();
        }
    }

    private void enableLongClickListener() {
        webView.setLongClickable(true);
        webView.setOnLongClickListener(view -> onWebViewLongClick(view));
    }


    /**
     * Sends the single picked Uri back to the page, or null when the user cancelled or no Uri came
     * back, which the WebView reads as no file chosen; clearing the field afterwards means each
     * callback receives one value.
     */
    private void handleFileChooserResult(int resultCode, Intent data) {
        Uri resultUri = (data != null) ? data.getData() : null;

        if ( resultCode == Activity.RESULT_OK && resultUri != null ) {
            filePathCallback.onReceiveValue(new Uri[] { resultUri });
        } else {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = null;
    }

    /**
     * Only a long press on a link, SRC_ANCHOR_TYPE with a URL in getExtra, opens the link menu and
     * consumes the event; any other target returns false so the WebView's normal handling
     * continues.
     */
    private boolean onWebViewLongClick(View view) {
        WebView.HitTestResult result = webView.getHitTestResult();
        String extra = result.getExtra();
        if (result.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE && extra != null) {
            showLongClickMenu(extra);
            return true;
        }
        return false;
    }

    private void onFileChooserActivityResult(ActivityResult result) {
        Intent data = result.getData();
        int resultCode = result.getResultCode();
        // A result that arrives with no pending callback is ignored.
        if ( filePathCallback != null ) {
            handleFileChooserResult(resultCode,data);
        }
    }

    /**
     * Ignores the download details and opens the URL through a view intent so another app can
     * fetch it.
     */
    private void onDownloadRequested(Activity activity,
                                     String url,
                                     String userAgent,
                                     String contentDisposition,
                                     String mimetype,
                                     long contentLength) {

        openUrl(activity,url);
    }

    private void showLongClickMenu(String url) {
        LinkOptionsDialog fragment = LinkOptionsDialog.newInstance(url);
        fragment.show(getParentFragmentManager(),"long_click_option");
    }

    /**
     * Because headers and config go in through putSerializable, WebAppConfig must be Serializable;
     * onCreate reads both back.
     */
    public static WebViewFragment newInstance(String url, HashMap<String, String> headers, WebAppConfig config) {
        Bundle data = new Bundle();
        data.putString("url",url);
        data.putSerializable("headers",headers);
        data.putSerializable("config",config);

        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(data);

        return fragment;
    }


    private void openInBrowser(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException error) {
            ToastUtils.showMessage(requireActivity(), StyleIds.noAppToOpenLink);
        }
    }

    /**
     * Hides the loading view before handing the URL to another app, and logs and shows a toast if
     * no app can open it.
     */
    private void openUrl(Activity activity, String url) {
        setLoading(false);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException error) {
            LOG.warn("No suitable activity found: ", error);
            ToastUtils.showMessage(activity, StyleIds.noAppToOpenLink);
        }
    }


    /**
     * Tolerates calls made before onCreateView, or when the layout has no loading view, because
     * loadingView is null then.
     */
    public void setLoading(boolean loading) {
        if ( loadingView != null ) {
            loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns true when it used up a step of WebView history, so on false a caller can fall back
     * to its own back handling.
     */
    public boolean goBack() {
        if ( webView.canGoBack() ) {
            webView.goBack();
            return true;
        }
        return false;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        externalSchemes = new HashSet<>();
        externalSchemes.add("mailto");
        externalSchemes.add("tel");
        Bundle arguments = getArguments();
        if ( arguments != null ) {
            url     = arguments.getString("url");
            headers = (HashMap<String,String>) arguments.getSerializable("headers");
            config  = (WebAppConfig) arguments.getSerializable("config");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(MenuIds.fragmentWebView, container, false);
        webView = view.findViewById(ViewIds.webView);
        loadingView = view.findViewById(ViewIds.webViewLoadingView);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Settings and clients are applied before the first load so that the initial request
        // already uses them.
        applySettings();
        Activity activity = requireActivity();
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            onDownloadRequested(activity,url,userAgent,contentDisposition,mimetype,contentLength);
        });
        loadPage(url,headers);
    }


    /**
     * Public so a host can navigate the same WebView later; it needs webView set, stops any load
     * in progress, and sends headers only when they are non-null.
     */
    public void loadPage(String url, Map<String,String> headers) {
        webView.stopLoading();
        if ( headers != null ) {
            webView.loadUrl(url,headers);
        } else {
            webView.loadUrl(url);
        }
    }


    class ChromeClient extends WebChromeClient {

        @Override
        public boolean onCreateWindow(WebView view,
                                  boolean isDialog,
                                  boolean isUserGesture,
                                  Message resultMsg) {

            // With multiple windows disabled in the config, every new-window request is declined.
            if ( config.isMultiWindowEnabled() == false ) {
                return false;
            }

            // A link tapped to open in a new window is handed to an external app instead
            if ( isUserGesture && ! isDialog ) {
                // A user tap on an anchor reports SRC_ANCHOR_TYPE with its URL in getExtra; that
                // URL is opened in another app and true is returned, while dialogs, script-opened
                // windows and other targets fall through to false.
                WebView.HitTestResult result = view.getHitTestResult();
                String extra = result.getExtra();
                if (result.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE && extra != null) {
                    openInBrowser(Uri.parse(extra));
                    return true;
                }
            }

            return false;
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            LOG.debug("onGeolocationPermissionsHidePrompt");
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            LOG.debug("onGeolocationPermissionsShowPrompt");

            // With GPS off in the config, the method returns without invoking the callback.
            if ( config.isGpsEnabled() == false ) {
                return;
            }
            // Grants location to the origin only if fine location permission is already held,
            // without requesting it; the final false means the choice is not retained for later
            // requests.
            if ( PermissionUtils.hasPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) ) {
                callback.invoke(origin,true,false);
            } else {
                ToastUtils.showMessage(requireActivity(), StyleIds.locationPermissionRequired);
                callback.invoke(origin,false,false);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {

            // Only the first accept type is checked, so image/png asks for any image, while an
            // empty or non-image list allows any file.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);

            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            if ( acceptTypes != null && acceptTypes.length > 0 && acceptTypes[0].startsWith("image/")) {
                intent.setType("image/*");
            } else {
                intent.setType("*/*");
            }

            // The callback is stored only after launch succeeds; if no app can pick files it gets
            // null at once. Returning true on both paths tells the WebView this method has taken
            // charge of the callback.
            try {
                fileChooserLauncher.launch(intent);
                WebViewFragment.this.filePathCallback = filePathCallback;
            } catch (ActivityNotFoundException e) {
                ToastUtils.showMessage(getActivity(), StyleIds.noAppToOpenLink);
                filePathCallback.onReceiveValue(null);
            }

            return true;
        }
    }



    class WebPageClient extends WebViewClient {

        /**
         * Opens the Uri externally and returns true when its scheme is in externalSchemes; a null
         * or other scheme returns false so the WebView loads it.
         */
        private boolean isExternalScheme(Uri uri) {
            String scheme = uri.getScheme();
            if ( scheme != null && externalSchemes.contains(scheme)) {
                openInBrowser(uri);
                return true;
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            setLoading(false);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            setLoading(true);
        }

        /**
         * Older string-based overload, parsed and routed the same way as the request-based one so
         * both behave alike.
         */
        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            return isExternalScheme(uri);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return isExternalScheme(request.getUrl());
        }
    }

}
