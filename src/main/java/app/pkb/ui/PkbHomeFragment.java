/*
 * Home screen with two entries: the first section opens PkbActivity and the third opens the PKB
 * web app in PajakWebAppActivity. The third section is shown only when TokenStorage has a token
 * and AppPreferences reports a login, checked once per view creation.
 */
package app.pkb.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import account.storage.AppPreferences;

import app.res7.TextResIds;
import app.session2.TokenStorage;
import app.ui.binding10.ThreePanelScrollBinding;

import id.go.evrazo.smartcity.jaki.pajak.pkb.PkbActivity;
import id.go.evrazo.smartcity.jaki.pajak.webapp.PajakWebAppActivity;

public class PkbHomeFragment extends Fragment {

    private ThreePanelScrollBinding binding;
    private TokenStorage session;
    private AppPreferences profile;

    private void onPkbClick(View v) {
        openPkbActivity();
    }

    private void onWebClick(View v) {
        openWebApp();
    }

    /**
     * No arguments are stored; the bundle is empty.
     */
    public static PkbHomeFragment newInstance() {
        Bundle args = new Bundle();

        PkbHomeFragment fragment = new PkbHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openPkbActivity() {
        Context ctx = requireActivity();
        Intent intent = PkbActivity.createIntent(ctx);
        startActivity(intent);
    }

    private void openWebApp() {
        // Fixed URL; the title comes from the pkbOnlineTitle string resource.
        String url = "https://pajakonline.evrazo.go.id/wp/jaki_homepkb";
        String title = getString(TextResIds.pkbOnlineTitle);
        Context ctx = requireActivity();
        Intent intent = PajakWebAppActivity.createIntent(ctx, url, title);
        startActivity(intent);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = ThreePanelScrollBinding.inflate(getLayoutInflater(), container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Both are built from the activity each time the view is created.
        session = new TokenStorage(requireActivity());
        profile = new AppPreferences(requireActivity());

        binding.firstSection.setOnClickListener(v -> onPkbClick(v));
        binding.thirdSection.setOnClickListener(v -> onWebClick(v));

        // Checked only here, so a login or logout while this view exists changes nothing until the
        // view is recreated; both must hold to show the web entry.
        if (session.hasToken() && profile.isLoggedIn()) {
            binding.thirdSection.setVisibility(View.VISIBLE);
        } else {
            binding.thirdSection.setVisibility(View.GONE);
        }
    }
}
