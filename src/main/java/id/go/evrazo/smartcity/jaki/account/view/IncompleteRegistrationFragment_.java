/*
 * Subclass of IncompleteRegistrationFragment that fills in its arguments, widget fields and
 * continue-button click, and drops view callbacks when there is no view or activity. In onCreate
 * it registers itself as view-change listener and copies the "info" and "loginType" arguments into
 * the parent's fields. It also inflates the layout if the parent's onCreateView returns none.
 * onViewCreated then fires the notifier, so onViewChanged looks up each widget through
 * internalFindViewById. onDestroyView clears those references and sets viewDestroyed_.
 * FragmentBuilder_ packs the same two arguments into a Bundle for a new instance.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.LoginType;
import id.go.evrazo.smartcity.jaki.account.model.IncompleteRegistrationInfo;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IncompleteRegistrationFragment_ extends IncompleteRegistrationFragment implements BeanHolder, HasViews, OnViewChangedListener {
    public static final String INFO_ARG = "info";
    public static final String LOGIN_TYPE_ARG = "loginType";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;
    /**
     * Starts true, so showProgress does nothing until onCreateView has run. Being volatile, a
     * reader on any thread sees the latest write.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in so that registerOnViewChangedListener inside init_
        // attaches this fragment to onViewChangedNotifier_. The previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so info and loginType are already set when the
        // parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView. In that case onViewChanged
        // leaves every field null and adds no click listener.
        return (T) (contentView_ == null? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view wins. The layout is inflated only when the parent returns null, with
        // attachToRoot false because the framework adds the returned view to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_incomplete_registration, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view and widget references after super lets the old hierarchy be collected
        // while the fragment instance lives on.
        contentView_ = null;
        switcher = null;
        usernameGroup = null;
        usernameView = null;
        fullnameGroup = null;
        fullnameView = null;
        emailGroup = null;
        emailView = null;
        messageView = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after contentView_ is set, so onViewChanged can find widgets in it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // beans_ is per fragment and keyed by class. It returns null for a class never stored, and
        // putBean replaces an earlier bean of the same class.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        switcher = (ViewSwitcher) hasViews.internalFindViewById(R.id.switcher);
        usernameGroup = hasViews.internalFindViewById(R.id.username_group);
        usernameView = (EditText) hasViews.internalFindViewById(R.id.username_view);
        fullnameGroup = hasViews.internalFindViewById(R.id.fullname_group);
        fullnameView = (EditText) hasViews.internalFindViewById(R.id.fullname_view);
        emailGroup = hasViews.internalFindViewById(R.id.email_group);
        emailView = (EditText) hasViews.internalFindViewById(R.id.email_view);
        messageView = (TextView) hasViews.internalFindViewById(R.id.message_view);
        // A missing button just gets no listener, rather than causing a NullPointerException.
        View view_continueButton = hasViews.internalFindViewById(R.id.continue_button);
        if (view_continueButton != null) {
            view_continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IncompleteRegistrationFragment_.this.continueButtonClicked();
                }
            });
        }
    }

    private void injectFragmentArguments_() {
        // A missing bundle or key leaves info or loginType unchanged, for example null on a fresh
        // instance.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(INFO_ARG)) {
                info = ((IncompleteRegistrationInfo) args.getSerializable(INFO_ARG));
            }
            if (args.containsKey(LOGIN_TYPE_ARG)) {
                loginType = ((LoginType) args.getSerializable(LOGIN_TYPE_ARG));
            }
        }
    }

    @Override
    public void showProgress(final boolean show) {
        // Calls made before onCreateView or after onDestroyView are dropped.
        if (viewDestroyed_) {
            return;
        }
        super.showProgress(show);
    }

    @Override
    public void showMessage(final String message) {
        // Silently ignored when no activity is attached.
        if (getActivity() == null) {
            return;
        }
        super.showMessage(message);
    }

    @Override
    public void showEmailActivationPage(final String email) {
        if (getActivity() == null) {
            return;
        }
        super.showEmailActivationPage(email);
    }

    @Override
    public void showMain() {
        if (getActivity() == null) {
            return;
        }
        super.showMain();
    }

    @Override
    public void close() {
        if (getActivity() == null) {
            return;
        }
        super.close();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, IncompleteRegistrationFragment> {
        @Override
        public IncompleteRegistrationFragment build() {
            IncompleteRegistrationFragment_ fragment_ = new IncompleteRegistrationFragment_();
            // Passing values through setArguments keeps them across fragment recreation, and
            // injectFragmentArguments_ reads them back in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ info(IncompleteRegistrationInfo info) {
            // Putting a null still stores the key, so the injected field becomes null.
            args.putSerializable(INFO_ARG, info);
            return this;
        }

        public FragmentBuilder_ loginType(LoginType loginType) {
            args.putSerializable(LOGIN_TYPE_ARG, loginType);
            return this;
        }
    }
}
