/*
 * Concrete SplashFragment returned by newInstance: it inflates fragment_splash, binds the welcome
 * text and logo views once the view exists, and clears them when the view is destroyed. Binding
 * runs through a notifier that is registered in onCreate and fired from onViewCreated. startMain
 * is overridden so that the move to the home screen is posted to the UI thread three seconds later
 * and skipped if the view has been destroyed by then.
 */
package id.go.evrazo.smartcity.jaki.home.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.go.evrazo.smartcity.jaki.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SplashFragment_
    extends SplashFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Starts true and is false only between onCreateView and onDestroyView; the delayed startMain
     * task reads it when it runs.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier during init_ makes the listener registration land
        // on onViewChangedNotifier_; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no view exists, before onCreateView or after onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass wins; otherwise fragment_splash is inflated.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_splash, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the fields and setting the flag stops a pending delayed startMain from opening
        // the home screen once the view is gone.
        contentView_ = null;
        welcomeTextView = null;
        logoImageView = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This fires onViewChanged, so both view fields are set before
        // SplashFragment.onActivityCreated animates them.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Builder alternative to newInstance that uses the builder's args Bundle.
     */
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
        welcomeTextView = hasViews.internalFindViewById(R.id.welcome_text_view);
        logoImageView = hasViews.internalFindViewById(R.id.logo_image_view);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SplashFragment>
    {


        @Override
        public SplashFragment build() {
            SplashFragment_ fragment_ = new SplashFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    // Runs on the UI thread after the splash timeout, skipped once the view is gone
    @Override
    protected void startMain() {
        // The flag is checked when the 3000 ms delay ends, not when the task is posted, so if the
        // view is destroyed during the wait the launch is skipped.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (!viewDestroyed_) {
                    SplashFragment_.super.startMain();
                }
            }
        }, 3000L);
    }

}
