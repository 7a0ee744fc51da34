/*
 * Extends the splash fragment so that it reads its arguments, finds its views and delays the start
 * of the main UI. In onCreate it swaps in its own view-change notifier, registers itself and
 * copies the "redirect" bundle and "uri" from the arguments. onCreateView records the content view
 * and clears viewDestroyed_. onViewCreated then fires onViewChanged, which looks up the logo image
 * view through internalFindViewById. startAppUi puts the superclass call one second later on the
 * UI thread and drops it if the view has been destroyed by then; the nested builder packs
 * arguments and creates instances.
 */
package id.go.evrazo.smartcity.jaki.home.view;

import android.net.Uri;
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

public final class StaticSplashFragment_
    extends StaticSplashFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String REDIRECT_ARG = "redirect";
    public final static String URI_ARG = "uri";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;
    /**
     * Starts true so a delayed start task that fires before any view exists does nothing. It is
     * volatile so that a write made on one thread is seen by the posted task.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ attaches to whichever notifier is current, so
        // this fragment's own notifier is swapped in first and the previous one is put back after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because contentView_ is unset
        // at those times.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating fragment_static_splash only when the superclass supplies no
        // view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_static_splash, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references, and setting viewDestroyed_ makes any pending delayed start
        // skip the superclass call.
        contentView_ = null;
        logoImageView = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // contentView_ is already set by onCreateView at this point, so the lookups made in
        // onViewChanged can succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static StaticSplashFragment_.FragmentBuilder_ builder() {
        return new StaticSplashFragment_.FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        logoImageView = hasViews.internalFindViewById(R.id.logo_image_view);
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // Each key is checked on its own, so an argument that is absent leaves its field
            // unchanged.
            if (args.containsKey(REDIRECT_ARG)) {
                redirect = ((Bundle) args.getBundle(REDIRECT_ARG));
            }
            if (args.containsKey(URI_ARG)) {
                uri = ((Uri) args.getParcelable(URI_ARG));
            }
        }
    }

    @Override
    public void onCheckTokenDone(boolean success, String message) {
        // Forwards the result only while the fragment is attached to an activity.
        if (this.getActivity()!=null)
            super.onCheckTokenDone(success, message);
    }

    @Override
    protected void startAppUi() {
        // Waits 1000 ms. For example, if the view is destroyed 500 ms after this call,
        // viewDestroyed_ is true when the task runs and super.startAppUi is never reached.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (!viewDestroyed_) {
                    StaticSplashFragment_.super.startAppUi();
                }
            }

        }, ((long) 1000));
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<StaticSplashFragment_.FragmentBuilder_, StaticSplashFragment>
    {


        @Override
        public StaticSplashFragment build() {
            StaticSplashFragment_ fragment_ = new StaticSplashFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public StaticSplashFragment_.FragmentBuilder_ redirect(Bundle redirect) {
            args.putBundle(REDIRECT_ARG, redirect);
            return this;
        }

        public StaticSplashFragment_.FragmentBuilder_ uri(Uri uri) {
            args.putParcelable(URI_ARG, uri);
            return this;
        }

    }

}
