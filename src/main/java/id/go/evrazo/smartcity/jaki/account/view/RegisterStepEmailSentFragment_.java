/*
 * Extends the email-sent fragment with argument injection, view binding, a per-class bean map and
 * lifecycle guards. During onCreate it installs its own OnViewChangedNotifier, registers itself
 * with it and copies the "email" argument into the email field, all before the parent's onCreate
 * runs, then restores the previous notifier. onViewCreated fires the notifier, whose onViewChanged
 * call binds the confirmation text, switcher and resend button and routes the resend and close
 * clicks to the parent's handlers. onDestroyView clears the bound fields and raises
 * viewDestroyed_, which showProgress checks.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import id.go.evrazo.smartcity.jaki.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisterStepEmailSentFragment_
        extends RegisterStepEmailSentFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Same key used by newInstance, injectFragmentArguments_ and the builder's email method.
     */
    public static final String EMAIL_ARG = "email";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier makes the registration in init_ land on it; the
        // previous one is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate so the email field is already set when the parent's
        // lifecycle code reads it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so onViewChanged then binds nothing
        // and attaches no listeners.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to the fixed layout when the parent returns no view; attachToRoot is false
        // because the fragment manager adds the view itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_register_step_email_confirm, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    /**
     * Starts true so showProgress is ignored until the first view exists.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onDestroyView() {
        // The parent's onDestroyView cancels the countdown before these fields are nulled, and its
        // tick handlers also skip a null resendButton.
        super.onDestroyView();
        contentView_ = null;
        confirmEmailView = null;
        switcher = null;
        resendButton = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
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
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        confirmEmailView = (TextView) hasViews.internalFindViewById(R.id.confirm_email_view);
        switcher = (ViewSwitcher) hasViews.internalFindViewById(R.id.switcher);
        resendButton = (TextView) hasViews.internalFindViewById(R.id.resend_button);
        // The close button is kept only as a local, since it is needed just for wiring its click.
        View closeButton = hasViews.internalFindViewById(R.id.close_button);
        if (resendButton != null) {
            resendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RegisterStepEmailSentFragment_.this.resendButtonClicked();
                }
            });
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RegisterStepEmailSentFragment_.this.closeButtonClicked();
                }
            });
        }
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Without the key, or with no arguments at all, email keeps its current value, null on
            // a fresh instance.
            if (args_.containsKey("email")) {
                email = args_.getString("email");
            }
        }
    }

    @Override
    public void showProgress(boolean show) {
        // Skipped while no view exists, when switcher is null.
        if (!viewDestroyed_) {
            super.showProgress(show);
        }

    }

    @Override
    public void showMessage(String message) {
        // Skipped once detached; otherwise the parent shows the dialog or queues it until
        // onResume.
        if (getActivity() != null) {
            super.showMessage(message);
        }

    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, RegisterStepEmailSentFragment> {

        @Override
        public RegisterStepEmailSentFragment build() {
            RegisterStepEmailSentFragment_ fragment_ = new RegisterStepEmailSentFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stores under the same key injectFragmentArguments_ reads and returns the builder for
         * chaining, as in builder().email(address).build().
         */
        public FragmentBuilder_ email(String email) {
            args.putString("email", email);
            return this;
        }
    }
}
