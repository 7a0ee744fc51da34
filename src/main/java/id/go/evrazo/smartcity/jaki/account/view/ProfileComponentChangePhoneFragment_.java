/*
 * Supplies the change-phone fragment's layout, binds its switcher, phone field and save-button
 * click, reads the phone-number argument, and guards the view callbacks against lifecycle state.
 * onCreate installs this object's own OnViewChangedNotifier, registers this object on it and
 * copies the arguments into phoneNumber before the parent's onCreate runs. onCreateView inflates
 * the layout when the parent returns none, and onViewCreated fires the notifier so onViewChanged
 * can look up the views. Callbacks from the presenter do nothing once the view or the activity is
 * gone. FragmentBuilder_ builds instances of this class with an argument bundle.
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

public final class ProfileComponentChangePhoneFragment_
    extends ProfileComponentChangePhoneFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Key read by injectFragmentArguments_; the parent's newInstance and
     * FragmentBuilder_.phoneNumber write the same literal, so all three must change together.
     */
    public final static String PHONE_NUMBER_ARG = "phoneNumber";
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
        // phoneNumber is also set before the parent's onCreate and its later prefill. The previous
        // notifier is restored afterwards.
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
            contentView_ = inflater.inflate(R.layout.fragment_profile_component_change_phone, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references after the parent's teardown, then raises the flag so later
        // presenter callbacks are ignored.
        contentView_ = null;
        switcher = null;
        phoneView = null;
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

    public static ProfileComponentChangePhoneFragment_ .FragmentBuilder_ builder() {
        return new ProfileComponentChangePhoneFragment_. FragmentBuilder_();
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
        phoneView = ((EditText) hasViews.internalFindViewById(R.id.phone_view));
        View view_saveButton = hasViews.internalFindViewById(R.id.save_button);
        if (view_saveButton!= null) {
            view_saveButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ProfileComponentChangePhoneFragment_.this.applyClicked();
                }

            }
            );
        }
    }

    private void injectFragmentArguments_() {
        // With no arguments, or no "phoneNumber" key, phoneNumber keeps its prior value, which is
        // null for a new instance.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(PHONE_NUMBER_ARG)) {
                phoneNumber = args.getString(PHONE_NUMBER_ARG);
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
    public void showToast(String message) {
        // These two callbacks need only the activity, so they check getActivity() instead of the
        // view flag.
        if (getActivity() == null) {
            return ;
        }
        super.showToast(message);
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
    public void onChangeSuccess() {
        if (getActivity() == null) {
            return ;
        }
        super.onChangeSuccess();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ProfileComponentChangePhoneFragment_ .FragmentBuilder_, ProfileComponentChangePhoneFragment>
    {


        @Override
        public ProfileComponentChangePhoneFragment build() {
            // build returns this class on every call, so the argument injection and view binding
            // above apply; args is the bundle filled by phoneNumber below.
            ProfileComponentChangePhoneFragment_ fragment_ = new ProfileComponentChangePhoneFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public ProfileComponentChangePhoneFragment_ .FragmentBuilder_ phoneNumber(String phoneNumber) {
            args.putString("phoneNumber", phoneNumber);
            return this;
        }

    }

}
