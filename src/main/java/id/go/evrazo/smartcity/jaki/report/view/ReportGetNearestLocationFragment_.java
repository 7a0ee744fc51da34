/*
 * Subclass returned by newInstance that adds AndroidAnnotations view lookup, a per-instance bean
 * map and a builder to the location dialog, with no bound views or injected arguments. onCreate
 * makes its own notifier current around the empty init_, so nothing registers with it here, and
 * onViewCreated then notifies it. The builder creates this subclass with the builder's bundle as
 * arguments.
 */
package id.go.evrazo.smartcity.jaki.report.view;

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

public final class ReportGetNearestLocationFragment_ extends ReportGetNearestLocationFragment
        implements BeanHolder, HasViews {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle bundle) {
        // Same notifier swap as other annotated fragments; since init_ registers nothing,
        // notifyViewChanged reaches no listener added by this class.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);

        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View contentView_ = this.contentView_;
        // Returns null outside the time between onCreateView and onDestroyView.
        return contentView_ == null ? null : contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps whatever view the parent returns, without a fallback layout, so lookups return
        // null when that is null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Unchecked cast; a class never put into the map yields null.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    /**
     * No argument setters are declared, so build() passes on only what the base builder's bundle
     * already holds.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ReportGetNearestLocationFragment> {

        @Override
        public ReportGetNearestLocationFragment build() {
            ReportGetNearestLocationFragment_ fragment = new ReportGetNearestLocationFragment_();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
