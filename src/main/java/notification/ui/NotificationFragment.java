/*
 * Shows a report statistic summary inside a swipe-to-refresh layout, fed by a DataViewModel. Once
 * the view exists, the fragment observes the view model's state, and each state passes through
 * NotificationDispatcher. The dispatcher calls back setRefreshing, showSummary and showReport on
 * this fragment. A swipe asks the view model to refresh, and the next state it publishes updates
 * the screen. The binding is created in onCreateView and must exist before onViewCreated and
 * before any callback that touches views.
 */
package notification.ui;

import org.slf4j.LoggerFactory;

import account.storage.AppPreferences;

import ui.binding2.SwipeLayoutBinding;

import app.viewmodel.common.DataStateContract;
import app.viewmodel.common.DataViewModel;

import app.pkb.dialog.ExitDialog;

import app.common3.ImageLoader;
import app.common3.ViewUtils;

import report2.ReportResult;
import report2.ReportStatistic;

import statistic.res.StatisticDrawables;
import statistic.res.StatisticStrings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.text.NumberFormat;
import java.util.Locale;

public class NotificationFragment extends Fragment implements NotificationListener {

    private static final org.slf4j.Logger logger = LoggerFactory.getLogger(NotificationFragment.class);

    /**
     * Created in onCreateView; every view access goes through it, so callbacks must run only while
     * the view exists.
     */
    private SwipeLayoutBinding binding;

    private DataStateContract viewModel;
    private AppPreferences session;

    // Membuat instance baru fragment statistik laporan.
    public static NotificationFragment newInstance() {
        NotificationFragment sheet = new NotificationFragment();
        // Gives the fragment an empty arguments Bundle; nothing in this class reads any argument.
        sheet.setArguments(new Bundle());
        return sheet;
    }

    // Memuat ulang data statistik laporan.
    private void reloadData() {
        viewModel.refresh();
    }

    // Menampilkan popup message
    @Override
    public void showReport(String text) {
        // Opens the dialog only while the fragment is resumed, so a message that arrives after the
        // fragment pauses is dropped rather than shown after the state may have been saved.
        if (isResumed()) {
            openStatisticSheet(text);
        }
    }

    // Membuka popup modal.
    private void openStatisticSheet(String message) {
        // Shows the dialog through the parent fragment manager under the tag report_statistic.
        ExitDialog.newInstance(message).show(getParentFragmentManager(), "report_statistic");
    }

    @Override
    public void onStateChanged(ReportResult result) {
        // Hands the state to NotificationDispatcher. It sets the refresh indicator, then shows the
        // summary if one is present, then the error message if one is present.
        NotificationDispatcher.dispatchState(this, result);
    }

    @Override
    public void setRefreshing(boolean active) {
        binding.contentSwipeRefresh.setRefreshing(active);
    }

    // Menampilkan ringkasan statistik laporan.
    @Override
    public void showSummary(ReportStatistic data) {
        binding.footerText.setText(
                getString(StatisticStrings.userNameFormat, data.getUserFullName())
        );

        ImageLoader.loadNoCache(binding.statusIcon,
                data.getMyCategoryReportIcon(), StatisticDrawables.categoryIconPlaceholder
        );

        // The id locale groups digits with dots, so a grand total of 1234567 shows as 1.234.567.
        // The counts below use String.valueOf and get no grouping.
        NumberFormat format = NumberFormat.getNumberInstance(new Locale("id"));
        binding.detailValue.setText(format.format(data.getGrandTotalReport()));

        // A positive total picks the has-reports layout, while zero or a negative value picks the
        // no-reports layout. Both branches show child 0 of the switcher, replacing the child 1 set
        // in onViewCreated.
        if (data.getMyAllReportTotal() > 0) {
            binding.viewSwitcher.setDisplayedChild(0);
            binding.valueText1.setText(String.valueOf(data.getMyAllReportTotal()));
            binding.actionText2.setText(String.valueOf(data.getMyPublicReportTotal()));
            binding.actionText1.setText(String.valueOf(data.getMyPrivateReportTotal()));
            binding.valueText2.setText(String.valueOf(data.getMyCategoryReportTotal()));

            binding.emptyMessage.setText(data.getMyCategoryReportName());
            binding.statusText.setText(getString(StatisticStrings.statusHasReports));
            binding.emptyTitle.setText(getString(StatisticStrings.titleHasReports));
            // These six visibility settings are the exact opposite of the ones in the no-reports
            // branch. Each branch therefore sets all six, so a switch between states leaves
            // nothing stale.
            binding.emptyMessage.setVisibility(View.VISIBLE);
            binding.valueText5.setVisibility(View.GONE);
            binding.valueText6.setVisibility(View.VISIBLE);
            binding.valueText4.setVisibility(View.VISIBLE);
            binding.valueText3.setVisibility(View.VISIBLE);
            binding.headerTitle.setVisibility(View.GONE);
            binding.valueText4.setText(getString(StatisticStrings.kabupatenReportFormat, data.getMyKabupatenReportName()));

            String durationText = data.getMyFinishReportDuration();
            // An empty duration becomes "0": "" shows 0 and "3" shows 3. The duration must not be
            // null, since isEmpty is called on it.
            String durationValue = !durationText.isEmpty() ? data.getMyFinishReportDuration() : "0";
            binding.headerSubtitle.setText(getString(StatisticStrings.finishDurationFormat, durationValue));
            binding.detailLabel.setText(getString(StatisticStrings.detailLabelHasReports));
        } else {
            binding.viewSwitcher.setDisplayedChild(0);

            binding.statusText.setText(getString(StatisticStrings.statusNoReports));
            binding.emptyTitle.setText(getString(StatisticStrings.titleNoReports));
            binding.emptyMessage.setVisibility(View.GONE);
            binding.valueText5.setVisibility(View.VISIBLE);
            binding.valueText6.setVisibility(View.GONE);
            binding.valueText4.setVisibility(View.GONE);
            binding.valueText3.setVisibility(View.GONE);
            binding.headerTitle.setVisibility(View.VISIBLE);


            // The no-reports message is set as HTML text, and the duration falls back to a fixed
            // "0".
            ViewUtils.setHtmlText(binding.headerTitle, getString(StatisticStrings.noReportsMessage));
            binding.headerSubtitle.setText(getString(StatisticStrings.finishDurationFormat, "0"));
            binding.detailLabel.setText(getString(StatisticStrings.detailLabelNoReports));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built from the hosting activity when the fragment is created, before any view exists.
        session = AppPreferences.create(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SwipeLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Shows the second switcher child until the first summary arrives and showSummary switches
        // to child 0.
        binding.viewSwitcher.setDisplayedChild(1);
        // Scoped to this fragment, so the same view model outlives a re-created view and keeps its
        // state.
        viewModel = new ViewModelProvider(this).get(DataViewModel.class);

        // A swipe only asks for a refresh. The indicator follows isProgressShown in each later
        // state, so it turns off when a state reports false.
        binding.contentSwipeRefresh.setOnRefreshListener(this::reloadData);

        // Observing with the view lifecycle owner stops updates once the view is destroyed, so no
        // callback reaches views that are gone.
        viewModel.getState().observe(getViewLifecycleOwner(), this::onStateChanged);
    }

}
