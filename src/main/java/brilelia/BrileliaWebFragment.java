/*
 * Hosts a WebView that opens the configured base URL with the user's details added as query
 * parameters, and passes what the page asks for on to Android. The fragment is built through
 * newInstance, which stores the UserParam that onCreate reads; onViewCreated then sets up the
 * WebView and loads the page. The inner WebViewClient hands mailto and tel links to other apps and
 * turns the script bridge on or off for each page. The WebChromeClient answers popup, geolocation
 * and file chooser requests, and downloads go to an external viewer. The filePathCallback field
 * carries a pending file chooser request from onShowFileChooser to the activity result handler.
 */
package brilelia;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import app.common3.ExternalAppLauncher;
import app.common3.PermissionUtils;
import app.common3.ToastUtils;
import app.image.options.StyleIds;
import app.webview.LinkOptionsDialog;

import appinfo.PlayStoreInfo;

import id.go.evrazo.smartcity.jaki.eregisfaskes.model.UserParam;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Set;

import app.secondary.resources.SecondaryLayoutIds;
import app.secondary.resources.SecondaryStringIds;
import app.secondary.resources.SecondaryViewIds;

public class BrileliaWebFragment extends Fragment {
    private static final Logger LOG = LoggerFactory.getLogger(BrileliaWebFragment.class);

    /**
     * Registered as a field initializer, at construction and before the fragment is started, as
     * the Activity Result API requires; every result is routed to handleActivityResult.
     */
    private final ActivityResultLauncher<Intent> fileChooserLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> handleActivityResult(result)
    );

    private WebView webView;
    private View progressView;

    private String baseUrl;
    /**
     * URI schemes that are handed to other apps instead of being loaded in the WebView; filled in
     * onCreate.
     */
    private Set<String> externalSchemes;

    private UserParam userParam;

    /**
     * Pending file chooser callback, set only after a chooser launch succeeds and cleared once it
     * has been answered.
     */
    private ValueCallback<Uri[]> filePathCallback;

    private JakiBridge jakiBridge;

    public BrileliaWebFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        externalSchemes = new HashSet<>();
        externalSchemes.add("mailto");
        externalSchemes.add("tel");

        Bundle args = requireArguments();
        // The key must match the one newInstance writes; requireArguments throws if the fragment
        // was created without arguments.
        userParam = (UserParam) args.getSerializable("userParam");
        baseUrl = getString(SecondaryStringIds.BASE_URL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(SecondaryLayoutIds.WEB_FRAGMENT, container, false);
        webView = root.findViewById(SecondaryViewIds.WEB_VIEW);
        progressView = root.findViewById(SecondaryViewIds.PROGRESS_VIEW);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupWebView();

        // Downloads are not saved by the app; each download URL is passed to openInBrowser.
        webView.setDownloadListener((url, userAgent, contentDespotition, mimeType, contentLength) -> onDownloadStart(url, userAgent, contentDespotition, mimeType, contentLength));

        loadUserUrl(baseUrl);
    }

    private void setupWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Multiple-window support makes page requests for new windows reach onCreateWindow.
        settings.setSupportMultipleWindows(true);
        settings.setGeolocationEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.setWebViewClient(new BrileliaWebViewClient());
        webView.setWebChromeClient(new BrileliaWebChromeClient());

        // The bridge is exposed to page scripts as the global Jaki; its enabled flag starts false
        // and onPageStarted sets it for each page.
        jakiBridge = new JakiBridge(requireContext());
        webView.addJavascriptInterface(jakiBridge, "Jaki");

        setupLongClick();
    }

    private void setupLongClick() {
        webView.setLongClickable(true);
        webView.setOnLongClickListener(view -> onWebViewLongClick(view));
    }

    public void loadUserUrl(String baseUrl) {
        WebView webView = this.webView;
        // Stops any load still in progress so it cannot finish after the new URL starts.
        webView.stopLoading();
        String targetUrl = baseUrl + "?username="  + urlEncode(userParam.getUsername()) + "&name="  + urlEncode(userParam.getFullName()) + "&platform=android";
        if(userParam.getNik() != null) targetUrl = targetUrl + "&nik=" + urlEncode(userParam.getNik());
        if(userParam.getAvatar() != null) targetUrl = targetUrl + "&avatar=" + urlEncode(userParam.getAvatar());
        LOG.debug("Launch: {}", targetUrl);

        webView.loadUrl(targetUrl);
    }

    private boolean isBaseOrigin(String url) {
        if(url == null || baseUrl == null) return false;
        Uri uri = Uri.parse(url);
        Uri base = Uri.parse(baseUrl);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(uri.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(uri.getHost())
                && base.getPort() == uri.getPort();
    }

    /**
     * Encodes as form data in UTF-8, so "a b&c" becomes "a+b%26c"; the charset-less fallback runs
     * only if UTF-8 is reported unsupported.
     */
    private static String urlEncode(String data) {
        String encoded;
        try {
            encoded = URLEncoder.encode(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encoded = URLEncoder.encode(data);
        }
        return encoded;
    }

    private void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        openInBrowser(url);
    }

    /**
     * Passes a one-element array when a file was picked, otherwise null so the page sees a
     * cancelled choice. Only intent.getData is read, so at most one file is returned, and the
     * callback is cleared so it cannot be answered twice.
     */
    private void onFileChooserResult(int resultCode, Intent intent) {
        Uri result = intent != null ? intent.getData() : null;
        if(resultCode == Activity.RESULT_OK && result != null) {
            filePathCallback.onReceiveValue(new Uri[] {result});
        }
        else {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = null;
    }

    private void showLongClickOptions(String url) {
        LinkOptionsDialog.newInstance(url).show(getParentFragmentManager(), "long_click_option");
    }

    /**
     * Shows link options only when the press lands on a link that has a URL; returning false
     * otherwise lets the WebView run its default long-press handling.
     */
    private boolean onWebViewLongClick(View view) {
        WebView webView = this.webView;
        WebView.HitTestResult result = webView.getHitTestResult();
        String url = result.getExtra();

        if(result.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE && url != null) {
            showLongClickOptions(url);
            return true;
        }
        return false;
    }

    /**
     * Factory for this fragment; the UserParam travels in the arguments bundle, so it is kept when
     * the fragment is recreated.
     */
    public static BrileliaWebFragment newInstance(UserParam userParam) {
        Bundle args = new Bundle();
        args.putSerializable("userParam", userParam);

        BrileliaWebFragment fragment = new BrileliaWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the URI in whichever app handles ACTION_VIEW and shows a toast when none does.
     */
    private void openExternalUri(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException activityNotFound) {
            ToastUtils.showMessage(requireActivity(), StyleIds.NO_APP_FOUND);
        }
    }

    /**
     * Works like openExternalUri, but first hides the progress view and also logs a missing
     * handler.
     */
    private void openInBrowser(String url) {
        setLoading(false);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LOG.warn("No suitable activity found: ", e);
            ToastUtils.showMessage(getActivity(), StyleIds.NO_APP_FOUND);
        }
    }

    private void handleActivityResult(ActivityResult result) {
        Intent intent = result.getData();
        int rc = result.getResultCode();

        // Results that arrive with no pending chooser request are dropped.
        if(filePathCallback != null) {
            onFileChooserResult(rc, intent);
        }
    }

    /**
     * Does nothing before onCreateView has looked up the progress view, or if the layout has none.
     */
    public void setLoading(boolean progress) {
        View view = this.progressView;
        if(view != null) view.setVisibility(progress ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns true when it used the back press to step back in WebView history; false means the
     * caller should handle back itself.
     */
    public boolean handleBack() {
        WebView webView = this.webView;
        if(webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Keeps the progress view and the bridge flag in step with page loads, and keeps external
     * schemes out of the WebView.
     */
    class BrileliaWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            setLoading(false);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Rechecked at every page start so the flag follows the page now loading; moving off
            // the base origin disables the bridge.
            if(jakiBridge != null) jakiBridge.enabled = isBaseOrigin(url);
            setLoading(true);
        }

        /**
         * Returns true, so the WebView does not load the URL, only after a listed scheme has been
         * handed to another app; e.g. tel:123 opens externally, while an https URL returns false
         * and loads normally.
         */
        private boolean handleExternalScheme(Uri uri) {

            String scheme = uri.getScheme();
            if(scheme != null && externalSchemes.contains(scheme)) {
                openExternalUri(uri);
                return true;
            }
            return false;
        }

        /**
         * Older callback signature; both overloads go through handleExternalScheme, so behaviour
         * is the same on every API level.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleExternalScheme(Uri.parse(url));
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleExternalScheme(request.getUrl());
        }
    }

    class BrileliaWebChromeClient extends WebChromeClient {

        /**
         * Never creates a new WebView window. A link the user tapped that asks for a new window is
         * found through the hit test and opened in an external app; any other request returns
         * false, which refuses the window.
         */
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            if(isUserGesture && !isDialog) {
                WebView.HitTestResult result = view.getHitTestResult();
                String url = result.getExtra();

                if(result.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE && url !=null) {
                    openExternalUri(Uri.parse(url));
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
            // Grants location to the requesting origin only when the app already holds fine
            // location permission; the last argument false means WebView does not remember the
            // answer and asks again.
            if(PermissionUtils.hasPermission(requireActivity(), "android.permission.ACCESS_FINE_LOCATION")) {
                callback.invoke(origin, true,false);
            }
            else {
                ToastUtils.showMessage(requireActivity(), StyleIds.LOCATION_PERMISSION_NEEDED);
                callback.invoke(origin, false, false);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            String[] mimeTypes = fileChooserParams.getAcceptTypes();
            if(mimeTypes != null && mimeTypes.length > 0 && mimeTypes[0].startsWith("image/")) {
                intent.setType("image/*");
            }
            else {
                intent.setType("*/*");
            }

            try {
                fileChooserLauncher.launch(intent);
                // Stored only after the launch succeeds, so a failed launch leaves no pending
                // request.
                BrileliaWebFragment.this.filePathCallback = filePathCallback;
            } catch (ActivityNotFoundException e) {
                ToastUtils.showMessage(requireActivity(), StyleIds.NO_APP_FOUND);
                filePathCallback.onReceiveValue(null);
            }

            return true;
        }


    }

    /**
     * WebView calls JavascriptInterface methods on its own background thread, not the UI thread,
     * so enabled is volatile to see the value written from onPageStarted.
     */
    static class JakiBridge {
        private final Context context;
        private volatile boolean enabled;
        public JakiBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void openApp(String packageName) {
            // Ignored unless the current page was on the base origin when it started loading.
            if(!enabled) return;
            PlayStoreInfo appInfo = new PlayStoreInfo(packageName);
            ExternalAppLauncher.launch(context, appInfo);
        }
    }
}
