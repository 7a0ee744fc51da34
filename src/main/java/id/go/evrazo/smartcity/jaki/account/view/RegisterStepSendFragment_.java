/*
 * Extends the submit-step fragment with layout inflation and a per-class bean map. Unlike the
 * other step fragments it binds no views, and init_ registers nothing, so the notifier fired in
 * onViewCreated gets no listener from this class. builder() creates this subclass with the
 * collected arguments.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.go.evrazo.smartcity.jaki.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisterStepSendFragment_
        extends RegisterStepSendFragment
        implements BeanHolder, HasViews {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap matches the other fragments; with an empty init_ it only scopes the
        // current notifier to this fragment's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to the fixed layout when the parent returns no view; attachToRoot is false
        // because the fragment manager attaches it.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_register_step_send, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the destroyed view so internalFindViewById returns null until the next
        // onCreateView.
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

    /**
     * Returns null for a class never stored; putBean with the same class overwrites the previous
     * bean.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, RegisterStepSendFragment> {

        /**
         * Creates the subclass so inflation and the bean map are present, with the builder's
         * collected arguments.
         */
        @Override
        public RegisterStepSendFragment build() {
            RegisterStepSendFragment_ fragment_ = new RegisterStepSendFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
