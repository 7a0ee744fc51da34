/*
 * Extends DetailMarketActivity with AndroidAnnotations wiring: marketId and marketImageUrl come
 * from the launching intent's extras, appBar is bound once a content view exists, and
 * IntentBuilder_ builds the launching intent. onCreate temporarily makes this activity's
 * OnViewChangedNotifier current, so init_ registers the activity as its listener and injects
 * extras before the parent runs. Every setContentView overload then calls notifyViewChanged, which
 * reaches onViewChanged and looks up the app bar. setIntent repeats the extras injection for a
 * replacement intent.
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

import com.google.android.material.appbar.AppBarLayout;

import id.go.evrazo.smartcity.jaki.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DetailMarketActivity_ extends DetailMarketActivity implements BeanHolder, HasViews, OnViewChangedListener {
  
  /**
   * Key written by the builder's marketId setter and read by injectExtras_; both sides must use
   * the same string.
   */
  public final static String MARKET_ID_EXTRA = "marketId";
  
  public final static String MARKET_IMAGE_URL_EXTRA = "marketImageUrl";
  
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * BeanHolder storage for this activity only; one bean per exact Class key, later puts overwrite
   * earlier ones.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<>();
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The static notifier is swapped so init_'s registration binds to this activity's notifier,
    // then swapped back once the parent's onCreate has run.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    // By this point both extras fields are injected, and a setContentView call inside the parent's
    // onCreate triggers onViewChanged.
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast; a wrong expected type surfaces as ClassCastException in the caller.
    return (T) findViewById(id);
  }
  
  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras_();
  }
  
  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Notifying after the super call makes the app bar lookup run against the just-attached
    // layout; each later call repeats the binding.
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
   * This overload takes the platform android.app.Fragment even though the parameter says support;
   * androidx fragments use the overload below.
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
    // Null when nothing was put under that exact class.
    return (T) beans_.get(clazz);
  }

  @Override
  public <T>void putBean(Class<T> clazz, T bean) {
    beans_.put(clazz, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Null if the layout lacks R.id.app_bar; a view of another type under that id fails the cast
    // with ClassCastException.
    appBar = (AppBarLayout) hasViews.internalFindViewById(R.id.app_bar);
  }
  
  private void injectExtras_() {
    // Missing extras leave both fields untouched; a present key holding null sets its field to
    // null.
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey(MARKET_ID_EXTRA)) {
        marketId = extras_.getString(MARKET_ID_EXTRA);
      }
      if (extras_.containsKey(MARKET_IMAGE_URL_EXTRA)) {
        marketImageUrl = extras_.getString(MARKET_IMAGE_URL_EXTRA);
      }
    }
  }
  
  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Injects from the replacement intent; absent keys keep the values from the earlier one.
    injectExtras_();
  }
  
  /**
   * Fluent builder, e.g. intent(ctx).marketId("12").marketImageUrl(url) then startForResult(2);
   * the setters use the same keys injectExtras_ reads.
   */
  public static class IntentBuilder_
      extends ActivityIntentBuilder<IntentBuilder_> {
    
    private androidx.fragment.app.Fragment fragmentSupport_;
    
    private Fragment fragment_;
    
    public IntentBuilder_(Context context) {
      super(context, DetailMarketActivity_.class);
    }
    
    /**
     * Context comes from fragment.getActivity(), so the fragment must be attached; the fragment is
     * kept for routing the result in startForResult.
     */
    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), DetailMarketActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), DetailMarketActivity_.class);
      fragmentSupport_ = fragment;
    }
    
    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // The androidx fragment takes priority over the platform fragment.
      // Without either fragment, only an Activity context gets a result; any other context starts
      // the activity plainly.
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
    
    public IntentBuilder_ marketId(String marketId) {
      return super.extra(MARKET_ID_EXTRA, marketId);
    }
    
    /**
     * Stores the URL under MARKET_IMAGE_URL_EXTRA for injectExtras_ to copy into marketImageUrl.
     */
    public IntentBuilder_ marketImageUrl(String marketImageUrl) {
      return super.extra(MARKET_IMAGE_URL_EXTRA, marketImageUrl);
    }
    
  }
}
