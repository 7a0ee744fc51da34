/*
 * Extends the username-step fragment with view inflation, view binding, a per-class bean map and
 * lifecycle guards. onCreate installs this fragment's own OnViewChangedNotifier as the current
 * one, registers the fragment with it through init_, and then restores the previous notifier.
 * onViewCreated later fires that notifier, which calls onViewChanged to look up the username,
 * message, progress and next-button views and to route the next-button click to nextButtonClicked.
 * onDestroyView clears those fields and raises viewDestroyed_, which showProgress checks, while
 * the presenter callbacks are dropped once no activity is attached.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import id.go.evrazo.smartcity.jaki.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisterStepAskUsernameFragment_
        extends RegisterStepAskUsernameFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in before init_ so that registerOnViewChangedListener lands on
        // this instance's notifier, and swapped back afterwards so later registrations elsewhere
        // are not captured by it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so onViewChanged then sets every view
        // field to null and attaches no click listener.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to the fixed layout when the parent class returns no view; attachToRoot is
        // false because the fragment manager adds the view to the container itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_register_step_ask_username, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    /**
     * Starts true so showProgress does nothing until a view exists; volatile makes each write
     * visible to reads from any thread.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references into the destroyed view hierarchy; onViewChanged fills them again when
        // a new view is created.
        contentView_ = null;
        usernameView = null;
        messageView = null;
        progressView = null;
        nextButton = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
     * Returns null for a class never stored; the unchecked cast holds because putBean only accepts
     * a value of the keyed type.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    /**
     * A second put for the same class replaces the earlier bean.
     */
    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        usernameView = (AppCompatEditText) hasViews.internalFindViewById(R.id.username_view);
        messageView = (TextView) hasViews.internalFindViewById(R.id.message_view);
        progressView = (ProgressBar) hasViews.internalFindViewById(R.id.progress_view);
        nextButton = hasViews.internalFindViewById(R.id.next_button);
        // The layout may lack the button, or the view may be gone, so the listener is attached
        // only when the button was found.
        if (nextButton != null) {
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RegisterStepAskUsernameFragment_.this.nextButtonClicked();
                }
            });
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, RegisterStepAskUsernameFragment> {

        /**
         * Builds the concrete subclass, not the parent, so the binding and guards above are
         * present, and hands it the arguments collected in the builder's Bundle.
         */
        @Override
        public RegisterStepAskUsernameFragment build() {
            RegisterStepAskUsernameFragment_ fragment_ = new RegisterStepAskUsernameFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    /**
     * Skipped between onDestroyView and the next onCreateView, when the view fields are null.
     */
    @Override
    public void showProgress(boolean show) {
        if (!viewDestroyed_) {
            super.showProgress(show);
        }

    }

    @Override
    public void onUsernameCheckResult(boolean hasAsk, String message) {
        // Result and error callbacks are ignored once the fragment is detached, when getActivity()
        // returns null.
        if (getActivity() != null) {
            super.onUsernameCheckResult(hasAsk, message);
        }

    }

    @Override
    public void onError(String message) {
        if (getActivity() != null) {
            super.onError(message);
        }

    }
}
