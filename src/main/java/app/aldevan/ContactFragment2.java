/*
 * Shows a contact screen and turns four tappable areas into call, chat, email and website actions.
 * Chat is passed to the hosting activity, which is cast to OnChatRequestListener once the view
 * exists. Call and website build ACTION_VIEW intents and show a short toast when no installed app
 * can take them. The email action opens the email string resource as a URL in a custom tab instead
 * of sending a mail intent.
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

import app.binding6.ItemDetailBinding;
import app.common3.CustomTabs;
import app.common3.ViewUtils;
import app.image.options.StyleIds;

import res.StringRes;

public class ContactFragment2 extends Fragment {
    private ItemDetailBinding binding;
    private ContactFragment2.OnChatRequestListener listener;

    /**
     * The argument bundle is attached empty, so the fragment reads no arguments and newInstance is
     * the same as the plain constructor.
     */
    public static ContactFragment2 newInstance() {
        ContactFragment2 fragment = new ContactFragment2();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ItemDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity must implement OnChatRequestListener, or this cast throws
        // ClassCastException. Setting the listener here, before the click handlers below are
        // wired, means a chat tap can never reach a null listener.
        listener = (ContactFragment2.OnChatRequestListener) getActivity();
        binding.rightLayout.setOnClickListener(this::onCallClicked);
        binding.iconView.setOnClickListener(this::onChatClicked);
        binding.headerLayout.setOnClickListener(this::onEmailClicked);
        binding.footerLayout.setOnClickListener(this::onWebsiteClicked);
        ViewUtils.setHtmlText(binding.titleView, getString(StringRes.contactTitle));
    }

    private void onCallClicked(View view) {
        dialPhone();
    }

    private void onChatClicked(View view) {
        listener.onChatRequested();
    }

    private void onEmailClicked(View view) {
        sendEmail();
    }

    private void onWebsiteClicked(View view) {
        openUrl(getString(StringRes.contactWebsite));
    }

    private void dialPhone() {
        // The number comes from a string resource and gets a "tel:" prefix. With ACTION_VIEW, it
        // is handed to whatever app handles tel URIs.
        Uri number = Uri.parse("tel:" + getString(StringRes.contactPhone));
        Intent callIntent = new Intent(Intent.ACTION_VIEW);
        callIntent.setData(number);
        // startActivity throws ActivityNotFoundException when nothing resolves the intent.
        // Catching it turns that case into a toast instead of a crash.
        try {
            startActivity(callIntent);
        } catch (ActivityNotFoundException exception) {
            Toast.makeText(requireActivity(), StyleIds.appNotFound, Toast.LENGTH_SHORT).show();
        }
    }

    private void sendEmail() {
        String url = getString(StringRes.contactEmail);
        // The email string is opened as a web URL in a custom tab, not as a mail intent.
        CustomTabs.openInChromeCustomTab(requireActivity(), url);
    }

    private void openUrl(String s) {
        // Any string is parsed without checks. A URI no app can open falls back to the same toast
        // as dialPhone.
        Uri uri = Uri.parse(s);
        Intent googleIntent = new Intent(Intent.ACTION_VIEW);
        googleIntent.setData(uri);
        try {
            startActivity(googleIntent);
        } catch (ActivityNotFoundException exception) {
            Toast.makeText(requireActivity(), StyleIds.appNotFound, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Implemented by the host activity. It is called only from the chat area's click handler.
     */
    public interface OnChatRequestListener {
        void onChatRequested();
    }

}
