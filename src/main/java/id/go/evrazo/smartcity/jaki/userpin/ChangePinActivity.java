/*
 * Drives a PIN change in two steps: a PinEntryFragment for the current PIN, then another for the
 * new PIN. A view model decides which step, loading state, error or success dialog to show. Every
 * state it emits goes through renderState to ChangePinStateDispatcher, which calls back into the
 * ChangePinStateView methods here. Each fragment is tagged so it is added once. Only the new-PIN
 * step joins the back stack, so back from it returns to the current-PIN step.
 */
package id.go.evrazo.smartcity.jaki.userpin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.pin.AlertDialogFragment;
import app.pin.ChangePinStateDispatcher;
import app.pin.ChangePinStateView;
import app.pin.PinEntryFragment;
import pinres.StringIds;
import app.res.ids.ViewIds;
import app.userpin.state.ChangePinInfo;
import app.userpin.state.ChangePinState;
import app.viewmodel5.ChangePinContract;
import app.viewmodel5.ChangePinViewModel;

import id.go.evrazo.smartcity.jaki.userpin.model.ChangePin;

import databinding.ChangePinBinding;

public class ChangePinActivity extends AppCompatActivity
    implements ChangePinStateView {
    private ChangePinBinding binding;
    private ChangePinContract viewModel;

    /**
     * Closes the screen without notifying the view model.
     */
    private void onCloseClicked(View v) {
        finish();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ChangePinActivity.class);
    }

    /**
     * On a fresh start neither tagged fragment exists, so onCancel is sent to the view model.
     * After recreation a restored fragment is found and the call is skipped, keeping the restored
     * step on screen.
     */
    private void init() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        PinEntryFragment currentPinFragment = (PinEntryFragment) fragmentManager
                .findFragmentByTag("fragment_input_current_pin");

        PinEntryFragment newPinFragment = (PinEntryFragment) fragmentManager
                .findFragmentByTag("fragment_input_new_pin");

        if (currentPinFragment == null && newPinFragment == null) {
            viewModel.onCancel();
        }
    }

    @Override
    public void showNewPinInput() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        PinEntryFragment newPinFragment = (PinEntryFragment) fragmentManager
                .findFragmentByTag("fragment_input_new_pin");

        if (newPinFragment == null) {
            String title = getString(StringIds.enterNewPin);
            newPinFragment = PinEntryFragment.newInstance(title);
            // Added to the back stack so a back press pops back to the current-PIN fragment
            // instead of finishing.
            fragmentManager.beginTransaction()
                    .replace(ViewIds.fragmentContainer, newPinFragment, "fragment_input_new_pin")
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void showChangePinSuccess(ChangePinInfo info) {
        String title = getString(StringIds.changePinSuccessTitle);
        String message = getString(StringIds.changePinSuccessMessage);
        AlertDialogFragment fragment = AlertDialogFragment
                .newInstance(title, message);

        fragment.show(getSupportFragmentManager(), "change_pin_success");
    }

    @Override
    public void renderState(ChangePinState state) {
        ChangePinStateDispatcher.dispatchState(this, state);
    }

    @Override
    public void setLoading(boolean loading) {
        // The flipper shows child 1 while loading and child 0 otherwise, so the layout needs at
        // least two children in that order.
        binding.viewFlipper.setDisplayedChild(loading ? 1 : 0);
    }

    @Override
    public void showError(String message) {
        String title = getString(StringIds.changePinInfoTitle);
        AlertDialogFragment fragment = AlertDialogFragment
                .newInstance(title, message);

        fragment.show(getSupportFragmentManager(), "change_pin_info");
    }

    @Override
    public void showCurrentPinInput() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        PinEntryFragment currentPinFragment = (PinEntryFragment) fragmentManager.findFragmentByTag("fragment_input_current_pin");
        if (currentPinFragment == null) {
            String title = getString(StringIds.enterCurrentPin);
            currentPinFragment = PinEntryFragment.newInstance(title);

            // Kept off the back stack because it is the first step, so back from here finishes the
            // activity.
            fragmentManager.beginTransaction()
                    .replace(ViewIds.fragmentContainer, currentPinFragment, "fragment_input_current_pin")
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // super either pops the new-PIN step or finishes the activity, and the view model is reset
        // in both cases.
        super.onBackPressed();
        viewModel.onReset();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ChangePinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.binding.closeButton.setOnClickListener(this::onCloseClicked);

        this.viewModel = new ViewModelProvider(this).get(ChangePinViewModel.class);
        // The observer is attached before init() so the state produced by its onCancel call
        // reaches renderState.
        this.viewModel.getState().observe(this, this::renderState);

        init();
    }

    @Override
    public void showPinDone(ChangePin pin) {
        // Hands the finished PIN input to the view model, whose result comes back through
        // renderState.
        viewModel.changePin(pin);
    }
}
