/*
 * Subclass that wires CommodityListFragment through AndroidAnnotations. It copies the poi and
 * keywordParam arguments into the inherited fields before the parent's onCreate runs. It binds the
 * view fields when the view is created and clears them when the view is destroyed. The
 * viewDestroyed_ flag and the getActivity() checks turn the view callbacks into no-ops when there
 * is no view or no activity. FragmentBuilder_ offers a builder form of the parent's factory
 * methods.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodityDataResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommodityListFragment_ extends CommodityListFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

  public static final String KEYWORD_PARAM_ARG = "keywordParam";
  public static final String POI_ARG = "poi";

  private View contentView_;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

  /**
   * True whenever no view exists: from construction until onCreateView, and again after
   * onDestroyView. showProgress and showCommodity return early while it is set.
   */
  private volatile boolean viewDestroyed_ = true;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The static notifier is swapped for this fragment's own, so the registration in init_ lands
    // on it; the previous notifier is restored after the parent's onCreate. Arguments are injected
    // before super.onCreate because the parent builds its presenter from poi there.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null for every id when no content view exists.
    return (contentView_ == null ? null : (T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The parent already inflates fragment_commodity_list, so the fallback inflate runs only if it
    // returns null.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_commodity_list, container, false);
    }
    viewDestroyed_ = false;
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    // The parent runs first so it can dismiss the sort dialog while the fields still exist. The
    // view references are then dropped so the destroyed view is not held.
    super.onDestroyView();
    contentView_ = null;
    commodityView = null;
    recycleView = null;
    swipeRefreshView = null;
    filterView = null;
    notFoundState = null;
    dateView = null;
    tvDate = null;
    tvNotFound = null;
    viewDestroyed_ = true;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fills the view fields through onViewChanged. This happens before onActivityCreated, which
    // uses those fields.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T getBean(Class<T> beanClass) {
    // Returns null when no bean of that class has been stored.
    return (T) beans_.get(beanClass);
  }

  @Override
  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    commodityView = hasViews.internalFindViewById(R.id.commodity_view);
    recycleView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycle_view));
    swipeRefreshView = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_view));
    filterView = hasViews.internalFindViewById(R.id.filter_view);
    notFoundState = hasViews.internalFindViewById(R.id.not_found_state);
    dateView = hasViews.internalFindViewById(R.id.date_view);
    tvDate = ((TextView) hasViews.internalFindViewById(R.id.tv_date));
    tvNotFound = ((TextView) hasViews.internalFindViewById(R.id.tv_not_found));
  }

  private void injectFragmentArguments_() {
    Bundle args_ = getArguments();
    // Absent keys leave the field untouched, so a missing keyword stays null and is treated as no
    // search.
    if (args_ != null) {
      if (args_.containsKey(KEYWORD_PARAM_ARG)) {
        keywordParam = args_.getString(KEYWORD_PARAM_ARG);
      }
      if (args_.containsKey(POI_ARG)) {
        poi = args_.getString(POI_ARG);
      }
    }
  }

  @Override
  public void showProgress(final boolean show) {
    if (viewDestroyed_) {
      return ;
    }
    super.showProgress(show);
  }

  @Override
  public void showError(final String message) {
    // Calls that arrive after the fragment is detached from its activity are dropped, as are item
    // clicks below.
    if (getActivity() == null) {
      return ;
    }
    super.showError(message);
  }

  @Override
  public void showCommodity(final List<ListCommodityDataResponse> commodities) {
    if (viewDestroyed_) {
      return ;
    }
    super.showCommodity(commodities);
  }

  @Override
  public void onItemClick(final ListCommodityDataResponse data, final int position) {
    if (getActivity() == null) {
      return ;
    }
    super.onItemClick(data, position);
  }

  /**
   * Builder form of newInstance and newSearchInstance. The values set through keywordParam and poi
   * become the fragment's arguments in build().
   */
  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CommodityListFragment> {

    @Override
    public CommodityListFragment build() {
      CommodityListFragment_ fragment_ = new CommodityListFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public FragmentBuilder_ keywordParam(String keywordParam) {
      args.putString(KEYWORD_PARAM_ARG, keywordParam);
      return this;
    }

    public FragmentBuilder_ poi(String poi) {
      args.putString(POI_ARG, poi);
      return this;
    }
  }
}
