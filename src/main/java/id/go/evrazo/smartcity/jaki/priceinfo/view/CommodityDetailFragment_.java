/*
 * Subclass used at runtime through CommodityDetailFragment.newInstance. It reads the commodityId
 * argument before the parent builds its presenter, binds the protected view fields by id once the
 * view is created, and clears them when the view is destroyed. The viewDestroyed_ flag turns
 * presenter callbacks that arrive without a view into no-ops. Order matters: onCreate injects
 * arguments, onCreateView stores the root, onViewCreated triggers onViewChanged to bind the
 * fields, and the parent's onActivityCreated then starts the presenter.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.priceinfo.model.CommodityDetailResponse;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommodityDetailFragment_
        extends CommodityDetailFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    public static final String COMMODITY_ID_ARG = "commodityId";

    /**
     * Per-instance notifier that collects the listeners registered during onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    private View contentView_;

    /**
     * Starts true, so callbacks made before onCreateView are dropped.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier as the current one so that init_ registers into it,
        // then restores the previous notifier afterwards. init_ runs before super.onCreate, so
        // commodityId is already set when the parent creates its presenter.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("TypeParameterUnusedInFormals")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent already inflates the layout; the fallback inflation only runs if super
        // returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_detail_commodity, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the references lets the old views be freed while the retained fragment lives
        // on.
        contentView_ = null;
        tvHighestPrice = null;
        tvHighestUnit = null;
        tvHighestMarketName = null;
        tvLowestPrice = null;
        tvLowestUnit = null;
        tvLowestMarketName = null;
        tvAveragePrice = null;
        ivCommodityImage = null;
        tvDate = null;
        viewSwitcher = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the fields from the new root view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> clazz) {
        // Returns null for a class never stored with putBean.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById, so an id missing from the layout leaves
        // its field null.
        tvHighestPrice = (TextView) hasViews.internalFindViewById(R.id.tv_highest_price);
        tvHighestUnit = (TextView) hasViews.internalFindViewById(R.id.tv_highest_unit);
        tvHighestMarketName = (TextView) hasViews.internalFindViewById(R.id.tv_highest_market_name);
        tvLowestPrice = (TextView) hasViews.internalFindViewById(R.id.tv_lowest_price);
        tvLowestUnit = (TextView) hasViews.internalFindViewById(R.id.tv_lowest_unit);
        tvLowestMarketName = (TextView) hasViews.internalFindViewById(R.id.tv_lowest_market_name);
        tvAveragePrice = (TextView) hasViews.internalFindViewById(R.id.tv_average_price);
        ivCommodityImage = (ImageView) hasViews.internalFindViewById(R.id.iv_commodity_image);
        tvDate = (TextView) hasViews.internalFindViewById(R.id.tv_date);
        viewSwitcher = (ViewSwitcher) hasViews.internalFindViewById(R.id.view_switcher);
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Without arguments or without the key, commodityId stays null and the presenter is built
        // with null.
        if (args_ != null) {
            if (args_.containsKey(COMMODITY_ID_ARG)) {
                commodityId = args_.getString(COMMODITY_ID_ARG);
            }
        }
    }

    @Override
    public void showProgress(final boolean loading) {
        // Dropped when no view exists, for example when a response arrives after the view was
        // destroyed.
        if (viewDestroyed_) {
            return;
        }
        super.showProgress(loading);
    }

    @Override
    public void showError(final String errMessage) {
        // showError needs only an activity, not the view, so it is guarded by getActivity instead
        // of viewDestroyed_.
        if (getActivity() == null) {
            return;
        }
        super.showError(errMessage);
    }

    @Override
    public void showDetailCommodity(final CommodityDetailResponse result) {
        if (viewDestroyed_) {
            return;
        }
        super.showDetailCommodity(result);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CommodityDetailFragment> {

        @Override
        public CommodityDetailFragment build() {
            CommodityDetailFragment_ fragment_ = new CommodityDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ commodityId(String commodityId) {
            args.putString(COMMODITY_ID_ARG, commodityId);
            return this;
        }
    }
}
