/*
 * Adds argument injection, view binding and lifecycle guards to MarketListInCommodityFragment
 * through AndroidAnnotations. onCreate registers the fragment with its own notifier and copies
 * marketId from the arguments before the base onCreate builds the presenter. onCreateView inflates
 * fragment_market_list_in_commodity unless the superclass supplies a view, and onViewCreated fires
 * the notifier so that onViewChanged binds recycleView. onDestroyView clears recycleView and sets
 * viewDestroyed_, which makes showProgress and showMarket no-ops. FragmentBuilder_ is a second way
 * to create instances besides newInstance.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketInCommodityDataResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MarketListInCommodityFragment_
    extends MarketListInCommodityFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * This is the same literal that MarketListInCommodityFragment.newInstance writes, so instances
     * from either newInstance or the builder get marketId injected.
     */
    public static final String MARKET_ID_ARG = "marketId";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Stays true until onCreateView, and it is set back to true in onDestroyView.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection has to come before super.onCreate because the base onCreate passes marketId to
        // the presenter straight away. Reversing the order would give the presenter a null
        // marketId.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null while no view exists, so a lookup outside the view lifetime gives null
        // rather than a stale widget.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself.
            contentView_ = inflater.inflate(R.layout.fragment_market_list_in_commodity, container, false);
        }
        viewDestroyed_= false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // recycleView is rebound by onViewChanged the next time a view is created.
        contentView_ = null;
        recycleView = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // recycleView is set only after super.onViewCreated returns. The base class first uses it
        // in onActivityCreated, which comes later.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MarketListInCommodityFragment_.FragmentBuilder_ builder() {
        return new MarketListInCommodityFragment_.FragmentBuilder_();
    }

    public <T> T getBean(Class<T> bClass) {
        return ((T) beans_.get(bClass));
    }

    public <T> void putBean(Class<T> bClass, T bean) {
        beans_.put(bClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recycleView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycle_view));
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // When there are no arguments or no marketId key, marketId stays null.
        if (args!= null) {
            if (args.containsKey(MARKET_ID_ARG)) {
                marketId = args.getString(MARKET_ID_ARG);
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
    public void showError(final String errorMessage) {
        // The base class already requires the fragment to be resumed, and this adds the condition
        // that an activity is still attached.
        if (getActivity() == null) {
            return ;
        }
        super.showError(errorMessage);
    }

    @Override
    public void showMarket(final List<ListMarketInCommodityDataResponse> data) {
        // Without this guard, a result arriving after onDestroyView would reach setAdapter on a
        // null recycleView in the base class.
        if (viewDestroyed_) {
            return ;
        }
        super.showMarket(data);
    }

    @Override
    public void onItemClick(final ListMarketInCommodityDataResponse model, final int position) {
        if (getActivity() == null) {
            return ;
        }
        super.onItemClick(model, position);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MarketListInCommodityFragment_.FragmentBuilder_, MarketListInCommodityFragment>
    {


        @Override
        public MarketListInCommodityFragment build() {
            // For example, builder().marketId("m1").build() returns a fragment whose arguments map
            // "marketId" to "m1", and that value is copied into marketId during onCreate.
            MarketListInCommodityFragment_ fragment_ = new MarketListInCommodityFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public MarketListInCommodityFragment_.FragmentBuilder_ marketId(String marketId) {
            args.putString(MARKET_ID_ARG, marketId);
            return this;
        }

    }

}
