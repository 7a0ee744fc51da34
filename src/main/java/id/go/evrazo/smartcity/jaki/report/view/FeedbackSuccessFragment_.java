/*
 * Extends FeedbackSuccessFragment with view inflation and click wiring. onCreate registers the
 * fragment as a listener on its own OnViewChangedNotifier, onCreateView inflates
 * fragment_feedback_success when the superclass returns no view, and onViewCreated fires the
 * notifier, which calls onViewChanged to attach close to the close button. internalFindViewById
 * looks views up in the inflated content, and a class-keyed map stores beans put into the
 * fragment.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.go.evrazo.smartcity.jaki.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FeedbackSuccessFragment_ extends FeedbackSuccessFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The fragment's notifier is current only while init_ runs, so the registration lands on it,
    // and the previous notifier is put back afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    View view = contentView_;
    // Returns null before onCreateView and after onDestroyView clears the content view.
    if (view == null) {
      return null;
    }
    return (T) view.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_feedback_success, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the reference lets the destroyed view hierarchy be released and makes lookups
    // return null until a new view is created.
    contentView_ = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T getBean(Class<T> beanClass) {
    return (T) beans_.get(beanClass);
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, FeedbackSuccessFragment> {
    @Override
    public FeedbackSuccessFragment build() {
      // Copies the builder's collected arguments onto a new instance of this subclass.
      FeedbackSuccessFragment_ fragment_ = new FeedbackSuccessFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }

  @Override
  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    View closeButton = hasViews.internalFindViewById(R.id.close_button);
    // A layout without close_button simply gets no click handler.
    if (closeButton != null) {
      closeButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          FeedbackSuccessFragment_.this.close();
        }
      });
    }
  }
}
