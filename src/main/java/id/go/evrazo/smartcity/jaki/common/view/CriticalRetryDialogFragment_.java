/*
 * Extends CriticalRetryDialogFragment so that its message field is read from the "message"
 * argument before the parent's onCreate runs, and offers a fluent builder that writes that
 * argument. A per-instance OnViewChangedNotifier is made current during onCreate, restored
 * afterwards, and fired from onViewCreated. The view from onCreateView is kept for
 * internalFindViewById lookups until onDestroyView clears it. BeanHolder objects are stored in a
 * map keyed by Class.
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

public final class CriticalRetryDialogFragment_ extends CriticalRetryDialogFragment implements BeanHolder, HasViews {
    /**
     * Must match the key written by CriticalRetryDialogFragment.newInstance and by the builder's
     * message setter.
     */
    public static final String MESSAGE_ARG = "message";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, java.lang.Object> beans_ = new HashMap<Class<?>, java.lang.Object>();

    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only init_ and the parent's onCreate run under this instance's notifier; the earlier one
        // is put back right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection precedes super.onCreate, so the parent's code already sees the message.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever no view is held, that is before onCreateView or after
        // onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return ((T) (contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped after the parent's teardown so lookups cannot return views from the old layout.
        contentView_ = null;
    }

    @Override
    public <T> T getBean(Class<T> type) {
        // Matches only the exact Class used in putBean, and returns null if none was stored.
        return ((T) (beans_.get(type)));
    }

    @Override
    public <T> void putBean(Class<T> type, T instance) {
        beans_.put(type, instance);
    }

    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            // A missing key keeps the current message, while a key with a null value sets it to
            // null.
            if (args.containsKey(MESSAGE_ARG)) {
                message = args.getString(MESSAGE_ARG);
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<CriticalRetryDialogFragment_.FragmentBuilder_, CriticalRetryDialogFragment> {
        @Override
        public CriticalRetryDialogFragment build() {
            // Creates this subclass so that the message argument is injected when the fragment's
            // onCreate runs.
            CriticalRetryDialogFragment_ fragment_ = new CriticalRetryDialogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public CriticalRetryDialogFragment_.FragmentBuilder_ message(String message) {
            args.putString(MESSAGE_ARG, message);
            return this;
        }
    }
}
