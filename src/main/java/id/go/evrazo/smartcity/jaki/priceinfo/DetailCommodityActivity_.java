/*
 * Extends DetailCommodityActivity with AndroidAnnotations wiring: it copies commodityId and
 * commodityName from the launching intent's extras, binds toolbarIconNoGroup once a content view
 * is set, and offers a fluent IntentBuilder_ for starting the screen. During onCreate it installs
 * its own OnViewChangedNotifier, so the listener registration in init_ attaches to it. Each
 * setContentView overload then fires notifyViewChanged, which calls onViewChanged. Extras are
 * injected before super.onCreate and again whenever setIntent supplies a new intent.
 */
package id.go.evrazo.smartcity.jaki.priceinfo;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import id.go.evrazo.smartcity.jaki.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DetailCommodityActivity_ extends DetailCommodityActivity implements BeanHolder, HasViews, OnViewChangedListener {
  
  /**
   * Key shared by injectExtras_ and the builder's commodityId setter; changing it on only one side
   * breaks the hand-off between them.
   */
  public final static String COMMODITY_ID_EXTRA = "commodityId";
  
  public final static String COMMODITY_NAME_EXTRA = "commodityName";
  
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * Per-activity store behind BeanHolder, keyed by exact Class, so putting a second bean of the
   * same class replaces the first.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<>();
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Makes this activity's notifier the current one so the static registration in init_ attaches
    // here; the previous notifier is restored after super.onCreate so other components are
    // unaffected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    // Runs after init_, so both extras fields are already set if the parent's onCreate uses them,
    // and any setContentView it calls reaches onViewChanged.
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast: a caller expecting the wrong view type gets a ClassCastException at its own
    // assignment, not here.
    return (T) findViewById(id);
  }
  
  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras_();
  }
  
  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Binding runs only after the layout is attached, so the lookup sees the new views; calling
    // any overload again rebinds the field.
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
  
  public static IntentBuilder_ intent(Context context) {
    return new IntentBuilder_(context);
  }
  
  /**
   * Despite the parameter name, this overload takes the platform android.app.Fragment; androidx
   * fragments use the next overload.
   */
  public static IntentBuilder_ intent(Fragment supportFragment) {
    return new IntentBuilder_(supportFragment);
  }

  public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportAppFragment) {
    return new IntentBuilder_(supportAppFragment);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T>T getBean(Class<T> clazz) {
    // Returns null when no bean was stored under that exact class; a supertype key does not match.
    return (T) beans_.get(clazz);
  }

  @Override
  public <T>void putBean(Class<T> clazz, T bean) {
    beans_.put(clazz, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Null if the current layout has no view with this id.
    toolbarIconNoGroup = hasViews.internalFindViewById(R.id.toolbar_icon_no_group);
  }
  
  private void injectExtras_() {
    // With no extras both fields keep their previous values; a key present with a null value
    // overwrites its field with null.
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey(COMMODITY_ID_EXTRA)) {
        commodityId = extras_.getString(COMMODITY_ID_EXTRA);
      }
      if (extras_.containsKey(COMMODITY_NAME_EXTRA)) {
        commodityName = extras_.getString(COMMODITY_NAME_EXTRA);
      }
    }
  }
  
  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Re-reads extras from the new intent; keys it lacks leave the values from the earlier intent
    // in place.
    injectExtras_();
  }
  
  /**
   * Fluent builder whose setters store extras under the keys injectExtras_ reads, e.g.
   * intent(ctx).commodityId("7").commodityName("Rice") followed by startForResult(1).
   */
  public static class IntentBuilder_
      extends ActivityIntentBuilder<IntentBuilder_> {
    
    private androidx.fragment.app.Fragment fragmentSupport_;
    
    private Fragment fragment_;
    
    public IntentBuilder_(Context context) {
      super(context, DetailCommodityActivity_.class);
    }
    
    /**
     * The fragment must be attached so getActivity yields a context; it is kept so startForResult
     * can route the result back to it.
     */
    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), DetailCommodityActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), DetailCommodityActivity_.class);
      fragmentSupport_ = fragment;
    }
    
    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Start order is androidx fragment, then platform fragment, then Activity context. A
      // non-Activity context cannot return a result, so requestCode is ignored there.
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
      } else {
        if (fragment_!= null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }
    
    /**
     * Stores the id under COMMODITY_ID_EXTRA, which injectExtras_ copies into commodityId on the
     * started activity.
     */
    public IntentBuilder_ commodityId(String commodityId) {
      return super.extra(COMMODITY_ID_EXTRA, commodityId);
    }
    
    public IntentBuilder_ commodityName(String commodityName) {
      return super.extra(COMMODITY_NAME_EXTRA, commodityName);
    }
    
  }
}
