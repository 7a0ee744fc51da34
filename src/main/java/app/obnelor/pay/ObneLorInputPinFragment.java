/*
 * Runs the PIN step of a scan-to-pay flow. Payment data enters through the argument bundle, and
 * the keypad builds a list of digits. The sixth digit turns that list into a PIN string, which
 * goes to an activity-scoped view model together with the username, password, reference and
 * reserved data. A separate submit button asks the same view model to create a token from the
 * credentials alone. Results come back as view states observed on the view lifecycle and pass
 * through ObneLorScanStateRenderer into the ObneLorScanView callbacks here, which show progress, a
 * message, an error dialog or the receipt screen. The dot views are collected in onViewCreated, so
 * onResume and every later keypad update depend on that call having run first.
 */
package app.obnelor.pay;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import app.binding4.DetailBinding;
import app.feature.FeatureProviders;
import commonres.CommonStrings;
import app.res8.DrawableResIds;
import app.res8.LayoutResIds;
import app.res8.ViewResIds;
import app.util.MessageDialog;
import app.util.ReceiptUtils;

import jalrilor.ValidateJalriLorView;
import jalrilor.ValidateJalriLorViewModel;

import id.go.evrazo.smartcity.jaki.obnelor.ObneLorReceiptActivity;
import id.go.evrazo.smartcity.jaki.obnelor.model.Merchant;
import id.go.evrazo.smartcity.jaki.obnelor.model.Reserved;
import id.go.evrazo.smartcity.jaki.obnelor.model.TokenCreateJalriLor;
import id.go.evrazo.smartcity.jaki.obnelor.model.TokenValidateJalriLor;
import id.go.evrazo.smartcity.jaki.obnelor.model.TokenValidateJalriLorViewState;

import wp.ErrorMeta;

import java.util.ArrayList;

/**
 * PIN step of scan-to-pay. It shows the merchant, amount and balance, collects a six-digit PIN on
 * an on-screen keypad and sends it with the payment data. Results come back through
 * ObneLorScanStateRenderer.
 */
public class ObneLorInputPinFragment extends Fragment implements ObneLorScanView {
    private static final Logger logger = LoggerFactory.getLogger(ObneLorInputPinFragment.class);

    private DetailBinding binding;
    private String balance;
    private Merchant merchant;
    private String username;
    private String msisdn;
    private String password;
    private String amount;
    private String reference;
    private Reserved reserved;
    /**
     * Declared as ValidateJalriLorView but filled from ValidateJalriLorViewModel in onViewCreated,
     * so that class must stay a subtype of this one.
     */
    private ValidateJalriLorView viewModel;
    private LegacyTracker analytics;
    private ProgressDialog progressDialog;
    /**
     * Built only by submitOtp from pinDigits and read by submitPin.
     */
    private String pin = "";
    /**
     * Digits in the order they were typed, at most six; replaced by a new empty list in
     * initPinDots and onResume, and cleared after each submit.
     */
    ArrayList<Integer> pinDigits;
    /**
     * Indicator views in display order, so the dot at index i is filled exactly when at least i+1
     * digits have been typed.
     */
    ArrayList<ImageView> pinDots;
    int pinIndex = 0;

    /**
     * All payment data travels in the arguments. Merchant and Reserved go in as Serializable, so
     * both types must stay Serializable. The balance key here is "balance_obnelor", and onCreate
     * must use the same keys.
     */
    public static ObneLorInputPinFragment newInstance(
            String balance,
            Merchant merchant,
            String username,
            String msisdn,
            String password,
            String amount,
            String reference,
            Reserved reserved
    ) {
        Bundle args = new Bundle();
        args.putString("balance_obnelor", balance);
        args.putSerializable("merchant", merchant);
        args.putString("username", username);
        args.putString("msisdn", msisdn);
        args.putString("password", password);
        args.putString("amount", amount);
        args.putString("reference", reference);
        args.putSerializable("reserved", reserved);
        ObneLorInputPinFragment fragment = new ObneLorInputPinFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empties all six dots and hides the extra key with INVISIBLE, which keeps its space in the
     * keypad layout; pinDots must already be filled by initPinDots, or this throws
     * NullPointerException.
     */
    private void resetPinDots() {
        for (ImageView dot : pinDots) {
            dot.setImageResource(DrawableResIds.pinDotEmpty);
        }
        binding.keypad.extraKey.setVisibility(View.INVISIBLE);
    }

    /**
     * The order of the adds fixes which dot lights for which digit position; the lookups need the
     * binding, so this runs only after onCreateView.
     */
    private void initPinDots() {
        binding.keypad.extraKey.setVisibility(View.INVISIBLE);
        pinDigits = new ArrayList<>();
        pinDots = new ArrayList<>();
        pinDots.add(binding.pinIndicator.dot1);
        pinDots.add(binding.pinIndicator.dot2);
        pinDots.add(binding.pinIndicator.dot3);
        pinDots.add(binding.pinIndicator.dot4);
        pinDots.add(binding.pinIndicator.dot5);
        pinDots.add(binding.pinIndicator.dot6);
    }

    private void onPinChanged() {
    }

    /**
     * Joins the digits in typed order, e.g. [1, 2, 3, 4, 5, 6] gives "123456"; pin is emptied
     * first so a previous PIN does not become a prefix.
     */
    private void submitOtp() {
        pin = "";
        for (int index : pinDigits) {
            String digitText = "" + index;
            pin = pin + digitText;
        }
        submitPin();
        // Clearing after the request leaves the keypad ready for a new PIN, and because
        // updatePinDots calls updateDeleteButton after this, the delete key is hidden again.
        pinDigits.clear();
    }

    /**
     * Redraws from scratch, with all dots emptied and then the first size dots filled; with three
     * digits, dots 1 to 3 are filled and dots 4 to 6 stay empty.
     */
    private void updatePinDots() {
        resetPinDots();
        for (int dotIndex = 0; dotIndex < pinDigits.size(); dotIndex++) {
            pinDots.get(dotIndex).setImageResource(DrawableResIds.pinDotFilled);
        }
        // A complete six-digit PIN is submitted right away
        if (pinDigits.size() == 6) {
            submitOtp();
        }
        updateDeleteButton();
    }

    /**
     * GONE removes the delete key from the layout when there is nothing to delete, unlike the
     * INVISIBLE used for the extra key.
     */
    private void updateDeleteButton() {
        if (pinDigits.size() == 0) {
            binding.keypad.deleteButton.setVisibility(View.GONE);
        } else {
            binding.keypad.deleteButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A press on an empty PIN changes nothing, yet onPinChanged is still called.
     */
    private void removeLastDigit() {
        if (pinDigits.size() > 0) {
            pinDigits.remove(pinDigits.size() - 1);
            updatePinDots();
        }
        onPinChanged();
    }

    private void appendDigit(int digit) {
        // Caps the PIN at six digits; the sixth append itself triggers the submit through
        // updatePinDots.
        if (pinDigits.size() != 6) {
            pinDigits.add(digit);
            updatePinDots();
        }
        onPinChanged();
    }

    /**
     * Sends the credentials, reference and reserved data without any PIN; the answer arrives
     * through the observed view state, not as a return value.
     */
    private void requestScanToken() {
        viewModel.createJalriLor(username, password, reference, reserved);
    }

    /**
     * The balance layout's current visibility serves as the toggle state, and the icon is set to
     * match the state being entered.
     */
    private void toggleBalanceVisibility() {
        if (binding.balanceLayout.getVisibility() == View.VISIBLE) {
            binding.toggleBalanceIcon.setImageResource(DrawableResIds.iconBalanceHidden);
            binding.balanceLayout.setVisibility(View.GONE);
        } else {
            binding.toggleBalanceIcon.setImageResource(DrawableResIds.iconBalanceShown);
            binding.balanceLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys must match those written in newInstance; without arguments every field stays null,
        // and onViewCreated then throws on merchant.getName().
        Bundle args = getArguments();
        if (args != null) {
            balance = args.getString("balance_obnelor");
            // These casts throw ClassCastException if another type was stored under the key.
            merchant = (Merchant) args.getSerializable("merchant");
            username = args.getString("username");
            msisdn = args.getString("msisdn");
            password = args.getString("password");
            amount = args.getString("amount");
            reference = args.getString("reference");
            reserved = (Reserved) args.getSerializable("reserved");
        }
        analytics = LegacyTrackerFactory.create(getActivity());
        analytics.logCode(CommonStrings.pinScreenName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh list on every resume discards digits typed before the screen was left; this
        // relies on onViewCreated having filled pinDots, which the lifecycle runs before onResume.
        pinDigits = new ArrayList<>();
        resetPinDots();
        updateDeleteButton();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so the same instance is shared with other fragments of that
        // activity and outlives this fragment's view.
        viewModel = new ViewModelProvider(requireActivity()).get(ValidateJalriLorViewModel.class);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(CommonStrings.loadingMessage));

        binding.balanceText.setText(ReceiptUtils.formatRupiah(balance));

        binding.merchantNameText.setText(merchant.getName());
        // Unlike the balance above, the amount gets a fixed prefix and a fixed decimal suffix
        // around the formatted value.
        binding.amountText.setText("Rp. " + ReceiptUtils.formatRupiah(amount) + ",00");

        // initPinDots must come before updateDeleteButton, which reads pinDigits and would throw
        // on a null list.
        initPinDots();
        updateDeleteButton();

        binding.submitButton.setOnClickListener(this::onSubmitButtonClick);
        binding.toggleBalanceButton.setOnClickListener(this::onToggleBalanceButtonClick);
        binding.keypad.key0.setOnClickListener(this::onDigit0ButtonClick);
        binding.keypad.key1.setOnClickListener(this::onDigit1ButtonClick);
        binding.keypad.key2.setOnClickListener(this::onDigit2ButtonClick);
        binding.keypad.key3.setOnClickListener(this::onDigit3ButtonClick);
        binding.keypad.key4.setOnClickListener(this::onDigit4ButtonClick);
        binding.keypad.key5.setOnClickListener(this::onDigit5ButtonClick);
        binding.keypad.key6.setOnClickListener(this::onDigit6ButtonClick);
        binding.keypad.key7.setOnClickListener(this::onDigit7ButtonClick);
        binding.keypad.key8.setOnClickListener(this::onDigit8ButtonClick);
        binding.keypad.key9.setOnClickListener(this::onDigit9ButtonClick);
        binding.keypad.deleteButton.setOnClickListener(this::onBackspaceButtonClick);
        // Tying the observer to the view lifecycle owner rather than the fragment links delivery
        // of states to this view's lifetime.
        viewModel.getViewState().observe(getViewLifecycleOwner(), this::renderState);

        // Replaces the tracker created in onCreate with one built from the attached activity.
        analytics = LegacyTrackerFactory.create(requireActivity());
    }

    private void onSubmitButtonClick(View view) {
        requestScanToken();
    }

    private void onToggleBalanceButtonClick(View view) {
        toggleBalanceVisibility();
    }

    private void onDigit0ButtonClick(View view) {
        appendDigit(0);
    }

    private void onDigit1ButtonClick(View view) {
        appendDigit(1);
    }

    private void onDigit2ButtonClick(View view) {
        appendDigit(2);
    }

    private void onDigit3ButtonClick(View view) {
        appendDigit(3);
    }

    private void onDigit4ButtonClick(View view) {
        appendDigit(4);
    }

    private void onDigit5ButtonClick(View view) {
        appendDigit(5);
    }

    private void onDigit6ButtonClick(View view) {
        appendDigit(6);
    }

    private void onDigit7ButtonClick(View view) {
        appendDigit(7);
    }

    private void onDigit8ButtonClick(View view) {
        appendDigit(8);
    }

    private void onDigit9ButtonClick(View view) {
        appendDigit(9);
    }

    private void onBackspaceButtonClick(View view) {
        removeLastDigit();
    }

    /**
     * Protected so a subclass can change how the PIN is sent; it reads the pin field, so submitOtp
     * must build that field first.
     */
    protected void submitPin() {
        viewModel.validateJalriLor(pin, username, password, reference, reserved);
    }

    @Override
    public void setLoading(boolean progress) {
        // Does nothing while the fragment is detached, since the dialog was built for the host
        // activity.
        if (!isAdded()) {
            return;
        }

        if (progress) {
            progressDialog.show();
            // Non-cancelable while shown, so the back key cannot dismiss it before a state with
            // progress false arrives.
            progressDialog.setCancelable(false);
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showToast(String message) {
        MessageDialog.showMessage(getActivity(), message);
    }

    @Override
    public void renderState(TokenValidateJalriLorViewState state) {
        ObneLorScanStateRenderer.render(this, state);
    }

    @Override
    public void onOtpRequested(TokenCreateJalriLor data) {
    }

    /**
     * Hands the balance and merchant from the arguments, the validation result and the fixed
     * string "otp" to the receipt screen.
     */
    @Override
    public void navigateToReceipt(TokenValidateJalriLor data) {
        startActivity(ObneLorReceiptActivity.newOtpIntent(getActivity(), balance, merchant, data, "otp"));
    }

    @Override
    public void showError(ErrorMeta errorMeta) {
        // Errors that arrive while the fragment is not resumed are dropped and no dialog is shown.
        if (isResumed()) {
            // Any failure while reading the retry flag falls back to the login dialog
            try {
                boolean showRetry = errorMeta.getTryAgain();
                if (showRetry) {
                    showRetryDialog(getActivity(), errorMeta.getMessage());
                } else {
                    showErrorDialogWithLogin(getActivity(), errorMeta.getMessage());
                }
            } catch (Exception e) {
                showErrorDialogWithLogin(getActivity(), errorMeta.getMessage());
            }
        }
    }

    /**
     * Shares the message-dialog layout with showRetryDialog; here both the close icon and the
     * action button start the home intent from the feature provider's navigator.
     */
    public void showErrorDialogWithLogin(Context context, String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(LayoutResIds.messageDialog);

        ImageView tutupButton = dialog.findViewById(ViewResIds.closeButton);
        TextView textView = dialog.findViewById(ViewResIds.messageText);
        Button loginButton = dialog.findViewById(ViewResIds.actionButton);
        textView.setText(message);

        tutupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent loginIntent = FeatureProviders.getFeatureProvider(
                        requireActivity().getApplication()
                ).getNavigator().getHomeIntent(ObneLorInputPinFragment.this.getActivity());
                startActivity(loginIntent);
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent loginIntent = FeatureProviders.getFeatureProvider(
                        requireActivity().getApplication()
                ).getNavigator().getHomeIntent(ObneLorInputPinFragment.this.getActivity());
                startActivity(loginIntent);
            }
        });

        dialog.show();
    }

    /**
     * Uses the same layout as the login dialog but relabels the action button; both buttons only
     * dismiss the dialog, and because submitOtp already cleared the digits, the keypad is ready
     * for a new PIN.
     */
    public void showRetryDialog(Context context, String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(LayoutResIds.messageDialog);

        ImageView tutupButton = dialog.findViewById(ViewResIds.closeButton);
        TextView textView = dialog.findViewById(ViewResIds.messageText);
        Button loginButton = dialog.findViewById(ViewResIds.actionButton);
        textView.setText(message);
        loginButton.setText("Coba Lagi");

        tutupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
