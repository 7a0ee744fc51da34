/*
 * Contact screen with five tappable areas. One dials the support number, and one opens the website
 * through an ACTION_VIEW intent. Two pass the email and contact links to
 * CustomTabs.openInChromeCustomTab, and one pops the parent fragment manager's back stack. When no
 * app can handle an intent, a short toast is shown instead. The fragment keeps no state except the
 * view binding, and it takes no arguments.
 */
package app.aldevan;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.common3.CustomTabs;
import app.common3.ViewUtils;

import res.StringRes;

import app.binding6.SplitPanelBinding;
import app.image.options.StyleIds;

public class ContactFragment extends Fragment {

    private SplitPanelBinding binding;

    private void callSupport() {
        // Prefixes the resource value with tel:, so a value of 12345 becomes tel:12345.
        Uri supportUri = Uri.parse("tel:" + getString(StringRes.support_phone_number));
        Intent callIntent = new Intent(Intent.ACTION_VIEW);
        callIntent.setData(supportUri);

        try {
            startActivity(callIntent);
        } catch (ActivityNotFoundException exception) {
            Toast.makeText(requireActivity(), StyleIds.activityNotFoundMessage, Toast.LENGTH_SHORT).show();
        }
    }

    private void onCallClicked(View view) {
        callSupport();
    }

    private void onWebsiteClicked(View view) {
        openWebsite();
    }

    private void onEmailClicked(View view) {
        sendEmail();
    }

    private void onBackClicked(View view) {
        goBack();
    }

    private void onCopyClicked(View view) {
        copyContact();
    }

    public static ContactFragment newInstance() {
        Bundle bundle = new Bundle();
        ContactFragment fragment = new ContactFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sends the contact_link string to CustomTabs, the same route that sendEmail uses.
     */
    private void copyContact() {
        String link = getString(StringRes.contact_link);
        CustomTabs.openInChromeCustomTab(requireActivity(), link);
    }

    private void goBack() {
        // popBackStack is asynchronous, and it does nothing when the back stack is empty.
        this.getParentFragmentManager().popBackStack();
    }

    private void sendEmail() {
        CustomTabs.openInChromeCustomTab(requireActivity(), getString(StringRes.email_link));
    }

    private void openWebsite() {
        // Follows the same intent and toast steps as callSupport, but uses the website_url string
        // instead of a tel: URI.
        Uri websiteUri = Uri.parse(getString(StringRes.website_url));
        Intent websiteIntent = new Intent(Intent.ACTION_VIEW);
        websiteIntent.setData(websiteUri);

        try {
            startActivity(websiteIntent);
        } catch (ActivityNotFoundException exception) {
            Toast.makeText(requireActivity(), StyleIds.activityNotFoundMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = SplitPanelBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // middle dials, startBox opens the website, endBox opens the email link, thumb goes back,
        // and left opens the contact link.
        this.binding.middle.setOnClickListener(this::onCallClicked);
        this.binding.startBox.setOnClickListener(this::onWebsiteClicked);
        this.binding.endBox.setOnClickListener(this::onEmailClicked);
        this.binding.thumb.setOnClickListener(this::onBackClicked);
        this.binding.left.setOnClickListener(this::onCopyClicked);
        // contact_info_text is rendered as HTML through ViewUtils.setHtmlText.
        ViewUtils.setHtmlText(this.binding.leftLabel, this.getString(StringRes.contact_info_text));
    }
}
