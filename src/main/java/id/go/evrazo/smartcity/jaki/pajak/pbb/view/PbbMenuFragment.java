/*
 * Shows the PBB menu for one nop, which the fragment receives through its arguments. Two headers
 * expand and collapse sections, one entry opens PbbActivity, and two entries open Syrefen screens
 * that require a logged-in session. When the user is logged out, the chosen entry is stored in
 * pendingMenu and a bottom sheet is shown. Its action starts the login activity through
 * loginLauncher, and a successful result replays the stored choice in handlePendingMenu. The
 * session and analytics objects are created in onViewStateRestored, so the click handlers rely on
 * that callback having run first.
 */
package id.go.evrazo.smartcity.jaki.pajak.pbb.view;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import app.ui.binding10.DetailScrollBinding;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.pajak.syrefen.SyrefenActivity;
import id.go.evrazo.smartcity.jaki.pajak.pbb.PbbActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import account.storage.AppPreferences;

import res.DrawableIds;
import app.res7.TextResIds;

import app.tax3.ActionBottomSheet;

public class PbbMenuFragment extends Fragment implements ActionBottomSheet.ActionListener {

    private static final Logger logger = LoggerFactory.getLogger(PbbMenuFragment.class);

    /**
     * This field is assigned in onViewStateRestored and is read by every open and launch method.
     */
    private AppPreferences session;
    /**
     * The value is null if the fragment was created without newInstance. It is passed to the PBB
     * page and the download screen, but not to the history screen.
     */
    private String nop;
    private enum NextMenu {
        SYREFEN_DOWNLOAD,
        SYREFEN_HISTORY
    }
    /**
     * The value is null when nothing is waiting. It is set only when a Syrefen entry is tapped
     * while logged out.
     */
    private NextMenu pendingMenu;
    private LegacyTracker analytics;
    private DetailScrollBinding binding;
    /**
     * The launcher is registered as a field initializer, so registration happens during
     * construction, before the fragment is created, as the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> loginLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result-> {
                int resultCode = result.getResultCode();
                Intent resultIntent = result.getData();
                // A RESULT_OK with null data is ignored, which leaves pendingMenu in place for a
                // later attempt.
                if (Activity.RESULT_OK == resultCode && resultIntent != null) {
                    handlePendingMenu();
                }
            });


    /**
     * The fragment passes itself as the listener, so the sheet's action arrives in onAction below.
     */
    private void showLoginDialog() {
        ActionBottomSheet dialog = ActionBottomSheet.newInstance();
        dialog.setListener(this);
        dialog.show(getParentFragmentManager(), "pajak_login");
    }

    // Opens the menu that was requested before the login flow started.
    private void handlePendingMenu() {
        // Login is checked again instead of trusting the result code alone. If the user is still
        // logged out, pendingMenu is not cleared, so a later successful login can still replay it.
        if (this.pendingMenu == null || !session.isLoggedIn()) {
            logger.debug("Not logged in or no next menu to be shown");
        } else {
            switch (this.pendingMenu) {
                case SYREFEN_DOWNLOAD:
                    launchSyrefenDownload();
                    break;
                case SYREFEN_HISTORY:
                    launchSyrefenHistory();
                    break;
            }

            // The choice is cleared after launching so that a second login result does not open
            // the same screen again.
            this.pendingMenu = null;
        }
    }

    private void onSectionIClick(View view) {
        toggleSectionI();

    }

    private void onPbbClick(View view) {
        openPbbPage();

    }

    private void onSectionFClick(View view) {
        toggleSectionF();

    }

    private void onSyrefenDownloadClick(View view) {
        openSyrefenDownload();

    }

    private void onSyrefenHistoryClick(View view) {
        openSyrefenHistory();

    }


    /**
     * The key "nop" must match the one read in onCreate. Fragment arguments are restored when the
     * fragment is recreated, so nop survives configuration changes.
     */
    public static PbbMenuFragment newInstance(String nop){
        PbbMenuFragment fragment = new PbbMenuFragment();
        Bundle args = new Bundle();
        args.putString("nop", nop);
        fragment.setArguments(args);
        return fragment;
    }

    public PbbMenuFragment() {
        // Required empty public constructor
    }

    /**
     * This method is reached only after isLoggedIn returned true, either directly or via
     * handlePendingMenu. The username comes from the session profile.
     */
    private void launchSyrefenDownload(){
        Context context = getActivity();
        String username = session.getUserProfile().getUsername();
        Intent intent = SyrefenActivity.newDownloadIntent(context, nop, username);
        startActivity(intent);
        this.analytics.logCodes(TextResIds.pbbMenuCategory, TextResIds.syrefenDownloadAction);
    }

    private void launchSyrefenHistory(){
        Context context = getActivity();
        String username = session.getUserProfile().getUsername();
        Intent intent = SyrefenActivity.newHistoryIntent(context, username);
        startActivity(intent);
        this.analytics.logCodes(TextResIds.pbbMenuCategory, TextResIds.syrefenHistoryAction);
    }

    private void toggleSectionF(){
        toggleSection(binding.sectionTwo, binding.iconOne);
    }

    /**
     * The section's current visibility is the only state. Any value other than VISIBLE, including
     * INVISIBLE, counts as closed, so the section becomes VISIBLE and shows expandedIcon.
     */
    private void toggleSection(ViewGroup section, ImageView icon) {
        boolean isOpen = section.getVisibility() == View.VISIBLE;
        if (isOpen){
            section.setVisibility(View.GONE);
            icon.setImageResource(DrawableIds.collapsedIcon);
        }else{
            section.setVisibility(View.VISIBLE);
            icon.setImageResource(DrawableIds.expandedIcon);
        }

    }

    private void toggleSectionI(){
        toggleSection(binding.sectionFour, binding.iconTwo);
    }

    /**
     * Called when the bottom sheet's action is chosen. Starting the login through loginLauncher
     * sends its result back to the callback registered above.
     */
    @Override
    public void onAction() {
        Context context = getActivity();
        Intent intent = LoginOptionActivity.createResultIntent(context);
        this.loginLauncher.launch(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.nop = arguments.getString("nop");

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.binding = DetailScrollBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    /**
     * sectionThree toggles sectionFour, sectionOne toggles sectionTwo, footerText opens the PBB
     * page, titleText opens the Syrefen download and subtitleText opens the Syrefen history.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.sectionThree.setOnClickListener(this::onSectionIClick);
        binding.footerText.setOnClickListener(this::onPbbClick);
        binding.sectionOne.setOnClickListener(this::onSectionFClick);
        binding.titleText.setOnClickListener(this::onSyrefenDownloadClick);
        binding.subtitleText.setOnClickListener(this::onSyrefenHistoryClick);
    }

    /**
     * session and analytics are built here from the host activity. The screen-view code is logged
     * each time this runs, which is once per view creation.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Context context = getActivity();
        this.session = AppPreferences.create(context);
        this.analytics = LegacyTrackerFactory.create(context);
        this.analytics.logCode(TextResIds.pbbMenuScreen);
    }

    protected void openSyrefenDownload(){
        if (this.session.isLoggedIn()){
            launchSyrefenDownload();
        } else {
            this.pendingMenu = NextMenu.SYREFEN_DOWNLOAD;
            showLoginDialog();
        }
    }


    protected void openSyrefenHistory(){
        if (this.session.isLoggedIn()){
            launchSyrefenHistory();
        } else {
            this.pendingMenu = NextMenu.SYREFEN_HISTORY;
            showLoginDialog();
        }
    }


    /**
     * Unlike the Syrefen entries, this page is opened without a login check.
     */
    protected void openPbbPage(){
        Context context = getActivity();
        Intent intent = PbbActivity.createResultIntent(context, this.nop);
        startActivity(intent);
        this.analytics.logCodes(TextResIds.pbbMenuCategory, TextResIds.pbbInfoAction);
    }

}
