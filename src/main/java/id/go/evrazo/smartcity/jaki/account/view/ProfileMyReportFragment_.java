/*
 * Binds the layout and views for ProfileMyReportFragment through the AndroidAnnotations
 * view-notifier API, and stops the parent's view callbacks from running once the fragment is
 * detached. onCreate registers this object on its own notifier. onCreateView inflates
 * fragment_profile_myreport, then onViewCreated fires the notifier, and onViewChanged looks up
 * recyclerView and swipeRefreshView; onDestroyView clears them again. The overrides of show,
 * showMessage, showProgress and onAuthRequired forward to the parent only while getActivity() is
 * non-null, so presenter results that arrive after detach are dropped.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.model.ProfileFeedback;
import id.go.evrazo.smartcity.jaki.account.model.UserProfile;
import id.go.evrazo.smartcity.jaki.report.model.Report;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileMyReportFragment_ extends ProfileMyReportFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this fragment's own while init_ runs, so the
        // registration lands on onViewChangedNotifier_; the previous notifier is then restored for
        // other components.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so onViewChanged then assigns
        // null fields instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The parent does not override onCreateView, so super returns null and the fixed layout is
        // inflated without attaching it to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_profile_myreport, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the retained fragment does not hold a destroyed hierarchy;
        // the parent must not touch recyclerView or swipeRefreshView until a new view is bound.
        contentView_ = null;
        recyclerView = null;
        swipeRefreshView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the view exists and before onActivityCreated, so the parent's
        // onActivityCreated sees bound views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Builder alternative to newInstance; it also yields this subclass, carrying the builder's
     * arguments bundle.
     */
    public static ProfileMyReportFragment_.FragmentBuilder_ builder() {
        return new ProfileMyReportFragment_.FragmentBuilder_();
    }

    /**
     * Class-keyed cache; returns null for any class that was not stored with putBean.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id yields null; an id that points at a different widget type makes the cast
        // throw.
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        swipeRefreshView = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_view));
    }

    @Override
    public void show(UserProfile profile, ProfileFeedback feedback, List<Report> reports) {
        // getActivity() is null once the fragment is detached, and the result is then silently
        // dropped.
        if (getActivity()!= null) {
            super.show(profile, feedback, reports);
        }
    }

    @Override
    public void showMessage(String message) {
        if (getActivity()!= null) {
            super.showMessage(message);
        }
    }

    @Override
    public void showProgress(boolean show) {
        if (getActivity()!= null) {
            super.showProgress(show);
        }
    }

    @Override
    public void onAuthRequired(String message) {
        // Also dropped when detached, so a late auth failure neither logs out nor opens the home
        // screen.
        if (getActivity()!= null) {
            super.onAuthRequired(message);
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ProfileMyReportFragment_.FragmentBuilder_, ProfileMyReportFragment>
    {


        @Override
        public ProfileMyReportFragment build() {
            // Produces this subclass so the view binding above applies.
            ProfileMyReportFragment_ fragment_ = new ProfileMyReportFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
