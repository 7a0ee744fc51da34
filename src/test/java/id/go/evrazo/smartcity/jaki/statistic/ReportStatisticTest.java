package id.go.evrazo.smartcity.jaki.statistic;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.go.evrazo.smartcity.jaki.home.HomeActivity;
import id.go.evrazo.smartcity.jaki.laporan.ReportFixtures;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

/**
 * The report statistic, from the "report/statistic" route. Only a signed-in user gets it; it is read
 * from the portal's fixed address, which can't be reached here, so the screen shows that error.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportStatisticTest {

    @Test
    public void statisticOpensForASignedInUserOnlyAndShowsTheServerError() {
        UiDriver ui = new UiDriver();
        ui.launch();
        ui.start(UiDriver.view("jaki:///feature/report/statistic"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof HomeActivity);

        Accounts.signIn(ui);
        ui.start(UiDriver.view("jaki:///feature/report/statistic"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof ReportStatisticActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains(ReportFixtures.serverUnreachable()));
    }
}
