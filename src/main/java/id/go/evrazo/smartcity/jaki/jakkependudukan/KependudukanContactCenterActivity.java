/*
 * Shows a contact screen whose first section opens an email app addressed from a string resource,
 * and whose header icon or home item closes the screen. If no app handles the mailto link, a short
 * toast is shown in place of the email app.
 */
package id.go.evrazo.smartcity.jaki.jakkependudukan;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import binding.ScrollSectionsBinding;
import commonres.CommonStrings;
import contact.ContactStrings;

public class KependudukanContactCenterActivity extends AppCompatActivity {
    private Context appContext;
    private ScrollSectionsBinding binding;

    private void onBackClick(View view) {
        closeScreen();
    }

    private void onEmailClick(View view) {
        sendEmail();
    }

    private void sendEmail() {
        // The mailto URI carries only the address, with no subject or body.
        Uri email = Uri.parse("mailto:" + getString(ContactStrings.contactEmail));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(email);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(
                    this, CommonStrings.noEmailAppMessage,
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    protected void closeScreen() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ScrollSectionsBinding.inflate(getLayoutInflater());
        appContext = getApplicationContext();
        setContentView(binding.getRoot());

        binding.header.textView.setText(ContactStrings.contactTitle);
        binding.header.imageView.setOnClickListener(this::onBackClick);
        Window window = getWindow();
        // This flag lets the window draw the status bar background, which setStatusBarColor needs
        // in order to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.white));

        binding.sectionOne.setOnClickListener(this::onEmailClick);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home closes the screen directly, without the back-stack check the other screens use.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
