/*
 * Subclass that wires MarketDetailFragment to AndroidAnnotations. During onCreate it copies the
 * marketId argument into the field before the parent builds its presenter. After the view is
 * created, it looks up each widget by id and assigns the parent's view fields. onDestroyView
 * clears those fields and raises viewDestroyed_, and the overridden view callbacks check that
 * flag, or an attached activity for errors, so late presenter results are dropped instead of
 * touching released views. A nested builder sets the marketId argument fluently.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.priceinfo.model.MarketDetailResponse;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MarketDetailFragment_ extends MarketDetailFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    public static final String MARKET_ID_ARG = "marketId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    /**
     * Starts true so callbacks before onCreateView are ignored; volatile makes a write on one
     * thread visible to reads on another.
     */
    private volatile boolean viewDestroyed_ = true;
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one so the registration inside init_ lands on
        // it, then restores the previous notifier afterward.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate because the parent's createPresenter reads marketId.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, when no content view is held.
        View view = contentView_;
        return ((view == null) ? null : (T) (view.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the same layout if the parent returned no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_detail_market, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every view reference so this retained fragment does not keep the released view
        // hierarchy alive.
        contentView_ = null;
        ivMarketImage = null;
        tvMarketName = null;
        tvMarketAddress = null;
        tvMarketPhone = null;
        viewSwitcher = null;
        cardMarket = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the view fields before onActivityCreated uses them.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MarketDetailFragment_.FragmentBuilder_ builder() {
        return new MarketDetailFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> modelClass) {
        // Returns null when no bean was stored for that class.
        return ((T) beans_.get(modelClass));
    }

    public <T> void putBean(Class<T> modelClass, T bean) {
        beans_.put(modelClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        ivMarketImage = ((ImageView) hasViews.internalFindViewById(R.id.iv_market_image));
        tvMarketName = ((TextView) hasViews.internalFindViewById(R.id.tv_market_name));
        tvMarketAddress = ((TextView) hasViews.internalFindViewById(R.id.tv_market_address));
        tvMarketPhone = ((TextView) hasViews.internalFindViewById(R.id.tv_market_phone));
        viewSwitcher = ((ViewSwitcher) hasViews.internalFindViewById(R.id.view_switcher));
        cardMarket = (View) hasViews.internalFindViewById(R.id.card_market);
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            // A missing bundle or key leaves marketId unchanged, which is null on a fresh
            // instance.
            if (args.containsKey(MARKET_ID_ARG)) {
                marketId = args.getString(MARKET_ID_ARG);
            }
        }
    }

    @Override
    public void showProgress(boolean active) {
        if (!viewDestroyed_) {
            super.showProgress(active);
        }
    }

    @Override
    public void showError(String message) {
        // Error reports need only an attached activity, not a live view.
        if (getActivity() != null) {
            super.showError(message);
        }
    }

    @Override
    public void showDetailMarket(MarketDetailResponse dataResponse) {
        if (!viewDestroyed_) {
            super.showDetailMarket(dataResponse);
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<MarketDetailFragment_.FragmentBuilder_, MarketDetailFragment> {


        @Override
        public MarketDetailFragment build() {
            MarketDetailFragment_ fragment = new MarketDetailFragment_();
            // args is the bundle the library builder accumulates, and marketId(...) writes into it
            // under the same key that injection reads.
            fragment.setArguments(args);
            return fragment;
        }

        public MarketDetailFragment_.FragmentBuilder_ marketId(String marketId) {
            args.putString(MARKET_ID_ARG, marketId);
            return this;
        }
    }
}
