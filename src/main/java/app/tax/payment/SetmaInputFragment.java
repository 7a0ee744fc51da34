/*
 * Collects the setma amounts and a calculation choice, then hands them to the host activity. The
 * submit button stays disabled until the required amount field has text and a radio option is
 * checked. That check runs again on every text change and on every option change. On submit the
 * fields become a new SetmaValue on the activity-scoped view model's SetmaConfig, which is then
 * passed to the host through SetmaPeriodHost.
 */
package app.tax.payment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;

import app.common3.EditTextUtils;
import app.image.options.StyleIds;
import app.res7.TextResIds;
import app.res7.ViewIds;
import app.session2.EmptyTextWatcher;
import app.tax.viewmodel.SetmaViewModel;
import app.tax.viewmodel.SetmaViewModelImpl;
import app.ui.binding10.RadioFormBinding;

import id.go.evrazo.smartcity.jaki.pajak.regional.model.SetmaConfig;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.SetmaValue;

public class SetmaInputFragment extends Fragment {

    private static final Logger log = LoggerFactory.getLogger(SetmaInputFragment.class);

    private RadioFormBinding binding;

    private SetmaViewModel viewModel;

    /**
     * Cast from the host activity in onViewCreated; a host that does not implement SetmaPeriodHost
     * fails there with a ClassCastException.
     */
    private SetmaPeriodHost periodHost;
    /**
     * Kept as a field so onDestroyView can detach the same instance that was attached.
     */
    private SubmitStateWatcher inputWatcher;

    private void onSubmitClick(View v) {
        submit();
    }

    private void onOptionChanged(RadioGroup group, int checkedId) {
        updateSubmitState();
    }

    public static SetmaInputFragment newInstance() {
        Bundle args = new Bundle();
        SetmaInputFragment fragment = new SetmaInputFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the third input is required: pokok comes from it, while denda and kenaikan come from
     * the first and second inputs. useBunga is true only for the self-calculate option. For
     * example, 100000 in the third field with self-calculate checked stores pokok 100000 and
     * useBunga true.
     */
    private void submit() {
        int radioId = binding.radioGroup.getCheckedRadioButtonId();
        boolean hasErrors = EditTextUtils.setRequiredErrors(StyleIds.errorRequired, binding.thirdInput);
        // A radio id of -1 means no option is checked; in that case, or when the required field is
        // empty, only the snackbar shows and nothing is stored.
        if (radioId == -1 || hasErrors) {
            Snackbar
                    .make(binding.getRoot(), TextResIds.errorSetmaInput, Snackbar.LENGTH_SHORT)
                    .show();
            return;
        }
        int pokok = EditTextUtils.getIntValue(binding.thirdInput);
        int denda = EditTextUtils.getIntValue(binding.firstInput);
        int kenaikan = EditTextUtils.getIntValue(binding.secondInput);
        SetmaValue setmaValue = new SetmaValue();
        setmaValue.setPokok(pokok);
        setmaValue.setDenda(denda);
        setmaValue.setKenaikan(kenaikan);
        setmaValue.setUseBunga(radioId == ViewIds.selfCalculateRadio);
        SetmaConfig setmaConfig = viewModel.getSetmaConfig();
        // Replaces any SetmaValue stored earlier instead of merging into it.
        setmaConfig.setSetmaValue(setmaValue);
        periodHost.updateConfig(setmaConfig);
    }

    /**
     * The button is enabled only when the third input is non-empty and some option is checked.
     */
    private void updateSubmitState() {
        boolean isFilled = !EditTextUtils.anyEmpty(binding.thirdInput);
        int radioId = binding.radioGroup.getCheckedRadioButtonId();
        isFilled = (isFilled && radioId != -1);
        binding.submitButton.setEnabled(isFilled);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = RadioFormBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding.thirdInput.removeTextChangedListener(inputWatcher);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        periodHost = (SetmaPeriodHost) getActivity();
        // Activity-scoped, so the config edited here is the same object that other callers get
        // from the activity's provider.
        viewModel = new ViewModelProvider(requireActivity()).get(SetmaViewModelImpl.class);
        binding.submitButton.setOnClickListener(this::onSubmitClick);
        binding.radioGroup.setOnCheckedChangeListener(this::onOptionChanged);
        inputWatcher = new SubmitStateWatcher();
        binding.thirdInput.addTextChangedListener(inputWatcher);
        // Sets the initial button state, since neither listener fires until the user acts.
        updateSubmitState();
    }

    class SubmitStateWatcher extends EmptyTextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateSubmitState();
        }
    }
}
