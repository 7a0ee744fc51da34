/*
 * Creates a PIN in two steps driven by a view model: one PinConfirmFragment asks for a new PIN,
 * then another asks to repeat it. States from the view model go to showStatus, which passes them
 * to PinStateDispatcher. The dispatcher calls back into the ChangePinView methods here to switch
 * steps, toggle loading, or show an error or success dialog. When a matching pair arrives in
 * onNewPinSaved, the view model creates the PIN; a mismatch only shows a toast. Only the repeat
 * step is on the back stack, so back from it returns to the first step.
 */
package id.go.evrazo.smartcity.jaki.userpin;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.common3.ToastUtils;
import app.pin.AlertDialogFragment;
import app.pin.ChangePinView;
import app.pin.PinConfirmFragment;
import app.pin.PinStateDispatcher;
import pinres.StringIds;
import app.res.ids.ViewIds;
import app.userpin.state.CreatePinState;
import app.userpin.state.NewPinInfo;
import app.viewmodel5.CreatePinContract;
import app.viewmodel5.CreatePinViewModel;

import id.go.evrazo.smartcity.jaki.userpin.model.NewPin;

import databinding.NewPinBinding;

public class NewPinActivity extends AppCompatActivity
    implements ChangePinView {
    private static final Logger LOG = LoggerFactory.getLogger(NewPinActivity.class);

    private NewPinBinding binding;
    private CreatePinContract viewModel;

    /**
     * On a fresh start neither tagged fragment exists, so onCancel is sent. After recreation a
     * restored fragment is found and the view model is left alone.
     */
    private void showPinFragmentIfMissing() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        PinConfirmFragment currentPinFragment = (PinConfirmFragment) fragmentManager
                .findFragmentByTag("create_new_pin");

        PinConfirmFragment newPinFragment = (PinConfirmFragment) fragmentManager
                .findFragmentByTag("repeat_new_pin");

        if (currentPinFragment == null && newPinFragment == null) {
            viewModel.onCancel();
        }
    }

    private void onCloseClicked(View v) {
        finish();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, NewPinActivity.class);
    }

    @Override
    public void showNewPinForm() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        PinConfirmFragment newPinFragment = (PinConfirmFragment) fragmentManager
                .findFragmentByTag("repeat_new_pin");

        if (newPinFragment == null) {
            String title = getString(StringIds.repeatNewPin);
            newPinFragment = PinConfirmFragment.newInstance(title);
            // The back stack entry lets a back press return to the create-PIN fragment.
            fragmentManager.beginTransaction()
                    .replace(ViewIds.fragmentContainer, newPinFragment, "repeat_new_pin")
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void showCurrentPinForm() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        PinConfirmFragment currentPinFragment = (PinConfirmFragment) fragmentManager.findFragmentByTag("create_new_pin");
        if (currentPinFragment == null) {
            String title = getString(StringIds.createNewPin);
            currentPinFragment = PinConfirmFragment.newInstance(title);

            // The first step stays off the back stack, so back here finishes the activity.
            fragmentManager.beginTransaction()
                    .replace(ViewIds.fragmentContainer, currentPinFragment, "create_new_pin")
                    .commit();
        }
    }

    @Override
    public void onNewPinSaved(NewPin pin) {
        // Only a matching pair reaches the view model. A mismatch leaves the current fragment in
        // place and shows a toast.
        if (pin.isPinMatching()) {
            viewModel.createPin(pin);
        } else {
            String title = getString(StringIds.pinMismatch);
            ToastUtils.showText(this, title);
        }
    }

    @Override
    public void showStatus(CreatePinState state) {
        PinStateDispatcher.dispatchState(this, state);
    }

    @Override
    public void setLoading(boolean loading) {
        // Shows child 1 while loading and child 0 otherwise, so the layout needs both children in
        // that order.
        binding.viewFlipper.setDisplayedChild(loading ? 1 : 0);
    }

    @Override
    public void showError(String message) {
        String title = getString(StringIds.createPinInfoTitle);
        AlertDialogFragment fragment = AlertDialogFragment
                .newInstance(title, message);

        fragment.show(getSupportFragmentManager(), "create_pin_info");
    }

    @Override
    public void onBackPressed() {
        // super either pops the repeat step or finishes the activity, and the view model is reset
        // in both cases.
        super.onBackPressed();
        viewModel.onReset();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = NewPinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.binding.closeButton.setOnClickListener(this::onCloseClicked);

        this.viewModel = new ViewModelProvider(this).get(CreatePinViewModel.class);
        // The observer is attached before showPinFragmentIfMissing so the state from its onCancel
        // call reaches showStatus.
        this.viewModel.getState().observe(this, this::showStatus);

        showPinFragmentIfMissing();
    }

    @Override
    public void showProfile(NewPinInfo pin) {
        // Success is shown as a fixed dialog; the received pin info is not used.
        String title = getString(StringIds.createPinSuccessTitle);
        String message = getString(StringIds.createPinSuccessMessage);
        AlertDialogFragment fragment = AlertDialogFragment
                .newInstance(title, message);

        fragment.show(getSupportFragmentManager(), "create_pin_success");
    }
}
