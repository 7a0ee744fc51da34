/*
 * Shows a scrolling info panel with four tappable frames and a contact message. onCreateView
 * inflates the binding. onViewCreated then creates a fragment-scoped view model, fetches a feature
 * toggle for the host activity, forwards each observed progress state through InfoUpdater, wires
 * the frames to feature URIs and builds the styled message text. In that text, the Instagram
 * account is bold and clickable and opens the profile in the Instagram app, or on the web when the
 * app is missing. The binding, view model and toggle are set in these two callbacks, so nothing
 * else here may run before onViewCreated.
 */
package app.alrovex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import account.ui.ProgressViewModel;
import account.ui.ProgressViewModelImpl;

import app.binding7.ScrollPanelBinding;
import app.feature.FeatureProviders;
import app.feature.FeatureToggle;
import state.ProgressState;
import app.resources5.ColorIds;
import resources.StringIds;

public class InfoFragment extends Fragment implements InfoView {
    private static final Logger LOG = LoggerFactory.getLogger(InfoFragment.class);

    /**
     * Set in onCreateView; every click listener and the link text are reached through it.
     */
    private ScrollPanelBinding binding;

    private ProgressViewModel viewModel;

    /**
     * Feature toggle for the host activity, assigned in onViewCreated; the open methods pass it
     * the feature URIs of the four panels.
     */
    private FeatureToggle factory;

    private void onClickRenberel(View view) {
        openRenberel();
    }

    private void onClickTransport(View view) {
        openTransport();
    }

    private void onClickPeta(View view) {
        openPeta();
    }

    private void onClickReport(View view) {
        openReport();
    }

    /**
     * Attaches an empty argument bundle; the fragment reads nothing from it.
     */
    public static InfoFragment newInstance() {
        Bundle args = new Bundle();
        InfoFragment fragment = new InfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void renderInfo(ProgressState state) {
        // Called by the progress-state observer from onViewCreated, handing each state to
        // InfoUpdater with this fragment as the InfoView.
        InfoUpdater.applyInfo(this, state);
    }

    private void openRenberel() {
        factory.isEnabled("jaki:/feature/renberel");
    }

    private void openPeta() {
        factory.isEnabled("jaki:/feature/peta");
    }

    public void openInstagram() {
        // Removes every "@" so the account fits a URL path, e.g. "@example" becomes "example".
        String instagramUsername = getString(StringIds.instagram_account).replace("@", "");
        String instagramUrl = "http://instagram.com/_u/" + instagramUsername;
        Intent instagramIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(instagramUrl));
        // Pinning the package makes the Instagram app handle the link; if it is not installed,
        // startActivity throws ActivityNotFoundException and the catch opens the plain web profile
        // with any handler.
        instagramIntent.setPackage("com.instagram.android");
        try {
            getActivity().startActivity(instagramIntent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://instagram.com/" + instagramUsername)));
        }
    }

    private void openReport() {
        factory.isEnabled("jaki:/feature/report");
    }

    private void openTransport() {
        factory.isEnabled("jaki:/feature/transport");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ScrollPanelBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to this fragment, so the same view model instance is returned across view
        // recreation.
        viewModel = new ViewModelProvider(this)
                .get(ProgressViewModelImpl.class);
        factory = FeatureProviders.getFeatureProvider(requireActivity().getApplication())
                .getFeatureToggleFor(requireActivity());
        // Observing with the view lifecycle owner stops delivery when the view is destroyed, so
        // renderInfo is not called after the view is gone.
        viewModel.getProgressState().observe(getViewLifecycleOwner(), this::renderInfo);

        // Frame mapping: first to renberel, fourth to transport, second to peta, third to report.
        binding.panelFirstFrame.setOnClickListener(this::onClickRenberel);
        binding.panelFourthFrame.setOnClickListener(this::onClickTransport);
        binding.panelSecondFrame.setOnClickListener(this::onClickPeta);
        binding.panelThirdFrame.setOnClickListener(this::onClickReport);
        setupLinkText();
    }

    private void setupLinkText() {
        String message = getString(StringIds.contact_message)
                .replace("{string1}", getString(StringIds.instagram_account))
                .replace("{string2}", getString(StringIds.contact_highlight));
        // indexOf takes the first occurrence, so the spans fall on the inserted value only if the
        // same text does not appear earlier; the template must contain both values, since -1 would
        // make setSpan throw.
        int startIndex = message.indexOf(getString(StringIds.instagram_account));
        int endIndex = startIndex + getString(StringIds.instagram_account).length();
        int lastStartIndex = message.indexOf(getString(StringIds.contact_highlight));
        int lastEndIndex = lastStartIndex + getString(StringIds.contact_highlight).length();

        SpannableString spannableString = new SpannableString(message);
        spannableString.setSpan(
                new StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new StyleSpan(Typeface.BOLD),
                lastStartIndex,
                lastEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Only the account range is clickable; the highlight range is bold only.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) { openInstagram(); }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the clickable range in the link color with no underline, replacing the
                // default link look.
                ds.setColor(ContextCompat.getColor(getActivity(), ColorIds.link_color));
                ds.setUnderlineText(false);
            }

        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.panelText.setText(spannableString);
        // Without LinkMovementMethod the TextView does not dispatch touches to the ClickableSpan,
        // so tapping the account would do nothing.
        binding.panelText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
