/*
 * Extends CriticalMessageDialogFragment so that its title and message fields are filled from the
 * fragment's argument Bundle before the parent's onCreate runs, and offers a fluent
 * FragmentBuilder_ that writes those arguments. During onCreate a per-instance
 * OnViewChangedNotifier is made the current one and then restored, and onViewCreated later fires
 * it with this fragment. The view returned from onCreateView is kept for internalFindViewById and
 * dropped in onDestroyView. A map keyed by Class stores objects passed through the BeanHolder
 * methods.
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

public final class CriticalMessageDialogFragment_ extends CriticalMessageDialogFragment implements BeanHolder, HasViews {
    /**
     * Bundle keys shared by the builder setters and injectFragmentArguments_; both sides must use
     * these same constants or the fields stay unset.
     */
    public static final String MESSAGE_ARG = "message";

    public static final String TITLE_ARG = "title";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, java.lang.Object> beans_ = new HashMap<Class<?>, java.lang.Object>();

    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is returned and put back afterwards, so the swap only covers init_
        // and the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments are injected before super.onCreate, so the parent already sees title and
        // message there.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view, so lookups return null
        // instead of failing.
        if (contentView_ == null) {
            return null;
        }
        // Unchecked cast: asking for the wrong view type fails with ClassCastException at the
        // caller, not here.
        return ((T) (contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // May be null if the parent creates no view, and then every lookup returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the parent tears down, so lookups cannot reach views of a destroyed
        // layout.
        contentView_ = null;
    }

    @Override
    public <T> T getBean(Class<T> type) {
        // Lookup is by exact Class key, so an object stored under a subtype is not found; returns
        // null when nothing was put.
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
        // Fired after the parent's setup so any listener sees the finished view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            // A missing key leaves the field untouched, while a key stored with a null value sets
            // the field to null.
            if (args.containsKey(TITLE_ARG)) {
                title = args.getString(TITLE_ARG);
            }
            if (args.containsKey(MESSAGE_ARG)) {
                message = args.getString(MESSAGE_ARG);
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<CriticalMessageDialogFragment_.FragmentBuilder_, CriticalMessageDialogFragment> {
        @Override
        public CriticalMessageDialogFragment build() {
            // Always builds this subclass, even though the declared return type is the parent, so
            // argument injection happens in onCreate.
            CriticalMessageDialogFragment_ fragment_ = new CriticalMessageDialogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public CriticalMessageDialogFragment_.FragmentBuilder_ title(String title) {
            args.putString(TITLE_ARG, title);
            return this;
        }

        public CriticalMessageDialogFragment_.FragmentBuilder_ message(String message) {
            args.putString(MESSAGE_ARG, message);
            return this;
        }
    }
}
