/*
 * Shown while registration runs: it holds only a layout and, on first creation, submits the
 * registration form kept in the activity-scoped RegisterViewModel.
 */
package app.account.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import state.RegistrationForm;

import account.viewmodel.RegisterContract;
import account.viewmodel.RegisterViewModel;

import app.resources4.LayoutIds;

public class LoadingFragment extends Fragment {

    private RegisterContract viewModel;

    public static LoadingFragment newInstance() {
        Bundle args = new Bundle();
        LoadingFragment fragment = new LoadingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.registerLoading, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetched in onViewCreated, which runs before onViewStateRestored, so the view model is
        // ready when the registration is sent.
        viewModel = new ViewModelProvider(requireActivity()).get(RegisterViewModel.class);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A null saved state means a first creation rather than a restore, so the form is
        // registered once and not sent again when the fragment is recreated.
        if (savedInstanceState == null) {
            // get the form from viewModel
            RegistrationForm form = viewModel.getRegistrationForm();
            viewModel.register(form);
        }
    }

}
