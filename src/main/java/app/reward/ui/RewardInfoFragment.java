/*
 * Introductory reward page that shows HTML-formatted description and help text. Tapping the help
 * text opens a help URL in a custom tab. The action button reports an agreement value to the host
 * activity, which must implement AgreementListener.
 */
package app.reward.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.common3.CustomTabs;

import app.common3.ViewUtils;

import app.res7.TextResIds;

import app.ui.binding10.SelectableItemBinding;

/**
 * The initial presentation page of the reward app.
 */
public class RewardInfoFragment extends Fragment {

    // Host listener
    private AgreementListener host;

    // view binding
    private SelectableItemBinding binding;

    /**
     * Generates a new instance of view.
     */
    public static RewardInfoFragment newInstance() {
        final Bundle args = new Bundle();
        final RewardInfoFragment fragment = new RewardInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Does nothing beyond the default setup.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = SelectableItemBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // listener
        this.host = (AgreementListener) requireActivity();

        // Binds description information
        ViewUtils.setHtmlText(this.binding.titleText, getString(TextResIds.reward_info_description));
        // The help text is also HTML; tapping it opens the help page.
        ViewUtils.setHtmlText(this.binding.subtitleText, getString(TextResIds.reward_info_help));

        this.binding.subtitleText.setOnClickListener(this::onHelpClick);
        this.binding.actionButton.setOnClickListener(this::onToggleClick);
    }

    private void onHelpClick(View view) {
        this.showHelpDialog();
    }

    private void onToggleClick(View view) {
        this.toggleAgreement();
    }

    /**
     * Open reward information help page.
     */
    private void showHelpDialog() {
        final FragmentActivity context = requireActivity();
        final String url = this.getString(TextResIds.reward_help_url);
        // The URL comes from a string resource and is opened in a custom tab over the activity.
        CustomTabs.openInCustomTab(context, url);
    }

    /**
     * Toggles agreement action
     */
    private void toggleAgreement() {
        // Sends the inverse of the checkbox's current state, e.g. checked gives false. The
        // checkbox is not changed here; updating it is left to the host.
        this.host.onAgreementChanged(!this.binding.checkBox.isChecked());
    }

    /**
     * Interface in between activity and fragment
     */
    public interface AgreementListener {
        /**
         * Agreement action
         *
         * @param agree flag
         */
        void onAgreementChanged(boolean agree);
    }

}
