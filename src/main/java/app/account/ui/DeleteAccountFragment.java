/*
 * Screen where the user types a reason before deleting the account. A text watcher keeps a counter
 * and the submit button in step with the trimmed reason length, and submit opens a dialog built
 * from that reason. The activity-scoped CheckPhoneViewModel state is rendered back through
 * DeleteAccountDispatcher. When that state reports the deletion, the local session is cleared and
 * the home screen is started with the account-deleted intent.
 */
package app.account.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import viewstate.CheckPhoneState;
import viewstate.PhoneLookupResult;

import account.storage.AppPreferences;

import account.viewmodel.CheckPhoneViewModel;
import account.viewmodel.ViewStateSource;

import app.common3.EmptyTextWatcher;

import app.deleteaccount.DeleteAccountStringIds;
import app.deleteaccount.LayoutIds;
import app.deleteaccount.ViewIds;

import app.pkb.dialog.InfoDialog;

import id.go.evrazo.smartcity.jaki.home.HomeActivity;

public class DeleteAccountFragment extends Fragment implements SessionView {

    private EditText confirmInput;
    private TextView counterText;
    private View loadingView;
    private View contentView;
    private View submitButton;

    private ViewStateSource viewModel;
    private AppPreferences sessionManager;

    private void updateSubmitEnabled(int length) {
        // Submit is enabled only for a trimmed length from 100 to 500 inclusive: 99 leaves it
        // disabled, 100 and 500 enable it, and 501 disables it again.
        submitButton.setEnabled(length >= 100 && length <= 500);
    }

    private void onSubmitClicked(View view) {
        confirmDelete();
    }

    private void onCancelClicked(View view) {
        requireActivity().finish();
    }

    public static DeleteAccountFragment newInstance() {
        Bundle args = new Bundle();
        DeleteAccountFragment fragment = new DeleteAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void confirmDelete() {
        // Trimmed the same way as the length checked by updateSubmitEnabled, so the reason passed
        // on is the text that passed the 100 to 500 check.
        String deleteReason = confirmInput.getText().toString().trim();
        ExpiryInfoFragment.newInstance(deleteReason)
                .show(getParentFragmentManager(), "delete_account_confirm");
    }

    @Override
    public void showLoading(boolean show) {
        if (show) {
            loadingView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        } else {
            loadingView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String message) {
        InfoDialog.newInstance(message).show(getParentFragmentManager(), "delete_account_info");
    }

    @Override
    public void renderState(CheckPhoneState state) {
        DeleteAccountDispatcher.render(this, state);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.deleteAccount, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Scoped to the activity, so this fragment gets the same CheckPhoneViewModel instance as
        // anything else in the activity that asks for it.
        viewModel = new ViewModelProvider(requireActivity()).get(CheckPhoneViewModel.class);
        sessionManager = new AppPreferences(requireActivity());

        contentView = view.findViewById(ViewIds.content);
        loadingView = view.findViewById(ViewIds.loading);
        submitButton = view.findViewById(ViewIds.submit);
        confirmInput = view.findViewById(ViewIds.reasonInput);
        counterText = view.findViewById(ViewIds.counter);

        confirmInput.requestFocus();

        TextView reasonLabel = view.findViewById(ViewIds.reasonLabel);
        // The label shows the same bounds that updateSubmitEnabled enforces; the numbers are
        // written in both places and must be changed together.
        reasonLabel.setText(getString(DeleteAccountStringIds.reasonLength, 100, 500));

        submitButton.setOnClickListener(clicked -> onSubmitClicked(clicked));
        View cancelButton = view.findViewById(ViewIds.cancel);
        cancelButton.setOnClickListener(clicked -> onCancelClicked(clicked));

        confirmInput.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Reads the whole field rather than the changed range, so the counter and the
                // enabled state always reflect the full trimmed text.
                String input = confirmInput.getText().toString().trim();

                int length = input.length();
                counterText.setText(getString(DeleteAccountStringIds.reasonCounter, length, 500));
                updateSubmitEnabled(length);
            }
        });

        // The watcher only fires on later edits, so the starting state is set once here; an empty
        // field gives length 0 and disables submit.
        String input = confirmInput.getText().toString().trim();
        updateSubmitEnabled(input.length());

        loadingView.setVisibility(View.GONE);
        // Registered last, after every view field is assigned, because observe may deliver the
        // current state straight away. The view lifecycle owner stops delivery once the view is
        // destroyed.
        viewModel.getState().observe(getViewLifecycleOwner(), this::renderState);
    }

    @Override
    public void onDeleted(PhoneLookupResult result) {
        // sign out
        sessionManager.clearSession();

        contentView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);

        startActivity(HomeActivity.createAccountDeletedIntent(requireActivity()));
    }
}
