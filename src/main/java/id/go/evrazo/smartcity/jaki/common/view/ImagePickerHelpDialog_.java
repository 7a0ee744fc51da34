/*
 * Subclass of ImagePickerHelpDialog that provides view lookup, a bean map and a builder, the same
 * setup the other dialog subclasses here use. onCreate swaps in its own OnViewChangedNotifier
 * around init_ and super.onCreate. onCreateView records whatever view the superclass returns, and
 * onViewCreated notifies listeners so they can look views up through internalFindViewById. init_
 * is empty, so nothing is injected and nothing is registered. builder() returns a FragmentBuilder_
 * whose build() creates this subclass with the collected arguments.
 */
package id.go.evrazo.smartcity.jaki.common.view;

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

public final class ImagePickerHelpDialog_ extends ImagePickerHelpDialog implements HasViews, BeanHolder {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    private View contentView_;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, which leaves the static current
        // notifier as it was for everything else.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // contentView_ is null before onCreateView, after onDestroyView, or when the superclass
        // supplied no view; every lookup then returns null.
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The superclass returns null unless it supplies a layout. In that case contentView_ stays
        // null and no view can be found by id.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that lookups after teardown return null instead of reaching the old
        // hierarchy.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {

    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public <T> T getBean(Class<T> beanClass) {
        // Returns null for any class never stored through putBean. The map is keyed on the exact
        // Class object, so a superclass or interface key does not find the bean.
        return (T) beans_.get(beanClass);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ImagePickerHelpDialog> {

        @Override
        public ImagePickerHelpDialog build() {
            ImagePickerHelpDialog_ fragment_ = new ImagePickerHelpDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
