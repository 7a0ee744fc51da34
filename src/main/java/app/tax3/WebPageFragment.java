/*
 * Shows either a web page or a plain message, chosen by which argument the factory stored. A url
 * argument inflates the web layout and loads the URL into its WebView. Otherwise the message
 * layout is used and its TextView gets the message.
 */
package app.tax3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.res7.StringResIds;
import app.res7.ViewIds;

public class WebPageFragment extends Fragment {
    private String url;
    private String message;
    private WebView webView;
    private TextView messageView;

    public WebPageFragment() {

    }

    public static WebPageFragment newMessageInstance(String message) {
        Bundle args = new Bundle();
        // Read back with getString in onCreate; the stored value is a String, so that read returns
        // it.
        args.putSerializable("message", message);
        WebPageFragment fragment = new WebPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static WebPageFragment newUrlInstance(String url) {
        Bundle args = new Bundle();
        args.putSerializable("url", url);
        WebPageFragment fragment = new WebPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on a non-null arguments bundle, which both factories set. The key a factory did
        // not store reads as null.
        url = getArguments().getString("url");
        message = getArguments().getString("message");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;

        // The url takes precedence: whenever a url is present, messageView is never looked up, so
        // any message is ignored.
        if (url != null) {
            view = inflater.inflate(StringResIds.webPageLayout, container, false);
            webView = view.findViewById(ViewIds.webView);
        } else {
            view = inflater.inflate(StringResIds.messagePageLayout, container, false);
            messageView = view.findViewById(ViewIds.messageText);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (url != null && webView != null) {
            webView.loadUrl(url);
        }
        if (message != null && messageView != null) {
            messageView.setText(message);
        }

    }
}
