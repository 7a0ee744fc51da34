/*
 * Adds AndroidAnnotations wiring to ProfileComponentAddPasswordFragment. It inflates
 * fragment_profile_component_add_password when the superclass supplies no view. After
 * onViewCreated it binds the switcher and the two password fields and routes save-button taps to
 * applyClicked. onCreate registers this fragment on its own notifier, which is what lets
 * onViewCreated trigger the binding. Presenter callbacks are guarded: view-based ones are ignored
 * once the view is destroyed, and activity-based ones are ignored while detached.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.go.evrazo.smartcity.jaki.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileComponentAddPasswordFragment_
    extends ProfileComponentAddPasswordFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;

    /**
     * Collects this fragment as listener during onCreate and calls onViewChanged from
     * onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Bean store keyed by class; getBean returns null for a class that was never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    /**
     * True until onCreateView produces a view, and true again after onDestroyView; showMessage,
     * close and showProgress check it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current lets init_ register the fragment on it; the previous
        // notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View >T internalFindViewById(int id) {
        // Null when no view exists, so onViewChanged checks the save button before giving it a
        // listener.
        return ((T) contentView_ == null?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated only when the superclass's onCreateView returns null.
            contentView_ = inflater.inflate(R.layout.fragment_profile_component_add_password, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // View fields are cleared so the fragment holds no reference to the old hierarchy; the
        // next onViewCreated binds them again.
        contentView_ = null;
        switcher = null;
        newPasswordView = null;
        confirmNewPasswordView = null;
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

    public static ProfileComponentAddPasswordFragment_.FragmentBuilder_ builder() {
        return new ProfileComponentAddPasswordFragment_.FragmentBuilder_();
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
        switcher = hasViews.internalFindViewById(R.id.switcher);
        newPasswordView = hasViews.internalFindViewById(R.id.new_password_view);
        confirmNewPasswordView = hasViews.internalFindViewById(R.id.confirm_new_password_view);
        // The save button is kept only in a local because nothing except its listener needs it.
        View view_save_button = hasViews.internalFindViewById(R.id.save_button);
        if (view_save_button!= null) {
            view_save_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ProfileComponentAddPasswordFragment_.this.applyClicked();
                }

            }
            );
        }
    }

    @Override
    public void showMessage(String message) {
        // When the view is gone the message is dropped here. The superclass's resume queue
        // therefore only receives messages raised while a view existed but the fragment was not
        // resumed.
        if (viewDestroyed_) {
            return ;
        }
        super.showMessage(message);
    }

    @Override
    public void showToast(String message) {
        if (getActivity()!= null) {
            super.showToast(message);
        }
    }

    @Override
    public void close() {
        // close is gated on the view, not the activity, so a close request after onDestroyView
        // leaves the activity open.
        if (viewDestroyed_) {
            return ;
        }
        super.close();
    }

    @Override
    public void showProgress(boolean visible) {
        if (viewDestroyed_) {
            return ;
        }
        super.showProgress(visible);
    }

    @Override
    public void onChangeSuccess() {
        // Applied only while attached, since it sets the activity result and finishes the
        // activity.
        if (getActivity()!= null) {
            super.onChangeSuccess();
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ProfileComponentAddPasswordFragment_.FragmentBuilder_ , ProfileComponentAddPasswordFragment >
    {


        @Override
        public ProfileComponentAddPasswordFragment build() {
            // The subclass is built so the view binding above applies; arguments come from the
            // builder's args bundle.
            ProfileComponentAddPasswordFragment_ fragment_ = new ProfileComponentAddPasswordFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
