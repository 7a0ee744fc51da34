/*
 * Screen that shows one profile-editing page chosen by the integer extra "page": change name,
 * change phone, change password or create password. onCreate looks up the title view, action
 * button and fragment manager, reads the page code and optional name and phone extras, then
 * showPage dispatches on the code. Each page method sets the title, hides the action button and
 * adds its fragment by tag if it is not already there. Back from the on-screen button or the home
 * item pops one back-stack entry when more than one exists and otherwise finishes.
 */
package id.go.evrazo.smartcity.jaki.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.account.ui.ChangePasswordFragment;
import app.account.ui.PhoneNumberFragment;
import app.account.ui.ProfileComponentFragment;
import app.account.ui.ProfileNameFragment;

import common.ActivityHelper;

import profileres.LayoutIds;
import profileres.StringIds;
import profileres.ViewIds;

public class ProfileComponentActivity extends AppCompatActivity {

    /**
     * Page code: 100 name, 200 phone, 300 change password, 400 create password; 0 when there are
     * no extras.
     */
    private int pageType;
    private TextView titleView;
    /**
     * Seeds the name and phone fragments. The two factory methods here put only the page code, so
     * these stay null unless a caller adds "fullName" or "phoneNumber".
     */
    private String fullName;
    private String phoneNumber;
    private Button actionButton;
    /**
     * Assigned in onCreate before showPage, which passes it to each page method.
     */
    private FragmentManager fragmentManager;

    /**
     * Like the other page methods, this needs titleView and actionButton, so it runs only after
     * onCreate has looked them up.
     */
    private void showChangeNameFragment(FragmentManager fm) {
        this.titleView.setText(StringIds.changeNameTitle);
        this.actionButton.setVisibility(View.GONE);
        ProfileNameFragment f =
                (ProfileNameFragment) fm.findFragmentByTag("change_name");
        if (f == null) {
            f = ProfileNameFragment.newInstance(this.fullName);
            fm.beginTransaction().replace(ViewIds.fragmentContainer, f, "change_name").commit();
        }
    }

    private void showChangePasswordFragment(FragmentManager fm) {
        this.titleView.setText(StringIds.passwordTitle);
        this.actionButton.setVisibility(View.GONE);
        ChangePasswordFragment f =
                (ChangePasswordFragment) fm.findFragmentByTag("change_password");
        if (f == null) {
            f = ChangePasswordFragment.newInstance();
            fm.beginTransaction().replace(ViewIds.fragmentContainer, f, "change_password").commit();
        }
    }

    private void showChangePhoneFragment(FragmentManager fm) {
        this.titleView.setText(StringIds.changePhoneTitle);
        this.actionButton.setVisibility(View.GONE);
        PhoneNumberFragment f =
                (PhoneNumberFragment) fm.findFragmentByTag("change_phone");
        if (f == null) {
            f = PhoneNumberFragment.newInstance(this.phoneNumber);
            fm.beginTransaction().replace(ViewIds.fragmentContainer, f, "change_phone").commit();
        }
    }

    private void showCreatePasswordFragment(FragmentManager fm) {
        // Create password and change password share the same title string.
        this.titleView.setText(StringIds.passwordTitle);
        this.actionButton.setVisibility(View.GONE);
        ProfileComponentFragment f =
                (ProfileComponentFragment) fm.findFragmentByTag("create_password");
        if (f == null) {
            f = ProfileComponentFragment.newInstance();
            fm.beginTransaction().replace(ViewIds.fragmentContainer, f, "create_password").commit();
        }
    }

    private void showPage() {
        // Any other code, including the default 0, adds no fragment and leaves the container
        // empty.
        switch (this.pageType) {
            case 100:
                this.showChangeNameFragment(this.fragmentManager);
                break;
            case 200:
                this.showChangePhoneFragment(this.fragmentManager);
                break;
            case 300:
                this.showChangePasswordFragment(this.fragmentManager);
                break;
            case 400:
                this.showCreatePasswordFragment(this.fragmentManager);
                break;
        }
    }

    private void onBackClicked(View view) {
        this.onBackPressed();
    }

    /**
     * Page 400 selects the create-password page.
     */
    public static Intent createCreatePasswordIntent(Context context) {
        Intent i = new Intent(context, ProfileComponentActivity.class);
        i.putExtra("page", 400);
        return i;
    }

    /**
     * Page 300 selects the change-password page.
     */
    public static Intent createChangePasswordIntent(Context context) {
        Intent i = new Intent(context, ProfileComponentActivity.class);
        i.putExtra("page", 300);
        return i;
    }

    @Override
    public void onBackPressed() {
        // Example: with two entries one is popped and the screen stays; with one or none the
        // activity finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.activityProfileComponent);
        this.titleView = findViewById(ViewIds.titleText);
        this.fragmentManager = getSupportFragmentManager();

        this.actionButton = findViewById(ViewIds.actionButton);
        this.findViewById(ViewIds.backButton).setOnClickListener(view -> onBackClicked(view));

        Bundle args = getIntent().getExtras();
        if(args != null) {
            // getInt returns 0 when "page" is missing.
            this.pageType = args.getInt("page");
            this.fullName = args.getString("fullName");
            this.phoneNumber = args.getString("phoneNumber");
        }
        // Sets the activity title through ActivityHelper; the page method called next sets the
        // text of titleView.
        ActivityHelper.setTitle(this, StringIds.screenTitle);
        this.showPage();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home runs the same back logic, and the item is still passed to the superclass, whose
        // result is returned.
        if(item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
