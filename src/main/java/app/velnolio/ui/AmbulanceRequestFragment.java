/*
 * Lets the user send an ambulance request by holding a button for about three seconds. The screen
 * also shows, and lets the user change, the phone number sent with it. onViewCreated takes the
 * activity-scoped RequestAmbulanceViewModel and observes its request state and its phone-update
 * state. AmbulanceViewStates routes both states to setLoading, openSentScreen, showProfile,
 * showSnack or showError. The phone dialog opens as soon as the view is created, and again on a
 * tap on the number text or the image. Its result, or a successful profile update, sets
 * phoneNumber, which the countdown's onFinish sends together with lastAddress and poi.
 */
package app.velnolio.ui;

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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;

import app.ambulance.AmbulanceRequest;
import app.image.options.StyleIds;
import app.pkb.dialog.InfoDialog;
import app.ui.binding8.DetailScreenBinding;
import app.viewmodel2.RequestAmbulanceActions;
import app.viewmodel2.RequestAmbulanceViewModel;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.velnolio.VelnoLioSentActivity;
import id.go.evrazo.smartcity.jaki.velnolio.model.RequestAmbulanceViewState;
import id.go.evrazo.smartcity.jaki.velnolio.model.UpdatePhoneViewState;
import id.go.evrazo.smartcity.jaki.velnolio.util.TimerView;

import wo.DrawableIds;
import wo.StringIds;
import wo.ViewIds;

/**
 * Implements AmbulanceView so AmbulanceViewStates can drive it; request and phone states share the
 * same setLoading, showSnack and showError.
 */
public class AmbulanceRequestFragment extends Fragment implements AmbulanceView {

    private static final Logger LOG = LoggerFactory.getLogger(AmbulanceRequestFragment.class);
    /**
     * Held through RequestAmbulanceActions; the instance comes from the activity's store, so any
     * fragment of the same activity gets the same one.
     */
    private RequestAmbulanceActions viewModel;
    private DetailScreenBinding binding;

    /**
     * poi and lastAddress come from the arguments and are passed unchanged to requestAmbulance.
     */
    private String poi;
    private String lastAddress;
    /**
     * Starts as an empty string so onViewCreated can test it when no arguments were set; the phone
     * dialog and showProfile overwrite it, and the countdown reads it when the hold completes.
     */
    private String phoneNumber = "";

    /**
     * Built in onViewCreated; setLoading returns early when the fragment is not added.
     */
    private ProgressDialog progressDialog;
    /**
     * startTime is stamped on ACTION_DOWN and endTime on ACTION_UP; their difference is compared
     * with 3000 ms.
     */
    private Long startTime, endTime;
    /**
     * Null until the first press; each ACTION_DOWN replaces it with a new countdown.
     */
    private CountDownTimer countDownTimer = null;
    /**
     * Found in onViewCreated; onPause, onResume, onDestroy and showError all call it, so they rely
     * on the view having been created.
     */
    private TimerView timer;
    /**
     * During a hold this container is told not to intercept touches, so a scroll gesture cannot
     * steal the press.
     */
    private NestedScrollView scrollView;

    /**
     * tracking Analytics
     */
    private LegacyTracker loader;
    /**
     * Created in onCreate only when still null, from the application context.
     */
    private AppPreferences session;

    public AmbulanceRequestFragment() {
    }

    private void submitRequest() {
        showPhoneDialog(getActivity(), session, viewModel, binding);
    }

    /**
     * A tap on the phone number text and a tap on the image both open the same phone dialog.
     */
    private void onRequestClicked(View view) {
        submitRequest();
    }

    private void onDialogClicked(View view) {
        showPhoneDialog(getActivity(), session, viewModel, binding);
    }

    /**
     * Create AmbulanceRequestFragment instance
     *
     * @return AmbulanceRequestFragment instance.
     */
    public static AmbulanceRequestFragment newInstance(String address, String poi, String phoneNumber) {
        Bundle args = new Bundle();
        // The keys here must match the ones onCreate reads back. The parameter order is address,
        // poi, phone, unlike PhoneUpdateFragment.newInstance.
        args.putString("lastAddress", address);
        args.putString("poi", poi);
        args.putString("phoneNumber", phoneNumber);
        AmbulanceRequestFragment fragment = new AmbulanceRequestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showLoginError(String errorMessage) {
        // Any running hold timer is cancelled before the error dialog appears.
        timer.cancelTimer();
        InfoDialog.newInstance(errorMessage)
                .show(getParentFragmentManager(), "invalid_login");
    }

    @Override
    public void renderPhoneState(UpdatePhoneViewState state) {
        AmbulanceViewStates.dispatchPhone(this, state);
    }

    @Override
    public void openSentScreen(AmbulanceRequest reqAmbulance) {
        // Finishes the host activity, then starts the sent screen from it; the AmbulanceRequest
        // argument is not put into the intent.
        Intent progressIntent = new Intent(getActivity(), VelnoLioSentActivity.class);
        getActivity().finish();
        getActivity().startActivity(progressIntent);
    }

    @Override
    public void showProfile(Profile profile) {
        // The new number is saved to preferences, shown, and kept in phoneNumber, so the next
        // completed hold sends it.
        session.setPhoneNumber(profile.getPhone());
        binding.textView.setText(profile.getPhone());
        phoneNumber = profile.getPhone();
    }

    @Override
    public void setLoading(boolean loading) {
        if (!isAdded()) {
            return;
        }

        if (loading) {
            progressDialog.show();
            // Made non-cancelable while loading, so back cannot hide it before the state clears.
            progressDialog.setCancelable(false);
        } else {
            progressDialog.dismiss();
        }

    }

    @Override
    public void showError(String errorMessage) {
        // The timer is cancelled even when not resumed; only the dialog depends on isResumed.
        timer.cancelTimer();
        if (isResumed()) {
            showLoginError(errorMessage);
        }
    }

    @Override
    public void showSnack(String snackMessage) {
        // The Snackbar is anchored to the binding's scroll view.
        Snackbar.make(binding.scrollView, snackMessage, Snackbar.LENGTH_LONG)
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            poi = arguments.getString("poi");
            lastAddress = arguments.getString("lastAddress");
            phoneNumber = arguments.getString("phoneNumber");
        }

        if (session == null) {
            // Uses getActivity(), so onCreate assumes the fragment is already attached.
            session = AppPreferences.create(getActivity().getApplication());
        }

        /*
          Tracking Analytics
         */
        loader = LegacyTrackerFactory.create(getActivity());
        // Logs the request screen code once per creation; onViewCreated logs a second code with a
        // fresh tracker.
        loader.logCode(StyleIds.screenRequestAmbulance);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DetailScreenBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * onDestroy Timer Reset
     */
    @Override
    public void onDestroy() {
        // Stops the timer view and cancels any pending countdown, so a hold in progress cannot
        // send a request after destruction.
        timer.stopTimer();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * onPause Timer Reset
     */
    @Override
    public void onPause() {
        // Pausing mid-hold cancels the countdown, so leaving the screen never completes a request.
        timer.stopTimer();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onPause();
    }


    /**
     * onResume Timer Reset
     */
    @Override
    public void onResume() {
        super.onResume();
        timer.cancelTimer();

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, not this fragment, so its request and phone states survive this
        // fragment being replaced.
        viewModel = new ViewModelProvider(requireActivity()).get(RequestAmbulanceViewModel.class);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(StyleIds.loadingMessage));

        // An empty number shows "-" instead of a blank.
        if (!phoneNumber.isEmpty() && !phoneNumber.equals("")) {
            binding.textView.setText(phoneNumber);
        } else {
            binding.textView.setText("-");
        }
        binding.textView.setOnClickListener(this::onRequestClicked);
        // Both states are observed with the view lifecycle, so updates stop when the view is
        // destroyed.
        viewModel.getRequestState().observe(getViewLifecycleOwner(), this::renderRequestState);
        viewModel.getUpdatePhoneState().observe(getViewLifecycleOwner(), this::renderPhoneState);
        scrollView = view.findViewById(ViewIds.scrollContainer);
        timer = view.findViewById(ViewIds.timerView);
        // The listener returns false, so the button still gets its normal touch handling after
        // this code runs.
        binding.button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        AmbulanceRequestFragment.this.scrollView.requestDisallowInterceptTouchEvent(true);
                        // The timer view starts together with a CountDownTimer of 3010 ms ticking
                        // every 1000 ms. onFinish fires only if no ACTION_UP, ACTION_CANCEL,
                        // onPause or onDestroy cancels it first.
                        timer.startTimer(3);
                        startTime = System.currentTimeMillis();
                        countDownTimer = new CountDownTimer(3010, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Prints the whole seconds left, e.g. 2010 ms remaining prints 2.
                                System.out.println(millisUntilFinished / 1000);
                                if (startTime < 3010) {
                                    Toast.makeText(getActivity(), getString(StringIds.holdButtonMessage), Toast.LENGTH_SHORT).show();
                                    timer.stopTimer();
                                    countDownTimer.cancel();
                                }
                            }

                            @Override
                            public void onFinish() {

                                // The request uses the values held at completion time, so a number
                                // changed in the dialog during the hold is the one sent.
                                viewModel.requestAmbulance(phoneNumber, lastAddress, poi);
                                timer.stopTimer();
                            }
                        }.start();
                        break;

                    case MotionEvent.ACTION_UP:
                        AmbulanceRequestFragment.this.scrollView.requestDisallowInterceptTouchEvent(true);
                        endTime = System.currentTimeMillis();
                        // Releasing always cancels the countdown; e.g. a release after 1800 ms
                        // also shows the hold message because 1800 < 3000.
                        countDownTimer.cancel();
                        if ((endTime - startTime) < 3000) {
                            Toast.makeText(getActivity(), getString(StringIds.holdButtonMessage), Toast.LENGTH_SHORT).show();
                            Log.e("message ", "message ACTION UP belum 3detik");
                        }
                        timer.stopTimer();
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        // Cancel comes when a parent takes over the gesture; the countdown is
                        // null-checked here, unlike on ACTION_UP.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        timer.stopTimer();
                        break;

                }
                return false;

            }
        });
        /*
          Tracking Analytics
         */
        loader = LegacyTrackerFactory.create(requireActivity());
        loader.logCode(StyleIds.screenVelnoLio);
        binding.imageView.setOnClickListener(this::onDialogClicked);
        // The phone dialog opens on every view creation, before any button press.
        showPhoneDialog(getActivity(), session, viewModel, binding);
    }

    /**
     * Builds a fresh dialog on each call. The prefs, actions and binding come in as arguments,
     * while phoneNumber is still written to this fragment's field.
     */
    public void showPhoneDialog(Context context, AppPreferences prefs,
                                RequestAmbulanceActions actions, DetailScreenBinding binding) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(DrawableIds.phoneDialog);

        ImageView dialogButton = dialog.findViewById(ViewIds.dialogCloseIcon);
        TextView addressText = dialog.findViewById(ViewIds.dialogTitleText);
        TextView poiText = dialog.findViewById(ViewIds.dialogSubtitleText);
        EditText inputField = dialog.findViewById(ViewIds.phoneInput);
        AppCompatButton closeButton = dialog.findViewById(ViewIds.confirmButton);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input keeps the dialog open and only shows a toast.
                if (inputField.getText().toString().equals("")) {
                    Toast.makeText(context, "Mohon masukkan nomor terlebih dahulu", Toast.LENGTH_LONG).show();
                } else {
                    dialog.dismiss();
                    // A number equal to the stored profile number is just shown locally. Any other
                    // number goes to updatePhone, whose result returns as a phone state that
                    // reaches showProfile.
                    if (inputField.getText().toString().equals(prefs.getUserProfile().getPhoneNumber())) {
                        binding.textView.setText(inputField.getText().toString());
                        phoneNumber = inputField.getText().toString();
                    } else {
                        actions.updatePhone(inputField.getText().toString());
                    }
                }
            }
        });

        // Each call shows a new dialog, so repeated taps can stack dialogs.
        dialog.show();

    }


    @Override
    public void renderRequestState(RequestAmbulanceViewState state) {
        // Request states go through AmbulanceViewStates.dispatchRequest, which sets loading first
        // and then picks one action by state.
        AmbulanceViewStates.dispatchRequest(this, state);
    }
}
