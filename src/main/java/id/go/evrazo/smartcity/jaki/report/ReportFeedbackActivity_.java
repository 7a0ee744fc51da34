/*
 * Subclass that the feedback intents target: it copies the intent extras into the fields inherited
 * from ReportFeedbackActivity and routes the toolbar's home item to upClicked. onCreate installs
 * its own view-change notifier as the current one, injects the extras, runs the parent's onCreate
 * and then restores the previous notifier, so the fields are set before the parent builds its
 * fragment. Each setContentView variant notifies that notifier once the views exist.
 * IntentBuilder_ builds and starts the same intent fluently from a context, a platform fragment or
 * a support fragment.
 */
package id.go.evrazo.smartcity.jaki.report;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReportFeedbackActivity_
    extends ReportFeedbackActivity
    implements BeanHolder, HasViews {

  /**
   * These keys must stay equal to the private keys in ReportFeedbackActivity, because newIntent
   * writes with those and injectExtras_ reads with these.
   */
  public final static String REPORT_ID_EXTRA = "reportId";

  public final static String INITIAL_RATING_EXTRA = "initialRating";

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Must come before super.onCreate, since the parent's initFragment reads reportId and
    // initialRating.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Putting back the notifier captured earlier keeps this activity's notifier from staying in
    // the static slot after onCreate.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    injectExtras_();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Fires after the layout is in place, so listeners receive this HasViews once its views can be
    // found.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static ReportFeedbackActivity_.IntentBuilder_ intent(Context context) {
    return new ReportFeedbackActivity_.IntentBuilder_(context);
  }

  public static ReportFeedbackActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
    return new ReportFeedbackActivity_.IntentBuilder_(fragment);
  }

  public static ReportFeedbackActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
    return new ReportFeedbackActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T getBean(Class<T> beanClass) {
    // Returns null for a class that was never stored with putBean.
    return (T) beans_.get(beanClass);
  }

  @Override
  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      upClicked();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void injectExtras_() {
    Bundle extras_ = getIntent().getExtras();
    // An absent key leaves its field untouched, while a key stored with a null value, as newIntent
    // does for a missing rating, sets the field to null.
    if (extras_ != null) {
      if (extras_.containsKey(REPORT_ID_EXTRA)) {
        reportId = extras_.getString(REPORT_ID_EXTRA);
      }
      if (extras_.containsKey(INITIAL_RATING_EXTRA)) {
        initialRating = ((Integer) extras_.getSerializable(INITIAL_RATING_EXTRA));
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Re-reads the extras so the fields follow the replacement intent; keys missing from it keep
    // their previous values.
    injectExtras_();
  }

  @SuppressWarnings("unused")
  public static class IntentBuilder_
      extends ActivityIntentBuilder<ReportFeedbackActivity_.IntentBuilder_> {

    private Fragment fragment_;

    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, ReportFeedbackActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), ReportFeedbackActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), ReportFeedbackActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // The support fragment is tried first, then the platform fragment, so the result goes to
      // whichever fragment built the intent.
      if (fragmentSupport_ != null) {
        fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
      } else {
        if (fragment_ != null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            // A context that is not an activity cannot receive a result, so requestCode is dropped
            // and the activity is simply started.
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }

    public ReportFeedbackActivity_.IntentBuilder_ reportId(@Nullable String reportId) {
      // Writes under the same key that injectExtras_ reads back.
      return super.extra(REPORT_ID_EXTRA, reportId);
    }

    public ReportFeedbackActivity_.IntentBuilder_ initialRating(@Nullable Integer initialRating) {
      return super.extra(INITIAL_RATING_EXTRA, initialRating);
    }
  }
}
