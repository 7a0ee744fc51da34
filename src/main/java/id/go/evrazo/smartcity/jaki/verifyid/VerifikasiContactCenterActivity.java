package id.go.evrazo.smartcity.jaki.verifyid;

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

import app.image.options.StyleIds;
import app.res2.StringRes;

import binding.ScrollSectionsBinding;

/**
 * Contact center screen. Tapping the first section opens a mail app addressed to the support
 * email.
 */
public class VerifikasiContactCenterActivity extends AppCompatActivity {

    private ScrollSectionsBinding binding;

    private Context appContext;

    private void onEmailClick(View view) {
        sendEmail();
    }

    private void onBackClick(View view) {
        closeScreen();
    }

    private void sendEmail() {
        // The mailto scheme limits the handlers to apps that accept email addresses.
        Uri address = Uri.parse("mailto:" + getString(StringRes.supportEmail));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(address);
        // startActivity throws when no app can handle the intent. The catch turns that into a
        // short toast instead of a crash.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, StyleIds.emailAppMissing, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Prepare the views and components.
     */
    private void setupViews() {
        binding.header.textView.setText(StringRes.contactCenterText);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.white));
    }

    /**
     * Return back to the previous activity in the stack.
     */
    protected void closeScreen() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appContext = getApplicationContext();
        binding = ScrollSectionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupViews();

        binding.header.imageView.setOnClickListener(this::onBackClick);
        binding.sectionOne.setOnClickListener(this::onEmailClick);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, but the call still falls through to super.
        if(item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
