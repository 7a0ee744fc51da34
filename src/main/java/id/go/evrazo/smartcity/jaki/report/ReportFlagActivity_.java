/*
 * Subclass that the flag intents target: before the parent's onCreate runs, it copies the reportId
 * and comment extras into the inherited fields, which initFragment then hands to the flag
 * fragments. During onCreate its own view-change notifier is the current one, and the previous
 * notifier is put back afterwards; each setContentView variant notifies it once the views exist.
 * The toolbar's home item is routed to upClicked, and IntentBuilder_ builds and starts the same
 * intent from a context, a platform fragment or a support fragment.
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

import id.go.evrazo.smartcity.jaki.report.model.Comment;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReportFlagActivity_
    extends ReportFlagActivity
    implements BeanHolder, HasViews {

  /**
   * Must match the literal keys used by the factory methods in ReportFlagActivity.
   */
  public final static String REPORT_ID_EXTRA = "reportId";

  public final static String COMMENT_EXTRA = "comment";

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Extras are injected first because the parent's onCreate reads reportId and comment to build
    // the fragment.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Restores the notifier that was current before this onCreate, so the static slot does not
    // keep pointing at this activity's notifier.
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
    // Notifies only after the content is set, so listeners can look up views through this
    // HasViews.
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

  public static ReportFlagActivity_.IntentBuilder_ intent(Context context) {
    return new ReportFlagActivity_.IntentBuilder_(context);
  }

  public static ReportFlagActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
    return new ReportFlagActivity_.IntentBuilder_(fragment);
  }

  public static ReportFlagActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
    return new ReportFlagActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T getBean(Class<T> beanClass) {
    // Beans are looked up by exact class; a class never stored with putBean yields null.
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
    // Without extras both fields keep their current values; a key that is present but mapped to
    // null sets its field to null.
    if (extras_ != null) {
      if (extras_.containsKey(REPORT_ID_EXTRA)) {
        reportId = extras_.getString(REPORT_ID_EXTRA);
      }
      if (extras_.containsKey(COMMENT_EXTRA)) {
        // The cast is unchecked at compile time, so a Serializable of another type under this key
        // throws ClassCastException here.
        comment = ((Comment) extras_.getSerializable(COMMENT_EXTRA));
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Re-injecting keeps reportId and comment in step with the intent most recently set.
    injectExtras_();
  }

  @SuppressWarnings("unused")
  public static class IntentBuilder_
      extends ActivityIntentBuilder<ReportFlagActivity_.IntentBuilder_> {

    private Fragment fragment_;

    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, ReportFlagActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), ReportFlagActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), ReportFlagActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Starting through the fragment that built the intent lets that fragment's onActivityResult
      // receive the result.
      if (fragmentSupport_ != null) {
        fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
      } else {
        if (fragment_ != null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            // Without an activity there is nowhere to deliver a result, so requestCode is ignored
            // on this path.
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }

    public ReportFlagActivity_.IntentBuilder_ reportId(@Nullable String reportId) {
      return super.extra(REPORT_ID_EXTRA, reportId);
    }

    public ReportFlagActivity_.IntentBuilder_ comment(@Nullable Comment comment) {
      return super.extra(COMMENT_EXTRA, comment);
    }
  }
}
