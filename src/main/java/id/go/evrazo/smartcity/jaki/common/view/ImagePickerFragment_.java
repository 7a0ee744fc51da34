/*
 * Subclass of ImagePickerFragment that binds its three views and ignores view updates once the
 * view is gone. onCreate installs this instance's OnViewChangedNotifier while init_ runs, so init_
 * registers the fragment as a listener on it. onViewCreated then fires that notifier, which calls
 * onViewChanged to look up the swipe refresh layout, recycler view and empty-state text view
 * through internalFindViewById. onDestroyView nulls those fields and sets viewDestroyed_, so
 * showImage, showEmptyMessage and showProgress do nothing until the next onCreateView.
 */
package id.go.evrazo.smartcity.jaki.common.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.model.ImagePickerItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ImagePickerFragment_ extends ImagePickerFragment
    implements HasViews, OnViewChangedListener, BeanHolder {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> beans_ = new HashMap<>();
  private View contentView_;
  /**
   * Starts true, so show calls made before the first onCreateView are dropped. It is volatile so a
   * write made on one thread is seen by a read on another.
   */
  private volatile boolean viewDestroyed_ = true;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The static notifier swap must wrap init_, because registerOnViewChangedListener attaches to
    // whichever notifier is current. Restoring the previous notifier afterwards keeps this
    // fragment's listener on its own notifier only.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView and after onDestroyView, so onViewChanged would then assign
    // null to every view field.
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
    // A view returned by the superclass takes precedence. fragment_pick_image is inflated only
    // when the superclass returns null, with attachToRoot false because the fragment manager
    // attaches the view itself.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_pick_image, container, false);
    }
    viewDestroyed_ = false;
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // These are cleared after the superclass teardown so the old hierarchy can be released, and so
    // the guarded show methods stop touching it.
    contentView_ = null;
    swipeRefreshLayout = null;
    recyclerView = null;
    noDataView = null;
    viewDestroyed_ = true;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The notification runs after the superclass call, when contentView_ is already set, so the
    // lookups in onViewChanged find the views.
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

  @Override
  public void onViewChanged(HasViews view) {
    // The ids must exist in the inflated layout; a missing id leaves its field null.
    swipeRefreshLayout = (SwipeRefreshLayout) view.internalFindViewById(R.id.swipe_refresh_layout);
    recyclerView = (RecyclerView) view.internalFindViewById(R.id.recycler_view);
    noDataView = (TextView) view.internalFindViewById(R.id.no_data_view);
  }

  @Override
  public void showImage(List<ImagePickerItem> imageList) {
    // A call arriving between onDestroyView and the next onCreateView is dropped, since the view
    // fields are null then.
    if (viewDestroyed_) {
        return;
    }

    super.showImage(imageList);
  }

  @Override
  public void showEmptyMessage(String message) {
    if (viewDestroyed_) {
      return;
    }

    super.showEmptyMessage(message);
  }

  @Override
  public void showProgress(boolean showProgress) {
    if (viewDestroyed_) {
      return;
    }

    super.showProgress(showProgress);
  }

  @Override
  public void showMessage(String message) {
    // Skip when the fragment is no longer attached to an activity
    if (getActivity() == null) {
      return;
    }

    super.showMessage(message);
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ImagePickerFragment> {

    @Override
    public ImagePickerFragment build() {
      ImagePickerFragment_ fragment_ = new ImagePickerFragment_();
      // args holds every value put on this builder before build is called.
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
