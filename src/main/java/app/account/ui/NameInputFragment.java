/*
 * First step of the registration wizard: reads the full name into the registration form of a view
 * model shared with the activity, then moves the wizard to NAME_RETRIEVED. The generic
 * ProgressFormBinding layout is set up here for a name, with its progress bar hidden and its
 * subtitle view serving as the Next control.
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
 * First registration wizard step: the full name, kept in the activity-scoped registration form.
 */
public class NameInputFragment extends Fragment {

    private ProgressFormBinding binding;
    private RegisterContract viewModel;

    public static NameInputFragment newInstance() {
        Bundle args = new Bundle();
        NameInputFragment fragment = new NameInputFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onSubmitClick(View v) {
        // An empty field gets the required message and the wizard step is left unchanged.
        if (EditTextUtils.setRequiredErrors(StyleIds.requiredMessage, binding.inputField)) {
            return;
        }
        // The name is trimmed and stored before the step changes, so whatever reacts to
        // NAME_RETRIEVED finds it already in the form.
        viewModel.getRegistrationForm().setFullname(binding.inputField.getText().toString().trim());
        viewModel.setWizardStep(RegisterWizardStep.NAME_RETRIEVED);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ProgressFormBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Activity scope lets every wizard step write into the same registration form.
        viewModel = new ViewModelProvider(requireActivity()).get(RegisterViewModel.class);
        binding.titleView.setText(R.string.account_register_name_title);
        binding.inputLayout.setHint(getString(R.string.account_register_name_hint));
        // The person-name variation asks the keyboard for name-style input.
        binding.inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        binding.progressBar.setVisibility(View.GONE);
        binding.subtitleView.setText(R.string.account_register_next);
        // The subtitle view doubles as the Next control, sharing its click path with the
        // validation above.
        binding.subtitleView.setOnClickListener(this::onSubmitClick);
        // FormWatcher is attached after the click listener and ties the Next view to the input
        // field.
        new FormWatcher(binding.subtitleView, binding.inputField).watch();
    }
}
