/*
 * Shows a title view that sends the user to the login options screen. Tapping it starts that
 * activity and finishes the current one.
 */
package app.digitalid.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.feature.FeatureProviders;
import app.ui.binding7.TitleBinding;

public class LoginRedirectFragment extends Fragment {

    private TitleBinding binding;

    /**
     * Sets an empty arguments bundle, so the fragment has one even though it takes no inputs.
     */
    public static LoginRedirectFragment newInstance() {
        final Bundle args = new Bundle();
        final LoginRedirectFragment fragment = new LoginRedirectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept so onViewCreated can attach the click listener to its text view.
        this.binding = TitleBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.textView.setOnClickListener(this::onActionClick);
    }

    private void onActionClick(View view) {
        navigateToLogin();
    }

    private void navigateToLogin() {
        // The login activity is started before this one finishes, so the navigation is already
        // queued when the current screen closes.
        startActivity(id.go.evrazo.smartcity.jaki.account.LoginOptionActivity
                .createIntent(requireActivity()));
        // Finishing removes this screen from the back stack, so pressing back from login does not
        // return here.
        requireActivity().finish();
    }

}
