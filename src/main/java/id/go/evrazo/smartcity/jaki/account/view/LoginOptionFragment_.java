/*
 * Extends LoginOptionFragment with AndroidAnnotations wiring. In onCreate it reads the forResult
 * argument. It inflates fragment_login_option when the superclass supplies no view. After
 * onViewCreated it binds the superclass's view fields by id and attaches click listeners to the
 * login, skip, sign-up, Google, terms and forgot-password views. Instances come from builder(),
 * which stores the arguments that onCreate reads back. viewDestroyed_ and the attached activity
 * gate the callbacks, so results that arrive after the view is torn down or the fragment is
 * detached are dropped instead of reaching released views.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.LoginType;
import id.go.evrazo.smartcity.jaki.account.model.IncompleteRegistrationInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginOptionFragment_
    extends LoginOptionFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Argument key shared by the builder's forResult setter and injectFragmentArguments_, so both
     * sides must use this constant.
     */
    public final static String FOR_RESULT_ARG = "forResult";

    private View contentView_;

    /**
     * Per-instance notifier that takes this fragment as listener during onCreate and fires
     * onViewChanged from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Bean store keyed by class for BeanHolder; getBean returns null for a class that was never
     * put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    /**
     * Starts true, so view-gated callbacks are ignored until onCreateView has produced a view, and
     * goes back to true in onDestroyView.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in as the current one so that registerOnViewChangedListener
        // inside init_ registers this fragment on onViewChangedNotifier_. The previous notifier is
        // restored after super.onCreate. init_ runs before super.onCreate, so forResult is already
        // set when the superclass's onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View >T internalFindViewById(int id) {
        // Returns null instead of throwing when no view exists, which is why onViewChanged
        // null-checks every view before giving it a listener.
        return ((T) contentView_ == null?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view built by the superclass takes precedence; the fragment_login_option layout is
        // inflated only when the superclass returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_login_option, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every bound view field is dropped so the fragment keeps no reference to the destroyed
        // hierarchy; the next onViewCreated binds them again.
        contentView_ = null;
        mainView = null;
        logoView = null;
        googleLoginButton = null;
        tosView = null;
        signUpView = null;
        usernameLayout = null;
        passwordView = null;
        usernameView = null;
        loginButton = null;
        forgotPasswordButton = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens after super.onViewCreated, so the superclass's onViewCreated still sees
        // the view fields as null, both on first creation and after onDestroyView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LoginOptionFragment_.FragmentBuilder_ builder() {
        return new LoginOptionFragment_.FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T >T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz) );
    }

    @Override
    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null when the layout lacks the id. The skip button is kept only in a
        // local because nothing except its click listener needs it.
        mainView = hasViews.internalFindViewById(R.id.activity_landing_login);
        logoView = hasViews.internalFindViewById(R.id.logo_view);
        googleLoginButton = hasViews.internalFindViewById(R.id.google_login_button);
        tosView = hasViews.internalFindViewById(R.id.tos_view);
        signUpView = hasViews.internalFindViewById(R.id.sign_up_view);
        usernameLayout = hasViews.internalFindViewById(R.id.username_layout);
        passwordView = hasViews.internalFindViewById(R.id.password_view);
        usernameView = hasViews.internalFindViewById(R.id.username_view);
        loginButton = hasViews.internalFindViewById(R.id.login_button);
        forgotPasswordButton = hasViews.internalFindViewById(R.id.forgot_password_button);
        View view_skip_button = hasViews.internalFindViewById(R.id.skip_button);
        // Listeners go only on views that were found, so a missing view simply gets no click
        // handling.
        if (loginButton!= null) {
            loginButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginOptionFragment_.this.appLoginClick();
                }

            }
            );
        }
        if (view_skip_button!= null) {
            view_skip_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginOptionFragment_.this.appSkipLoginClick();
                }

            }
            );
        }
        if (signUpView != null) {
            signUpView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    signUpClicked();
                }
            });
        }
        if (googleLoginButton != null) {
            googleLoginButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onGoogleLoginClick();
                }
            });
        }
        if (tosView != null) {
            tosView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    tosViewClicked();
                }
            });
        }
        if (forgotPasswordButton != null) {
            forgotPasswordButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    forgotPasswordButtonClicked();
                }
            });
        }
    }

    private void injectFragmentArguments_() {
        // With no arguments, or no forResult key, forResult keeps whatever value the superclass
        // field already holds.
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(FOR_RESULT_ARG)) {
                forResult = args_.getBoolean(FOR_RESULT_ARG);
            }
        }
    }

    @Override
    public void showSnackMessage(String message) {
        // Snack and progress updates touch views, so they are skipped once the view is destroyed,
        // even while the activity is still attached.
        if (viewDestroyed_) {
            return ;
        }
        super.showSnackMessage(message);
    }

    @Override
    public void showMessage(String message) {
        // Callbacks that need the activity rather than the view are dropped while the fragment is
        // detached. For example, a login result that arrives after the user has left does not
        // reach the superclass.
        if (getActivity()!= null) {
            super.showMessage(message);
        }
    }

    @Override
    public void onActivationRequired(String username, String message) {
        if (getActivity()!= null) {
            super.onActivationRequired(username, message);
        }
    }

    @Override
    public void onMoreUserDataRequired(LoginType loginType, List<String> propertiesList, Map<String, String> extraDataMap) {
        if (getActivity()!= null) {
            super.onMoreUserDataRequired(loginType, propertiesList, extraDataMap);
        }
    }

    @Override
    public void showProgress(boolean visible) {
        if (viewDestroyed_) {
            return ;
        }
        super.showProgress(visible);
    }

    @Override
    public void onGoogleLoginRequireRegister(IncompleteRegistrationInfo incompleteRegistrationInfo) {
        if (getActivity()!= null) {
            super.onGoogleLoginRequireRegister(incompleteRegistrationInfo);
        }
    }

    @Override
    public void onLoginSuccess(String tosUrl) {
        if (getActivity()!= null) {
            super.onLoginSuccess(tosUrl);
        }
    }

    @Override
    public void close() {
        if (getActivity()!= null) {
            super.close();
        }
    }

    /**
     * Builds the fragment with its arguments: builder().forResult(true).build() stores
     * forResult=true, which onCreate then copies into the forResult field.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<LoginOptionFragment_.FragmentBuilder_ , LoginOptionFragment >
    {


        @Override
        public LoginOptionFragment build() {
            // The subclass is instantiated so the view binding and argument injection above take
            // effect, even though the declared return type is the base fragment.
            LoginOptionFragment_ fragment_ = new LoginOptionFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public LoginOptionFragment_.FragmentBuilder_ forResult(boolean forResult) {
            args.putBoolean(FOR_RESULT_ARG, forResult);
            return this;
        }

    }

}
