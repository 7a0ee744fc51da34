/*
 * Help page that offers four ways to get support: a phone call, a WhatsApp chat and two web pages.
 * Each clickable area of the layout gets a listener that builds an ACTION_VIEW intent from a
 * string resource and starts it. The back icon only triggers back handling.
 */
package id.go.evrazo.smartcity.jaki.bansosinfo.bdt.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.common3.ToastUtils;

import app.home.binding.ProfileHeaderBinding;

import app.image.options.StyleIds;

import resources.StringIds;

public class BDTHelpActivity extends AppCompatActivity{
    /**
     * View binding of the help page layout.
     */
    ProfileHeaderBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProfileHeaderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uri.fromParts builds a tel URI from the number resource. With ACTION_VIEW, a
                // dialer opens with the number filled in rather than placing the call.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.fromParts("tel", getString(StringIds.helpPhoneNumber), null));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showMessage(BDTHelpActivity.this, StyleIds.OPEN_FAILED);
                }

            }
        });

        binding.footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The WhatsApp number resource is appended to the send link's phone parameter, so
                // the chat opens addressed to that number.
                String url = "https://api.whatsapp.com/send?phone=" + getString(StringIds.helpWhatsappNumber);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });


        binding.actions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the actions area and the body area open a URL taken whole from a string
                // resource, in whatever app handles it.
                String url = getString(StringIds.helpActionsUrl);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });

        binding.body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = getString(StringIds.helpBodyUrl);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });
    }
}
