/*
 * Completes a registration begun by an external login, using the IncompleteRegistrationInfo held
 * by a view model shared with the host activity. onViewCreated shows only the inputs the info
 * marks as required and fills in the full name from its extra values. The continue button checks
 * those same required inputs in order and submits the three inputs' texts through getTextOrNull.
 * showLoading swaps the form for a progress view inside a ViewSwitcher.
 */
package app.account.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import account.viewmodel.IncompleteRegistrationContract;
import account.viewmodel.IncompleteRegistrationViewModel;

import app.common3.EditTextUtils;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.model.IncompleteRegistrationInfo;

/**
 * Form for the fields an external login still needs (username, full name, email). Only the
 * required ones are shown; the known full name is filled in. Sending goes through the
 * activity-scoped view model.
 */
public class IncompleteRegistrationFragment extends Fragment {

    private ViewSwitcher switcher;
    private EditText usernameInput;
    private EditText fullnameInput;
    private EditText emailInput;
    private IncompleteRegistrationContract viewModel;

    public static IncompleteRegistrationFragment newInstance() {
        IncompleteRegistrationFragment fragment = new IncompleteRegistrationFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Does nothing until onViewCreated has found the switcher; child 1 is shown while loading and
     * child 0 otherwise.
     */
    public void showLoading(boolean loading) {
        if (switcher != null) {
            switcher.setDisplayedChild(loading ? 1 : 0);
        }
    }

    private void onContinueClick(View view) {
        IncompleteRegistrationInfo info = viewModel.getRegistrationInfo();
        // Without registration info there are no required flags to check against, so the tap is
        // ignored.
        if (info == null) {
            return;
        }
        // Only required inputs are checked, and each check returns on the first input flagged by
        // setRequiredErrors, so at most one section's error is raised per tap.
        if (info.isUsernameRequired() && EditTextUtils.setRequiredErrors(R.string.account_field_required, usernameInput)) {
            return;
        }
        if (info.isFullnameRequired() && EditTextUtils.setRequiredErrors(R.string.account_field_required, fullnameInput)) {
            return;
        }
        if (info.isEmailRequired() && EditTextUtils.setRequiredErrors(R.string.account_field_required, emailInput)) {
            return;
        }
        // Hidden inputs are passed too; getTextOrNull decides what an unused input turns into.
        viewModel.submitCredentials(EditTextUtils.getTextOrNull(usernameInput),
                EditTextUtils.getTextOrNull(fullnameInput), EditTextUtils.getTextOrNull(emailInput));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.incomplete_registration_form, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so this form shares the registration info and submit path with
        // its host activity.
        viewModel = new ViewModelProvider(requireActivity()).get(IncompleteRegistrationViewModel.class);
        switcher = view.findViewById(R.id.switcher);
        usernameInput = view.findViewById(R.id.usernameInput);
        fullnameInput = view.findViewById(R.id.fullnameInput);
        emailInput = view.findViewById(R.id.emailInput);
        view.findViewById(R.id.continueButton).setOnClickListener(this::onContinueClick);

        // Visibility uses the same required flags that onContinueClick checks; when info is null
        // the three inputs keep the visibility set in the layout.
        IncompleteRegistrationInfo info = viewModel.getRegistrationInfo();
        if (info != null) {
            usernameInput.setVisibility(info.isUsernameRequired() ? View.VISIBLE : View.GONE);
            fullnameInput.setVisibility(info.isFullnameRequired() ? View.VISIBLE : View.GONE);
            emailInput.setVisibility(info.isEmailRequired() ? View.VISIBLE : View.GONE);
            // The full name comes from the info's extra values under the key fullname and is
            // filled in only when present.
            String fullname = info.getExtraValues().get("fullname");
            if (fullname != null) {
                fullnameInput.setText(fullname);
            }
        }
    }
}
