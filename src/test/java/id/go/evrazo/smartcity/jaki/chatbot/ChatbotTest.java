package id.go.evrazo.smartcity.jaki.chatbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The chatbot (a screen that no menu or route of this version opens): a web page at an outside
 * address written in the code; back leaves it when the page has no history.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatbotTest {

    @Test
    public void theChatbotLoadsItsPageAndBackLeavesIt() {
        UiDriver ui = new UiDriver();
        ui.launch();

        ui.start(new Intent(ui.current(), ChatbotActivity.class));

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof ChatbotActivity);
        WebView web = webView(ui.current().getWindow().getDecorView());
        assertEquals("https://app.example/chatbot/", shadowOf(web).getLastLoadedUrl());

        ui.back();

        assertTrue(String.valueOf(ui.current()), !(ui.current() instanceof ChatbotActivity));
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
