/*
 * Hosts the corona fragment in a bare Robolectric activity and lets the main looper run its queued
 * work. It then checks the map list and follows two buttons to the intents they start. The test
 * reads Robolectric's record of started activities, so each click is checked straight after it, in
 * the order the clicks happen.
 */
package id.go.evrazo.smartcity.jaki.corona;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.corona.view.CoronaHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The corona information screen, a fragment that no screen of this version hosts, so the test
 * hosts it: its map cards and its call and page buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class CoronaHomeTest {

    @Test
    public void theMapCardsShowAndTheButtonsDialOrOpenTheirPages() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The theme is set before the fragment is added, so the fragment's views inflate under the
        // app's theme and not under the plain activity's default.
        host.setTheme(R.style.AppTheme);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CoronaHomeFragment.newInstance(), "corona").commitNow();
        // commitNow creates the fragment at once, but any work it posts to the main looper runs
        // only when the looper is idled here; the list checks below depend on that work having
        // run.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(host.findViewById(R.id.map_recycler_view).isShown());
        assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) host.findViewById(R.id.map_recycler_view)).getAdapter().getItemCount());

        host.findViewById(R.id.corona_call_center_2).performClick();
        // getNextStartedActivity returns the oldest started intent not yet read and removes it
        // from the record. The later read therefore gets the FAQ button's intent and not the
        // call's.
        Intent call = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel:081112", String.valueOf(call.getData()));

        host.findViewById(R.id.faq_button).performClick();
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals("https://corona.evrazo.go.id/id/faq", String.valueOf(page.getData()));
    }
}
