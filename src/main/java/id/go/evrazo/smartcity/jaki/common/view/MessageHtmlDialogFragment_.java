/*
 * Subclass of MessageHtmlDialogFragment that copies the title and message arguments into fields
 * and supplies a chainable builder. onCreate installs its own OnViewChangedNotifier, runs init_ to
 * inject the arguments, calls super.onCreate, and then restores the previous notifier, so
 * onCreateDialog later reads the injected values. contentView_ tracks the view returned from
 * onCreateView until onDestroyView clears it, and internalFindViewById searches only that view.
 * Keys written by newInstance and by FragmentBuilder_ are the same two constants.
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

public final class MessageHtmlDialogFragment_ extends MessageHtmlDialogFragment
    implements HasViews, BeanHolder {

  /**
   * Must stay equal to the "title" key in newInstance, or title is never injected and the default
   * label appears.
   */
  public static final String TITLE_ARG = "title";

  /**
   * Must stay equal to the "message" key in newInstance, or message stays null and the text view
   * gets null.
   */
  public static final String MESSAGE_ARG = "message";

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Injection precedes super.onCreate so the fields are ready before any dialog is built from
    // them.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null for every id while no view is recorded, which includes when the superclass
    // returned null from onCreateView.
    View view = contentView_;
    if (view == null) {
      return null;
    } else {
      return (T) view.findViewById(id);
    }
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
    // Cleared so that lookups after teardown return null instead of reaching the released view.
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
    // Gives null for any class with no stored bean; lookup is by the exact Class key.
    return (T) beans_.get(beanClass);
  }

  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  private void injectFragmentArguments_() {
    Bundle args = getArguments();
    if (args != null) {
      // A missing key leaves the field as it was. A key mapped to null, which newInstance writes
      // when no title is given, sets the field to null so the default title is used.
      if (args.containsKey(TITLE_ARG)) {
        title = args.getString(TITLE_ARG);
      }
      if (args.containsKey(MESSAGE_ARG)) {
        message = args.getString(MESSAGE_ARG);
      }
    }
  }

  public static class FragmentBuilder_ extends
          FragmentBuilder<FragmentBuilder_, MessageHtmlDialogFragment> {

    @Override
    public MessageHtmlDialogFragment build() {
      MessageHtmlDialogFragment_ fragment_ = new MessageHtmlDialogFragment_();
      // args already holds whatever title and message calls stored, and build() applies them all
      // at once.
      fragment_.setArguments(args);
      return fragment_;
    }

    public FragmentBuilder_ title(String title) {
      // Chainable: builder().title(t).message(m).build() yields a fragment whose onCreate injects
      // both values.
      args.putString(TITLE_ARG, title);
      return this;
    }

    public FragmentBuilder_ message(String message) {
      args.putString(MESSAGE_ARG, message);
      return this;
    }
  }
}
