/*
 * Contact screen with four tappable areas. The header dials the hotline number from resources, and
 * the body opens the website URL in whatever app handles it. The footer opens the info URL in a
 * Chrome Custom Tab, and the top icon pops the parent fragment manager's back stack. The listeners
 * are attached in onViewCreated, once the binding exists. The phone and website actions share one
 * pattern: an ACTION_VIEW intent, with a toast shown if no activity can handle it.
 */
package app.calviza.health;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import res.StringRes;
import app.binding6.LinearImageBinding;
import app.common3.CustomTabs;
import app.image.options.StyleIds;

public class HealthAidContactFragment extends Fragment {
    private LinearImageBinding binding;

    private void callHotline() {
        // ACTION_VIEW with a tel: URI opens a dialer with the number filled in rather than placing
        // the call, so the call itself stays with the user.
        Uri phone = Uri.parse("tel:" + getString(StringRes.hotlineNumber));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(phone);

        // startActivity throws ActivityNotFoundException when no installed app can handle the URI;
        // catching it shows a short toast instead of crashing the screen.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(requireActivity(), StyleIds.noAppFound, Toast.LENGTH_SHORT).show();
        }
    }

    private void openWebsite() {
        // Same intent-and-toast pattern as callHotline, with the website URL resource as the
        // intent data.
        Uri uri = Uri.parse(getString(StringRes.websiteUrl));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(requireActivity(), StyleIds.noAppFound, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the info URL resource in a Chrome Custom Tab through CustomTabs, without the
     * ActivityNotFoundException guard used by the other two actions.
     */
    private void shareApp() {
        CustomTabs.openInChromeCustomTab(requireActivity(),
                getString(StringRes.infoUrl));
    }

    /**
     * Pops the top entry of the parent fragment manager's back stack, returning to whatever that
     * manager showed before this fragment.
     */
    private void popBack() {
        FragmentManager fragmentManager = getParentFragmentManager();
        fragmentManager.popBackStack();
    }

    private void onWebsiteClicked(View view) {
        openWebsite();
    }

    private void onCallClicked(View view){
        callHotline();
    }

    private void onShareClicked(View view) {
        shareApp();
    }

    private void onBackClicked(View view) {
        popBack();
    }

    public HealthAidContactFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment HealthAidContactFragment.
     */
    public static HealthAidContactFragment newInstance() {
        Bundle args = new Bundle();
        HealthAidContactFragment fragment = new HealthAidContactFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = LinearImageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.headerLayout.setOnClickListener(this::onCallClicked);
        binding.bodyLayout.setOnClickListener(this::onWebsiteClicked);
        binding.footerLayout.setOnClickListener(this::onShareClicked);
        binding.iconImage.setOnClickListener(this::onBackClicked);
    }
}
