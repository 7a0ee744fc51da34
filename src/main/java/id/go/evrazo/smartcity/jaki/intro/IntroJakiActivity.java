/*
 * Shows the intro pages in a ViewPager tied to a circle indicator, with skip and next buttons.
 * Next asks the adapter for the following index and moves to it. On the last page getNext returns
 * the same index, so next finishes the activity as skip does. A page-change listener relabels the
 * next button as finish on the last page.
 */
package id.go.evrazo.smartcity.jaki.intro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.intro.adapter.IntroJakiAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IntroJakiActivity extends AppCompatActivity  {

    private static final Logger logger = LoggerFactory.getLogger(IntroJakiActivity.class);
    private IntroJakiAdapter adapter;
    private ViewPager viewPager;
    private CirclePageIndicator indicator;
    private TextView skipButton;
    private TextView nextButton;

    /**
     * Builds an explicit intent aimed at this activity, with no extras.
     */
    public static Intent newIntent(Context ctx) {
        Intent intent = new Intent();
        intent.setClass(ctx, IntroJakiActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_jaki);

        viewPager = findViewById(R.id.view_pager);
        adapter = new IntroJakiAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        indicator = findViewById(R.id.indicator);
        indicator.setViewPager(viewPager);

        skipButton = findViewById(R.id.skip_button);
        nextButton = findViewById(R.id.next_button);

        skipButton.setOnClickListener(view -> skipClicked());
        nextButton.setOnClickListener(view -> nextClicked());

        addPageChangeListener();
    }


    private void addPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // With 5 pages, selecting position 3 gives 4 < 5 and keeps the "next" label.
                // Position 4 gives 5, which is not less than 5, so the label switches to "finish".
                if (position + 1 < adapter.getCount()) {
                    nextButton.setText(R.string.label_intro_next);
                }
                else {
                    nextButton.setText(R.string.label_intro_finish);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void skipClicked() {
        finish();
    }

    private void nextClicked() {
        int curr = viewPager.getCurrentItem();
        // getNext clamps to the last index, so next equals curr only on the final page.
        int next = adapter.getNext(curr);
        logger.debug("curr: {}, next: {}", curr, next);
        // For example, with 5 pages, curr 2 gives next 3 and the pager advances, while curr 4
        // gives next 4 and the activity finishes.
        if (curr < next) {
            viewPager.setCurrentItem(next);
            logger.debug("next()");
        }
        else {
            skipClicked();
            logger.debug("skip()");
        }
    }

}
