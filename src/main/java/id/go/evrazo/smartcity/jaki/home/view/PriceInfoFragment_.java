/*
 * Concrete PriceInfoFragment returned by its factories: it inflates the price info layout, binds
 * its five view fields once the view exists, clears them when the view is destroyed, and drops
 * show and showMessage calls while no view is present. Binding runs through an
 * OnViewChangedNotifier. onCreate registers this fragment on its own notifier, and onViewCreated
 * fires that notifier so onViewChanged can look each view up via internalFindViewById. The
 * viewDestroyed_ flag is false only between onCreateView and onDestroyView.
 */
package id.go.evrazo.smartcity.jaki.home.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.priceinfo.model.HomeCommodityDataResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PriceInfoFragment_
    extends PriceInfoFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Volatile makes each write visible to reads on any thread. It starts true, so results that
     * arrive before the view exists are discarded.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this fragment's own while init_ and
        // super.onCreate run, so registerOnViewChangedListener attaches to onViewChangedNotifier_;
        // the previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView this returns null, so any binding done then
        // would set null fields.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the superclass takes precedence; fragment_home_price_info is inflated
        // only when it returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_home_price_info, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the fields lets the old view hierarchy go while the retained instance lives on,
        // and the flag turns later show and showMessage calls into no-ops.
        contentView_ = null;
        priceInfoCardGroup = null;
        priceInfoTitleGroup = null;
        priceInfoSwitcher = null;
        priceInfoRecyclerView = null;
        retryProgressGroup = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This fires onViewChanged once the view exists, so every field is bound before the
        // superclass's onActivityCreated uses them.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Unchecked cast; a class that was never put returns null.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        priceInfoCardGroup = hasViews.internalFindViewById(R.id.price_info_card_group);
        priceInfoTitleGroup = hasViews.internalFindViewById(R.id.price_info_title_group);
        priceInfoSwitcher = hasViews.internalFindViewById(R.id.price_info_switcher);
        priceInfoRecyclerView = hasViews.internalFindViewById(R.id.price_info_recycler_view);
        retryProgressGroup = hasViews.internalFindViewById(R.id.retry_progress_group);
    }

    /**
     * Builder alternative to newInstance that passes the builder's accumulated args Bundle to the
     * new fragment.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, PriceInfoFragment>
    {


        @Override
        public PriceInfoFragment build() {
            PriceInfoFragment_ fragment_ = new PriceInfoFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    @Override
    public void show(List<HomeCommodityDataResponse> items) {
        // Skips a presenter result that arrives after the view is gone, when the bound fields are
        // null and super.show would dereference them.
        if (!viewDestroyed_) {
            super.show(items);
        }
    }

    @Override
    public void showMessage(String message) {
        if (!viewDestroyed_) {
            super.showMessage(message);
        }
    }

}
