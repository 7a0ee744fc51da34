/*
 * Lists the monthly health-aid payments for the year passed in the arguments. A fragment-scoped
 * ContentViewModel loads that year's PaymentProfile, and its ResultState flows through
 * HealthAidDetailDispatcher into setRefreshing and showDetails. showDetails turns each monthly
 * payment into a list row and copies the person's fields into one shared detail item. Tapping a
 * row opens CalvizaDetailActivity with that month and the shared item. The year is also written
 * into a title view owned by the host activity, and loads start from onViewCreated, onResume and
 * pull-to-refresh.
 */
package app.calviza.health;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import kesehatan.BantuanKesehatanMonthAdapter;
import res.IdRes;
import res.StringRes;
import app.binding6.RecyclerRefreshBinding;
import app.common3.TextFormatter;
import app.content.ContentViewModel;
import app.content.ContentViewModelImpl;
import app.payment.model.PaymentProfile;
import result.ResultState;

import id.go.evrazo.smartcity.jaki.calviza.common.CalvizaDetailActivity;
import id.go.evrazo.smartcity.jaki.calviza.kesehatan.model.BantuanKesehatanMonthDetailItem;
import id.go.evrazo.smartcity.jaki.calviza.kesehatan.model.BantuanKesehatanMonthItem;

import java.util.ArrayList;
import java.util.List;

public class HealthAidMonthListFragment extends Fragment implements HealthAidMonthView {
    private RecyclerRefreshBinding binding;
    /**
     * Scoped to this fragment, so each instance, one per year, keeps its own loading state.
     */
    private ContentViewModel viewModel;

    private String year;
    /**
     * Found in the activity's layout by IdRes.yearTitle, not in this fragment's binding, so the
     * host activity must contain that view.
     */
    private TextView yearTextView;
    /**
     * One instance per view, overwritten by each showDetails; every row click passes this same
     * object, carrying the most recently loaded person data.
     */
    private BantuanKesehatanMonthDetailItem detailItem;

    /**
     * Rewrites emptyText with the year message, then asks the view model for that year's detail.
     */
    private void refreshData() {
        showYearText();
        viewModel.loadDetail(year);
    }

    private void openMonthDetail(BantuanKesehatanMonthItem monthItem, int position) {
        startActivity(CalvizaDetailActivity.createBantuanKesehatanIntent(requireActivity(),
                monthItem, detailItem));
    }

    public HealthAidMonthListFragment() {
        // Required empty public constructor
    }

    public static HealthAidMonthListFragment newInstance(String year) {
        Bundle args = new Bundle();
        args.putString("year", year);
        HealthAidMonthListFragment fragment = new HealthAidMonthListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDetailState(ResultState state) {
        HealthAidDetailDispatcher.dispatchHealthDetailState(this, state);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        binding.refreshView.setRefreshing(refreshing);
    }

    private void showYearText() {
        // Fills the yearMessageFormat string with the year as its only argument, using the
        // Application context.
        String message = requireActivity().getApplication().getString(StringRes.yearMessageFormat,
                year);
        binding.emptyText.setText(message);
    }

    /**
     * The month number becomes a month name and the nominal is formatted with the application
     * context. Both use app.format2.TextFormatter, a different class from the imported app.common3
     * one.
     */
    private BantuanKesehatanMonthItem toMonthItem(PaymentProfile.MonthlyPayment monthlyPayment) {
        BantuanKesehatanMonthItem monthItem = new BantuanKesehatanMonthItem();
        monthItem.setBulan(app.format2.TextFormatter.getMonthName(monthlyPayment.getMonth()));
        monthItem.setNominal(app.format2.TextFormatter.formatMonthlyAmount(
                monthlyPayment.getNominal(), requireActivity().getApplication()));
        return monthItem;
    }

    @Override
    public void showDetails(PaymentProfile paymentProfile) {
        // A profile without a NIK leaves the previous rows, the empty-state visibility and the
        // detail item untouched.
        if (paymentProfile.getNik() != null) {
            detailItem.setName(paymentProfile.getName());
            detailItem.setNik(paymentProfile.getNik());
            detailItem.setPsnoka(paymentProfile.getPsnoka());
            detailItem.setAvatarUrl(paymentProfile.getAvatarUrl());
            detailItem.setYears(paymentProfile.getYear());

            PaymentProfile.MonthlyPayment[] monthlyPayments = paymentProfile.getMonths();

            List<BantuanKesehatanMonthItem> monthItems = new ArrayList<>();
            // Rows keep the order of the months array; a zero-length array yields an empty list.
            for (int i = 0; i < monthlyPayments.length; i++) {
                monthItems.add(toMonthItem(monthlyPayments[i]));
            }

            // The toolbar text view is visible only when there are no month rows, and hidden
            // otherwise.
            binding.toolbarInclude.textView.setVisibility(monthItems.size() == 0 ? View.VISIBLE : View.GONE);
            // Every successful load replaces the adapter with a new one instead of updating the
            // old one.
            BantuanKesehatanMonthAdapter adapter = new BantuanKesehatanMonthAdapter(monthItems, this::openMonthDetail);
            binding.listView.setAdapter(adapter);
        }
    }

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        year = requireArguments().getString("year");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = RecyclerRefreshBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Writes this fragment's year into the activity's title view again on every resume, then
        // reloads.
        yearTextView.setText(year);
        refreshData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewModelProvider viewModelStore = new ViewModelProvider(this);
        viewModel = viewModelStore.get(ContentViewModelImpl.class);
        yearTextView = requireActivity().findViewById(IdRes.yearTitle);
        yearTextView.setText(year);

        // Created before the observer is registered, so showDetails has an item to fill when the
        // first state arrives.
        detailItem = new BantuanKesehatanMonthDetailItem();

        binding.listView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.refreshView.setOnRefreshListener(this::refreshData);
        viewModel.getDetail().observe(getViewLifecycleOwner(), this::onDetailState);

        refreshData();
    }
}
