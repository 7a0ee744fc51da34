package id.go.evrazo.smartcity.jaki.bookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.laporan.tabs.BookmarkedReportFragment;

import id.go.evrazo.smartcity.jaki.laporan.ReportFixtures;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

/**
 * The user's bookmarked reports, in the "Ditandai" tab of their reports. They are read from the
 * report API's own address, which can't be reached here, so the tab shows that error.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportBookmarkTest {

    @Test
    public void bookmarkedReportsTabShowsTheServerError() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        ui.start(UiDriver.view("jaki:///feature/report"));
        ui.tap("id/status_text");

        ui.tap("Ditandai");
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) ui.find("id/view_pager");
        assertEquals(5, pager.getCurrentItem());
        Fragment tab = null;
        for (Fragment summary : ((FragmentActivity) ui.current()).getSupportFragmentManager().getFragments()) {
            for (Fragment child : summary.getChildFragmentManager().getFragments()) {
                if (child instanceof BookmarkedReportFragment && child.isResumed()) {
                    tab = child;
                }
            }
        }
        assertTrue(String.valueOf(tab), tab != null && tab.getView().isShown());
        assertTrue(ui.texts().toString(), ui.texts().contains(ReportFixtures.serverUnreachable()));
    }
}
