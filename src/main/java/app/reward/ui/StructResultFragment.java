/*
 * Final step of the struct flow: submits the StructInfo from arguments through the shared
 * StructViewModel and shows the outcome. Submit states are handed to ViewStateBinder with this
 * fragment as the SubmitView. Success and verification results show the close and retry buttons,
 * while a failure shows only the next button, which ends the flow. submitFailed records whether
 * the latest outcome shown was a failure.
 */
package app.reward.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import id.go.evrazo.smartcity.jaki.pajak.reward.JakRewardActivity;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.StructInfo;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.SubmitResult;

import app.ui.binding10.ViewSwitcherBinding2;

import rewardres.R;

import app.reward.state.SubmitResultState;

import app.reward.viewmodel.StructViewModel;
import app.reward.viewmodel.StructViewModelContract;

public class StructResultFragment extends Fragment implements SubmitView {
    private static final Logger log = LoggerFactory.getLogger(StructResultFragment.class);
    private ViewSwitcherBinding2 binding;
    private StructFlowListener navigator;
    private StructViewModelContract viewModel;
    private StructInfo structInfo;
    /**
     * Starts false, so isLastSendSucceeded reports success before any result arrives.
     */
    private boolean submitFailed;

    public static StructResultFragment newInstance(StructInfo info) {
        Bundle args = new Bundle();
        args.putSerializable("result", info);

        StructResultFragment fragment = new StructResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        structInfo = (StructInfo) requireArguments().getSerializable("result");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ViewSwitcherBinding2.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clear the title
        requireActivity().setTitle("");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(requireActivity()).get(StructViewModel.class);

        navigator = (StructFlowListener) getActivity();
        binding.priceView.setOnClickListener(this::onCloseClick);
        binding.captionView.setOnClickListener(this::onRetryClick);
        binding.dateView.setOnClickListener(this::onNextClick);

        viewModel.getSubmitState().observe(getViewLifecycleOwner(), this::showSubmitState);

        // Submits only on first creation. After recreation, the activity-scoped view model's
        // LiveData delivers its latest state to the new observer instead of a second submission
        // being sent.
        if (savedInstanceState == null) {
            viewModel.submitStruct(structInfo);
        }
    }

    private void navigateBack() {
        navigator.onFlowDone();
    }

    /**
     * Failure layout hides close and retry and shows the next button, whose click calls
     * onFlowDone; the message goes to titleView.
     */
    private void showFailure(String message) {
        submitFailed = true;

        binding.iconView.setImageResource(R.drawable.ic_submit_failed);
        binding.subtitleView.setText(R.string.jakreward_submit_failed_title);
        binding.titleView.setText(message);

        binding.priceView.setVisibility(View.GONE);
        binding.captionView.setVisibility(View.GONE);
        binding.dateView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSubmitState(SubmitResultState res) {
        ViewStateBinder.bindState(this, res);
    }

    /**
     * Child 1 is shown while busy, child 0 otherwise.
     */
    @Override
    public void setRefreshing(boolean visible) {
        binding.imageSwitcher.setDisplayedChild(visible ? 1 : 0);
    }

    /**
     * Error messages from the state binding are shown as the failure screen, not as a dialog.
     */
    @Override
    public void showInfoDialog(String message) {
        showFailure(message);
    }

    public boolean isLastSendSucceeded() {
        log.debug("last send failed: {}", submitFailed);
        return !submitFailed;
    }

    /**
     * Buttons and flag are reset first, so a success after an earlier failure restores the normal
     * layout; FAILED then calls showFailure, which undoes both.
     */
    @Override
    public void showSubmitResult(SubmitResult res) {
        binding.priceView.setVisibility(View.VISIBLE);
        binding.captionView.setVisibility(View.VISIBLE);
        binding.dateView.setVisibility(View.GONE);
        submitFailed = false;

        SubmitResult.Type type = res.getType();

        switch (type) {
            case SUCCESS: {
                binding.iconView.setImageResource(R.drawable.ic_submit_success);
                binding.subtitleView.setText(R.string.jakreward_submit_success_title);
                binding.titleView.setText(R.string.jakreward_submit_success_message);
                break;
            }
            case REQUIRE_VERIFY: {
                binding.iconView.setImageResource(R.drawable.ic_submit_verify);
                binding.subtitleView.setText(R.string.jakreward_submit_verify_title);
                binding.titleView.setText(R.string.jakreward_submit_verify_message);
                break;
            }
            case FAILED: {
                showFailure(res.getMessage());
                break;
            }
        }
    }

    /**
     * Close finishes the activity; retry opens the reward history screen and then finishes.
     */
    private void onCloseClick(View v) {
        requireActivity().finish();
    }

    private void onRetryClick(View v) {
        returnToRewardHome();
    }

    private void onNextClick(View view) {
        navigateBack();
    }

    private void returnToRewardHome() {
        startActivity(JakRewardActivity.createHistoryIntent(requireActivity()));
        requireActivity().finish();
    }
}
