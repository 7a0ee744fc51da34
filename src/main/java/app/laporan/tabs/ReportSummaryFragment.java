/*
 * Shows a report status summary in a carousel with a total count, above a tab strip whose pages
 * come from ReportTabsAdapter. onViewCreated sets up the pager and tabs, takes a
 * MyReportSummaryViewModel scoped to this fragment, observes its summary state and calls
 * loadSummary. Each state reaches renderSummary, which hands it to ReportSummaryRenderer; that
 * renderer calls back setLoading, showStatusSummary, showError or showCriticalError. The statistic
 * card and button query a feature toggle, and the close button finishes the activity.
 */
package app.laporan.tabs;

import account.storage.AppPreferences;

import analytics.Analytics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.feature.DeepLinkUri;
import app.feature.FeatureProviders;
import app.legend.LegendItem;
import app.pkb.dialog.ExitDialog;
import app.reports.ui.ItemListAdapter;
import app.reports.ui.ReportTabsAdapter;
import app.ui.binding4.FragmentReportSummaryBinding;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaSummaryViewState;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.StatusLaporan;

import java.util.ArrayList;
import java.util.List;

import laporan.myreport.viewmodel.MyReportSummaryContract;
import laporan.myreport.viewmodel.MyReportSummaryViewModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The report summary fragment. Reporting status and statistic comes from this
 * fragment.
 */
public class ReportSummaryFragment extends Fragment implements ReportSummaryView {

    private static final Logger logger = LoggerFactory.getLogger(ReportSummaryFragment.class);
    private AppPreferences session;

    private FragmentReportSummaryBinding fragmentBinding;
    private MyReportSummaryContract summaryViewModel;

    private SummaryHostListener host;
    /**
     * Created empty in onViewCreated and passed to bindStatusItem on each carousel item click.
     */
    private List<StatusLaporan> statuses;
    private ItemListAdapter summaryAdapter;

    private Analytics analytics;
    ReportTabsAdapter pagerAdapter;
    /**
     * Index of the last selected pager page; starts at the first tab.
     */
    int currentTab = 0;

    private void onStatusItemClick(LegendItem item, int pos) {
        bindStatusItem(this.statuses, item, pos);
    }

    /**
     * Asks the feature toggle for the report statistic deep link path; onStatisticButtonClick runs
     * the same query.
     */
    private void onStatisticClick(View v) {
        FeatureProviders.getFeatureProvider(getActivity().getApplication())
                .getFeatureToggleFor(getActivity())
                .isEnabled(DeepLinkUri.featureUriWithPaths("report", "statistic").toString());
    }

    private void onStatisticButtonClick(View v) {
        FeatureProviders.getFeatureProvider(getActivity().getApplication())
                .getFeatureToggleFor(getActivity())
                .isEnabled(DeepLinkUri.featureUriWithPaths("report", "statistic").toString());
    }

    private void onCloseClick(View v) {
        // Finishes the whole hosting activity, not only this fragment.
        getActivity().finish();
    }

    public void bindStatusItem(List<StatusLaporan> items, LegendItem item, int position) {

    }

    public static ReportSummaryFragment newInstance() {
        ReportSummaryFragment fragment = new ReportSummaryFragment();
        Bundle b = new Bundle();
        // An empty Bundle as arguments, so getArguments returns non-null.
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentBinding = FragmentReportSummaryBinding.inflate(inflater, container, false);
        return fragmentBinding.getRootView();
    }

    @Override
    public void renderSummary(LaporanSayaSummaryViewState data) {
        ReportSummaryRenderer.render(this, data);
    }

    @Override
    public void showStatusSummary(StatusLaporan status) {
        // A new adapter is built for each summary from the status stages; item clicks reach
        // bindStatusItem through onStatusItemClick.
        this.summaryAdapter = new ItemListAdapter(status.getStages(), false, this::onStatusItemClick);
        this.fragmentBinding.carouselView.setAdapter(this.summaryAdapter);
        this.fragmentBinding.carouselView.set3DItem(true);
        this.fragmentBinding.carouselView.setAlpha(true);
        this.fragmentBinding.carouselView.setInfinite(true);
        this.fragmentBinding.carouselView.setOrientation(LinearLayout.VERTICAL);

        // Adding "" turns the count into a String, so setText(CharSequence) is used rather than
        // the overload that reads an int as a string resource id.
        this.fragmentBinding.totalCountText.setText(status.getReportCount() + "");


    }

    @Override
    public void setLoading(boolean state) {
        // Returns early while the fragment is not attached to an activity, so no view is touched
        // then.
        if(!isAdded()) {
            return;
        }

        if(state) {
            fragmentBinding.progressView.setVisibility(View.VISIBLE);
        } else {
            fragmentBinding.progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCriticalError(String message) {
        // The resumed check avoids showing a dialog after state is saved; messages arriving
        // otherwise are dropped.
        if(this.isResumed()) {
            ExitDialog dialog = ExitDialog.newInstance(message);
            dialog.show(getParentFragmentManager(), "crm_report_error");
        }
    }

    @Override
    public void showError(String message) {
        if(this.isResumed()) {
            Snackbar
                    .make(this.fragmentBinding.rootLayout, message, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The hosting activity must implement SummaryHostListener, or this cast throws
        // ClassCastException.
        this.host             = (SummaryHostListener)getActivity();
        this.session           = AppPreferences.create(getActivity());
        this.statuses          = new ArrayList<>();

        this.analytics         = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getAnalytics();
        // The child fragment manager makes the tab pages children of this fragment, so they follow
        // its lifecycle.
        this.pagerAdapter      = new ReportTabsAdapter(getChildFragmentManager(), getContext());
        this.fragmentBinding.viewPager.setAdapter(pagerAdapter);
        ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Records the selected page index in currentTab.
                currentTab = i;
                fragmentBinding.viewPager.setCurrentItem(currentTab);
            }

        };
        this.fragmentBinding.viewPager.addOnPageChangeListener(pageChangeListener);
        // Creates one tab per pager page from the adapter's titles; scrollable mode lets the tabs
        // run past the screen width.
        this.fragmentBinding.tabLayout.setupWithViewPager(fragmentBinding.viewPager);
        this.fragmentBinding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        this.fragmentBinding.carouselView.getCarouselLayoutManager();


        // Scoped to this fragment, unlike the list tabs, which take their view model from the
        // activity.
        MyReportSummaryViewModel viewModel = new ViewModelProvider(this).get(MyReportSummaryViewModel.class);
        this.summaryViewModel = viewModel;
        viewModel.getSummaryState().observe(getViewLifecycleOwner(), this::renderSummary);

        // Starts the load; each emitted state runs renderSummary through the observer above.
        viewModel.loadSummary();

        this.fragmentBinding.statisticCard.setOnClickListener(this::onStatisticClick);
        this.fragmentBinding.statisticButton.setOnClickListener(this::onStatisticButtonClick);
        this.fragmentBinding.closeButton.setOnClickListener(this::onCloseClick);
    }

    public interface SummaryHostListener {
    }
}
