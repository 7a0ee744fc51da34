/*
 * Binds the email step's views and its Next click for RegisterStepAskEmailFragment through the
 * AndroidAnnotations notifier API, and guards the parent's callbacks against a missing view or
 * activity. During onCreate the notifier is swapped in so that init_ registers this object.
 * onCreateView inflates fragment_register_step_ask_email and marks the view live. onViewCreated
 * triggers onViewChanged, which finds emailView, nextButton and progressView and wires the click
 * to nextButtonClicked. onDestroyView clears those fields and marks the view destroyed.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import id.go.evrazo.smartcity.jaki.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisterStepAskEmailFragment_ extends RegisterStepAskEmailFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    /**
     * Starts true and is true whenever no view exists; volatile makes each write visible to
     * showProgress on any thread.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes init_ register on this fragment's own notifier, then restores the previous static
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The parent has no layout of its own, so the fixed layout is inflated here; the flag
        // turns false only after a view exists.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_register_step_ask_email, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        emailView = null;
        nextButton = null;
        progressView = null;
        // Set after the fields are nulled, so showProgress stops touching progressView from this
        // point on.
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

    public static RegisterStepAskEmailFragment_.FragmentBuilder_ builder() {
        return new RegisterStepAskEmailFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        emailView = ((AppCompatEditText) hasViews.internalFindViewById(R.id.email_view));
        nextButton = hasViews.internalFindViewById(R.id.next_button);
        progressView = hasViews.internalFindViewById(R.id.progress_view);
        // Guarded in case the id is absent from the layout; a click calls the parent's protected
        // nextButtonClicked.
        if (nextButton!= null) {
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegisterStepAskEmailFragment_.this.nextButtonClicked();
                }
            });
        }
    }

    @Override
    public void showProgress(boolean progress) {
        // Checks the view flag rather than the activity, because progressView is the field used
        // and it is null between onDestroyView and the next onCreateView.
        if (!viewDestroyed_) {
            super.showProgress(progress);
        }
    }

    @Override
    public void onCheckResult(boolean success, String value) {
        // When detached the result is dropped, not queued, so onResume never replays it.
        if (getActivity()!= null) {
            super.onCheckResult(success, value);
        }
    }

    @Override
    public void onError(String message) {
        if (getActivity()!= null) {
            super.onError(message);
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<RegisterStepAskEmailFragment_.FragmentBuilder_, RegisterStepAskEmailFragment>
    {


        @Override
        public RegisterStepAskEmailFragment build() {
            // Returns this subclass so the binding applies, with args taken from the builder.
            RegisterStepAskEmailFragment_ fragment_ = new RegisterStepAskEmailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
