/*
 * Subclass of PrepareSurveyFragment that both newInstance and its builder create. It keeps the
 * inflated root view so child views can be found by id, installs its own view-change notifier
 * while onCreate runs, and fires that notifier once the view is created. It also holds a map of
 * objects keyed by class. Its two view callbacks forward to the base class only while getActivity
 * is non-null, so presenter results that arrive after detachment are dropped rather than queued.
 */
package id.go.evrazo.smartcity.jaki.survey.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PrepareSurveyFragment_ extends PrepareSurveyFragment implements HasViews, BeanHolder {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it replaced. It is restored after super.onCreate,
        // so this fragment's notifier is installed only while creation runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when no root view is held.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return this.contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference lets the destroyed view hierarchy be released and makes later
        // lookups return null.
        this.contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PrepareSurveyFragment_.FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never put; the cast is unchecked.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void showCriticalMessage(final String message) {
        // With no activity the message is discarded, because the base class would need the
        // fragment manager and Listener of an attached activity.
        if (getActivity() != null) {
            super.showCriticalMessage(message);
        }
    }

    @Override
    public void onRefreshTokenDone() {
        if (getActivity() != null) {
            super.onRefreshTokenDone();
        }
    }

    private void init_(Bundle savedInstanceState) {
    }

    /**
     * Builds a PrepareSurveyFragment_ carrying the arguments collected by the FragmentBuilder
     * base.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<PrepareSurveyFragment_.FragmentBuilder_, PrepareSurveyFragment> {

        @Override
        public PrepareSurveyFragment build() {
            PrepareSurveyFragment_ fragment_ = new PrepareSurveyFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
