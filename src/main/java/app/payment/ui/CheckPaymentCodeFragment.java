package app.payment.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.session2.EmptyTextWatcher;

import app.ui.binding10.ButtonInputBinding;

import id.go.evrazo.smartcity.jaki.pajak.payment.CheckPaymentCodeActivity;

/**
 * Check payment code fragment.
 */
public class CheckPaymentCodeFragment extends Fragment {

    private PaymentCodeTextWatcher textWatcher;

    private ButtonInputBinding binding;

    /**
     * handler when pay button clicked.
     *
     * @param view  button view.
     */
    private void onPayClick(View view) {
        submitPaymentCode();
    }

    /**
     * call when the button is clicked.
     */
    private void submitPaymentCode() {
        // The raw field text is sent without trimming. The button is only enabled from 18
        // characters, so a click normally sends at least 18.
        final String paymentCode = binding.archiveText.getText().toString();
        final Activity parentActivity = requireActivity();
        final Intent intent = CheckPaymentCodeActivity.createIntent(parentActivity, paymentCode);
        startActivity(intent);
    }

    /**
     * update the state of the button whether it should be enable or not based on the
     * value of the text field (at least 18 characters).
     */
    private void updateButtonState() {
        final Editable text = binding.archiveText.getText();
        // Every character counts, including spaces, and there is no upper limit. For example, 17
        // characters leave the button disabled and 18 enable it.
        binding.archiveButton.setEnabled(text.length() >= 18);
    }

    /**
     * Create new instance of the check payment code fragment.
     *
     * @return check payment code fragment instance.
     */
    public static CheckPaymentCodeFragment newInstance() {
        // This fragment reads no arguments, so the bundle stays empty.
        final Bundle args = new Bundle();

        final CheckPaymentCodeFragment fragment = new CheckPaymentCodeFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = ButtonInputBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding.archiveText.removeTextChangedListener(textWatcher);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final CheckPaymentCodeFragment fragment = this;

        binding.archiveButton.setOnClickListener(clickView -> fragment.onPayClick(clickView));

        textWatcher = new PaymentCodeTextWatcher();
        binding.archiveText.addTextChangedListener(textWatcher);

        // Sets the starting state, because the watcher only reacts to later edits. When the field
        // is empty, the button starts disabled.
        updateButtonState();
    }

    /**
     * Listens to payment code input changes.
     */
    class PaymentCodeTextWatcher extends EmptyTextWatcher {

        /**
         * Runs on every edit, so the button state always tracks the current length.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateButtonState();
        }

    }

}
