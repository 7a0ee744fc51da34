/*
 * Adds argument injection, view binding and lifecycle guards to MarketListFragment through
 * AndroidAnnotations. In onCreate it registers itself with its own OnViewChangedNotifier and
 * copies the keywordParam and poi arguments into fields. onCreateView inflates
 * fragment_market_list unless the superclass supplies a view, and onViewCreated fires the notifier
 * so that onViewChanged binds the five view fields. onDestroyView clears those fields and sets
 * viewDestroyed_, after which showProgress and showMarket drop calls; showError and onItemClick
 * drop calls once no activity is attached. FragmentBuilder_ creates instances with their arguments
 * stored in a Bundle.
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
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketDataResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MarketListFragment_
    extends MarketListFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * Bundle keys shared by the builder, which writes them, and injectFragmentArguments_, which
     * reads them back, so both sides must use the same strings.
     */
    public static final String KEYWORD_PARAM_ARG = "keywordParam";
    public static final String POI_ARG = "poi";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true so that view updates are ignored until onCreateView runs. It is volatile so a
     * write made on one thread is seen by calls arriving on another.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier routes the registration in init_ to this fragment's own notifier,
        // and the previous one is restored afterwards. init_ runs before super.onCreate so the
        // argument fields are already set when the base onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so any view bound in those
        // windows comes back null.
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
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.fragment_market_list, container, false);
        }
        viewDestroyed_= false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references lets the old view hierarchy be released while the fragment
        // instance stays alive, for example on the back stack. Later view updates are then dropped
        // because of viewDestroyed_.
        contentView_ = null;
        recycleView = null;
        swipeRefreshView = null;
        filterView = null;
        notFoundState = null;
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
        // The view fields are still unbound while super.onViewCreated runs, and they are set only
        // after it returns.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MarketListFragment_.FragmentBuilder_ builder() {
        return new MarketListFragment_.FragmentBuilder_();
    }

    public <T> T getBean(Class<T> bClass) {
        // This is an unchecked cast and returns null when nothing was stored under bClass.
        return ((T) beans_.get(bClass));
    }

    public <T> void putBean(Class<T> bClass, T bean) {
        beans_.put(bClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts rely on the layout ids holding these widget types, and a missing id leaves its
        // field null.
        recycleView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycle_view));
        swipeRefreshView = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_view));
        filterView = hasViews.internalFindViewById(R.id.filter_view);
        notFoundState = hasViews.internalFindViewById(R.id.not_found_state);
        tvNotFound = ((TextView) hasViews.internalFindViewById(R.id.tv_not_found));
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // When there are no arguments or a key is missing, the field keeps the value it already
        // had.
        if (args!= null) {
            if (args.containsKey(KEYWORD_PARAM_ARG)) {
                keywordParam = args.getString(KEYWORD_PARAM_ARG);
            }
            if (args.containsKey(POI_ARG)) {
                poi = args.getString(POI_ARG);
            }
        }
    }

    @Override
    public void showProgress(final boolean show) {
        // Ignores a call that arrives after the view is gone, such as a load finishing after the
        // user has left the screen.
        if (viewDestroyed_) {
            return ;
        }
        super.showProgress(show);
    }

    @Override
    public void showError(final String errorMessage) {
        // Checks for the activity rather than viewDestroyed_, so an error can still reach the base
        // class between onDestroyView and detach.
        if (getActivity() == null) {
            return ;
        }
        super.showError(errorMessage);
    }

    @Override
    public void showMarket(final List<ListMarketDataResponse> data) {
        if (viewDestroyed_) {
            return ;
        }
        super.showMarket(data);
    }

    @Override
    public void onItemClick(final ListMarketDataResponse model, final int position) {
        if (getActivity() == null) {
            return ;
        }
        super.onItemClick(model, position);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MarketListFragment_.FragmentBuilder_, MarketListFragment>
    {


        @Override
        public MarketListFragment build() {
            // For example, builder().keywordParam("rice").poi("p1").build() returns a fragment
            // whose arguments hold both strings. Those strings are copied into keywordParam and
            // poi during onCreate.
            MarketListFragment_ fragment_ = new MarketListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public MarketListFragment_.FragmentBuilder_ keywordParam(String keywordParam) {
            args.putString(KEYWORD_PARAM_ARG, keywordParam);
            return this;
        }

        public MarketListFragment_.FragmentBuilder_ poi(String poi) {
            args.putString(POI_ARG, poi);
            return this;
        }

    }

}
