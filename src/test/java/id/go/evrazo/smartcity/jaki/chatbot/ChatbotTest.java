package id.go.evrazo.smartcity.jaki.chatbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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
        assertEquals("https://app.example/chatbot/", UiDriver.loadedUrl(ui.current()));

        ui.back();

        assertTrue(String.valueOf(ui.current()), !(ui.current() instanceof ChatbotActivity));
    }
}
