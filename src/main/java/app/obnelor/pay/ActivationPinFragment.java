/*
 * Collects a six-digit code on an on-screen keypad and sends it to an activity-scoped view model,
 * together with the phone number, imei and pin arguments. Each key press edits pinDigits and
 * redraws the six dot images. The sixth digit joins the digits into pin2 and calls
 * activateWithPhone, while a separate button calls activateAccount with only the arguments. A
 * five-minute countdown runs in a text view from view creation, restarts when an activation
 * response arrives, and stops on non-retry errors, on validation and when the view is destroyed.
 * View-model states come back through ActivationStateDispatcher, which calls the ActivationView
 * methods implemented here.
 */
package app.obnelor.pay;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import account.storage.AppPreferences;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import jalrilor.ActivationActions;
import jalrilor.ActivationViewModel;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import app.binding4.ItemProfileBinding;
import app.feature.FeatureProviders;
import app.image.options.StyleIds;
import app.res8.DrawableResIds;
import app.res8.LayoutResIds;
import app.res8.StringResIds;
import app.res8.ViewResIds;
import app.util.MessageDialog;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.obnelor.model.ActivationValidateViewState;

import obnelor.payment.ActivationResponse;
import obnelor.payment.ActivationStatus;

import wp.ErrorMeta;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Fragment for PIN
 */
public class ActivationPinFragment extends Fragment implements ActivationView {
    private static final Logger log = LoggerFactory.getLogger(ActivationPinFragment.class);

    int digitCount = 0;
    /**
     * Digits typed so far, in entry order. addDigit keeps the size between 0 and 6, which is also
     * the number of dots, so updatePinDisplay can index pinDots by position.
     */
    ArrayList<Integer> pinDigits;
    /**
     * The six dot images in fill order, built by setupPinViews; dot i turns active once more than
     * i digits are entered.
     */
    ArrayList<ImageView> pinDots;
    /**
     * The typed code as a string, rebuilt by submitPin and sent by requestPinVerification; it
     * stays empty until six digits have been typed.
     */
    String pin2 = "";

    /**
     * Created in onViewCreated; showLoading relies on it existing before any state arrives.
     */
    private ProgressDialog progressDialog;
    private LegacyTracker analytics;

    private ItemProfileBinding binding;
    /**
     * Activity-scoped, so it is the same ActivationViewModel instance that other fragments of the
     * host activity get.
     */
    private ActivationActions viewModel;
    /**
     * Set by startCountdown and replaced on each restart; the cancel calls in the response and
     * error handlers expect onViewCreated to have started it already.
     */
    private CountDownTimer countDownTimer;
    /**
     * Created in onCreate from the application if not already set; written when a profile loads
     * and when activation is validated.
     */
    private AppPreferences sessionStore;

    /**
     * These three are copied from the fragment arguments in onCreate and stay null when no
     * arguments were set.
     */
    private String phoneNumber;
    private String imei;
    private String pin;

    /**
     * Each keypad handler forwards its fixed digit to addDigit and ignores the view argument.
     */
    private void onDigit3Click(View v) {
        addDigit(3);
    }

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

    private void onDigit9Click(View v) {
        addDigit(9);
    }

    /**
     * Packs the three values into the arguments bundle under the keys that onCreate reads back, so
     * they are still there when the framework recreates the fragment.
     */
    public static ActivationPinFragment newInstance(String phoneNumber, String imei, String pin) {
        final Bundle args = new Bundle();
        args.putString("phoneNumber", phoneNumber);
        args.putString("imei", imei);
        args.putString("pin", pin);
        final ActivationPinFragment fragment = new ActivationPinFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Resets every dot to the inactive drawable and hides extraKey; updatePinDisplay calls this
     * first so that dots for deleted digits go back to inactive.
     */
    private void clearPinDots() {
        for (ImageView v : pinDots) {
            v.setImageResource(DrawableResIds.a_circle);
        }
        binding.headerInclude.extraKey.setVisibility(View.INVISIBLE);
    }

    private void startCountdown() {
        // 300000 ms in total with a 1000 ms tick gives a five-minute countdown that updates once
        // per second.
        countDownTimer = new CountDownTimer(300000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Formats the remaining time as mm:ss, taking minutes modulo whole hours and
                // seconds modulo whole minutes; for example, 299000 ms gives 4 minutes and 299 -
                // 240 = 59 seconds, shown as 04:59.
                String text = String.format(Locale.getDefault(), "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                );
                binding.following.setText(getString(StringResIds.verification_code, text));
                // The text reads 00:00 only when fewer than 1000 ms remain; the timer is then
                // stopped and the countdown text is replaced with the login_reset_success string.
                if (text.equals("00:00")) {
                    countDownTimer.cancel();
                    binding.following.setText(getActivity().getString(StringResIds.login_reset_success));
                }
            }

            // Only logs; the visible end-of-countdown text is set in onTick.
            public void onFinish() {
                Log.i("Counter", getActivity().getString(StringResIds.countdown_finished));
            }
        }.start();
    }

    /**
     * Must run before anything reads pinDigits or pinDots, so onViewCreated calls it before
     * updateClearVisibility; onResume later replaces pinDigits with a fresh empty list.
     */
    private void setupPinViews() {
        binding.headerInclude.extraKey.setVisibility(View.INVISIBLE);

        pinDigits = new ArrayList<>();
        pinDots = new ArrayList<>();
        pinDots.add(binding.badge);
        pinDots.add(binding.photo);
        pinDots.add(binding.cover);
        pinDots.add(binding.thumb);
        pinDots.add(binding.icon);
        pinDots.add(binding.editButton);
    }

    private void onPinChanged() {
    }

    /**
     * Concatenates the digits in order, so [1, 2, 3, 4, 5, 6] becomes "123456", then sends it.
     * pinDigits is kept, so further key presses are ignored until a digit is deleted, and typing a
     * sixth digit again sends the code again.
     */
    private void submitPin() {
        pin2 = "";
        for (Integer i : pinDigits) {
            String digit = "" + i;
            pin2 += digit;
        }
        requestPinVerification();
    }

    /**
     * After resetting all dots, lights one dot per entered digit, submits once the count reaches
     * six, then shows or hides the delete key for the new count.
     */
    private void updatePinDisplay() {
        clearPinDots();
        for (int i = 0; i < pinDigits.size(); i++) {
            pinDots.get(i).setImageResource(DrawableResIds.a_circle_active);
        }
        if (pinDigits.size() == 6) {
            submitPin();
        }
        updateClearVisibility();
    }

    /**
     * The delete key is removed from the layout (GONE) while no digits are entered and shown
     * otherwise.
     */
    private void updateClearVisibility() {
        if (pinDigits.size() == 0) {
            binding.headerInclude.deleteButton.setVisibility(View.GONE);
        } else {
            binding.headerInclude.deleteButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes the last digit; on an empty list nothing changes and no redraw happens.
     */
    private void deleteDigit() {
        if (this.pinDigits.size() > 0) {
            this.pinDigits.remove(pinDigits.size() - 1);
            updatePinDisplay();
        }
        onPinChanged();
    }

    /**
     * Ignores the digit once six are held, so the list never grows past the number of dots.
     */
    private void addDigit(int d) {
        if (pinDigits.size() != 6) {
            pinDigits.add(d);
            updatePinDisplay();
        }
        onPinChanged();
    }

    /**
     * Sends only the fragment arguments, whatever has been typed on the keypad.
     */
    private void requestActivation() {
        viewModel.activateAccount(phoneNumber, imei, pin);
    }

    private void onAddDigit0Click(View v) {
        addDigit(0);
    }

    private void onDigit1Click(View v) {
        addDigit(1);
    }

    private void onDeleteClick(View v) {
        deleteDigit();
    }

    /**
     * Bound to binding.followers in onViewCreated.
     */
    private void onSubmitClick(View v) {
        requestActivation();
    }

    private void onDigit2Click(View v) {
        addDigit(2);
    }

    /**
     * Stores the profile's phone and, separately, the phoneNumber argument as the Obnelor number.
     */
    @Override
    public void onProfileLoaded(Profile profile) {
        sessionStore.setPhoneNumber(profile.getPhone());
        sessionStore.setObnelorNumber(phoneNumber);
    }

    /**
     * Hands each observed state to the dispatcher, which shows or hides loading and then calls the
     * matching callback below.
     */
    @Override
    public void onViewStateChanged(ActivationValidateViewState state) {
        ActivationStateDispatcher.dispatch(this, state);
    }

    /**
     * Sends the typed code pin2 along with the three arguments; in this class it is called from
     * submitPin after six digits.
     */
    protected void requestPinVerification() {
        viewModel.activateWithPhone(pin2, phoneNumber, imei, pin);
    }

    @Override
    public void onActivationCodeSent(ActivationResponse response) {
        // Cancels the running countdown before starting a fresh five-minute one, so the old timer
        // stops writing to the text view.
        countDownTimer.cancel();
        startCountdown();
    }

    @Override
    public void showLoading(boolean show) {
        // Skips both showing and dismissing while the fragment is not attached.
        if (!isAdded()) { // might be not attached
            return;
        }

        // The dialog is made non-cancelable after it is shown, so only a later showLoading(false)
        // closes it.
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
        // Errors that arrive while the fragment is not resumed are dropped, not queued.
        if (!isResumed()) {
            return;
        }

        try {
            // A retry error leaves the countdown running and shows a dialog that only closes. Any
            // other error stops the countdown and shows the dialog whose controls start
            // getHomeIntent.
            if (message.getTryAgain()) {
                showRetryDialog(getActivity(), message.getMessage());
            } else {
                countDownTimer.cancel();
                showErrorDialog(getActivity(), message.getMessage());
            }
        } catch (Exception e) {
            countDownTimer.cancel();
            showErrorDialog(getActivity(), message.getMessage());
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing arguments leave phoneNumber, imei and pin null, and they are passed to the view
        // model as they are.
        Bundle extra = getArguments();
        if (extra != null) {
            phoneNumber = extra.getString("phoneNumber");
            imei = extra.getString("imei");
            pin = extra.getString("pin");
        }

        if (sessionStore == null) {
            sessionStore = AppPreferences.create(getActivity().getApplication());
        }

        // Logs the screen code once per fragment creation.
        analytics = LegacyTrackerFactory.create(getActivity());
        analytics.logCode(StyleIds.screen_obnelor_activation);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field, and every view access in this class goes through it.
        binding = ItemProfileBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh empty list on each resume discards any partial entry, and the dots and delete
        // key are redrawn to match.
        pinDigits = new ArrayList<>();
        clearPinDots();
        updateClearVisibility();
    }

    @Override
    public void onDestroyView() {
        // Stops the timer so that its ticks no longer write to views of the destroyed binding; the
        // null check covers a view destroyed before startCountdown ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the host activity, so the state observed here is shared with other users of
        // that activity's ActivationViewModel.
        viewModel = new ViewModelProvider(requireActivity()).get(ActivationViewModel.class);

        // Created before the observer is registered, because every delivered state calls
        // showLoading.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(StyleIds.progress_message));

        // Observation is tied to the view lifecycle, so states stop arriving after onDestroyView.
        viewModel.getState().observe(getViewLifecycleOwner(), this::onViewStateChanged);

        // The countdown starts as soon as the view exists, before any request is made.
        startCountdown();

        setupPinViews();
        updateClearVisibility();

        // Keys 0 to 9 append their digit, the delete key removes the last one, and followers
        // requests activation without the typed code.
        binding.headerInclude.key0.setOnClickListener(v -> onAddDigit0Click(v));
        binding.headerInclude.key1.setOnClickListener(v -> onDigit1Click(v));
        binding.headerInclude.key2.setOnClickListener(v -> onDigit2Click(v));
        binding.headerInclude.key3.setOnClickListener(v -> onDigit3Click(v));
        binding.headerInclude.key4.setOnClickListener(v -> onDigit4Click(v));
        binding.headerInclude.key5.setOnClickListener(v -> onDigit5Click(v));
        binding.headerInclude.key6.setOnClickListener(v -> onDigit6Click(v));
        binding.headerInclude.key7.setOnClickListener(v -> onDigit7Click(v));
        binding.headerInclude.key8.setOnClickListener(v -> onDigit8Click(v));
        binding.headerInclude.key9.setOnClickListener(v -> onDigit9Click(v));
        binding.headerInclude.deleteButton.setOnClickListener(v -> onDeleteClick(v));
        binding.followers.setOnClickListener(v -> onSubmitClick(v));
    }

    /**
     * The close icon and the button both start the activity from getHomeIntent, and neither
     * dismisses the dialog first.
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
     * Both controls only dismiss the dialog, leaving the keypad in place; the button text is
     * replaced with a fixed string.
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

    /**
     * Stops the countdown, requests the profile and marks the Obnelor login before showing the
     * dialog. The close icon only dismisses it. The button dismisses it and also opens the feature
     * provider's intent.
     */
    @Override
    public void onActivationValidated(ActivationStatus activation) {
        countDownTimer.cancel();
        viewModel.fetchProfile(phoneNumber);
        sessionStore.setLoggedInObnelor(Boolean.TRUE);
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(LayoutResIds.item_manage_gcm_medium);
        final ImageView close = dialog.findViewById(ViewResIds.item_recent_qris);
        final TextView title = dialog.findViewById(ViewResIds.alexa_rank);
        title.setText(activation.getMessage());
        final Button button = dialog.findViewById(ViewResIds.neighbours);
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
                Intent myIntent = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getNavigator().getHomeIntent(getActivity());
                startActivity(myIntent);
            }
        });
        dialog.show();
    }
}
