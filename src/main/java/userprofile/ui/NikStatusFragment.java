/*
 * Renders the outcome of a verification and offers two exits: a contact-center link and a continue
 * tap. newInstance packs the status type, the verification profile and a keepActivity flag into
 * arguments, and onCreate reads them back. onViewCreated builds the link text, picks the status
 * text by type, and fills in the submitted data and two images. The continue tap either finishes
 * the host activity with an OK result or passes a feature path to the feature toggle, depending on
 * keepActivity.
 */
package userprofile.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.binding7.DetailScreenBinding;

import app.common3.ImageLoader;

import app.feature.FeatureProviders;
import app.feature.FeatureToggle;

import app.res2.DimenRes;

import app.resources5.ColorIds;
import resources.StringIds;

import shared.PlaceholderIds;

import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyData;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;
import id.go.evrazo.smartcity.jaki.userprofile.VerifikasiNIKContactCenterActivity;
import id.go.evrazo.smartcity.jaki.userprofile.model.VerifikasiStatusType;
import id.go.evrazo.smartcity.jaki.userprofile.view.VerifikasiNIKStatusFragment;

public class NikStatusFragment extends Fragment {
    private static final Logger logger = LoggerFactory.getLogger(VerifikasiNIKStatusFragment.class);
    private DetailScreenBinding binding;
    private VerifyIdProfile verifyProfile;
    private VerifikasiStatusType statusType;
    private boolean keepActivity;
    private FeatureToggle navigator;

    private void onContinueClick(View view) {
        finishWithResult(keepActivity);
    }

    /**
     * The keys written here must match the ones read in onCreate. Keeping the values in arguments
     * lets them be read again when the fragment is recreated.
     */
    public static NikStatusFragment newInstance(VerifikasiStatusType statusType, VerifyIdProfile verification, boolean keepActivity) {
        Bundle args = new Bundle();
        args.putSerializable("statusType", statusType);
        args.putSerializable("verifyId", verification);
        args.putBoolean("keepActivity", keepActivity);

        NikStatusFragment fragment = new NikStatusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        // A missing key reads back as null. statusType and verifyProfile must be present, since
        // bindStatus switches on the first and calls a method on the second.
        statusType = (VerifikasiStatusType) args.getSerializable("statusType");
        verifyProfile = (VerifyIdProfile) args.getSerializable("verifyId");
        keepActivity = args.getBoolean("keepActivity");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DetailScreenBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Fetched before the click listener is attached, so finishWithResult can rely on it being
        // set.
        navigator = FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getFeatureToggleFor(requireActivity());

        binding.headerText.setOnClickListener(this::onContinueClick);
        bindContactLink();
        bindStatus();
    }

    private String orEmpty(String text) {
        return text != null ? text : "";
    }

    private void bindStatus() {
        VerifyData data = verifyProfile.getVerificationData();
        // STATUS_FAILED and STATUS_TRANSFER_FAILED render the same way. Any other type leaves the
        // duration and status views as the layout defines them, while the data below is shown in
        // every case.
        switch (statusType) {
            case STATUS_FAILED:
                showFailed();
                break;
            case STATUS_PENDING:
                showPending();
                break;
            case STATUS_TRANSFER_FAILED:
                showTransferFailed();
                break;
            default:
                break;
        }
        // Arguments map by position: name to station, createdAt to timestamp, nik to citizenId,
        // fotoKtp to photoUrl and fotoSelfie to signatureUrl.
        showData(data.getName(), data.getCreatedAt(), data.getNik(), data.getFotoKtp(), data.getFotoSelfie());
    }

    public void showData(String station, String timestamp, String citizenId, String photoUrl, String signatureUrl) {
        // With a null station the station text is left untouched. Otherwise the text is the
        // station, two newlines, then a resource string. With a four-character station, bold and
        // the station color cover [0, 4), and italic plus the second color cover [6, end), so the
        // newlines carry no span.
        if (station != null) {
            String suffix = "\n\n";
            String format = getString(StringIds.o0);
            String text = station + suffix + format;
            SpannableString span = new SpannableString(text);
            span.setSpan(new StyleSpan(Typeface.BOLD), 0, station.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            int stationColor = ContextCompat.getColor(getActivity(), DimenRes.stationColor);
            span.setSpan(new ForegroundColorSpan(stationColor), 0, station.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            int addressColor = ContextCompat.getColor(getActivity(), ColorIds.d);
            span.setSpan(new ForegroundColorSpan(addressColor), station.length() + suffix.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.ITALIC), station.length() + suffix.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.stationText.setText(span);
        }

        // orEmpty turns null into an empty string, so these two views always receive a non-null
        // string.
        String time = orEmpty(citizenId);
        binding.timeText.setText(time);

        String date = orEmpty(timestamp);
        binding.dateText.setText(date);

        int defaultImage = PlaceholderIds.placeholderImage;
        ImageView photoView = binding.iconImage;
        // Both images share the same placeholder and are loaded through the no-cache path of
        // ImageLoader.
        ImageLoader.loadNoCache(photoView, photoUrl, defaultImage);

        ImageView signatureView = binding.arrowImage;
        ImageLoader.loadNoCache(signatureView, signatureUrl, defaultImage);
    }

    private void bindContactLink() {
        String format = getString(StringIds.contact_link_format);
        String link = getString(StringIds.contact_link_text);
        // The index is taken on the raw format, which still holds after replace because the text
        // before the placeholder is unchanged. For example, format "Call {string1} now" and a link
        // of 7 characters give start 5 and end 12, spanning exactly the link. The format must
        // contain the placeholder, since indexOf returns -1 otherwise. If the placeholder appears
        // twice, only the first occurrence is styled.
        int start = format.indexOf("{string1}");
        int end = start + link.length();
        String replace = "{string1}";
        String text = format.replace(replace, link);
        SpannableString span = new SpannableString(text);

        int linkColor = ContextCompat.getColor(getActivity(), ColorIds.contactLinkColor);
        span.setSpan(new ForegroundColorSpan(linkColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull final View view) {
                openContactCenter();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                int color = ContextCompat.getColor(getActivity(), ColorIds.contactLinkColor);
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.priceText.setText(span);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        binding.priceText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void openContactCenter() {
        Context context = getActivity();
        Intent intent = VerifikasiNIKContactCenterActivity.newIntent(context);
        startActivity(intent);
    }

    public void showFailed() {
        binding.durationText.setSelected(false);
        binding.statusText.setSelected(false);
        binding.durationText.setText(getString(StringIds.nik_status_failed));
    }

    /**
     * Pending is the only state that marks durationText and statusText as selected. Both failed
     * variants clear that flag and share the failed text.
     */
    public void showPending() {
        binding.durationText.setSelected(true);
        binding.statusText.setSelected(true);
        binding.durationText.setText(getString(StringIds.nik_status_pending));
    }

    public void showTransferFailed() {
        binding.durationText.setSelected(false);
        binding.statusText.setSelected(false);
        binding.durationText.setText(getString(StringIds.nik_status_failed));
    }

    /**
     * With keepActivity false, the host activity is finished with RESULT_OK and a boolean extra
     * "verification" set to true. Otherwise the activity stays open and the verification feature
     * path is passed to the feature toggle.
     */
    public void finishWithResult(boolean keepActivity) {
        if (!keepActivity) {
            Intent result = new Intent();
            result.putExtra("verification", true);
            getActivity().setResult(Activity.RESULT_OK, result);
            getActivity().finish();
        } else {
            String path = "jaki:/feature/verifikasi-ktp";
            navigator.isEnabled(path);
        }
    }
}
