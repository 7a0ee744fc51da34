/*
 * Extends the profile fragment with its view wiring. It inflates fragment_profile, binds nine view
 * fields, attaches click listeners on six views that call the parent's handlers, turns on and
 * inflates an options menu, and discards presenter-driven view callbacks while no view exists. As
 * in the notification variant, onCreate makes this fragment's notifier current so that init_ can
 * register it. onViewCreated then triggers onViewChanged, which performs the lookups before the
 * parent's onActivityCreated uses refreshView. viewDestroyed_ is false only between onCreateView
 * and onDestroyView.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.model.UserProfile;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileFragment_ extends ProfileFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    /**
     * Starts true, so any presenter callback that arrives before the first view is created is
     * dropped.
     */
    private volatile boolean viewDestroyed_ = true;
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in init_ go to this fragment's own notifier, and the
        // previous notifier is restored after the parent onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Gives null instead of failing when no view exists, so a lookup made at that point leaves
        // the field null.
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent supplies no view, so fragment_profile is inflated without attaching it to the
        // container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_profile, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clearing the fields lets the retained fragment release the destroyed views; they are
        // bound again on the next onViewCreated.
        refreshView = null;
        switcher = null;
        fullNameView = null;
        emailView = null;
        phoneView = null;
        profileView = null;
        usernameView = null;
        coverImageView = null;
        coverDimView = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Without this call the host never invokes onCreateOptionsMenu below.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here, which comes before onActivityCreated, where the parent wires
        // refreshView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        refreshView = hasViews.internalFindViewById(R.id.refresh_view);
        switcher = hasViews.internalFindViewById(R.id.switcher);
        fullNameView = hasViews.internalFindViewById(R.id.full_name_view);
        emailView = hasViews.internalFindViewById(R.id.email_view);
        phoneView = hasViews.internalFindViewById(R.id.phone_view);
        profileView = hasViews.internalFindViewById(R.id.image_profile);
        usernameView = hasViews.internalFindViewById(R.id.username_view);
        coverImageView =
                hasViews.internalFindViewById(R.id.cover_image_view);
        coverDimView =
                hasViews.internalFindViewById(R.id.cover_dim_view);
        // These five views are needed only for click handling and are not kept as fields. A view
        // missing from the layout is skipped by its null check, which leaves that action unwired.
        View nameGroup = hasViews.internalFindViewById(R.id.name_group);
        View phoneGroup = hasViews.internalFindViewById(R.id.phone_group);
        View editPhotoButton = hasViews.internalFindViewById(R.id.edit_photo_button);
        View editCoverButton = hasViews.internalFindViewById(R.id.edit_cover_button);
        View passwordGroup = hasViews.internalFindViewById(R.id.password_group);
        if (nameGroup != null) {
            nameGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onNameViewClicked();
                }
            });
        }
        if (phoneGroup != null) {
            phoneGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPhoneGroupClicked();
                }
            });
        }
        // profileView is both a bound field for the avatar image and the tap target that opens it
        // full screen.
        if (profileView != null) {
            profileView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onImageProfileClick();
                }
            });
        }
        if (editPhotoButton != null) {
            editPhotoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onEditImageProfileClick();
                }
            });
        }
        if (editCoverButton != null) {
            editCoverButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editCoverButtonClick();
                }
            });
        }
        if (passwordGroup != null) {
            passwordGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPasswordGroupClicked();
                }
            });
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        // The menu resource is inflated into the host's menu before the parent's default handling
        // runs.
        menuInflater.inflate(R.menu.fragment_profile, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void updateView(final UserProfile userProfile) {
        // A profile that arrives after onDestroyView is discarded instead of being written into
        // nulled text fields.
        if (viewDestroyed_) {
            return;
        }
        super.updateView(userProfile);
    }

    @Override
    public void showSnackBar(final String message) {
        if (viewDestroyed_) {
            return;
        }
        super.showSnackBar(message);
    }

    @Override
    public void showError(final String string) {
        if (viewDestroyed_) {
            return;
        }
        super.showError(string);
    }

    @Override
    public void showProgress(final boolean show) {
        if (viewDestroyed_) {
            return;
        }
        super.showProgress(show);
    }

    @Override
    public void close() {
        // Closing is also skipped while there is no view, so the activity is not finished in that
        // state.
        if (viewDestroyed_) {
            return;
        }
        super.close();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ProfileFragment> {

        @Override
        public ProfileFragment build() {
            // The builder also creates this subclass, so fragments built through it get the same
            // bindings and guards as newInstance.
            ProfileFragment_ fragment_ = new ProfileFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
