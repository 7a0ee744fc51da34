/*
 * Launches the app under Robolectric and checks that the launcher lands on HomeActivity, with the
 * fragment tagged "home_fragment" attached and four tab views shown, the first one selected.
 */
package id.go.evrazo.smartcity.jaki;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import id.go.evrazo.smartcity.jaki.home.HomeActivity;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherReachesHomeWithItsTabs() {
        UiDriver ui = new UiDriver();
        ui.launch();

        // The current activity is the failure message, so a wrong landing screen names itself in
        // the report.
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof HomeActivity);
        HomeActivity home = (HomeActivity) ui.current();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("home_fragment"));
        for (String tab : new String[]{"id/firstTab", "id/secondTab", "id/thirdTab", "id/fourthTab"}) {
            View view = ui.find(tab);
            assertNotNull(tab, view);
            assertTrue(tab, view.isShown());
        }
        assertTrue(ui.find("id/firstTab").isSelected());
    }
}
