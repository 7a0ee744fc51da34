/*
 * Subclass that wires CommodityListInMarketFragment through AndroidAnnotations. In onCreate it
 * injects marketId from the arguments ahead of the parent. It binds recycleView and the two text
 * views after the view is created, and nulls them after the view is destroyed. Presenter callbacks
 * that arrive without a view or an activity are ignored. FragmentBuilder_ builds the fragment
 * together with its arguments.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodityInMarketDataResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommodityListInMarketFragment_ extends CommodityListInMarketFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

  public static final String MARKET_ID_ARG = "marketId";

  private View contentView_;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

  /**
   * Starts true and is false only between onCreateView and onDestroyView; it guards showProgress
   * and showCommodity.
   */
  private volatile boolean viewDestroyed_ = true;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This fragment's own notifier is made current so init_ registers the fragment with it.
    // marketId is injected before super.onCreate, where the presenter captures it, and the
    // previous notifier is then put back.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (contentView_ == null ? null : (T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The parent does not override onCreateView and is built with no layout id, so super returns
    // null. This fallback inflate of fragment_commodity_list_in_market is what creates the view.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_commodity_list_in_market, container, false);
    }
    viewDestroyed_ = false;
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    // Drops the bound view references once the view is gone, so showCommodity cannot touch a
    // destroyed view.
    super.onDestroyView();
    contentView_ = null;
    recycleView = null;
    tvTitleKomoditas = null;
    tvDataNotAvailable = null;
    viewDestroyed_ = true;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binds the fields before onActivityCreated sets the layout manager and loads the data.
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
    recycleView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycle_view));
    tvTitleKomoditas = ((TextView) hasViews.internalFindViewById(R.id.tv_title_komoditas));
    tvDataNotAvailable = ((TextView) hasViews.internalFindViewById(R.id.tv_data_not_available));
  }

  private void injectFragmentArguments_() {
    Bundle args_ = getArguments();
    // Without arguments or without the key, marketId stays null and is passed to the presenter as
    // null.
    if (args_ != null) {
      if (args_.containsKey(MARKET_ID_ARG)) {
        marketId = args_.getString(MARKET_ID_ARG);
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
    // Ignored once the fragment is detached from its activity, as are item clicks below.
    if (getActivity() == null) {
      return ;
    }
    super.showError(message);
  }

  @Override
  public void showCommodity(final List<ListCommodityInMarketDataResponse> commodities) {
    if (viewDestroyed_) {
      return ;
    }
    super.showCommodity(commodities);
  }

  @Override
  public void onItemClick(final ListCommodityInMarketDataResponse data, final int position) {
    if (getActivity() == null) {
      return ;
    }
    super.onItemClick(data, position);
  }

  /**
   * Builder alternative to newInstance. marketId() stores the argument and build() attaches it to
   * a new CommodityListInMarketFragment_.
   */
  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CommodityListInMarketFragment> {

    @Override
    public CommodityListInMarketFragment build() {
      CommodityListInMarketFragment_ fragment_ = new CommodityListInMarketFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public FragmentBuilder_ marketId(String marketId) {
      args.putString(MARKET_ID_ARG, marketId);
      return this;
    }
  }
}
