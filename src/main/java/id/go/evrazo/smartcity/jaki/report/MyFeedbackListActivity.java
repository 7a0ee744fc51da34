/*
 * A screen with two tabs of the user's feedback reports, one for the "open" state and one for
 * "done". initViews builds a ReportFilter for each state, creates a ReportListFragment for each
 * and tags each fragment's arguments with its tab index. It then adds both fragments to a pager
 * adapter linked to the TabLayout. When a fragment reports a new total through onListUpdated, the
 * stored index picks which tab title to rewrite with that count.
 */
package id.go.evrazo.smartcity.jaki.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.adapter.CommonFragmentAdapter;
import id.go.evrazo.smartcity.jaki.common.view.ToolbarWithIconMediator;
import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.report.model.ReportFilter;
import id.go.evrazo.smartcity.jaki.report.model.ReportLayout;
import id.go.evrazo.smartcity.jaki.report.view.ReportListFragment;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyFeedbackListActivity extends AppCompatActivity implements ReportListFragment.Listener {

    private static final Logger logger = LoggerFactory.getLogger(MyFeedbackListActivity.class);

    private TabLayout tabLayout;

    private ViewPager viewPager;

    private View toolbarIconGroup;

    private ToolbarWithIconMediator toolbarWithIcon;

    private CommonFragmentAdapter fragmentAdapter;

    /**
     * Targets this class directly, with no extras.
     */
    public static final Intent newIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyFeedbackListActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_feedback_tab);
        initViews();
    }

    private void initViews() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);

        toolbarIconGroup = findViewById(R.id.toolbar_icon_group);
        toolbarWithIcon = new ToolbarWithIconMediator(toolbarIconGroup);
        toolbarWithIcon.setTitle(R.string.label_your_feedback);
        toolbarWithIcon.setIcon(R.drawable.img_rating_icon);
        // The toolbar's up control closes the screen.
        toolbarWithIcon.setUpListener(v -> finish());

        fragmentAdapter = new CommonFragmentAdapter(getSupportFragmentManager());

        ReportFilter openReportFilter = ReportFilter.builder()
                .withLayout(ReportLayout.LIST)
                .withFeedbackState("open")
                .build();

        ReportFilter doneReportFilter = ReportFilter.builder()
                .withLayout(ReportLayout.LIST)
                .withFeedbackState("done")
                .build();

        ReportListFragment openReportFragment = ReportListFragment.newInstance(openReportFilter, true);
        ReportListFragment doneReportFragment = ReportListFragment.newInstance(doneReportFilter, true);

        // This relies on newInstance having set an arguments bundle. The index lets onListUpdated
        // map a callback back to its tab, and it must match the addFragment order below, which
        // fixes the tabs at positions 0 and 1.
        openReportFragment.getArguments().putInt("tab", 0);
        doneReportFragment.getArguments().putInt("tab", 1);

        fragmentAdapter.addFragment(openReportFragment, getString(R.string.label_feedback_waiting_review));
        fragmentAdapter.addFragment(doneReportFragment, getString(R.string.label_feedback_reviewed));

        viewPager.setAdapter(fragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onListUpdated(ReportListFragment fragment, int total, List<Report> reportList) {
        Bundle args = fragment.getArguments();
        // A fragment without the "tab" key yields -1, which matches no case, so no title changes.
        int tab = args.getInt("tab", -1);
        switch (tab) {
            case 0:
                // The total is formatted into the label, so a total of 5 shows that number in the
                // waiting-review tab title.
                tabLayout.getTabAt(0).setText(getString(R.string.label_feedback_waiting_review_num, total));
                break;
            case 1:
                tabLayout.getTabAt(1).setText(getString(R.string.label_feedback_reviewed_num, total));
                break;
        }
    }
}
