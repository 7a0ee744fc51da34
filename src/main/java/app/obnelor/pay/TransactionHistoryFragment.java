/*
 * Shows the user's transaction history as a timeline grouped by day, fed by a shared history view
 * model. onViewCreated wires the observer and asks the view model for data; each state goes to
 * HistoryStateRenderer, and showRiwayat stores the list and calls renderHistory. renderHistory
 * rebuilds the timeline: the first time each day offset appears, addTimelineHeader adds a day
 * header, and each row is then placed under its header by tag. Swipe-to-refresh and scrolling both
 * end in reloadHistory, which clears the day list and requests data again.
 */
package app.obnelor.pay;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.scroll.ScrollListener;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import app.binding.TransactionHistoryBinding;
import app.pkb.dialog.InfoDialog;
import app.res8.LayoutResIds;
import app.res8.ViewResIds;
import app.util.ReceiptUtils;

import core.CoreColors;
import core.CoreStrings;

import id.go.evrazo.smartcity.jaki.obnelor.model.ListRiwayat;
import id.go.evrazo.smartcity.jaki.obnelor.util.scrollview.ObservableScrollView;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import obnelor.payment.RiwayatState;

import jalrilor.HistoryViewModel;
import jalrilor.JalriLorResultView;

public class TransactionHistoryFragment extends Fragment implements HistoryView, ScrollListener {

    private static final Logger log = LoggerFactory.getLogger(TransactionHistoryFragment.class);

    private ProgressDialog progressDialog;
    private TransactionHistoryBinding binding;
    private JalriLorResultView viewModel;
    private String username;
    private String msisdn;
    private String password;
    /**
     * Page size kept as text. It starts at "15" and only loadMore changes it.
     */
    String limit = "15";
    String offset = "0";
    /**
     * Day offsets from today that already have a header. addTimelineHeader checks this list so
     * each day gets one header, and it is cleared before each rebuild.
     */
    ArrayList<Long> timelineDays = new ArrayList<>();
    private int pageSize = 20;
    SimpleDateFormat dateFormat;
    Calendar calendar;
    boolean initialized;
    List<ListRiwayat> historyItems = new ArrayList<>();
    /**
     * Set for each item in renderHistory and read by addTimelineHeader, so it carries the current
     * item's date between the two; it must hold yyyy/MM/dd text.
     */
    String lastDate;
    String lastTime;
    int pageStep;
    boolean hasMore = true;
    private String todayLabel;
    private LegacyTracker tracker;

    /**
     * The list is cast to Serializable for the bundle, so callers must pass a Serializable list
     * such as ArrayList, or the cast throws ClassCastException.
     */
    public static TransactionHistoryFragment newInstance(String username, String msisdn, String password, List<ListRiwayat> list) {
        Bundle args = new Bundle();
        args.putSerializable("list_riwayat", (Serializable) list);
        args.putString("username", username);
        args.putString("msisdn", msisdn);
        args.putString("password", password);

        TransactionHistoryFragment fragment = new TransactionHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Unchecked cast back from the bundle. renderHistory draws this list until showRiwayat
            // replaces it.
            historyItems = (List<ListRiwayat>) args.getSerializable("list_riwayat");
            username = args.getString("username");
            msisdn = args.getString("msisdn");
            password = args.getString("password");
        }
        tracker = LegacyTrackerFactory.create(getActivity());
        tracker.logCode(CoreStrings.obnelor_screen);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Activity-scoped view model, shared with other fragments of the same activity.
        viewModel = new ViewModelProvider(requireActivity()).get(HistoryViewModel.class);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(CoreStrings.progress_message));

        // Observed with the view lifecycle, so results stop arriving once the view is destroyed.
        viewModel.getViewState().observe(getViewLifecycleOwner(), this:: showResult);

        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -36);
        binding.scrollView.setScrollViewListener(this);
        pageStep = 15;
        // Initial request for history; the results come back through the observer above.
        viewModel.submitFeedback(username, msisdn);

        Calendar cal = Calendar.getInstance();
        Date today = new Date();
        cal.add(Calendar.DATE, -1);
        String pattern = "dd MMM yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        // Today's date in the default locale, formatted as dd MMM yyyy.
        todayLabel = simpleDateFormat.format(today);

        setupSwipeRefresh();

        initialized = false;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TransactionHistoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Stops the swipe spinner and hides the loading view before requesting again, so the
     * indicators do not wait on the response.
     */
    private void reloadHistory() {
        timelineDays.clear();
        binding.swipeRefresh.setRefreshing(false);
        binding.loadingView.setVisibility(View.GONE);
        viewModel.submitFeedback(username, msisdn);
    }

    /**
     * Each call adds 15 to limit, e.g. "30" becomes "45", then reloads.
     */
    private void loadMore() {
        limit = String.valueOf(Integer.parseInt(limit) + 15);
        reloadHistory();
    }

    private void renderHistory() {
        // An empty list hides the timeline and shows emptyView; the container is still cleared
        // below.
        if (historyItems.size() == 0) {
            binding.timelineContainer.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.timelineContainer.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        }
        // Clearing the views and timelineDays together lets every header be rebuilt for the
        // current list.
        binding.timelineContainer.removeAllViews();
        timelineDays.clear();

        for (ListRiwayat feedback : historyItems) {
            lastDate = ReceiptUtils.formatCompactDate(feedback.getTransactionDate());
            lastTime = ReceiptUtils.extractReceiptCode(feedback.getTransactionDate());

            // Uses the lastDate set just above, so this call must come after that assignment.
            addTimelineHeader();

            View row = getLayoutInflater().inflate(LayoutResIds.row_simple_transaction, null);
            TextView ivAwal = row.findViewById(ViewResIds.ivAwal);
            ImageView image = row.findViewById(ViewResIds.icon);
            TextView tvkode = row.findViewById(ViewResIds.tvkode);
            TextView tvbalance = row.findViewById(ViewResIds.tvbalance);

            try {
                // A null credit marks a debit row, shown with a minus sign and the debit amount;
                // otherwise the credit is shown with a plus sign. A NullPointerException while
                // filling the row is swallowed, which leaves the row partly filled but still
                // added.
                if (feedback.getCredit() == null) {
                    ivAwal.setText(ReceiptUtils.truncateText(feedback.getDescription()));
                    tvkode.setText(feedback.getTransactionType());
                    tvbalance.setText("-Rp." + ReceiptUtils.formatRupiah(feedback.getDebit()));
                    tvbalance.setTextColor(Color.parseColor("#3D73FF"));
                } else {
                    ivAwal.setText(ReceiptUtils.truncateText(feedback.getDescription()));
                    tvkode.setText(feedback.getTransactionType());
                    tvbalance.setText("+Rp." + ReceiptUtils.formatRupiah(feedback.getCredit()));
                    tvbalance.setTextColor(Color.parseColor("#1DD8A3"));
                }

            } catch (NullPointerException ex) {
                // ignore
            }

            DateFormat outputformat = new SimpleDateFormat("yyyy/MM/dd");
            Date dataparse = null;

            // Formatting today as yyyy/MM/dd and parsing it back drops the time of day, so diff is
            // measured from midnight.
            Date datelast = new Date();
            try {
                datelast = outputformat.parse(outputformat.format(datelast));
                lastDate = ReceiptUtils.formatCompactDate(feedback.getTransactionDate());
                lastTime = ReceiptUtils.extractReceiptCode(feedback.getTransactionDate());

                dataparse = outputformat.parse(lastDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Dividing by one day in milliseconds, 86,400,000 (this int product fits without
            // overflow), truncates to whole days, e.g. 172,800,000 ms gives 2 and the tag
            // layoutTimeline2, the same value addTimelineHeader used for its header.
            long diff = datelast.getTime() - dataparse.getTime();
            long daysInMilli = 1000 * 60 * 60 * 24;
            long days = diff / daysInMilli;

            // addTimelineHeader has already added the header for this day, so the lookup finds it.
            // The row is appended into the LinearLayout children of that header.
            LinearLayout layout = binding.timelineContainer.findViewWithTag("layoutTimeline" + days);
            for (int i = 0, count = layout.getChildCount(); i < count; i++) {
                View v = layout.getChildAt(i);
                if (v instanceof LinearLayout) {
                    LinearLayout linearLayout = (LinearLayout) v;
                    linearLayout.addView(row);
                }
            }
        }
    }

    /**
     * Swipe gesture handler; it reloads without changing limit.
     */
    private void onRefresh() {
        reloadHistory();
    }

    private void setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                TransactionHistoryFragment.this.onRefresh();
            }
        });
        binding.swipeRefresh.setColorSchemeResources(CoreColors.swipeColorScheme);
    }

    /**
     * Computes the day offset of lastDate from today's midnight the same way renderHistory does,
     * and adds a header only the first time that offset appears, so items from one day share one
     * header. The offset uses the default time zone, while the label parses lastDate in the
     * Asia/Jakarta zone and formats it in the Indonesian locale, uppercased. The day label reads
     * "Hari ini" for 0, "Kemarin" for 1 and "N hari yang lalu" otherwise, e.g. 3 gives "3 hari
     * yang lalu". Errors while filling the labels are swallowed, and the header is still added.
     */
    public void addTimelineHeader() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Date dateobj = new Date();

        Date datelast = new Date();
        Date date = null;
        try {
            datelast = dateFormat.parse(dateFormat.format(dateobj));
            // lastDate must be yyyy/MM/dd text for this parse to succeed.
            date = dateFormat.parse(lastDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long diff = datelast.getTime() - date.getTime();
        long daysInMilli = 1000 * 60 * 60 * 24;
        long days = diff / daysInMilli;

        // Headers are added in order of first appearance, so the timeline's day order follows the
        // order of historyItems.
        if (!timelineDays.contains(days)) {
            String tag = "layoutTimeline" + days;
            timelineDays.add(days);
            View view = getLayoutInflater().inflate(LayoutResIds.layout_timeline_header, binding.timelineContainer, false);
            view.setTag(tag);
            try {
                Locale locale = new Locale("id", "ID");
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
                TimeZone tz = TimeZone.getTimeZone("Asia/Jakarta");
                format.setTimeZone(tz);
                Date date1 = format.parse(lastDate);
                DateFormat dateFormat1 = new SimpleDateFormat("dd MMM yyyy", locale);
                dateFormat1.setTimeZone(tz);

                TextView textView = view.findViewById(ViewResIds.todayLabel);
                textView.setText(dateFormat1.format(date1).toUpperCase());

                TextView tvdayLabel = view.findViewById(ViewResIds.tvdayLabel);
                if (days == 0) {
                    tvdayLabel.setText("Hari ini");
                } else if (days == 1) {
                    tvdayLabel.setText("Kemarin");
                } else {
                    tvdayLabel.setText(days + " hari yang lalu");
                }
            } catch (Exception e) {
                // ignore
            }
            binding.timelineContainer.addView(view);
        }
    }

    private void showInvalidDialog(String text) {
        InfoDialog.newInstance(text).show(getParentFragmentManager(), "invalid");
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
        // Every scroll callback, whatever its position, grows limit and triggers a reload.
        loadMore();
    }

    @Override
    public void showLoading(boolean state) {
        // Skips when the fragment is detached, since the dialog needs an attached activity; while
        // loading, the dialog cannot be cancelled.
        if (!isAdded()) {
            return;
        }
        if (state) {
            this.progressDialog.show();
            this.progressDialog.setCancelable(false);
        } else {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        // Messages are dropped while the fragment is not resumed.
        if (isResumed()) {
            showInvalidDialog(message);
        }
    }

    @Override
    public void showResult(RiwayatState riwayatState) {
        // Hands each state to HistoryStateRenderer with this fragment as the HistoryView target.
        HistoryStateRenderer.renderHistoryState(this, riwayatState);
    }

    @Override
    public void showRiwayat(List<ListRiwayat> activities) {
        // Stops both refresh indicators, replaces historyItems with the new list and redraws the
        // whole timeline.
        binding.swipeRefresh.setRefreshing(false);
        binding.loadingView.setVisibility(View.GONE);
        this.historyItems = activities;
        renderHistory();
    }
}
