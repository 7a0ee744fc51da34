/*
 * Search form with two modes chosen by a radio group: a setma search by a masked 13-digit nop and
 * a regional search by free text. Each mode needs a tax type picked from a dropdown. Switching
 * mode clears the selected type, swaps the visible layouts and asks the view model for that mode's
 * type list. Both lists arrive through renderState, which shows a placeholder entry while loading.
 * Text watchers and the dropdown keep the submit button in step, and submit validates again before
 * opening SetmaActivity or RegionalDetailActivity.
 */
package app.tax.payment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.santalu.maskara.MaskStyle;
import com.santalu.maskara.Mask;
import com.santalu.maskara.MaskChangedListener;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import app.image.options.StyleIds;
import app.res7.TextResIds;
import app.res7.ViewIds;
import app.regional.TaxTypesState;
import app.session2.EmptyTextWatcher;
import app.pkb.dialog.InfoDialog;
import app.tax.viewmodel.TaxTypeViewModel;
import app.tax.viewmodel.TaxTypeViewModelImpl;
import app.tax2.TaxTypeAdapter;
import app.ui.binding10.RegisterFormBinding;

import id.go.evrazo.smartcity.jaki.pajak.regional.RegionalDetailActivity;
import id.go.evrazo.smartcity.jaki.pajak.regional.SetmaActivity;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.TaxType;

import java.util.Collections;
import java.util.List;


public class TaxSearchFragment extends Fragment {

    private static final Logger log = LoggerFactory.getLogger(TaxSearchFragment.class);

    /**
     * Built in onCreate with a null code and compared by identity in onTaxTypeSelected, so
     * choosing it never counts as a selection.
     */
    private static TaxType placeholderType;
    private RegisterFormBinding binding;

    private TaxTypeViewModel viewModel;
    private LegacyTracker loader;

    /**
     * One watcher is shared by both edit texts, so typing in either one checks the submit button
     * again.
     */
    private ButtonStateWatcher inputWatcher;
    /**
     * Holds the nop mask state; getInputText and submitSetma read the unmasked and masked text
     * from it, not from the edit text.
     */
    private MaskChangedListener maskWatcher;

    private void showTaxOptionInfo(String message) {
        InfoDialog.newInstance(message).show(this, "tax_option_info");
    }

    private void showTaxTypes(List<TaxType> types) {
        TaxTypeAdapter adapter = new TaxTypeAdapter(requireActivity(), types);
        binding.cityInput.setAdapter(adapter);
    }

    /**
     * Adds a newline only between entries, so the first message has no leading line break.
     */
    private void appendLine(StringBuilder sb, String text) {
        if (sb.length() > 0) {
            sb.append('\n');
        }
        sb.append(text);
    }

    /**
     * The three checks are independent, so one state can show the placeholder, then the types,
     * then an info dialog.
     */
    private void renderState(TaxTypesState state) {
        if (state.isLoading()) {
            showPlaceholderType();
        }
        if (state.hasTaxTypes()) {
            showTaxTypes(state.getTaxTypes());
        }
        if (state.hasMessage()) {
            showTaxOptionInfo(state.getMessage());
        }
    }

    /**
     * No type and empty text give the tax-type message, a newline, then the number message; with
     * both filled the builder stays empty.
     */
    private StringBuilder buildErrors(TaxType taxType, String txt) {
        StringBuilder sb = new StringBuilder();
        if (taxType == null) {
            sb.append(getString(TextResIds.errorTaxTypeEmpty));
        }
        if (txt.isEmpty()) {
            appendLine(sb, getString(TextResIds.errorNumberEmpty));
        }
        return sb;
    }

    private void onSubmitClick(View v) {
        submit();
    }

    private void onOptionChanged(RadioGroup group, int checkedId) {
        onOptionSelected(checkedId);
    }

    private void onTaxTypeSelected(
            AdapterView<?> parent,
            View view,
            int position,
            long id
    ) {
        TaxType taxType = (TaxType) parent.getItemAtPosition(position);
        // Placeholder, null or code-less entries leave the previous selection and the button state
        // untouched.
        if (taxType == null || taxType == placeholderType || taxType.getCode() == null) {
            return;
        }
        viewModel.setSelectedTaxType(taxType);
        updateSubmitState();
    }

    public static TaxSearchFragment newInstance() {
        Bundle args = new Bundle();
        TaxSearchFragment fragment = new TaxSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When neither mode radio is checked, nothing happens.
     */
    private void submit() {
        int radioId = binding.radioGroup.getCheckedRadioButtonId();
        if (radioId == ViewIds.setmaRadio) {
            submitSetma();
        } else if (radioId == ViewIds.regionalRadio) {
            submitRegional();
        }
    }

    private void showPlaceholderType() {
        showTaxTypes(Collections.singletonList(placeholderType));
    }

    private String getInputText() {
        return maskWatcher.getUnMasked();
    }

    /**
     * The length rule counts unmasked characters, and the mask has 3+2+2+2+4 = 13 slots, so
     * exactly 13 passes. An empty field adds only the empty-number message, because len is 0. Five
     * digits add the length message and block submit.
     */
    private void submitSetma() {
        String txt = binding.firstEditText.getText().toString();
        TaxType tt = viewModel.getSelectedTaxType();
        StringBuilder errorBuilder = buildErrors(tt, txt);

        int len = getInputText().length();
        boolean isValidLen = (len == 13);
        if (len != 0 && !isValidLen) {
            appendLine(errorBuilder, getString(TextResIds.errorNopLength));
        }

        if (tt == null || txt.isEmpty() || !isValidLen) {
            Snackbar.make(binding.getRoot(), errorBuilder, Snackbar.LENGTH_SHORT).show();
            return;
        }

        // Keeps the dots and drops only the spaces: 123 . 45 . 67 . 89 . 0123 becomes
        // 123.45.67.89.0123.
        String nop = maskWatcher.getMasked().replaceAll(" ", "");

        Activity activity = requireActivity();
        int animIn = android.R.anim.fade_in;
        int animOut = android.R.anim.fade_out;
        // Fade animations for the transition into SetmaActivity.
        ActivityOptions options =
                ActivityOptions.makeCustomAnimation(getActivity(), animIn, animOut);
        startActivity(SetmaActivity.newIntent(activity, nop, tt), options.toBundle());
    }

    /**
     * There is no length or format rule here: any non-empty text with a selected type passes and
     * is sent unchanged.
     */
    private void submitRegional() {
        TaxType tt = viewModel.getSelectedTaxType();
        String txt = binding.secondEditText.getText().toString();
        StringBuilder errorBuilder = buildErrors(tt, txt);
        if (tt == null || txt.isEmpty()) {
            Snackbar.make(binding.getRoot(), errorBuilder, Snackbar.LENGTH_SHORT).show();
            return;
        }
        startActivity(RegionalDetailActivity.newSkpdIntent(requireActivity(), txt, tt));
    }

    /**
     * Setma mode needs at least 13 unmasked characters and regional mode any text; both need a
     * selected type. With no radio checked, the button is left as it is.
     */
    private void updateSubmitState() {
        TaxType tt = viewModel.getSelectedTaxType();
        int checkedId = binding.radioGroup.getCheckedRadioButtonId();
        if (checkedId == ViewIds.setmaRadio) {
            boolean isFilled = getInputText().length() >= 13 && tt != null;
            binding.submitButton.setEnabled(isFilled);
        } else if (checkedId == ViewIds.regionalRadio) {
            boolean isFilled = binding.secondEditText.getText().length() > 0 && tt != null;
            binding.submitButton.setEnabled(isFilled);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before the view is built, since loading states delivered from onViewCreated
        // onward put it into the dropdown.
        placeholderType = new TaxType(null, getString(StyleIds.taxTypePlaceholder));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RegisterFormBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding.firstEditText.removeTextChangedListener(inputWatcher);
        binding.secondEditText.removeTextChangedListener(inputWatcher);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(TaxTypeViewModelImpl.class);

        inputWatcher = new ButtonStateWatcher();
        // Each underscore is a slot for one typed character; getMasked keeps the literal
        // space-dot-space separators, while getUnMasked strips them.
        Mask nopFormat = new Mask("___ . __ . __ . __ . ____", '_', MaskStyle.COMPLETABLE);
        maskWatcher = new MaskChangedListener(nopFormat);
        binding.firstEditText.addTextChangedListener(maskWatcher);
        binding.submitButton.setOnClickListener(this::onSubmitClick);
        // Without a key listener the field cannot be typed into, so a type can only come from the
        // item click handler.
        binding.cityInput.setKeyListener(null);
        binding.firstEditText.addTextChangedListener(inputWatcher);
        binding.secondEditText.addTextChangedListener(inputWatcher);
        // Starts disabled; updateSubmitState takes over once a mode is chosen.
        binding.submitButton.setEnabled(false);
        binding.cityInput.setOnItemClickListener(this::onTaxTypeSelected);
        // Called after the view model and watchers exist, because checking the default radio fires
        // onOptionSelected, and through it updateSubmitState, which use both.
        setupRadioGroup();

        // Observe the LiveData and update the UI dynamically
        viewModel.getRegionalTaxTypes().observe(getViewLifecycleOwner(), this::renderState);
        // Both lists go to the same renderState, so whichever LiveData emits last decides the
        // dropdown contents.
        viewModel.getTaxTypes().observe(getViewLifecycleOwner(), this::renderState);
        loader = LegacyTrackerFactory.create(requireContext());
        loader.logCode(TextResIds.screenTaxSearch);
    }

    /**
     * The selection is cleared before updateSubmitState so the button turns off at once; then the
     * mode's layouts are shown and its type list is loaded.
     */
    public void onOptionSelected(int selected) {
        viewModel.setSelectedTaxType(null);
        binding.cityInput.setText("");
        updateSubmitState();
        if (selected == ViewIds.setmaRadio) {
            binding.firstOptionLayout.setVisibility(View.VISIBLE);
            binding.secondOptionLayout.setVisibility(View.GONE);
            binding.optionsLayout.setVisibility(View.VISIBLE);
            binding.submitButton.setText(TextResIds.setmaSubmitLabel);
            viewModel.loadRegionalTaxTypes();
        } else if (selected == ViewIds.regionalRadio) {
            binding.firstOptionLayout.setVisibility(View.GONE);
            binding.secondOptionLayout.setVisibility(View.VISIBLE);
            binding.optionsLayout.setVisibility(View.GONE);
            binding.submitButton.setText(TextResIds.regionalSubmitLabel);
            viewModel.loadTaxTypes();
        }
    }

    public void setupRadioGroup() {
        binding.radioGroup.setOnCheckedChangeListener(this::onOptionChanged);

        int selectedId = binding.radioGroup.getCheckedRadioButtonId();
        // The first radio is forced on only when nothing is checked yet. Because the listener is
        // attached above, this triggers onOptionSelected and the first type load.
        if (selectedId == -1) {
            binding.firstRadio.setChecked(true); // Default selection
        }
    }

    class ButtonStateWatcher extends EmptyTextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateSubmitState();
        }
    }
}
