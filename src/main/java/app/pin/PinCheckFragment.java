/*
 * Screen for entering an existing four-digit PIN and sending it to CheckPinViewModel for checking.
 * Keypad presses fill the digits list and the dot images, and the fourth digit triggers
 * viewModel.checkPin. The view model's attempt and countdown LiveData are routed through
 * PinEventDispatcher back into this fragment's PinEventListener methods. A verified PIN is
 * returned as the activity's OK result. Too many attempts open CountdownDialogFragment, whose
 * addSeconds callback stores a countdown end time in AppPreferences and restarts the view model's
 * countdown, which otherwise runs only between onResume and onPause.
 */
package app.pin;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import account.storage.AppPreferences;
import analytics.Analytics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.FragmentCheckPinBinding;
import app.feature.DeepLinkUri;
import app.feature.FeatureProviders;
import app.feature.FeatureToggle;
import app.res.ids.DrawableIds;
import app.userpin.state.CheckPinState;
import app.userpin.state.OtpCountdownState;
import app.viewmodel5.CheckPinContract;
import app.viewmodel5.CheckPinViewModel;

import id.go.evrazo.smartcity.jaki.userpin.model.CheckPin;
import id.go.evrazo.smartcity.jaki.userpin.model.CheckPinMaxAttempt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class PinCheckFragment extends Fragment implements PinEventListener, CountdownDialogFragment.CountdownListener {

    private static final Logger logger = LoggerFactory.getLogger(PinCheckFragment.class);

    /**
     * Entered digits in order, at most four; index i matches dots[i].
     */
    private ArrayList<Integer> digits;
    /**
     * Four dot images, one filled for each entered digit.
     */
    private ImageView[] dots;

    private FragmentCheckPinBinding binding;
    private CheckPinContract viewModel;
    private AppPreferences preferences;

    private Analytics repository;
    private FeatureToggle analytics;

    public PinCheckFragment() {
        // required empty constructor
    }

    private void onDigit0Click(View view){
        addDigit(0);
    }

    private void onForgotClick(View view){
        onForgotPinClick();
    }

    /**
     * Only an exact four-digit entry is sent; digits 1, 2, 0, 9 become "1209" and go to checkPin.
     */
    private void submitPin(){
        if (digits.size() == 4) {
            StringBuilder builder = new StringBuilder();
            for(Integer i : digits){
                builder.append(i);
            }
            String pin = builder.toString();
            viewModel.checkPin(pin);
        }
    }

    private void onDigit8Click(View view){
        addDigit(8);
    }

    /**
     * Pull-to-refresh resends the PIN when four digits are present; otherwise it only stops the
     * refresh spinner, since there is nothing to check.
     */
    private void onRefresh(){
        if (digits.size() >= 4) {
            submitPin();
        }else{
            setLoading(false);
        }
    }

    private void onDigit1Click(View view){
        addDigit(1);
    }

    private void onDigit4Click(View view){
        addDigit(4);
    }

    private void onDigit5Click(View view){
        addDigit(5);
    }

    private void onDigit3Click(View view){
        addDigit(3);
    }

    private void onDigit2Click(View view){
        addDigit(2);
    }

    private void onDigit6Click(View view){
        addDigit(6);
    }

    private void onBackspaceClick(View view){
        removeDigit();
    }

    private void onDigit7Click(View view){
        addDigit(7);
    }

    private void onDigit9Click(View view){
        addDigit(9);
    }

    /**
     * Gives an empty arguments bundle; this fragment reads no arguments.
     */
    public static PinCheckFragment newInstance(){
        PinCheckFragment fragment = new PinCheckFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Queries the feature toggle with the profile/pin/forgot deep-link URI, discards the result,
     * then finishes the activity.
     */
    private void onForgotPinClick(){
        analytics.isEnabled(DeepLinkUri.featureUriWithPaths("profile", "pin", "forgot").toString());
        requireActivity().finish();
    }

    /**
     * The dialog cannot be cancelled, so the user must pick OK or forgot PIN; the typed digits are
     * cleared so the next entry starts empty.
     */
    private void showMaxAttemptDialog(int countdown){
        CountdownDialogFragment dialog = CountdownDialogFragment.newInstance(countdown);
        dialog.setCancelable(false);
        dialog.setCountdownListener(this);
        dialog.show(getParentFragmentManager(), "check_pin_max_attempt");
        clearPin();
    }

    @Override
    public void addSeconds(int seconds) {
        Calendar now = Calendar.getInstance();
        now.add(Calendar.SECOND, seconds);
        preferences.setCheckPinCountdownEnd(now.getTimeInMillis());
        viewModel.startCountdown();
    }

    /**
     * Puts the PIN under the "data" extra with RESULT_OK so the caller receives it when the
     * activity finishes.
     */
    private void returnPinResult(String newPin){
        Intent data = new Intent();
        data.putExtra("data", newPin);
        Activity activity = requireActivity();
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    /**
     * Both observers only hand off to PinEventDispatcher, which decides which listener methods
     * run.
     */
    @Override
    public void onPinEvent(CheckPinState event) {
        PinEventDispatcher.dispatchPinEvent(this, event);
    }

    @Override
    public void onLockEvent(OtpCountdownState event) {
        PinEventDispatcher.dispatchLockEvent(this, event);
    }

    @Override
    public void setLoading(boolean loading) {
        binding.swipeRefresh.setRefreshing(loading);
    }

    @Override
    public void showPinDialog(String message) {
        MessageDialogFragment.newInstance(message, false)
            .show(getParentFragmentManager(), "check_pin_dialog");
        clearPin();
    }

    /**
     * Formats milliseconds as mm:ss: 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, shown as
     * "02:05". Minutes are not capped at 59, so 3700000 ms shows "61:40".
     */
    @Override
    public void updateCountdown(long countdown) {
        Locale locale = FeatureProviders.getLocale(requireActivity().getApplication());
        binding.countdownText.setText(String.format(locale, "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(countdown),
            TimeUnit.MILLISECONDS.toSeconds(countdown) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(countdown))
        ));
    }

    @Override
    public void onMaxAttempt(CheckPinMaxAttempt data) {
        // The retry delay in seconds from the response becomes the dialog's countdown.
        showMaxAttemptDialog(data.getNextRetryInSecond());
    }

    @Override
    public void onPinChecked(CheckPin data) {
        returnPinResult(data.getPin());
    }

    /**
     * Hides the lock message and the countdown and turns every keypad key back on.
     */
    @Override
    public void showLockedState() {
        binding.lockedMessage.setVisibility(View.GONE);
        binding.countdownText.setVisibility(View.GONE);
        setEnabledRecursive(true, binding.keypadLayout);
    }

    /**
     * Shows the lock message and the countdown and disables the whole keypad.
     */
    @Override
    public void hideLockedState() {
        binding.lockedMessage.setVisibility(View.VISIBLE);
        binding.countdownText.setVisibility(View.VISIBLE);
        setEnabledRecursive(false, binding.keypadLayout);
    }

    /**
     * Walks the view tree depth-first so keys nested in inner layouts are also toggled; both
     * enabled and clickable are set on each child.
     */
    private void setEnabledRecursive(boolean enabled, ViewGroup layout){
        for(int i=0;i<layout.getChildCount(); i++){
            View child = layout.getChildAt(i);
            child.setEnabled(enabled);
            child.setClickable(enabled);
            if(child instanceof ViewGroup){
                setEnabledRecursive(enabled, (ViewGroup)child);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCheckPinBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the countdown while the screen is not in the foreground; onResume starts it again.
        viewModel.cancelCountdown();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.startCountdown();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Everything here needs an attached activity; the view model is scoped to this fragment,
        // not to the activity.
        preferences = new AppPreferences(requireActivity().getApplication());
        repository = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getAnalytics();
        viewModel = new ViewModelProvider(this).get(CheckPinViewModel.class);
        analytics = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getFeatureToggleFor(requireActivity());

        digits = new ArrayList<>();
        dots = new ImageView[4];
        dots[0] = binding.pinDot1;
        dots[1] = binding.pinDot2;
        dots[2] = binding.pinDot3;
        dots[3] = binding.pinDot4;

        binding.forgotPinButton.setOnClickListener(this::onForgotClick);
        binding.digit1Key.setOnClickListener(this::onDigit1Click);
        binding.digit2Key.setOnClickListener(this::onDigit2Click);
        binding.digit3Key.setOnClickListener(this::onDigit3Click);
        binding.digit4Key.setOnClickListener(this::onDigit4Click);
        binding.digit5Key.setOnClickListener(this::onDigit5Click);
        binding.digit6Key.setOnClickListener(this::onDigit6Click);
        binding.digit7Key.setOnClickListener(this::onDigit7Click);
        binding.digit8Key.setOnClickListener(this::onDigit8Click);
        binding.digit9Key.setOnClickListener(this::onDigit9Click);
        binding.digit0Key.setOnClickListener(this::onDigit0Click);
        binding.backspaceButton.setOnClickListener(this::onBackspaceClick);
        binding.swipeRefresh.setOnRefreshListener(this::onRefresh);

        // Observers are bound to the view lifecycle, so they stop delivering once the view is
        // destroyed.
        viewModel.getAttemptState().observe(getViewLifecycleOwner(), this::onPinEvent);
        viewModel.getCountdownState().observe(getViewLifecycleOwner(), this::onLockEvent);
    }

    /**
     * Presses after the fourth digit are ignored.
     */
    private void addDigit(int number){
        if (digits.size() < 4) {
            digits.add(number);
            refreshDots();
        }
    }

    /**
     * The size check guards the dot index; with three digits, dot index 2 is emptied and the third
     * digit is removed.
     */
    private void removeDigit(){
        int size = digits.size();
        if (size > 0 && size <= 4) {
            dots[size-1].setImageResource(DrawableIds.pinDotEmpty);
            digits.remove(size-1);
        }
    }

    /**
     * Fills a dot for every entered digit, then calls submitPin, which acts only at exactly four
     * digits.
     */
    private void refreshDots(){
        int size = digits.size();
        for(int i=0;i<size;i++){
            dots[i].setImageResource(DrawableIds.pinDotFilled);
        }
        submitPin();
    }

    /**
     * Resets all four dots, not just the filled ones.
     */
    private void clearPin(){
        digits.clear();
        for(int i=0; i<4; i++){
            dots[i].setImageResource(DrawableIds.pinDotEmpty);
        }
    }
}
