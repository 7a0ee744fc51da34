/*
 * Shows one Moment through a MomentImageFragment and closes when the bound imageView is tapped.
 * Callers build the launch Intent with createIntent, which stores the Moment as a Serializable
 * extra under "moment". onCreate reads that extra back into the moment field and then adds the
 * fragment, which is built from that field.
 */
package id.go.evrazo.smartcity.jaki.beranda.moment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.beranda.resource.IdRes;

import id.go.evrazo.smartcity.jaki.beranda.moment.model.Moment;

import ui.binding3.CoordinatorBadgeThirdBinding;

import ui.moment.MomentImageFragment;

public class StoryMomentActivity extends AppCompatActivity {

    private static final Logger logger = LoggerFactory.getLogger(StoryMomentActivity.class);

    private CoordinatorBadgeThirdBinding binding;
    /**
     * Set in onCreate from the Intent extra; it is null if the activity was started without a
     * "moment" extra.
     */
    private Moment moment;

    private void addStoryFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Reuses a fragment restored under this tag, so a recreated activity does not get a second
        // copy.
        MomentImageFragment momentImageFragment = (MomentImageFragment)  fragmentManager.findFragmentByTag("story_moment");
        if (momentImageFragment == null) {
            momentImageFragment = MomentImageFragment.newInstance(moment);
            fragmentManager
                    .beginTransaction()
                    .replace(IdRes.containerId, momentImageFragment, "story_moment")
                    .commit();
        }
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = CoordinatorBadgeThirdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.imageView.setOnClickListener(this::onCloseClick);
        // Must run before addStoryFragment, which passes this field to
        // MomentImageFragment.newInstance. The key must match the one written by createIntent.
        moment = (Moment) getIntent().getSerializableExtra("moment");

        addStoryFragment();
    }

    public static Intent createIntent(Context context, Moment moment) {
        Intent intent = new Intent();
        intent.setClass(context, StoryMomentActivity.class);
        intent.putExtra("moment", moment);
        return intent;
    }
}
