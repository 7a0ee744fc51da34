/*
 * Shows a single tappable row that opens the device's mail handling for a contact address kept in
 * string resources. The click listener is attached in onViewCreated. A tap builds a mailto URI and
 * hands it to startActivity, and a short toast is shown instead when no installed app accepts it.
 */
package userprofile.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.binding7.SimpleRowBinding;

import app.image.options.StyleIds;

import resources.StringIds;

import profile.viewmodel.ApplicationViewModel;
import profile.viewmodel.ApplicationViewModelContract;

import id.go.evrazo.smartcity.jaki.userprofile.view.VerifikasiNIKStatusFragment;

public class ContactEmailFragment extends Fragment {
    private static final Logger logger = LoggerFactory.getLogger(VerifikasiNIKStatusFragment.class);
    private SimpleRowBinding binding;
    private ApplicationViewModelContract viewModel;

    private void onEmailClick(View view) {
        sendEmail();
    }

    public static ContactEmailFragment newInstance() {
        Bundle args = new Bundle();
        ContactEmailFragment fragment = new ContactEmailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Prefixing the resource string with mailto: makes any app registered for that scheme eligible
     * under ACTION_VIEW. startActivity throws ActivityNotFoundException when none is installed,
     * and catching it shows the toast instead of crashing the screen.
     */
    private void sendEmail() {
        String email = getString(StringIds.contact_email);
        Uri uri = Uri.parse("mailto:" + email);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Activity activity = getActivity();
            Toast.makeText(activity, StyleIds.noAppToOpenLink, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = SimpleRowBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(ApplicationViewModel.class);
        binding.content.setOnClickListener(this::onEmailClick);
    }
}
