/*
 * Shows a scrollable image screen that closes when the image is clicked.
 */
package id.go.evrazo.smartcity.jaki.jakkependudukan;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding5.ScrollImageBinding;

public class JakGarderelQuestionActivity extends AppCompatActivity {
    private final static Logger logger = LoggerFactory.getLogger(JakGarderelQuestionActivity.class);

    private ScrollImageBinding binding;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ScrollImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = getApplicationContext();

        // Clicking the image finishes the activity. System back keeps the default
        // AppCompatActivity behaviour, since onBackPressed is not overridden here.
        binding.image.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        finish();
    }

}
