/*
 * Subclass of ForgotPasswordFragment that supplies its layout and view wiring through
 * AndroidAnnotations' OnViewChangedNotifier. During onCreate it registers itself on its own
 * notifier. After the view is created, that notifier calls onViewChanged, which looks up the email
 * field, switcher and send button and attaches the click handler. A viewDestroyed_ flag and
 * activity checks keep presenter callbacks from touching views that are gone. A bean map and
 * FragmentBuilder_ complete the AndroidAnnotations contracts.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ViewSwitcher;

import id.go.evrazo.smartcity.jaki.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ForgotPasswordFragment_ extends ForgotPasswordFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is swapped in only for init_ and super.onCreate, so the
        // registration lands on it. The previously active notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Before onCreateView or after onDestroyView there is no layout, so lookups return null
        // instead of throwing.
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // fragment_forgot_password is inflated only when the parent class supplies no view of its
        // own.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        }
        // Marks the views as live. Callbacks between onDestroyView and the next onCreateView still
        // see the flag as true and are ignored.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // The view fields are nulled so the retained fragment does not hold the old view
        // hierarchy, and the flag then stops showProgress and close from using them.
        emailView = null;
        switcher = null;
        sendButton = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the view fields. This must follow view creation, or
        // every lookup returns null.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T extends Object> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @SuppressWarnings("unchecked")
    public <T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        emailView = (EditText) hasViews.internalFindViewById(R.id.email_view);
        switcher = (ViewSwitcher) hasViews.internalFindViewById(R.id.switcher);
        sendButton = (Button) hasViews.internalFindViewById(R.id.send_button);
        {
            View view = hasViews.internalFindViewById(R.id.send_button);
            // The listener is set only if the button exists in the layout.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendButtonClicked();
                    }
                });
            }
        }
    }

    @Override
    public void showProgress(boolean loading) {
        // The parent's showProgress would use the nulled switcher once the view is gone, so the
        // call is skipped then.
        if (!viewDestroyed_) {
            super.showProgress(loading);
        }
    }

    @Override
    public void showMessage(String message) {
        // Messages are dropped while detached, because showing the dialog needs an attached
        // activity and its fragment manager.
        if (getActivity()!= null) {
            super.showMessage(message);
        }
    }

    @Override
    public void showMessageAndClose(String message) {
        if (getActivity()!= null) {
            super.showMessageAndClose(message);
        }
    }

    @Override
    public void close() {
        // The parent's close() calls getActivity().finish(), so it is skipped once the view has
        // been destroyed.
        if (!viewDestroyed_) {
            super.close();
        }
    }

    /**
     * Starts true, so nothing touches the views before the first onCreateView.
     */
    private volatile boolean viewDestroyed_ = true;

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ForgotPasswordFragment> {

        /**
         * Builds the subclass with the builder's arguments, as newInstance does, so the views get
         * bound.
         */
        @Override
        public ForgotPasswordFragment build() {
            ForgotPasswordFragment_ fragment_ = new ForgotPasswordFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
