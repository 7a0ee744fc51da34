/*
 * Loads everything for a user's reports page as a chain of four requests: the profile, the reports
 * waiting for feedback, the done-feedback meta, then the user's own reports. Each request is
 * started from the previous one's callback, and the page renders once at the end through
 * afterLoad. Results are kept in fields, so getUserProfile and update can use them later. A failed
 * step shows its message and skips ahead rather than stopping; only an authorization failure on
 * the profile ends the chain. Nulls are replaced with empty values before they reach the view.
 */
package id.go.evrazo.smartcity.jaki.account.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.interactor.ProfileMyReportInteractor;
import id.go.evrazo.smartcity.jaki.account.model.ProfileFeedback;
import id.go.evrazo.smartcity.jaki.account.model.UserProfile;
import id.go.evrazo.smartcity.jaki.account.model.rest.Profile;
import id.go.evrazo.smartcity.jaki.account.view.ProfileMyReportView;
import id.go.evrazo.smartcity.jaki.common.interactor.AuthInteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.MetaInteractorListener;
import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.report.model.ReportMeta;
import id.go.evrazo.smartcity.jaki.utils.ReportListUtil;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;
import id.go.evrazo.smartcity.jaki.utils.function.Consumer;

import java.util.Collections;
import java.util.List;

public class ProfileMyReportPresenterImpl implements ProfileMyReportPresenter {
    private Application application;

    private ProfileMyReportView view;
    private ProfileMyReportInteractor interactor;
    private final SessionHandler sessionHandler;
    /**
     * True while any step of the load chain runs; refresh is ignored while it is set.
     */
    private boolean loading;

    private UserProfile userProfile;
    private ProfileFeedback profileFeedback;
    /**
     * The last list returned by getMyReport; it stays null until the first success.
     */
    private List<Report> myReportList;

    public ProfileMyReportPresenterImpl(Application application, ProfileMyReportView view, ProfileMyReportInteractor interactor) {
        this.application = application;
        this.interactor = interactor;
        this.view = view;
        this.sessionHandler = SessionHandler.getInstance(application);
    }

    @Override
    public void start() {
        view.showProgress(loading);
    }


    @Override
    public void refresh() {
        if (loading) {
            return;
        }
        loadProfile();
    }

    @Override
    public void getUserProfile(Consumer<UserProfile> consumer) {
        // Does nothing until a profile load has succeeded, so the consumer may never run.
        if (userProfile != null) {
            consumer.apply(userProfile);
        }
    }

    @Override
    public void update(Report report) {
        // Passes the changed report to ReportListUtil for both cached lists, then only asks the
        // view to redraw; no request is made.
        ReportListUtil.updateReport(myReportList, report);
        // feedback stays null when loading the waiting or done feedback failed
        if (profileFeedback != null) {
            ReportListUtil.updateReport(profileFeedback.getWaitingFeedback(), report);
        }
        view.notifyListChanged();
    }

    private void loadProfile() {
        updateProgress(true);
        this.interactor.getProfile(new AuthInteractorListener<Profile>() {
            @Override
            public void onAuthorizationRequired(String message) {
                // Ends the chain: no later step runs and afterLoad is never reached. The view gets
                // a fixed resource message instead of the server's message.
                updateProgress(false);
                view.onAuthRequired(application.getString(R.string.error_auth_required));
            }

            @Override
            public void onSuccess(Profile value) {
                // Copies the fresh fields into the session's stored profile and keeps that object.
                userProfile = updateProfile(value);
                // The flag is cleared without hiding progress, because the next step shows
                // progress again at once.
                loading = false;
                loadWaitFeedback();
            }

            @Override
            public void onError(String message) {
                // A profile failure still continues the chain, so the page can render with the
                // earlier profile or an empty one.
                updateProgress(false);
                view.showMessage(message);
                loadWaitFeedback();
            }
        });
    }


    private void loadWaitFeedback() {
        updateProgress(true);
        this.interactor.getWaitingFeedback(new MetaInteractorListener<List<Report>, ReportMeta>() {
            @Override
            public void onSuccess(List<Report> list, ReportMeta value) {
                loading = false;
                ProfileFeedback feedback = new ProfileFeedback();
                feedback.setWaitingFeedback(list);
                feedback.setWaitingFeedbackMeta(value);
                loadDoneFeedback(feedback);
            }

            @Override
            public void onError(String message) {
                // Skips the done-feedback step, which needs a ProfileFeedback to fill, so
                // profileFeedback keeps its earlier value.
                view.showMessage(message);
                loadMyReport();
            }
        });
    }

    private void loadDoneFeedback(final ProfileFeedback feedback) {
        updateProgress(true);
        this.interactor.getDoneFeedback(new InteractorListener<ReportMeta>() {
            @Override
            public void onSuccess(ReportMeta value) {
                feedback.setDoneFeedbackMeta(value);
                // This is the only place profileFeedback is replaced, after both feedback calls
                // succeed. A failure in either call keeps what the field held before, which is
                // null only on the first load.
                profileFeedback = feedback;
                loadMyReport();
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
                loadMyReport();
            }
        });
    }


    private void loadMyReport() {
        updateProgress(true);
        this.interactor.getMyReport(new ListInteractorListener<Report>() {
            @Override
            public void onSuccess(List<Report> value, String message) {
                // The list reference is kept so that update can change its entries later.
                myReportList = value;
                updateProgress(false);
                afterLoad();
            }

            @Override
            public void onError(String message) {
                updateProgress(false);
                view.showMessage(message);
                afterLoad();
            }
        });
    }

    private void afterLoad() {
        // Reached from both outcomes of the last step, so the view receives the profile, the
        // feedback and the list together.
        this.view.show(
                nonNullProfile(userProfile),
                nonNullFeedback(profileFeedback),
                nonNullList(myReportList)
        );
    }


    private ProfileFeedback nonNullFeedback(ProfileFeedback feedback) {
        // Fallback with only an empty waiting list set, so the view can read that list without a
        // null check.
        if (feedback == null) {
            feedback = new ProfileFeedback();
            feedback.setWaitingFeedback(Collections.emptyList());
        }

        return feedback;
    }

    private UserProfile nonNullProfile(UserProfile userProfile) {
        return userProfile == null ? new UserProfile() : userProfile;
    }

    private <T> List<T> nonNullList(List<T> myReportList) {
        return myReportList == null ? Collections.emptyList() : myReportList;
    }

    private UserProfile updateProfile(Profile profile) {
        // Starts from the object already stored in the session rather than a new one, so any
        // stored fields not copied here keep their values, and then saves it back.
        UserProfile userProfile = sessionHandler.getUserProfile();
        userProfile.setUsername(profile.getUsername());
        userProfile.setFullName(profile.getFullname());
        userProfile.setEmail(profile.getEmail());
        userProfile.setPhone(profile.getPhone());
        userProfile.setHasPassword(profile.isHasPassword());
        userProfile.setAvatarUrl(profile.getAvatarUrl());
        userProfile.setCoverUrl(profile.getCoverUrl());
        sessionHandler.saveUserProfile(userProfile);
        return userProfile;
    }


    private void updateProgress(boolean show) {
        this.loading = show;
        view.showProgress(show);
    }
}
