/*
 * Second step of a four-digit PIN setup: the user re-enters the PIN handed over at creation, and a
 * match submits it through an activity-scoped view model. Arguments are read in onCreate, then
 * onViewCreated binds the keypad, prepares the progress dialog and the dot list, and starts
 * observing pin state. Each keypad press appends to an in-memory digit list and refreshes the
 * dots; at four digits the string is compared with the expected PIN. State changes go through
 * PinStateRenderer, which calls back into the VerifyOtpView methods here, and a confirmed creation
 * is reported to the host activity.
 */
package app.pin;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import app.common3.ToastUtils;

import app.userpin.state.ForgotPinInfo;
import app.userpin.state.ForgotPinState;
import app.userpin.state.ResetPinInfo;
import app.userpin.state.ResetPinState;

import app.res.ids.DrawableIds;
import app.res.ids.LayoutIds;
import app.res.ids.StringIds;
import app.res.ids.ViewIds;

import app.viewmodel5.ConfirmPinContract;
import app.viewmodel5.ConfirmPinViewModel;

/**
 * The host activity must also implement PinMessageView, because onViewCreated casts it.
 */
public class PinSettingFragment extends Fragment implements VerifyOtpView {

    /**
     * Bundle key under which newInstance stores the expected PIN and onCreate reads it back.
     */
    private static final String ARG_PIN = "pin";

    /**
     * Expected PIN from the arguments; null if none were set, and then no entry can match.
     */
    private String pin;
    /**
     * Last complete four-digit entry, empty until the fourth digit is typed.
     */
    private String enteredPin = "";
    /**
     * Set true on a matching entry and never reset, so onPinCreated only reports success after a
     * match was submitted.
     */
    private boolean pinMatched = false;

    /**
     * Holds the four dot views in order, so index i shows whether digit i has been typed.
     */
    private ArrayList<ImageView> imageViews;
    /**
     * Typed digits in entry order; addDigit caps its size at four.
     */
    private ArrayList<Integer> spans;

    private TextView tvTitle;
    private ImageView imageView1;
    private ImageView imageView2;
    private ImageView imageView3;
    private ImageView imageView4;
    private ImageView imageView5;
    private TextView textView1;
    private TextView textView2;
    private TextView textView3;
    private TextView textView4;
    private TextView textView5;
    private TextView textView6;
    private TextView textView7;
    private TextView textView8;
    private TextView textView9;
    private TextView textView10;
    private ProgressDialog progressDialog;

    private ConfirmPinContract setPinViewModel;
    private PinMessageView pinMessageView;

    public PinSettingFragment() {
        // Required empty public constructor
    }

    /**
     * Passes the PIN through arguments rather than a field, so it survives the fragment being
     * recreated by the system.
     */
    public static PinSettingFragment newInstance(String pin) {
        PinSettingFragment fragment = new PinSettingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PIN, pin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pin = getArguments().getString(ARG_PIN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(LayoutIds.fragmentPinSetting, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Throws ClassCastException if the host activity does not implement PinMessageView.
        pinMessageView = (PinMessageView) requireActivity();

        tvTitle = view.findViewById(ViewIds.pinTitle);
        tvTitle.setText(StringIds.pinSettingTitle);
        imageViews = new ArrayList<>();
        spans = new ArrayList<>();
        imageView1 = view.findViewById(ViewIds.pinDot1);
        imageView2 = view.findViewById(ViewIds.pinDot2);
        imageView3 = view.findViewById(ViewIds.pinDot3);
        imageView4 = view.findViewById(ViewIds.pinDot4);
        imageView5 = view.findViewById(ViewIds.deleteButton);
        textView1 = view.findViewById(ViewIds.digit1);
        textView2 = view.findViewById(ViewIds.digit2);
        textView3 = view.findViewById(ViewIds.digit3);
        textView4 = view.findViewById(ViewIds.digit4);
        textView5 = view.findViewById(ViewIds.digit5);
        textView6 = view.findViewById(ViewIds.digit6);
        textView7 = view.findViewById(ViewIds.digit7);
        textView8 = view.findViewById(ViewIds.digit8);
        textView9 = view.findViewById(ViewIds.digit9);
        textView10 = view.findViewById(ViewIds.digit0);

        textView1.setOnClickListener(this::onDigit1Click);
        textView2.setOnClickListener(this::onDigit2Click);
        textView3.setOnClickListener(this::onDigit3Click);
        textView4.setOnClickListener(this::onDigit4Click);
        textView5.setOnClickListener(this::onDigit5Click);
        textView6.setOnClickListener(this::onDigit6Click);
        textView7.setOnClickListener(this::onDigit7Click);
        textView8.setOnClickListener(this::onDigit8Click);
        textView9.setOnClickListener(this::onDigit9Click);
        textView10.setOnClickListener(this::onDigit0Click);
        imageView5.setOnClickListener(this::onBackClick);

        // Both must run before any key press, because addDigit and checkPin index into imageViews
        // and setLoading uses the dialog.
        initProgressDialog();
        addImageViews();

        // Scoped to the activity, so this fragment shares one ConfirmPinViewModel instance with
        // anything else in the same activity.
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
        setPinViewModel = viewModelProvider.get(ConfirmPinViewModel.class);
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so the
        // renderer never touches released views.
        setPinViewModel.getPinState().observe(getViewLifecycleOwner(), this::showChangePinState);
    }

    private void onDigit0Click(View v) {
        addDigit(0);
    }

    private void onDigit9Click(View v) {
        addDigit(9);
    }

    private void onDigit8Click(View v) {
        addDigit(8);
    }

    private void onDigit7Click(View v) {
        addDigit(7);
    }

    private void onDigit6Click(View v) {
        addDigit(6);
    }

    private void onDigit5Click(View v) {
        addDigit(5);
    }

    private void onDigit4Click(View v) {
        addDigit(4);
    }

    private void onDigit3Click(View v) {
        addDigit(3);
    }

    private void onDigit1Click(View v) {
        addDigit(1);
    }

    private void onDigit2Click(View v) {
        addDigit(2);
    }

    private void onBackClick(View v) {
        removeLastDigit();
    }

    /**
     * Left empty, since this screen only creates a PIN and does not verify one.
     */
    @Override
    public void onVerifySuccess(ResetPinInfo pinInfo) {
    }

    /**
     * Success is reported only when the server returned info and the local comparison matched;
     * otherwise only the dialog is closed.
     */
    @Override
    public void onPinCreated(ForgotPinInfo pinInfo) {
        progressDialog.dismiss();
        if (pinInfo != null && pinMatched) {
            pinMessageView.showSuccess(enteredPin);
        }
    }

    @Override
    public void showChangePinState(ForgotPinState state) {
        PinStateRenderer.renderChangePin(this, state);
    }

    @Override
    public void showVerifyState(ResetPinState state) {
        PinStateRenderer.renderVerifyPin(this, state);
    }

    /**
     * The isAdded guard stops the dialog from being shown or dismissed after the fragment has left
     * its activity.
     */
    @Override
    public void setLoading(boolean isLoading) {
        if (!isAdded()) {
            return;
        }

        if (isLoading) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Shows the error text in a non-cancelable PinSuccessDialog under a fixed tag, titled with the
     * success string resource.
     */
    @Override
    public void showError(String error) {
        DialogFragment dialog = PinSuccessDialog.newInstance(
                getString(StringIds.pinSettingSuccessTitle),
                error,
                true
        );
        dialog.setCancelable(false);
        dialog.show(requireActivity().getSupportFragmentManager(), "pin_setting_success_dialog");
    }

    /**
     * Dismissing here keeps the progress dialog window from outliving the fragment's view.
     */
    @Override
    public void onDestroyView() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }

    private void initProgressDialog() {
        // Built from the activity's context and made non-cancelable, so only setLoading or
        // onPinCreated can close it.
        progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(StringIds.progressMessage));
    }

    private void addImageViews() {
        imageViews.add(imageView1);
        imageViews.add(imageView2);
        imageViews.add(imageView3);
        imageViews.add(imageView4);
    }

    /**
     * Once four digits are held, further presses are ignored; after a mismatch the user must
     * delete before typing again.
     */
    private void addDigit(int digit) {
        if (spans.size() != 4) {
            spans.add(digit);
            checkPin();
        }
    }

    /**
     * The dot index is read before the digit is removed; with three digits, dot 2 is cleared and
     * the list drops to two.
     */
    private void removeLastDigit() {
        if (spans.size() > 0 && spans.size() <= 4) {
            imageViews.get(spans.size() - 1).setImageResource(DrawableIds.pinDotEmpty);
            spans.remove(spans.size() - 1);
        }
    }

    private void checkPin() {
        // Marks every typed position as filled but never clears the others; clearing is left to
        // removeLastDigit.
        for (int i = 0; i < spans.size(); i++) {
            imageViews.get(i).setImageResource(DrawableIds.pinDotFilled);
        }

        if (spans.size() == 4) {
            // Joins the four digits in entry order, so presses 1, 2, 0, 9 give "1209".
            enteredPin = spans.get(0).toString() + spans.get(1).toString()
                    + spans.get(2).toString() + spans.get(3).toString();

            // Calling equals on enteredPin keeps a null expected PIN from throwing; it simply
            // counts as a mismatch.
            if (enteredPin.equals(pin)) {
                pinMatched = true;
                ForgotPinInfo forgotPinInfo = new ForgotPinInfo(enteredPin);
                setPinViewModel.submitPin(forgotPinInfo);
            } else {
                ToastUtils.showText(requireActivity(), getString(StringIds.pinMismatch));
            }
        }
    }
}
