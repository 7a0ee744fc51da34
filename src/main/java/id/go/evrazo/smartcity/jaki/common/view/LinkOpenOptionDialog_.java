/*
 * Subclass of LinkOpenOptionDialog that fills the url field from the fragment arguments and offers
 * a fluent builder. In onCreate it installs its own OnViewChangedNotifier, and init_ copies the
 * url argument before super.onCreate runs, so url is already set when onCreateDialog reads it.
 * contentView_ holds the view the superclass returns, internalFindViewById searches it, and
 * onViewCreated notifies listeners. builder().url(...).build() stores the value under URL_ARG, the
 * same key newInstance writes.
 */
package id.go.evrazo.smartcity.jaki.common.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LinkOpenOptionDialog_ extends LinkOpenOptionDialog implements HasViews, BeanHolder {
  /**
   * Must equal the key used by newInstance. A mismatch means injectFragmentArguments_ finds
   * nothing and url stays null.
   */
  public static final String URL_ARG = "url";

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
            .replaceNotifier(onViewChangedNotifier_);
    // Injection runs before super.onCreate so the field is filled both on first creation and on
    // recreation, when the framework restores the arguments.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    View view = contentView_;
    // Returns null for every id whenever the superclass supplied no view, or after onDestroyView.
    if (view == null) {
      return null;
    }
    return (T) view.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
  }

  private void init_(Bundle savedInstanceState) {
    injectFragmentArguments_();
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  public <T> T getBean(Class<T> beanClass) {
    return (T) beans_.get(beanClass);
  }

  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  private void injectFragmentArguments_() {
    Bundle args = getArguments();
    // A missing bundle or missing key leaves url unchanged instead of setting it to null.
    if (args != null) {
      if (args.containsKey(URL_ARG)) {
        url = args.getString(URL_ARG);
      }
    }
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, LinkOpenOptionDialog> {

    @Override
    public LinkOpenOptionDialog build() {
      LinkOpenOptionDialog_ fragment_ = new LinkOpenOptionDialog_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public FragmentBuilder_ url(String url) {
      // Calls chain, as in builder().url(link).build(), and build() hands these args to the new
      // fragment.
      args.putString(URL_ARG, url);
      return this;
    }
  }
}
