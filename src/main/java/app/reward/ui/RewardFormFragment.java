/*
 * Collects the input for a reward submission: two text fields, a tax type chosen from a spinner,
 * and a map location picked in a separate activity. Tax types come from a view model scoped to the
 * host activity. The submit button is enabled only when FilledFieldsWatcher reports both text
 * fields as valid and both a type and a location are set. On submit, a StructSourceItem is built
 * from these values and handed to the host activity through StructFlowListener.
 */
package app.reward.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;

import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.jaki.pajak.reward.JakRewardOpenStreetMapActivity;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.PickLocationResult;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.StructSourceItem;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.TaxType;

import java.util.List;
import java.util.Locale;

import app.res7.TextResIds;

import app.reward.state.TaxTypeListResult;

import app.reward.viewmodel.StructViewModel;
import app.reward.viewmodel.StructViewModelContract;

import app.ui.binding10.FilterFormBinding;

import app.ui.util.FilledFieldsWatcher;

import adapter3.TaxTypeAdapter;

public class RewardFormFragment extends Fragment {
    private static final Logger log = LoggerFactory.getLogger(RewardFormFragment.class);

    // host
    private StructFlowListener host;

    // view binding
    private FilterFormBinding binding;

    // view helper
    private FilledFieldsWatcher fieldWatcher;

    // view model
    private StructViewModelContract viewModel;

    // Selected tax type
    private TaxType selectedTaxType;

    // OSM Location picker (activity result)
    private final ActivityResultLauncher<Intent> locationPicker =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onLocationPicked);

    /**
     * Ignores cancelled or data-less results. The picked value is read from the "data" extra, and
     * a null value leaves the current location unchanged.
     */
    private void onLocationPicked(ActivityResult result) {
        final Intent data = result.getData();
        if ((result.getResultCode() == Activity.RESULT_OK) && (data != null)) {
            final PickLocationResult location = (PickLocationResult) data.getSerializableExtra("data");
            if (location != null) {
                this.showLocation(location.getLocation());
            }
        }
    }

    /**
     * Creates a new instance of this class.
     */
    public static RewardFormFragment newInstance() {
        final Bundle args = new Bundle();
        final RewardFormFragment fragment = new RewardFormFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        this.binding = FilterFormBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The watcher is detached before the view is torn down so it stops listening to the
        // fields.
        this.fieldWatcher.detach();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        requireActivity().setTitle(TextResIds.reward_form_title);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState
    ) {
        // The host activity must implement StructFlowListener; otherwise this cast throws.
        this.host = (StructFlowListener) requireActivity();
        final FragmentActivity hostActivity = requireActivity();
        // Scoped to the activity, so tax type state is shared with other fragments of the same
        // activity and survives this fragment.
        final ViewModelProvider viewModelProvider = new ViewModelProvider(hostActivity);
        this.viewModel = viewModelProvider.get(StructViewModel.class);

        // Content starts visible; renderState hides it whenever a state arrives without data.
        this.binding.contentLayout.setVisibility(View.VISIBLE);
        this.binding.refreshLayout.setOnRefreshListener(this::refresh);

        // The observer is registered before loading, so the load's progress and result states
        // reach renderState.
        this.viewModel.getTaxTypesState().observe(getViewLifecycleOwner(), this::renderState);
        this.viewModel.loadTaxTypes();

        this.binding.applyButton.setOnClickListener(this::onSubmitClick);
        this.binding.resultLabel.setOnClickListener(this::onPickLocationClick);

        // Only these two text fields are watched; type and location are checked separately in
        // updateSubmitEnabled.
        this.fieldWatcher = new FilledFieldsWatcher(
                new TextView[]{this.binding.priceField, this.binding.searchField});
        this.fieldWatcher.setListener(this::updateSubmitEnabled);
        // The watcher reports validity to updateSubmitEnabled.
        this.fieldWatcher.attach();
    }

    private void refresh() {
        this.viewModel.loadTaxTypes();
    }

    private void renderState(TaxTypeListResult state) {
        this.binding.refreshLayout.setRefreshing(state.isProgress());

        // Each state with data rebuilds the spinner's adapter; a state without data, including a
        // loading one, hides the form.
        if (state.hasData()) {
            this.showTaxTypes(state.getData());
            this.binding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            this.binding.contentLayout.setVisibility(View.GONE);
        }

        if (state.hasError()) {
            Snackbar.make(this.binding.getRoot(), state.getErrorMessage(), Snackbar.LENGTH_SHORT).show();
        }
    }

    private void onSubmitClick(View v) {
        this.submitReward();
    }

    private void onPickLocationClick(View v) {
        this.openLocationPicker();
    }

    /**
     * All four must hold. For example, filled fields with no picked location (tag still null) keep
     * the button disabled.
     */
    private void updateSubmitEnabled(Boolean valid) {
        this.binding.applyButton.setEnabled((valid)
                && (this.selectedTaxType != null)
                && (this.selectedTaxType.getId() != null)
                && (this.binding.resultLabel.getTag() != null));
    }

    private void submitReward() {
        // The tag is set only by showLocation, and the button is enabled only when it is non-null.
        final Location location = (Location) this.binding.resultLabel.getTag();

        final StructSourceItem struct = new StructSourceItem();
        // The search field text becomes the object name and the price field text becomes the tax
        // object number.
        struct.setObjectName(this.binding.searchField.getText().toString());
        struct.setTaxObjectNumber(this.binding.priceField.getText().toString());
        struct.setType(this.selectedTaxType);
        struct.setLocation(location);

        // The next step is left to the host activity.
        this.host.openSubmit(struct);
    }

    /**
     * Open Open Street Maps (OSM)
     */
    private void openLocationPicker() {
        final FragmentActivity context = requireActivity();
        final Intent intent = JakRewardOpenStreetMapActivity.createIntent(context);
        // The result arrives in onLocationPicked.
        this.locationPicker.launch(intent);
    }

    /**
     * @param location OSM Location (lat - lon)
     */
    private void showLocation(Location location) {
        // The English locale forces a '.' decimal separator with four decimals, e.g. 1.23456 and
        // 2.5 give "1.2346,2.5000".
        this.binding.resultLabel.setText(String.format(Locale.ENGLISH, "%.4f,%.4f", location.getLatitude(), location.getLongitude()));
        // The tag keeps the full Location for submitReward and for the enable check.
        this.binding.resultLabel.setTag(location);
        // Revalidates by hand, because the watcher only observes the two text fields and not this
        // label.
        this.fieldWatcher.validate();
    }

    private void showTaxTypes(List<TaxType> items) {
        // A fresh adapter replaces the old one each time tax types arrive.
        final TaxTypeAdapter adapter = new TaxTypeAdapter(requireActivity(), items);
        this.binding.sortSpinner.setAdapter(adapter);
        this.binding.sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                final TaxType selectedItem = (TaxType) parent.getItemAtPosition(position);
                // A null item leaves the previous selection in place, but validity is still
                // rechecked.
                if (selectedItem != null) {
                    RewardFormFragment.this.selectedTaxType = selectedItem;
                }
                RewardFormFragment.this.fieldWatcher.validate();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Clearing the selection disables submit on the following check.
                RewardFormFragment.this.selectedTaxType = null;
                RewardFormFragment.this.fieldWatcher.validate();
            }
        });
    }
}
