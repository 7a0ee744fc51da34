/*
 * Shows the last screen of the flow with two buttons. One returns to JakGarderelMainActivity; the
 * other opens a verification link from the string resources in a Chrome Custom Tab. Both paths
 * finish the hosting activity afterwards. A non-cancelable progress dialog is built with the view
 * and wraps the link-opening step.
 */
package garderel.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import id.go.evrazo.smartcity.jaki.jakkependudukan.JakGarderelMainActivity;

import app.resources3.StringRes;

import app.common3.CustomTabs;

import app.ui.binding5.ScrollButtonsBinding;

public class JakGarderelFinishFragment extends Fragment {
    private ScrollButtonsBinding binding;
    /**
     * Taken in onViewCreated; used to build the main-screen intent and to read the link string.
     */
    private Context context;

    private ProgressDialog progressDialog;

    public static JakGarderelFinishFragment newInstance() {
        Bundle args = new Bundle();
        JakGarderelFinishFragment fragment = new JakGarderelFinishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ScrollButtonsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A single space as the title leaves the toolbar text visually empty.
        requireActivity().setTitle(" ");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        context = getContext();

        progressDialog = new ProgressDialog(requireActivity());
        // Neither back nor an outside touch closes the dialog; only finishRegistration dismisses
        // it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(StringRes.general_loading));

        binding.firstButton.setOnClickListener(this::onHomeClick);
        binding.secondButton.setOnClickListener(this::onFinishClick);
    }

    private void onHomeClick(View view) {
        navigateToMain();
    }

    private void onFinishClick(View view) {
        progressDialog.show();
        finishRegistration();
    }

    private void navigateToMain() {
        final Intent mainIntent = JakGarderelMainActivity.createIntent(context);
        requireActivity().startActivity(mainIntent);
        // Finishing after starting the main screen removes this activity, so back from the main
        // screen does not return to this flow.
        requireActivity().finish();
    }

    private void finishRegistration() {
        // The link is read from resources through the Context stored in onViewCreated.
        final String link = context.getString(StringRes.url_verifdukcapil);
        CustomTabs.openInChromeCustomTab(requireActivity(), link);
        requireActivity().finish();
        // The dialog is dismissed last, after the tab is opened and the activity is finished.
        // Everything runs synchronously within the click, so the dialog is up only for that span.
        progressDialog.dismiss();
    }
}
