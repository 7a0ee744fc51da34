/*
 * Renders one status row for the new or in-progress verification state, read from the arguments in
 * onCreate. onViewCreated fills the row by status and wires a click on the title view. In the new
 * state that click finishes the host activity with RESULT_OK, and in the in-progress state with
 * RESULT_CANCELED. The in-progress row shows the verification data's creation time as a localized
 * day-month-year date.
 */
package id.go.evrazo.smartcity.jaki.userprofile.view;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.fragment.app.Fragment;

import app.binding7.ItemRowBinding;
import app.resources5.DrawableIds;
import app.resources5.StringIds;

import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class VerifikasiNIKStatusFragment extends Fragment {
    private static final Logger logger = LoggerFactory.getLogger(VerifikasiNIKStatusFragment.class);
    private ItemRowBinding binding;
    private Status status;
    private VerifyIdProfile profile;

    public enum Status {
        STATUS_NEW,
        STATUS_ON_PROGRESS
    }

    private void onConfirmClick(View view) {
        finishWithResult(true);
    }
    private void onCancelClick(View view) {
        finishWithResult(false);
    }

    /**
     * Arguments go in a Bundle rather than fields so they survive the fragment being recreated;
     * onCreate reads them back by the same keys.
     */
    public static VerifikasiNIKStatusFragment newInstance(Status status, VerifyIdProfile verifyProfile) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("status", status);
        bundle.putSerializable("verifyId", verifyProfile);
        VerifikasiNIKStatusFragment fragment = new VerifikasiNIKStatusFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void showNewStatus() {

        // icon imageview
        binding.itemImage.setImageResource(DrawableIds.newStatusIcon);
        // detail stuff

        binding.content.setText(StringIds.newStatusDetail);

        binding.itemSubtitle.setText(StringIds.newStatusSubtitle);
        binding.itemTitle.setText(StringIds.newStatusAction);
    }

    public void showProcessedStatus(String date) {
        // icon imageview
        binding.itemImage.setImageResource(DrawableIds.processedStatusIcon);


        // detail stuff
        binding.content.setText(StringIds.processedStatusDetail);


        binding.itemSubtitle.setText(getString(StringIds.processedStatusSubtitle,date));
        binding.itemTitle.setText(StringIds.processedStatusAction);
    }

    /**
     * Parses a UTC timestamp and reformats it as day, full month name and year in the app language
     * and the device time zone.
     */
    public void showFormattedDate(String date) {
        // The pattern demands literal .000 milliseconds and a Z suffix, so a timestamp with other
        // milliseconds or an offset fails to parse.
        DateFormat received = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000'Z'");
        received.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            // The first app-level locale set through AppCompatDelegate wins; with none set, the
            // device default locale is used.
            LocaleListCompat locales = AppCompatDelegate.getApplicationLocales();
            Locale language = Locale.getDefault();
            if(!locales.isEmpty()) {
                language = locales.get(0);
            }

            Date formattedDate = received.parse(date);
            DateFormat desired = new SimpleDateFormat("dd MMMM yyyy", language);
            // Converting from UTC to the local zone can move the shown day; for example, a
            // late-evening UTC time falls on the next day at UTC+7.
            desired.setTimeZone(TimeZone.getDefault());
            date = desired.format(formattedDate);
        } catch (ParseException e) {
            // On a parse failure date still holds the raw input, so the unformatted string is
            // shown instead.
            logger.warn("Failed to parse date", e);
        }

        showProcessedStatus(date);
    }

    /**
     * Both branches finish the host activity; only true adds the verification extra, and false
     * returns RESULT_CANCELED with an empty intent.
     */
    public void finishWithResult(boolean verified){
        if(verified) {
            Intent result = new Intent();
            result.putExtra("verification", verified);
            getActivity().setResult(Activity.RESULT_OK, result);
            getActivity().finish();
        } else {
            Intent result = new Intent();
            getActivity().setResult(Activity.RESULT_CANCELED, result);
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = requireArguments();
        status = (Status)bundle.getSerializable("status");
        profile = (VerifyIdProfile) bundle.getSerializable("verifyId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ItemRowBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each case sets the title's click action before filling the row.
        switch (status) {
            case STATUS_NEW:
                binding.itemTitle.setOnClickListener(view1 -> {onConfirmClick(view1);});
                showNewStatus();
                break;
            case STATUS_ON_PROGRESS:
                binding.itemTitle.setOnClickListener(view1 -> {onCancelClick(view1);});
                // Without a profile or verification data, the in-progress row keeps only its
                // inflated layout and click listener.
                if(profile != null && profile.getVerificationData() != null) {
                    showFormattedDate(profile.getVerificationData().getCreatedAt());
                }
                break;
        }
    }
}
