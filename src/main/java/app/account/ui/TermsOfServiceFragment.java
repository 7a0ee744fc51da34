/*
 * Shows the terms-of-service step of a registration flow. The view model is taken from the
 * activity, so its registration form and wizard step are shared with any other fragment of that
 * activity asking for the same class. Accepting or declining records the choice in the
 * registration form and moves the wizard to TOS_READ. Session states observed from the same view
 * model go through RegisterWizardDispatcher to the TermsOfServiceView callbacks here.
 */
package app.account.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import account.viewmodel.RegisterContract;
import account.viewmodel.RegisterViewModel;

import id.go.evrazo.smartcity.jaki.account.model.RegisterWizardStep;

import app.common3.ViewUtils;
import app.common3.ToastUtils;

import app.binding5.SwitcherBinding;

import state.SessionState;

public class TermsOfServiceFragment extends Fragment implements TermsOfServiceView {
    private static final Logger LOG = LoggerFactory.getLogger(TermsOfServiceFragment.class);

    private SwitcherBinding binding;
    private RegisterContract viewModel;

    /**
     * binding.title acts as the accept control and binding.button as decline.
     */
    private void onAcceptClick(View view) {
        acceptTos(true);
    }

    private void onDeclineClick(View view) {
        acceptTos(false);
    }

    /**
     * Accept is enabled only while the check box is ticked. For example, unticking after ticking
     * disables it again.
     */
    private void onAcceptToggled(CompoundButton buttonView, boolean isChecked) {
        binding.title.setEnabled(binding.checkBox.isChecked());
    }

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            boolean enabled = !binding.scrollView.canScrollVertically(1);
            binding.title.setEnabled(enabled);
            binding.button.setEnabled(enabled);
        }
    };

    public static TermsOfServiceFragment newInstance() {
        Bundle bundle = new Bundle();

        TermsOfServiceFragment fragment = new TermsOfServiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void dismissDialog() {
        // Leaves the step by popping the parent back stack rather than finishing the activity.
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void setLoading(boolean loading) {
        binding.switcher.setDisplayedChild(loading ? 1 : 0);
    }

    @Override
    public void close() {
        // A close request while the fragment is not resumed is dropped, because popping the back
        // stack after state is saved can throw.
        if (isResumed()) {
            dismissDialog();
        }
    }

    @Override
    public void showMessage(String message) {
        // Messages are rendered as HTML into the subtitle instead of shown as toasts, unlike
        // errors.
        ViewUtils.setHtmlText(binding.subtitle, message);
    }

    @Override
    public void showError(String message) {
        ToastUtils.showText(requireActivity(), message);
    }

    protected void acceptTos(boolean accepted) {
        // The form is updated before the step changes, so whatever reacts to TOS_READ sees the
        // choice.
        viewModel.getRegistrationForm().setTermsAccepted(accepted);
        viewModel.setWizardStep(RegisterWizardStep.TOS_READ);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (binding = SwitcherBinding.inflate(inflater, container, false)).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(requireActivity()).get(RegisterViewModel.class);

        binding.title.setOnClickListener(this::onAcceptClick);
        binding.button.setOnClickListener(this::onDeclineClick);
        // Accept starts disabled until the check box is ticked; decline starts enabled.
        binding.title.setEnabled(false);
        binding.button.setEnabled(true);
        binding.checkBox.setOnCheckedChangeListener(this::onAcceptToggled);

        viewModel.getSessionState().observe(getViewLifecycleOwner(), this::onRegisterStep);
    }

    @Override
    public void onRegisterStep(SessionState state) {
        RegisterWizardDispatcher.dispatch(this, state);
    }
}
