/*
 * Collects a payment amount from an on-screen keypad, checks it against the balance passed in, and
 * asks a shared view model for an inquiry. When that inquiry succeeds, it opens the PIN activity.
 * Arguments from newInstance are unpacked in onCreate, the view is bound in onCreateView, and
 * listeners and the view-model observer are wired in onViewCreated. Each keypad tap edits the
 * digits list, and refreshDisplay then rebuilds amount and the visible text from that list.
 * View-model states pass through JalriLorStateDispatcher back into this fragment's JalriLorView
 * callbacks.
 */
package app.obnelor.pay;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import app.binding4.ItemSearchBinding;
import app.pkb.dialog.InfoDialog;
import app.res8.DrawableResIds;
import app.util.MessageDialog;
import app.util.ReceiptUtils;

import core.CoreStrings;

import id.go.evrazo.smartcity.jaki.obnelor.ObneLorTransactionPINActivity;
import id.go.evrazo.smartcity.jaki.obnelor.model.InquiryJalriLorViewState;
import id.go.evrazo.smartcity.jaki.obnelor.model.Merchant;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;

import obnelor.payment.InquiryJalriLorResponse;

import jalrilor.InquiryJalriLorView;
import jalrilor.InquiryJalriLorViewModel;

/**
 * Amount-entry screen for scan-to-pay. Keypad taps build the amount, which is checked against the
 * balance before the inquiry is sent. View-model states come back through JalriLorView.
 */
public class JalriLorAmountFragment extends Fragment implements JalriLorView {

    private static final Logger log = LoggerFactory.getLogger(JalriLorAmountFragment.class);

    /**
     * Scoped to the host activity, so the same instance is shared with other fragments of that
     * activity; assigned in onViewCreated.
     */
    private InquiryJalriLorView viewModel;
    /**
     * Tapped digits in entry order. amount is always rebuilt from this list and never edited
     * directly. The list is replaced with an empty one on each resume.
     */
    ArrayList<Integer> digits;
    ArrayList<ImageView> digitViews;
    private String balance;
    int counter = 0;
    private ProgressDialog progressDialog;
    /**
     * Plain digit string built from digits, e.g. taps 1, 5, 0, 0, 0 give "15000"; it stays empty
     * until the first tap.
     */
    String amount = "";
    private Merchant merchant;
    private String qrString;
    private String username;
    private String msisdn;
    private LegacyTracker tracker;

    /**
     * The bundle keys written here must match the ones onCreate reads back.
     */
    public static JalriLorAmountFragment newInstance(String balance, Merchant merchant, String qrString, String username, String msisdn) {
        Bundle args = new Bundle();
        args.putString("balance_obnelor", balance);
        args.putSerializable("merchant", merchant);
        args.putString("qrstring", qrString);
        args.putString("username", username);
        args.putString("msisdn", msisdn);

        JalriLorAmountFragment fragment = new JalriLorAmountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets every image in digitViews back to the placeholder and hides extraKey.
     */
    private void resetDigitViews() {
        for (ImageView view : this.digitViews) {
            view.setImageResource(DrawableResIds.search_bar_placeholder);
        }
        binding.searchBar.extraKey.setVisibility(View.INVISIBLE);
    }

    /**
     * Must run before updateBackspaceVisibility or refreshDisplay, since both read digits.
     */
    private void initDigits() {
        binding.searchBar.extraKey.setVisibility(View.INVISIBLE);
        digits = new ArrayList<>();
        digitViews = new ArrayList<>();
    }

    private void showInvalidDialog(String text) {
        InfoDialog.newInstance(text).show(getParentFragmentManager(), "invalid");
    }

    private ItemSearchBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ItemSearchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Concatenates the digits in order, so leading zeros stay in the string: taps 0, 5 give "05",
     * which BigInteger later reads as 5. The input shows the formatted text, while amount keeps
     * the raw digits for the inquiry.
     */
    private void updateAmount() {
        amount = "";
        Iterator it = digits.iterator();
        while (it.hasNext()) {
            String indexNew = "" + (Integer) it.next();
            amount += indexNew;
        }
        binding.searchInput.setText(ReceiptUtils.formatRupiah(amount));
    }

    /**
     * Called after every change to digits, so the placeholder images, the shown amount and the
     * backspace button stay in step with the list.
     */
    private void refreshDisplay() {
        resetDigitViews();
        updateAmount();
        updateBackspaceVisibility();
    }

    /**
     * Both strings are parsed as whole numbers, so each must be a plain digit string. Nothing is
     * sent while amount is empty. The inquiry is sent only when balance is at least amount, e.g.
     * balance "20000" and amount "15000".
     */
    private void submitPayment() {
        if (amount.isEmpty()) {
            return;
        }
        // BigInteger keeps long amounts from overflowing. A compareTo result below zero means
        // balance is smaller, e.g. balance "10000" against amount "15000" shows the
        // insufficient-funds message and sends nothing.
        if (new BigInteger(balance).compareTo(new BigInteger(amount)) < 0) {
            MessageDialog.showMessage(getActivity(), "Saldo kamu tidak mencukupi");
        } else {
            viewModel.inquireJalriLor(username, msisdn, amount, qrString);
        }
    }

    /**
     * Backspace is GONE rather than INVISIBLE while digits is empty, so it takes no layout space.
     */
    private void updateBackspaceVisibility() {
        if (digits.size() == 0) {
            binding.searchBar.deleteButton.setVisibility(View.GONE);
        } else {
            binding.searchBar.deleteButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing on an empty list, so repeated backspace taps cannot fail.
     */
    private void removeLastDigit() {
        if (digits.size() > 0) {
            this.digits.remove(this.digits.size() - 1);
            refreshDisplay();
        }
    }

    private void appendDigit(int v) {
        this.digits.add(v);
        refreshDisplay();
    }

    /**
     * Flips the header's visibility and swaps the close-button icon to match the new state.
     */
    private void toggleDetails() {
        if (binding.header.getVisibility() == View.VISIBLE) {
            binding.closeButton.setImageResource(DrawableResIds.ic_arrow_drop_down_black_24dp);
            binding.header.setVisibility(View.GONE);
        } else {
            binding.closeButton.setImageResource(DrawableResIds.ic_more_vert_black_24dp);
            binding.header.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Obtained from the activity's provider rather than this fragment's, so the view model
        // outlives this fragment's view.
        viewModel = new ViewModelProvider(requireActivity()).get(InquiryJalriLorViewModel.class);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(CoreStrings.progress_message));

        // Reads fields set in onCreate, so the merchant and balance arguments are required here; a
        // missing merchant throws when its name is read.
        binding.note.setText(ReceiptUtils.formatRupiah(balance));
        binding.value.setText(merchant.getName());
        binding.hint.setVisibility(View.GONE);
        binding.label.setVisibility(View.GONE);

        // Observing with the view lifecycle stops the callbacks from reaching the binding once the
        // view is destroyed.
        viewModel.getViewState().observe(getViewLifecycleOwner(), this:: onStateChanged);

        // Order matters: digits must exist before updateBackspaceVisibility reads its size.
        this.initDigits();
        this.updateBackspaceVisibility();

        binding.caption.setOnClickListener(this::onToggleDetailsClick);
        binding.searchBar.key0.setOnClickListener(this::onDigit0Click);
        binding.searchBar.key1.setOnClickListener(this::onDigit1Click);
        binding.searchBar.key2.setOnClickListener(this::onDigit2Click);
        binding.searchBar.key3.setOnClickListener(this::onDigit3Click);
        binding.searchBar.key4.setOnClickListener(this::onDigit4Click);
        binding.searchBar.key5.setOnClickListener(this::onDigit5Click);
        binding.searchBar.key6.setOnClickListener(this::onDigit6Click);
        binding.searchBar.key7.setOnClickListener(this::onDigit7Click);
        binding.searchBar.key8.setOnClickListener(this::onDigit8Click);
        binding.searchBar.key9.setOnClickListener(this::onDigit9Click);
        binding.searchBar.deleteButton.setOnClickListener(this::onBackspaceClick);

        // The pay button goes through submitPayment, which applies the empty and balance checks.
        binding.icon.setOnClickListener(this::onPayClick);
    }

    private void onToggleDetailsClick(View view) {
        toggleDetails();
    }

    private void onBackspaceClick(View view) {
        removeLastDigit();
    }

    private void onDigit0Click(View view) {
        appendDigit(0);
    }

    private void onDigit1Click(View view) {
        appendDigit(1);
    }

    private void onDigit2Click(View view) {
        appendDigit(2);
    }

    private void onDigit3Click(View view) {
        appendDigit(3);
    }

    private void onDigit4Click(View view) {
        appendDigit(4);
    }

    private void onDigit5Click(View view) {
        appendDigit(5);
    }

    private void onDigit6Click(View view) {
        appendDigit(6);
    }

    private void onDigit7Click(View view) {
        appendDigit(7);
    }

    private void onDigit8Click(View view) {
        appendDigit(8);
    }

    private void onDigit9Click(View view) {
        appendDigit(9);
    }

    private void onPayClick(View view) {
        submitPayment();
    }

    @Override
    public void onStateChanged(InquiryJalriLorViewState viewState) {
        // All state handling lives in the dispatcher, which calls back into showLoading and the
        // other JalriLorView methods.
        JalriLorStateDispatcher.dispatchState(this, viewState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh list clears any amount typed before the pause, e.g. after returning from the PIN
        // activity, and refreshDisplay redraws the empty state.
        digits = new ArrayList<>();
        this.refreshDisplay();
    }

    @Override
    public void onRequestSuccess(InquiryJalriLorResponse inquiryJalriLor) {
        // Forwards this screen's arguments, together with the inquiry's amount, reference and
        // reserved values, to the PIN step.
        startActivity(ObneLorTransactionPINActivity.newIntent(getActivity(), balance, merchant, username, msisdn, inquiryJalriLor.getAmountPay(), inquiryJalriLor.getReference(), inquiryJalriLor.getReserved()));
    }

    @Override
    public void showLoading(boolean state) {
        // Skips when the fragment is detached, since showing the dialog needs an attached
        // activity.
        if (!isAdded()) {
            return;
        }
        if (state) {
            this.progressDialog.show();
            // Not cancelable, so the user cannot dismiss it while the request is in progress.
            this.progressDialog.setCancelable(false);
        } else {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public void showError(String message) {
        // Messages that arrive while the fragment is not resumed are dropped, not queued.
        if (isResumed()) {
            showInvalidDialog(message);
        }
    }

    @Override
    public void showSnackbar(String message) {
        // Anchored to binding.container, so it needs a live view; the view-lifecycle observer in
        // onViewCreated provides that.
        Snackbar.make(binding.container, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Key names mirror newInstance; a missing key leaves its field null.
            balance = args.getString("balance_obnelor");
            merchant = (Merchant) args.getSerializable("merchant");
            qrString = args.getString("qrstring");
            username = args.getString("username");
            msisdn = args.getString("msisdn");
        }
        tracker = LegacyTrackerFactory.create(getActivity());
        tracker.logCode(CoreStrings.obnelor_jalrilor_amount);
    }
}
