/*
 * Turns plain text into a Spannable where web URLs and email addresses are clickable. Each click
 * is routed to a caller-supplied listener instead of opening anything itself. URLs are found
 * first, and only http and https ones get a span. Email matches follow, and the listener receives
 * them as mailto: links.
 */
package id.go.evrazo.smartcity.jaki.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper to create clickable link, eg: email, web url.
 */
public final class LinkUtil {
    private static final Logger logger = LoggerFactory.getLogger(LinkUtil.class);

    public static void makeLinkClickable(TextView textView, String text, ClickListener clickListener) {
        // Without LinkMovementMethod, a TextView does not pass taps to ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(createClickableLink(text, clickListener));
    }

    public static Spannable createClickableLink(String text, ClickListener clickListener) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        // URLs are scanned before emails over the same original text. A region matching both
        // patterns can receive two spans.
        findUrl(spannable, text, clickListener);
        findEmail(spannable, text, clickListener);
        return spannable;
    }

    private static void findUrl(SpannableStringBuilder spannable, String text, ClickListener clickListener) {
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        // Every match in the text gets its own span, at the match's start and end offsets.
        while (matcher.find()) {
            addUrlSpan(spannable, matcher, clickListener);
        }
    }

    private static void addUrlSpan(SpannableStringBuilder spannable, Matcher matcher, ClickListener clickListener) {
        final String link = matcher.group();
        logger.debug("Found link: {}", link);
        // WEB_URL also matches bare hosts without a scheme; those are left as plain text.
        if (!isSupportedProtocol(link)) {
            logger.debug("protocol is not supported: {}", link);
            return;
        }

        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                clickListener.onClick(link);
            }
        };

        // SPAN_INCLUSIVE_INCLUSIVE makes text later inserted at either edge of the match join the
        // span.
        spannable.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    private static boolean isSupportedProtocol(String link) {
        return link.startsWith("http://") || link.startsWith("https://");
    }

    private static void findEmail(SpannableStringBuilder spannable, String text, ClickListener clickListener) {
        Matcher matcher = Patterns.EMAIL_ADDRESS.matcher(text);
        while (matcher.find()) {
            addMainSpan(spannable, matcher, clickListener);
        }
    }

    private static void addMainSpan(SpannableStringBuilder spannable, Matcher matcher, ClickListener clickListener) {
        final String address = matcher.group();
        logger.debug("Found address: {}", address);

        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The mailto: prefix gives the listener a URI it can handle like a web link.
                clickListener.onClick("mailto:" + address);
            }
        };

        spannable.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    /**
     * Receives either the matched http(s) URL or a mailto: URI built from the matched address.
     */
    public interface ClickListener {
        void onClick(String link);
    }
}
