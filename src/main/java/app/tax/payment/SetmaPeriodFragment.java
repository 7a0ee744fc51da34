/*
 * Loads the SetmaDetail for the nop and taxType given to newInstance, then lets the user pick a
 * year and a month before handing the choice to the host activity. The SetmaViewModel comes from
 * the activity, so the SetmaConfig it holds is shared state. showDetail stores the detail in that
 * config, and each dropdown selection writes its field directly into it. updateSubmitState enables
 * submit once both year and period are set. submitPeriod rechecks those two, plus the detail,
 * before calling SetmaPeriodHost.submitPeriod.
 */
package app.tax.payment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.pkb.dialog.ExitDialog;
import app.res7.LayoutIds;
import app.res7.TextResIds;
import app.regional.SetmaDetailState;
import app.tax.viewmodel.SetmaViewModel;
import app.tax.viewmodel.SetmaViewModelImpl;
import app.tax2.PeriodAdapter;
import app.ui.binding10.LoginFormBinding;

import id.go.evrazo.smartcity.jaki.pajak.regional.model.Period;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.SetmaConfig;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.SetmaDetail;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.TaxType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import com.google.android.material.snackbar.Snackbar;

public class SetmaPeriodFragment extends Fragment implements SetmaDetailView {

    private static final Logger LOG = LoggerFactory.getLogger(SetmaPeriodFragment.class);

    private String nop;
    private TaxType taxType;
    private SetmaViewModel viewModel;
    private SetmaPeriodHost host;
    private LoginFormBinding binding;

    /**
     * Requires only year and period to be non-null. The detail is not checked here.
     */
    private boolean isConfigComplete(SetmaConfig config) {
        String year = config.getYear();
        Period period = config.getPeriod();
        return (year != null) && (period != null);
    }

    private void updateSubmitState() {
        SetmaConfig config = viewModel.getSetmaConfig();
        boolean state = isConfigComplete(config);
        binding.submitButton.setEnabled(state);
    }

    // Populate form

    private List<Period> buildMonthPeriods() {
        List<Period> data = new ArrayList<>();
        String[] months = getResources().getStringArray(LayoutIds.monthNames);
        for (int i = 0, len = months.length; i < len; i ++) {
            String id = String.format(Locale.ENGLISH, "%02d", i + 1);
            data.add(new Period(id, months[i]));
        }
        return data;
    }

    /**
     * Builds ten years counting back from the current calendar year, newest first. Each Period
     * uses the year string as both id and label, so a current year Y gives Y, Y-1, down to Y-9.
     */
    private List<Period> buildYearPeriods() {
        List<Period> data = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        int currentYear = c.get(Calendar.YEAR);
        for (int i = 0, len = 10; i < len; i ++) {
            String year = String.valueOf(currentYear - i);
            data.add(new Period(year, year));
        }
        return data;
    }

    private void bindPeriodLists() {
        List<Period> yearPeriods = buildYearPeriods();
        List<Period> monthPeriods = buildMonthPeriods();

        PeriodAdapter yearAdapter = new PeriodAdapter(requireActivity(), yearPeriods);
        // passwordInput holds the years and emailInput holds the months.
        binding.passwordInput.setAdapter(yearAdapter);

        PeriodAdapter monthAdapter = new PeriodAdapter(requireActivity(), monthPeriods);
        binding.emailInput.setAdapter(monthAdapter);

        binding.passwordInput.setOnItemClickListener(this::onYearSelected);
        binding.emailInput.setOnItemClickListener(this::onMonthSelected);

        // Sets the button from whatever the shared config already holds, which can include earlier
        // selections.
        updateSubmitState();
    }

    private void onYearSelected(AdapterView<?> parent, View clickedView, int position, long id) {
        Period year = (Period) parent.getItemAtPosition(position);
        if (year != null) {
            // Only the Period's id, which is the year string, is stored.
            viewModel.getSetmaConfig().setYear(year.getId());
            updateSubmitState();
        }
    }

    private void onMonthSelected(AdapterView<?> parent, View clickedView, int position, long id) {
        Period month = (Period) parent.getItemAtPosition(position);
        if (month != null) {
            // The whole Period is stored here, unlike the year.
            viewModel.getSetmaConfig().setPeriod(month);
            updateSubmitState();
        }
    }

    private void onSubmitClick(View clickedView) {
        submitPeriod();
    }

    public static SetmaPeriodFragment newInstance(String nop, TaxType taxType) {
        Bundle args = new Bundle();
        args.putString("nop", nop);
        // taxType is stored as a Serializable. onCreate reads both values back by the same keys.
        args.putSerializable("taxType", taxType);

        SetmaPeriodFragment fragment = new SetmaPeriodFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void submitPeriod() {
        // Check valid config before submit
        SetmaConfig config = viewModel.getSetmaConfig();
        String year = config.getYear();
        Period period = config.getPeriod();
        SetmaDetail setmaDetail = config.getDetail();
        // This check also requires the detail, so an enabled button can still end in the
        // incomplete-period Snackbar.
        boolean state = (year != null) && (period != null) && (setmaDetail != null);

        if (state) {
            host.submitPeriod(year, period);
        } else {
            Snackbar.make(binding.getRoot(), TextResIds.incompletePeriodMessage, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            nop = args.getString("nop");
            taxType = (TaxType) args.getSerializable("taxType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LoginFormBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast throws ClassCastException unless the activity implements SetmaPeriodHost.
        host = (SetmaPeriodHost) getActivity();
        // Activity scope shares this view model, and its SetmaConfig, with the activity and any
        // other fragment that asks the activity for it.
        viewModel = new ViewModelProvider(requireActivity()).get(SetmaViewModelImpl.class);
        binding.submitButton.setOnClickListener(this::onSubmitClick);
        LiveData<SetmaDetailState> data = viewModel.getSetmaDetailState();
        // The observer is registered before loadSetmaDetail so the loading, detail and error
        // states all reach renderState.
        data.observe(getViewLifecycleOwner(), this::renderState);
        viewModel.loadSetmaDetail(nop, taxType);
    }

    @Override
    public void renderState(SetmaDetailState state) {
        SetmaStateDispatcher.dispatch(this, state);
    }

    @Override
    public void setLoading(boolean loading) {
        // Child 1 of the switcher is shown while loading, and child 0 otherwise.
        binding.switcher.setDisplayedChild( loading ? 1 : 0);
    }

    @Override
    public void showError(String message) {
        ExitDialog.newInstance(message).show(this, "setma_period_info");
    }

    @Override
    public void showDetail(SetmaDetail detail) {
        // The detail is saved before the lists appear, which lets the detail check in submitPeriod
        // pass.
        viewModel.getSetmaConfig().setDetail(detail);
        bindPeriodLists();
    }
}
