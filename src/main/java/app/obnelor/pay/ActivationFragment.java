/*
 * Collects a six-digit PIN from an on-screen keypad, submits it through a view model scoped to the
 * activity, and reacts to the reply. Key taps append to selectedDigits, and refreshDigits redraws
 * the six dots. At the sixth digit, submitPin joins the digits into pin and calls
 * submitActivation, which calls updatePhone when an imei argument is present and confirmPhone
 * otherwise. View states from the view model reach renderState, which hands them to
 * ActivationStateRenderer to call back into the show methods. showActivation stores the response
 * whose message showProfile later puts in its dialog, so the activation reply must arrive before
 * the profile reply.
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

import app.binding4.ItemSettingsBinding;
import app.feature.FeatureProviders;
import app.image.options.StyleIds;
import app.res8.DrawableResIds;
import app.res8.LayoutResIds;
import app.res8.StringResIds;
import app.res8.ViewResIds;
import app.util.MessageDialog;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.obnelor.ObneLorInputOtpActivity;
import id.go.evrazo.smartcity.jaki.obnelor.ObneLorRiwayatActivity;
import id.go.evrazo.smartcity.jaki.obnelor.model.ListRiwayat;
import id.go.evrazo.smartcity.jaki.obnelor.model.UpdatePhoneViewState;

import obnelor.payment.ActivationResponse;

import java.util.ArrayList;
import java.util.List;

import jalrilor.UpdatePhoneView;
import jalrilor.UpdatePhoneViewModel;

import wp.ErrorMeta;

/**
 * PIN screen for ObneLor activation. Six tapped digits form the PIN, which is submitted as soon as
 * the sixth is entered. The reply arrives through the activity-scoped view model and is dispatched
 * by ActivationStateRenderer.
 */
public class ActivationFragment extends Fragment implements ActivationView2 {
    private static final Logger LOG = LoggerFactory.getLogger(ActivationFragment.class);

    /**
     * Created in onCreate only when still null; showProfile writes the phone numbers and the
     * ObneLor login flag here.
     */
    private AppPreferences userPrefs;
    private ItemSettingsBinding binding;
    private LegacyTracker analytics;
    /**
     * Built in onViewCreated; showLoading shows or dismisses it.
     */
    private ProgressDialog progressDialog;
    /**
     * Comes from the host activity's ViewModelProvider in onViewCreated, so it outlives this
     * fragment's view and is the same instance for anything else that asks that activity's
     * provider for UpdatePhoneViewModel.
     */
    private UpdatePhoneView viewModel;
    private Boolean initialized = false;
    /**
     * phoneNumber and imei come from newInstanceForImei; username and msisdn are only read in
     * onCreate when redirect_from is "Mutasi".
     */
    private String phoneNumber;
    private String username;
    private String msisdn;
    private String redirectFrom;
    /**
     * Digits entered so far, in tap order; it never holds more than six and is emptied after each
     * submission and on every resume.
     */
    ArrayList<Integer> selectedDigits;
    /**
     * The six dot views, in the same order as selectedDigits, so index i shows the i-th entered
     * digit.
     */
    ArrayList<ImageView> digitImages;
    /**
     * Set by showActivation and read by showProfile for the dialog message.
     */
    ActivationResponse activationResult;

    int digitCount = 0;
    /**
     * Rebuilt by submitPin before each submission and also passed on to the OTP and history
     * screens.
     */
    String pin = "";
    private String imei;

    /**
     * Arguments for the imei path: a non-empty imei makes submitActivation call updatePhone with
     * phoneNumber.
     */
    public static ActivationFragment newInstanceForImei(String phoneNumber, String imeiNumber) {
        final Bundle bundle = new Bundle();
        bundle.putString("imei", imeiNumber);
        bundle.putString("phoneNumber", phoneNumber);
        final ActivationFragment fragment = new ActivationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Arguments for the redirect path; onCreate reads username and msisdn only when redirectFrom
     * is "Mutasi", and with no imei argument submitActivation calls confirmPhone.
     */
    public static ActivationFragment newInstanceForRedirect(String username, String msisdn, String redirectFrom) {
        final Bundle bundle = new Bundle();
        bundle.putString("username", username);
        bundle.putString("msisdn", msisdn);
        bundle.putString("redirect_from", redirectFrom);
        final ActivationFragment fragment = new ActivationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Resets all six dots to empty and hides the status view; selectedDigits itself is left as it
     * is.
     */
    private void clearDigitImages(){
        for(ImageView image : digitImages){
            image.setImageResource(DrawableResIds.pinDotEmpty);
        }
        binding.headerInclude.statusView.setVisibility(View.INVISIBLE);
    }
    /**
     * Must run before clearDigitImages or refreshDigits, which index into digitImages;
     * onViewCreated calls it, and onResume always comes after onViewCreated.
     */
    private void initDigitViews(){
        binding.headerInclude.statusView.setVisibility(View.INVISIBLE);
        selectedDigits = new ArrayList<>();
        digitImages = new ArrayList<>();
        digitImages.add(binding.switchTwo);
        digitImages.add(binding.switchThree);
        digitImages.add(binding.switchFour);
        digitImages.add(binding.switchFive);
        digitImages.add(binding.switchSix);
        digitImages.add(binding.switchSeven);
    }
    private void onPinChanged() {
    }

    // Joins the entered digits into the PIN and submits it.
    private void submitPin() {
        // Example: taps 1, 2, 0, 4, 5, 6 give pin "120456"; a leading 0 is kept because each digit
        // is appended as text, not added as a number.
        this.pin = "";
        for(Integer i : selectedDigits){
            String stringDigit = ""+i;
            this.pin = this.pin+stringDigit;
        }
        // The request goes out before the list is cleared, so the loop above has seen all six
        // digits; after clearing, the next tap starts a new PIN.
        submitActivation();
        selectedDigits.clear();
    }
    /**
     * Redraws from scratch: every dot is emptied, then the first selectedDigits.size() dots are
     * filled. At six digits it submits, which empties the list, so the delete button is then
     * hidden while the six filled dots stay drawn.
     */
    private void refreshDigits() {
        clearDigitImages();
        for(int i=0; i<selectedDigits.size(); i++){
            digitImages.get(i).setImageResource(DrawableResIds.pinDotFilled);
        }
        if(selectedDigits.size() == 6)
            submitPin();
        updateDeleteVisibility();

    }
    private void updateDeleteVisibility() {
        // Delete uses GONE rather than INVISIBLE, so it takes no space while there is nothing to
        // remove.
        if(selectedDigits.size() == 0)
            binding.headerInclude.deleteButton.setVisibility(View.GONE);
        else
            binding.headerInclude.deleteButton.setVisibility(View.VISIBLE);
    }
    private void removeLastDigit(){
        // A delete with no digits skips the redraw and only reaches onPinChanged.
        if(selectedDigits.size()>0){
            selectedDigits.remove(selectedDigits.size()-1);
            refreshDigits();
        }
        onPinChanged();
    }
    private void addDigit(int digit){
        // Taps beyond six are ignored. Because refreshDigits submits and clears at six, the list
        // is normally empty again right after the sixth tap.
        if(selectedDigits.size() != 6){
            selectedDigits.add(digit);
            refreshDigits();
        }
        onPinChanged();
    }
    private void onDigit0Clicked(View view){
        addDigit(0);
    }
    private void onDigit1Clicked(View view){
        addDigit(1);
    }
    private void onDeleteClicked(View view){
        removeLastDigit();
    }
    private void onDigit2Clicked(View view){
        addDigit(2);
    }
    private void onDigit3Clicked(View view){
        addDigit(3);
    }
    private void onDigit4Clicked(View view){
        addDigit(4);
    }
    private void onDigit5Clicked(View view){
        addDigit(5);
    }
    private void onDigit6Clicked(View view){
        addDigit(6);
    }
    private void onDigit7Clicked(View view){
        addDigit(7);
    }
    private void onDigit8Clicked(View view){
        addDigit(8);
    }
    private void onDigit9Clicked(View view){
        addDigit(9);
    }

    /**
     * Chooses the request by the imei argument: non-null and non-empty means
     * updatePhone(phoneNumber, imei, pin), otherwise confirmPhone(username, msisdn, pin) with the
     * values from newInstanceForRedirect.
     */
    protected void submitActivation() {
        if(imei!= null && !imei.equals(""))
            this.viewModel.updatePhone(phoneNumber, imei, pin);
        else
            this.viewModel.confirmPhone(username, msisdn, pin);
    }

    @Override
    public void showRiwayat(List<ListRiwayat> riwayats) {
        // Hands the redirect credentials and the last submitted pin to the history screen along
        // with the list.
        startActivity(ObneLorRiwayatActivity.createIntentWithList(getActivity(), username, msisdn, pin, riwayats));
    }

    @Override
    public void showActivation(ActivationResponse activation) {
        this.activationResult = activation;
        // When OTP is required, the OTP screen gets the phone number, imei and pin; otherwise the
        // view model is asked to show a message for phoneNumber.
        if(activation.getOtp()){
            startActivity(ObneLorInputOtpActivity.createIntent(getActivity(), phoneNumber, imei, pin));
        } else {
            viewModel.showMessage(phoneNumber);
        }
    }

    @Override
    public void showProfile(Profile profile) {
        // Preferences are written before the dialog is built, so the ObneLor login state is saved
        // even if the dialog is closed without confirming.
        userPrefs.setPhoneNumber(profile.getPhone());
        userPrefs.setObnelorNumber(phoneNumber);
        userPrefs.setLoggedInObnelor(true);

        // The dialog shows the stored activation message; the close icon only dismisses it, while
        // the confirm button dismisses it and opens the home screen from the feature navigator.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(LayoutResIds.dialogNotification);
        ImageView CIcon = dialog.findViewById(ViewResIds.closeIcon);
        TextView TNotif = dialog.findViewById(ViewResIds.notificationText);
        TNotif.setText(activationResult.getMessage());
        Button BttnYes = dialog.findViewById(ViewResIds.confirmButton);

        CIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        BttnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getNavigator().getHomeIntent(getActivity());
                startActivity(intent);
            }
        });
        dialog.show();
    }

    @Override
    public void showLoading(boolean loading) {
        // Renders that arrive while the fragment is not attached to an activity do not touch the
        // dialog.
        if(!isAdded()){
            return;
        }
        if (loading){
            progressDialog.show();
            // Non-cancelable, so the back key cannot dismiss the spinner while a request is
            // running.
            progressDialog.setCancelable(false);
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showSnack(String message) {
        MessageDialog.showMessage(getActivity(), message);
    }

    @Override
    public void renderState(UpdatePhoneViewState state) {
        ActivationStateRenderer.renderActivationState(this, state);
    }

    @Override
    public void showError(ErrorMeta meta) {
        // Errors that arrive while the fragment is not resumed are dropped, not queued.
        if(!isResumed()) return;
        try {
            // A retryable error gets the plain message dialog, which only dismisses. Any other
            // error gets the error dialog, and an exception thrown while choosing or building the
            // dialog also falls back to the error dialog.
            if(meta.getTryAgain()){
                showMessageDialog(getActivity(), meta.getMessage());
            }else {
                showErrorDialog(getActivity(), meta.getMessage());
            }

        } catch (Exception e) {
            showErrorDialog(getActivity(), meta.getMessage());
        }
    }

    /**
     * The close icon and the confirm button both dismiss the dialog and then start the home
     * intent, so either one leaves this screen.
     */
    public void showErrorDialog(Context context, String message){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(LayoutResIds.dialogNotification);
        ImageView CIcon = dialog.findViewById(ViewResIds.closeIcon);
        TextView TNotif = dialog.findViewById(ViewResIds.notificationText);
        TNotif.setText(message);
        Button BttnYes = dialog.findViewById(ViewResIds.confirmButton);

        CIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getNavigator().getHomeIntent(getActivity());
                startActivity(intent);
            }
        });
        BttnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getNavigator().getHomeIntent(getActivity());
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Same layout as showErrorDialog, but the confirm button is relabelled with okLabel and both
     * controls only dismiss, leaving the user on the PIN screen.
     */
    public void showMessageDialog(Context context, String message){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(LayoutResIds.dialogNotification);
        ImageView CIcon = dialog.findViewById(ViewResIds.closeIcon);
        TextView TNotif = dialog.findViewById(ViewResIds.notificationText);
        TNotif.setText(message);
        Button BttnYes = dialog.findViewById(ViewResIds.confirmButton);
        BttnYes.setText(this.getString(StringResIds.okLabel));

        CIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        BttnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();

        if (bundle != null) {
            // Bundle.getString returns null for a missing key, so on the redirect path imei is
            // null and submitActivation takes the confirmPhone branch.
            imei = bundle.getString("imei");
            phoneNumber = bundle.getString("phoneNumber");
            redirectFrom = bundle.getString("redirect_from");
            try{
                // If redirect_from is absent, equals is called on null and throws, and the catch
                // leaves username and msisdn null; any value other than "Mutasi" also leaves them
                // null.
                String redirectFromString = redirectFrom;
                if(redirectFromString.equals("Mutasi")){
                    username = bundle.getString("username");
                    msisdn = bundle.getString("msisdn");
                }
            }catch (Exception e){
                // redirect_from may be missing
            }
        }

        // Created only when not already set, so an instance assigned earlier is kept.
        if (userPrefs == null) {
            userPrefs = AppPreferences.create(getActivity().getApplication());
        }

        analytics = LegacyTrackerFactory.create(getActivity());
        analytics.logCode(StyleIds.activationScreenName);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ItemSettingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts with an empty PIN, such as on return from the OTP or history screen,
        // and the dots and delete button are redrawn to match.
        selectedDigits = new ArrayList<>();
        clearDigitImages();
        updateDeleteVisibility();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(this.requireActivity()).get(UpdatePhoneViewModel.class);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(this.getString(StyleIds.loadingMessage));

        // Observing with the view lifecycle owner ties the subscription to this view, so renders
        // stop when the view is destroyed and start again with a new one.
        viewModel.getViewState()
                .observe(getViewLifecycleOwner(), this::renderState);

        initDigitViews();
        updateDeleteVisibility();

        // Each key passes its own digit to addDigit; the delete button removes the last digit.
        binding.headerInclude.key0.setOnClickListener(this::onDigit0Clicked);
        binding.headerInclude.key1.setOnClickListener(this::onDigit1Clicked);
        binding.headerInclude.key2.setOnClickListener(this::onDigit2Clicked);
        binding.headerInclude.key3.setOnClickListener(this::onDigit3Clicked);
        binding.headerInclude.key4.setOnClickListener(this::onDigit4Clicked);
        binding.headerInclude.key5.setOnClickListener(this::onDigit5Clicked);
        binding.headerInclude.key6.setOnClickListener(this::onDigit6Clicked);
        binding.headerInclude.key7.setOnClickListener(this::onDigit7Clicked);
        binding.headerInclude.key8.setOnClickListener(this::onDigit8Clicked);
        binding.headerInclude.key9.setOnClickListener(this::onDigit9Clicked);
        binding.headerInclude.deleteButton.setOnClickListener(this::onDeleteClicked);



        // Replaces the tracker created in onCreate with one built from the required activity.
        analytics = LegacyTrackerFactory.create(requireActivity());
    }
}
