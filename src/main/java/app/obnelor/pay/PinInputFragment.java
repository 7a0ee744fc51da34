/*
 * Collects a six-digit payment PIN on an on-screen keypad and submits it, with the username,
 * reference and reserved arguments, to an activity-scoped CreateJalriLorViewModel. The screen also
 * shows the balance, merchant name and amount from the fragment arguments, plus a toggle that
 * shows or hides a detail container. Each key press edits pinDigits and redraws six dots; the
 * sixth digit joins them into pin, sends the request and clears the list for a new entry. Observed
 * states go through PinStateDispatcher to the PinView methods here, and a successful result opens
 * either the OTP screen or the receipt screen.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import app.binding4.DetailScreenBinding;
import app.feature.FeatureProviders;
import app.image.options.StyleIds;
import app.res8.DrawableResIds;
import app.res8.LayoutResIds;
import app.res8.ViewResIds;
import app.util.MessageDialog;
import app.util.ReceiptUtils;

import jalrilor.CreateJalriLorView;
import jalrilor.CreateJalriLorViewModel;

import wp.ErrorMeta;

import id.go.evrazo.smartcity.jaki.obnelor.ObneLorReceiptActivity;
import id.go.evrazo.smartcity.jaki.obnelor.ObneLorTransactionOTPActivity;
import id.go.evrazo.smartcity.jaki.obnelor.model.Merchant;
import id.go.evrazo.smartcity.jaki.obnelor.model.Reserved;
import id.go.evrazo.smartcity.jaki.obnelor.model.TokenCreateJalriLor;
import id.go.evrazo.smartcity.jaki.obnelor.model.TokenCreateJalriLorViewState;

import java.util.ArrayList;

/**
 * Fragment for PIN
 */
public class PinInputFragment extends Fragment implements PinView {
    private static final Logger log = LoggerFactory.getLogger(PinInputFragment.class);

    int digitCount = 0;
    /**
     * Digits typed so far; addDigit caps them at six, and the list is emptied after each
     * submission.
     */
    ArrayList<Integer> pinDigits;
    /**
     * Six dot images in fill order, built by setupPinViews; dot i is active once more than i
     * digits are entered.
     */
    ArrayList<ImageView> pinDots;
    /**
     * The last submitted PIN; it is kept after submission and forwarded to the OTP screen in
     * showPaymentResult.
     */
    String pin = "";

    private ProgressDialog progressDialog;
    private LegacyTracker analytics;

    /**
     * These values come from the fragment arguments, read in onCreate; they feed the summary views
     * and are passed on to the next screen.
     */
    private String balance;
    private Merchant merchant;
    private String username;
    private String msisdn;
    private String amount;
    private String reference;
    private Reserved reserved;

    private DetailScreenBinding binding;
    private CreateJalriLorView viewModel;

    /**
     * Each keypad handler passes its fixed digit to addDigit.
     */
    private void onDigit4Click(View v) {
        addDigit(4);
    }

    private void onDigit5Click(View v) {
        addDigit(5);
    }

    private void onDigit6Click(View v) {
        addDigit(6);
    }

    private void onDigit7Click(View v) {
        addDigit(7);
    }

    private void onDigit8Click(View v) {
        addDigit(8);
    }

    /**
     * Stores the values under the keys that onCreate reads; merchant and reserved go in as
     * Serializable, so their classes must implement it.
     */
    public static PinInputFragment newInstance(String balance,
                                               Merchant merchant,
                                               String username,
                                               String msisdn,
                                               String amount,
                                               String reference,
                                               Reserved reserved) {
        final Bundle args = new Bundle();
        args.putString("balance_obnelor", balance);
        args.putSerializable("merchant", merchant);
        args.putString("username", username);
        args.putString("msisdn", msisdn);
        args.putString("amount", amount);
        args.putString("reference", reference);
        args.putSerializable("reserved", reserved);

        final PinInputFragment fragment = new PinInputFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Resets every dot to the inactive drawable and hides extraKey before updatePinDisplay
     * relights them.
     */
    private void clearPinDots() {
        for (ImageView v : pinDots) {
            v.setImageResource(DrawableResIds.ic_circle);
        }
        binding.introSection.extraKey.setVisibility(View.INVISIBLE);
    }

    /**
     * Creates pinDigits and pinDots; onViewCreated must call it before updateClearVisibility reads
     * pinDigits.
     */
    private void setupPinViews() {
        binding.introSection.extraKey.setVisibility(View.INVISIBLE);

        pinDigits = new ArrayList<>();
        pinDots = new ArrayList<>();
        pinDots.add(binding.summarySection.dot1);
        pinDots.add(binding.summarySection.dot2);
        pinDots.add(binding.summarySection.dot3);
        pinDots.add(binding.summarySection.dot4);
        pinDots.add(binding.summarySection.dot5);
        pinDots.add(binding.summarySection.dot6);
    }

    private void onPinChanged() {
    }

    /**
     * Joins the digits in order, so [0, 4, 0, 4, 1, 2] gives "040412", sends it, then clears the
     * list so the next key press starts a new entry.
     */
    private void submitPin() {
        pin = "";
        for (Integer i : pinDigits) {
            String digit = "" + i;
            pin += digit;
        }
        sendPinRequest();
        // The dots stay lit until the next key press redraws them, while updateClearVisibility,
        // called next in updatePinDisplay, sees an empty list and hides the delete key.
        pinDigits.clear();
        Log.d("ObneLorInputPinFragment", "<-- ini pin");
    }

    /**
     * Lights one dot per digit, submits at six, then updates the delete key; after a submission
     * the list is already empty at that last step.
     */
    private void updatePinDisplay() {
        clearPinDots();
        for (int i = 0; i < pinDigits.size(); i++) {
            pinDots.get(i).setImageResource(DrawableResIds.ic_circle_active);
        }
        if (pinDigits.size() == 6) {
            submitPin();
        }
        updateClearVisibility();
    }

    /**
     * The delete key is GONE for an empty entry and visible otherwise.
     */
    private void updateClearVisibility() {
        if (pinDigits.size() == 0) {
            binding.introSection.deleteButton.setVisibility(View.GONE);
        } else {
            binding.introSection.deleteButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes the last digit; an empty list is left untouched and not redrawn.
     */
    private void deleteDigit() {
        if (this.pinDigits.size() > 0) {
            this.pinDigits.remove(pinDigits.size() - 1);
            updatePinDisplay();
        }
        onPinChanged();
    }

    /**
     * Digits beyond six are ignored, which keeps pinDots indexing in range.
     */
    private void addDigit(int d) {
        if (pinDigits.size() != 6) {
            pinDigits.add(d);
            updatePinDisplay();
        }
        onPinChanged();
    }

    /**
     * Flips detailContainer between visible and gone and sets the icon to match: visibility_off
     * when hiding, visibility_on when showing.
     */
    private void togglePinVisibility() {
        if (binding.detailContainer.getVisibility() == View.VISIBLE) {
            binding.iconImage.setImageResource(DrawableResIds.ic_visibility_off);
            binding.detailContainer.setVisibility(View.GONE);
        } else {
            binding.iconImage.setImageResource(DrawableResIds.ic_visibility_on);
            binding.detailContainer.setVisibility(View.VISIBLE);
        }
    }

    private void onToggleClick(View v) {
        togglePinVisibility();
    }

    private void onDigit0Click(View v) {
        addDigit(0);
    }

    private void onDigit9Click(View v) {
        addDigit(9);
    }

    private void onDeleteClick(View v) {
        deleteDigit();
    }

    private void onDigit1Click(View v) {
        addDigit(1);
    }

    private void onDigit2Click(View v) {
        addDigit(2);
    }

    private void onDigit3Click(View v) {
        addDigit(3);
    }

    /**
     * Sends the joined PIN with the username, reference and reserved arguments; msisdn, amount and
     * balance are not part of this request.
     */
    protected void sendPinRequest() {
        viewModel.createJalriLor(username, pin, reference, reserved);
    }

    @Override
    public void showPaymentResult(TokenCreateJalriLor tokenCreateJalriLor) {
        // When getOtp is true, the OTP screen receives all arguments plus the PIN. Otherwise the
        // receipt screen is opened with the result and the literal "pin".
        if (tokenCreateJalriLor.getOtp()) {
            startActivity(ObneLorTransactionOTPActivity.newIntent(getActivity(), balance, merchant, username, pin, reference, reserved, amount));
        } else {
            startActivity(ObneLorReceiptActivity.newPinIntent(getActivity(), balance, merchant, tokenCreateJalriLor, "pin"));
        }
    }

    @Override
    public void showLoading(boolean show) {
        // Both showing and dismissing are skipped while the fragment is not attached.
        if (!isAdded()) { // might be not attached
            return;
        }

        // The dialog is made non-cancelable once shown, so only a later showLoading(false) closes
        // it.
        if (show) {
            progressDialog.show();
            progressDialog.setCancelable(false);
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showSnackMessage(String message) {
        MessageDialog.showMessage(getActivity(), message);
    }

    @Override
    public void showError(ErrorMeta message) {
        // Errors received while the fragment is not resumed are dropped.
        if (!isResumed()) {
            return;
        }

        try {
            // A retry error shows a dialog that just closes. Any other error, or an exception
            // while reading the flag or building the retry dialog, shows the dialog whose controls
            // start getHomeIntent.
            if (message.getTryAgain()) {
                showRetryDialog(getActivity(), message.getMessage());
            } else {
                showErrorDialog(getActivity(), message.getMessage());
            }
        } catch (Exception e) {
            showErrorDialog(getActivity(), message.getMessage());
        }

    }

    /**
     * Both controls start the activity from getHomeIntent without dismissing the dialog.
     */
    public void showErrorDialog(Context context, String text) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(LayoutResIds.item_manage_gcm_medium);
        final ImageView close = dialog.findViewById(ViewResIds.item_recent_qris);
        final TextView title = dialog.findViewById(ViewResIds.alexa_rank);
        title.setText(text);
        final Button button = dialog.findViewById(ViewResIds.neighbours);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getNavigator().getHomeIntent(getActivity());
                startActivity(myIntent);
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getNavigator().getHomeIntent(getActivity());
                startActivity(myIntent);
            }
        });
        dialog.show();
    }

    /**
     * The close icon and the button both only dismiss the dialog, leaving the keypad ready for
     * another attempt; the button text is replaced with a fixed string.
     */
    public void showRetryDialog(Context context, String text) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(LayoutResIds.item_manage_gcm_medium);
        final ImageView close = dialog.findViewById(ViewResIds.item_recent_qris);
        final TextView title = dialog.findViewById(ViewResIds.alexa_rank);
        title.setText(text);
        final Button button = dialog.findViewById(ViewResIds.neighbours);
        button.setText("Coba Lagi");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing arguments leave all seven fields null, while onViewCreated needs merchant to be
        // non-null.
        Bundle extra = getArguments();
        if (extra != null) {
            balance = extra.getString("balance_obnelor");
            merchant = (Merchant) extra.getSerializable("merchant");
            username = extra.getString("username");
            msisdn = extra.getString("msisdn");
            amount = extra.getString("amount");
            reference = extra.getString("reference");
            reserved = (Reserved) extra.getSerializable("reserved");
        }

        // Logs the PIN screen code once per fragment creation.
        analytics = LegacyTrackerFactory.create(getActivity());
        analytics.logCode(StyleIds.screen_obnelor_pin);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DetailScreenBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts with an empty entry and redraws the dots and delete key to match.
        pinDigits = new ArrayList<>();
        clearPinDots();
        updateClearVisibility();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Activity-scoped, so the state observed here belongs to the host activity's
        // CreateJalriLorViewModel.
        viewModel = new ViewModelProvider(requireActivity()).get(CreateJalriLorViewModel.class);

        // Created before observing, so showLoading has a dialog to act on.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(StyleIds.progress_message));

        // Balance, merchant name and amount are set once here; the amount gets a fixed "Rp. "
        // prefix and ",00" suffix around the formatted value.
        binding.footerText.setText(ReceiptUtils.formatRupiah(balance));
        binding.statusText.setText(merchant.getName());
        binding.noteText.setText("Rp. " + ReceiptUtils.formatRupiah(amount) + ",00");

        // The observer is bound to the view lifecycle and stops at onDestroyView.
        viewModel.getViewState().observe(getViewLifecycleOwner(), this::onViewStateChanged);

        setupPinViews();
        updateClearVisibility();

        // rateText toggles the detail container, keys 0 to 9 append digits and the delete key
        // removes the last one; submission happens only on the sixth digit.
        binding.rateText.setOnClickListener(v -> onToggleClick(v));
        binding.introSection.key0.setOnClickListener(v -> onDigit0Click(v));
        binding.introSection.key1.setOnClickListener(v -> onDigit1Click(v));
        binding.introSection.key2.setOnClickListener(v -> onDigit2Click(v));
        binding.introSection.key3.setOnClickListener(v -> onDigit3Click(v));
        binding.introSection.key4.setOnClickListener(v -> onDigit4Click(v));
        binding.introSection.key5.setOnClickListener(v -> onDigit5Click(v));
        binding.introSection.key6.setOnClickListener(v -> onDigit6Click(v));
        binding.introSection.key7.setOnClickListener(v -> onDigit7Click(v));
        binding.introSection.key8.setOnClickListener(v -> onDigit8Click(v));
        binding.introSection.key9.setOnClickListener(v -> onDigit9Click(v));
        binding.introSection.deleteButton.setOnClickListener(v -> onDeleteClick(v));
    }

    /**
     * Each state goes to PinStateDispatcher, which updates loading and then calls one of the
     * callbacks above.
     */
    @Override
    public void onViewStateChanged(TokenCreateJalriLorViewState state) {
        PinStateDispatcher.dispatch(this, state);
    }
}
