/*
 * Extends the notification-settings fragment with its view wiring. It inflates
 * fragment_notification_option, binds the list and refresh layout once the view exists, and
 * discards presenter callbacks while there is no view. During onCreate it installs its own
 * notifier so that init_ registers this fragment as a view-changed listener. onViewCreated then
 * fires that notifier, which calls onViewChanged to look up the two views. viewDestroyed_ starts
 * true, becomes false in onCreateView and true again in onDestroyView, and showProgress,
 * showMessage and updateView return early whenever it is true.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.model.rest.ConfigItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileComponentNotificationOption_ extends ProfileComponentNotificationOption implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    /**
     * Starts true, so any callback that arrives before the first onCreateView is ignored.
     */
    private volatile boolean viewDestroyed_ = true;
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current only for the duration of init_ and the parent
        // onCreate, so the static registration in init_ lands on it; the previous notifier is then
        // restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        View view = contentView_;
        // Lookups made before onCreateView or after onDestroyView return null instead of failing.
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent fragment supplies no view of its own, so the layout is inflated here; it is
        // not attached to the container because the fragment manager adds it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_notification_option, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // The fragment is retained, so the references to the destroyed hierarchy are cleared
        // before the next view is created.
        recycleView = null;
        swipeRefreshLayout = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs before onActivityCreated, so the parent finds recycleView and
        // swipeRefreshLayout already set when it configures them.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        // Unchecked lookup; a class that was never stored with putBean yields null.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recycleView = hasViews.internalFindViewById(R.id.recycle_view);
        swipeRefreshLayout = hasViews.internalFindViewById(R.id.swipe_refresh_layout);
    }

    @Override
    public void showProgress(final boolean show) {
        // A progress update that arrives after onDestroyView would reach a nulled
        // swipeRefreshLayout, so it is skipped.
        if (viewDestroyed_) {
            return;
        }
        super.showProgress(show);
    }

    @Override
    public void showMessage(final String message) {
        if (viewDestroyed_) {
            return;
        }
        super.showMessage(message);
    }

    @Override
    public void updateView(final List<ConfigItem> configItemList) {
        if (viewDestroyed_) {
            return;
        }
        // The list is attached only while a view exists; a result delivered without a view is lost
        // until the next load.
        super.updateView(configItemList);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ProfileComponentNotificationOption> {

        @Override
        public ProfileComponentNotificationOption build() {
            // The builder also creates this subclass, so fragments built through it get the same
            // view wiring as newInstance.
            ProfileComponentNotificationOption_ fragment_ = new ProfileComponentNotificationOption_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
