/*
 * Registration wizard step that reads the password into the registration form of a view model
 * shared with the activity, then moves the wizard to PASSWORD_RETRIEVED. It reuses the
 * ProgressFormBinding layout, hiding its progress bar and using the subtitle view as the Next
 * control.
 */
package app.account.ui;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import account.viewmodel.RegisterContract;
import account.viewmodel.RegisterViewModel;

import app.binding5.ProgressFormBinding;
import app.common3.EditTextUtils;
import app.common3.FormWatcher;
import app.image.options.StyleIds;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.model.RegisterWizardStep;

/**
 * Registration wizard step for the password, kept in the activity-scoped registration form.
 */
public class PasswordInputFragment extends Fragment {

    private ProgressFormBinding binding;
    private RegisterContract viewModel;

    public static PasswordInputFragment newInstance() {
        Bundle args = new Bundle();
        PasswordInputFragment fragment = new PasswordInputFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onSubmitClick(View v) {
        // An empty field gets the required message and the wizard step is left unchanged.
        if (EditTextUtils.setRequiredErrors(StyleIds.requiredMessage, binding.inputField)) {
            return;
        }
        // Unlike the name step, the password is stored untrimmed, so leading and trailing spaces
        // stay part of it; it is set before the step changes so that whatever reacts to the new
        // step finds it.
        viewModel.getRegistrationForm().setPassword(binding.inputField.getText().toString());
        viewModel.setWizardStep(RegisterWizardStep.PASSWORD_RETRIEVED);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ProgressFormBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Activity scope lets this step write into the same form the name step filled.
        viewModel = new ViewModelProvider(requireActivity()).get(RegisterViewModel.class);
        binding.titleView.setText(R.string.account_register_password_title);
        binding.inputLayout.setHint(getString(R.string.account_register_password_hint));
        // The password variation masks the typed characters.
        binding.inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.progressBar.setVisibility(View.GONE);
        binding.subtitleView.setText(R.string.account_register_next);
        binding.subtitleView.setOnClickListener(this::onSubmitClick);
        // FormWatcher ties the Next view to the password field.
        new FormWatcher(binding.subtitleView, binding.inputField).watch();
    }
}
