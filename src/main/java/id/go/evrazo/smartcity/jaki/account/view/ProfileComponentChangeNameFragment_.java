/*
 * Supplies the change-name fragment's layout, binds its views and save-button click, reads the
 * full-name argument, and guards the view callbacks against lifecycle state. onCreate installs
 * this object's own OnViewChangedNotifier, registers this object on it and copies the arguments
 * into fullName before the parent's onCreate runs. onCreateView inflates the layout when the
 * parent returns none. onViewCreated then fires the notifier, which calls onViewChanged, and that
 * method looks up the views through internalFindViewById. Callbacks from the presenter do nothing
 * once the view or the activity is gone. FragmentBuilder_ builds instances of this class with an
 * argument bundle.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ProfileComponentChangeNameFragment_
    extends ProfileComponentChangeNameFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Key read by injectFragmentArguments_; FragmentBuilder_.fullName writes the same literal
     * "fullName", so the two must change together.
     */
    public final static String FULL_NAME_ARG = "fullName";
    /**
     * Per-instance notifier; only listeners registered while it is installed during onCreate
     * receive the onViewChanged call made from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backing store for BeanHolder, keyed by class, so it holds one bean per class and a later
     * putBean for the same class replaces the earlier one.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;
    /**
     * Starts true because no view exists until onCreateView. It is volatile so a change made on
     * one thread is seen by checks made on another.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this fragment's notifier first makes the registration in init_ target it.
        // Arguments are also injected before the parent's onCreate, so the parent already sees
        // fullName. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView there is no root view, so every lookup
        // returns null instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent takes precedence; the layout is inflated only when the
        // parent returns null, and it is not attached because the framework adds the returned view
        // to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_profile_component_change_name, container, false);
        }
        // Cleared only once a root view exists, which enables the guarded callbacks below.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every view reference after the parent's teardown, then raises the flag so later
        // presenter callbacks are ignored.
        contentView_ = null;
        switcher = null;
        fullNameView = null;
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

    public static ProfileComponentChangeNameFragment_. FragmentBuilder_ builder() {
        return new ProfileComponentChangeNameFragment_. FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })

    @Override
    public<T > T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * Runs through the notifier after onViewCreated. A lookup yields null if the layout lacks that
     * id, so the click listener is attached only when the save button exists, and a click calls
     * applyClicked.
     */
    public void onViewChanged(HasViews hasViews) {
        switcher = ((ViewSwitcher) hasViews.internalFindViewById(R.id.switcher));
        fullNameView = ((EditText) hasViews.internalFindViewById(R.id.full_name_view));
        View view_saveButton = hasViews.internalFindViewById(R.id.save_button);
        if (view_saveButton!= null) {
            view_saveButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ProfileComponentChangeNameFragment_.this.applyClicked();
                }

            }
            );
        }
    }

    private void injectFragmentArguments_() {
        // With no arguments, or no "fullName" key, fullName keeps its prior value, which is null
        // for a new instance.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(FULL_NAME_ARG)) {
                fullName = args.getString(FULL_NAME_ARG);
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // Callbacks that touch views return silently while viewDestroyed_ is true, for example a
        // message that arrives after onDestroyView.
        if (viewDestroyed_) {
            return ;
        }
        super.showMessage(message);
    }

    @Override
    public void close() {
        if (viewDestroyed_) {
            return ;
        }
        super.close();
    }

    @Override
    public void showProgress(boolean show) {
        if (viewDestroyed_) {
            return ;
        }
        super.showProgress(show);
    }

    @Override
    public void showToast(String message) {
        // These two callbacks need only the activity, so they check getActivity() instead of the
        // view flag.
        if (getActivity() == null) {
            return ;
        }
        super.showToast(message);
    }

    @Override
    public void onChangeSuccess() {
        if (getActivity() == null) {
            return ;
        }
        super.onChangeSuccess();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ProfileComponentChangeNameFragment_.FragmentBuilder_, ProfileComponentChangeNameFragment>
    {


        @Override
        public ProfileComponentChangeNameFragment build() {
            // build returns this class on every call, so the view binding and argument injection
            // above apply; args is the bundle filled by the builder's setters.
            ProfileComponentChangeNameFragment_ fragment_ = new ProfileComponentChangeNameFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public ProfileComponentChangeNameFragment_.FragmentBuilder_ fullName(String fullName) {
            args.putString("fullName", fullName);
            return this;
        }

    }

}
