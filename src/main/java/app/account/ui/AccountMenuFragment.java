/*
 * Shows a themed account menu with two items: profile, which only dismisses the menu, and logout,
 * which runs signOut. signOut clears the stored token, calls the inherited logout(), then
 * dismisses the menu.
 */
package app.account.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import te.LayoutIds;
import te.ViewIds;

import app.resources4.StyleIds;

import app.session2.TokenStorage;

public class AccountMenuFragment extends BaseLogoutFragment {
    private static final Logger LOG = LoggerFactory.getLogger(AccountMenuFragment.class);

    private void onLogoutClick(View view) {
        signOut();
    }

    /**
     * Passes an empty argument bundle because the menu takes no inputs.
     */
    public static AccountMenuFragment newInstance() {

        Bundle bundle = new Bundle();

        AccountMenuFragment fragment = new AccountMenuFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onProfileClick(View view) {
        dismiss();
    }

    @Override
    public int getTheme() {
        return StyleIds.dialogTheme;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.accountMenuLayout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        view.findViewById(ViewIds.profileItem).setOnClickListener(this::onProfileClick);
        view.findViewById(ViewIds.logoutItem).setOnClickListener(this::onLogoutClick);
    }

    /**
     * requireActivity() throws once the fragment is detached, so the token is cleared before
     * dismiss(). logout() runs between those two steps.
     */
    public void signOut() {
        new TokenStorage(requireActivity()).clearToken();

        logout();

        dismiss();
    }
}
