/*
 * Subclass of `ReportCapturePictureFragment`, which `newInstance` creates, that adds
 * AndroidAnnotations view lookup and bean storage. It binds no views or arguments, so `init_` is
 * empty and `onCreateView` only records the superclass's view for `internalFindViewById`.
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

public final class ReportCapturePictureFragment_ extends ReportCapturePictureFragment implements BeanHolder, HasViews {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static ReportCapturePictureFragment_.FragmentBuilder_ builder() {
        return new ReportCapturePictureFragment_.FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current only for the duration of `onCreate`, then
        // restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever no content view is recorded, including after `onDestroyView`.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Records whatever the superclass returns, possibly null, in which case every lookup
        // returns null.
        return contentView_ = super.onCreateView(inflater, container, savedInstanceState);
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
        // Notifies only listeners registered while this notifier was current in `onCreate`;
        // `init_` registers none itself.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ReportCapturePictureFragment> {


        @Override
        public ReportCapturePictureFragment build() {
            // Attaches the builder's arguments bundle, which this builder never fills because it
            // has no argument setters.
            ReportCapturePictureFragment_ fragment_ = new ReportCapturePictureFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }
}
