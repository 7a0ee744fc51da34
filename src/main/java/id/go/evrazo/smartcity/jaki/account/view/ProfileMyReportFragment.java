/*
 * Shows the signed-in user's profile, feedback summary and own reports in a pull-to-refresh list,
 * split into a view and a presenter. onCreate builds the presenter with its interactor,
 * onActivityCreated starts it once the activity exists, and every onStart and every
 * pull-to-refresh asks it to reload. The presenter answers through the ProfileMyReportView
 * methods, and each show() call installs a new adapter. Taps inside the list come back through the
 * adapter listener methods: most open other screens, while bookmark and avatar taps go back to the
 * presenter. recyclerView and swipeRefreshView are not assigned here; the ProfileMyReportFragment_
 * subclass binds them from the layout.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.ProfileOptionActivity;
import id.go.evrazo.smartcity.jaki.account.adapter.ProfileMyReportAdapter;
import id.go.evrazo.smartcity.jaki.account.adapter.ProfileMyReportAdapterListener;
import id.go.evrazo.smartcity.jaki.account.interactor.ProfileMyReportInteractorImpl;
import id.go.evrazo.smartcity.jaki.account.model.ProfileFeedback;
import id.go.evrazo.smartcity.jaki.account.model.UserProfile;
import id.go.evrazo.smartcity.jaki.account.presenter.ProfileMyReportPresenter;
import id.go.evrazo.smartcity.jaki.account.presenter.ProfileMyReportPresenterImpl;
import id.go.evrazo.smartcity.jaki.common.ImageFullActivity;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.home.HomeActivity;
import id.go.evrazo.smartcity.jaki.report.MyFeedbackListActivity;
import id.go.evrazo.smartcity.jaki.report.ReportDetailActivity;
import id.go.evrazo.smartcity.jaki.report.ReportListActivity;
import id.go.evrazo.smartcity.jaki.report.ReportStatusLogActivity;
import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.report.model.ReportFilter;
import id.go.evrazo.smartcity.jaki.report.model.ReportLayout;
import id.go.evrazo.smartcity.jaki.report.task.ReportBookmarkTask;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;
import id.go.evrazo.smartcity.jaki.utils.ToastUtil;

import java.util.List;

public class ProfileMyReportFragment extends Fragment implements ProfileMyReportView, ProfileMyReportAdapterListener {

    /**
     * Assigned by the subclass when the view is bound and set back to null when it is destroyed;
     * onActivityCreated dereferences both, so they must be bound by then.
     */
    protected RecyclerView recyclerView;

    protected SwipeRefreshLayout swipeRefreshView;
    private Analytics analytics;

    /**
     * Returns the ProfileMyReportFragment_ subclass rather than this class, because only that
     * subclass inflates the layout and binds the view fields; the bundle is empty, so no arguments
     * are passed.
     */
    public static ProfileMyReportFragment newInstance() {
        Bundle bundle = new Bundle();
        ProfileMyReportFragment_ result = new ProfileMyReportFragment_();
        result.setArguments(bundle);
        return result;
    }

    private ProfileMyReportPresenter presenter;
    private ProfileMyReportAdapter adapter;
    private SessionHandler sessionHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so the presenter built below survives activity
        // recreation and onCreate runs once per fragment, not once per activity.
        setRetainInstance(true);
        analytics = Analytics.newInstance(getActivity());
        presenter = providePresenter();
    }

    /**
     * Builds the presenter on the application context and passes this fragment as its view, so
     * results come back through show, showMessage, showProgress and the other view methods.
     */
    private ProfileMyReportPresenter providePresenter() {
        Application app = getActivity().getApplication();
        ProfileMyReportInteractorImpl interactor = new ProfileMyReportInteractorImpl(app);
        ProfileMyReportPresenter result = new ProfileMyReportPresenterImpl(app, this, interactor);
        return result;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        sessionHandler = SessionHandler.getInstance(getActivity());

        // The layout manager is set before the presenter starts, so a list installed by show() can
        // be laid out.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        presenter.start();

        // Pull-to-refresh only asks the presenter to reload; the spinner state is left to
        // showProgress.
        swipeRefreshView.setOnRefreshListener(() -> {
            presenter.refresh();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onActivityCreated, so on first launch start() and refresh() both run; later
        // it reloads the list each time the user comes back from a screen opened here.
        presenter.refresh();
    }

    /**
     * Public entry point for a host to force a reload; the null check covers calls made before
     * onCreate has built the presenter.
     */
    public void refresh() {
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void show(UserProfile profile, ProfileFeedback feedback, List<Report> reports) {
        // Each result builds a fresh adapter instead of updating the old one, with this fragment
        // as the listener for every row, so notifyListChanged acts on the latest adapter.
        this.adapter = new ProfileMyReportAdapter(profile, feedback, reports, this);
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void showMessage(String message) {
        // The snackbar is anchored to the refresh layout, which must still be bound.
        Snackbar.make(swipeRefreshView, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress(boolean show) {
        swipeRefreshView.setRefreshing(show);
    }

    @Override
    public void onAuthRequired(String message) {
        // Session-expiry path: the message is shown as a toast, the session is cleared, then the
        // home screen is opened.
        ToastUtil.showToast(getActivity(), message);
        SessionHandler.getInstance(getActivity()).logout();
        startActivity(HomeActivity.newGoToHomeIntent(getActivity()));
    }

    @Override
    public void notifyListChanged() {
        // Redraws every row of the current adapter; adapter stays null until show() has run at
        // least once.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReportClick(Report report) {
        startActivity(ReportDetailActivity.newIntent(getActivity(), report.getId()));
    }

    @Override
    public void onBookmarkClick(Report report) {
        // The bookmark toggle is handed to ReportBookmarkTask on the application context, then the
        // same Report object is passed to the presenter.
        ReportBookmarkTask.toggleBookmarkLater(getActivity().getApplication(), report);
        presenter.update(report);
    }

    @Override
    public void onStatusClicked(Report report) {
        startActivity(ReportStatusLogActivity.newIntent(getActivity(), report.getId()));
    }

    @Override
    public void onRatingClicked() {
        // The rating tap and the show-all tap open the same feedback list screen.
        startActivity(MyFeedbackListActivity.newIntent(getActivity()));
    }

    @Override
    public void onShowAllFeedback() {
        startActivity(MyFeedbackListActivity.newIntent(getActivity()));
    }

    @Override
    public void onShowMyReport() {
        // Opens the general report list titled with label_my_report, filtered to the user's own
        // reports and shown in list layout.
        ReportFilter filter = ReportFilter.builder()
                .withLayout(ReportLayout.LIST)
                .withMyReport(true)
                .build();

        startActivity(ReportListActivity.newIntent(getActivity(), getString(R.string.label_my_report), filter));
    }

    @Override
    public void onSettingClicked() {
        startActivity(ProfileOptionActivity.newIntent(getActivity()));
        analytics.trackAction(R.string.analytics_category_profile, R.string.analytics_action_profile_setting);
    }

    @Override
    public void onAvatarClicked() {
        // The avatar comes from the profile the presenter hands to the callback; the analytics
        // event is logged whether or not a photo exists.
        presenter.getUserProfile(profile -> this.showAvatar(profile));
        analytics.trackAction(R.string.analytics_category_profile, R.string.analytics_action_profile_avatar);
    }

    private void showAvatar(UserProfile profile) {
        String avatarUrl = profile.getAvatarUrl();
        // Only a null URL falls back to the toast; any other value, including an empty one, opens
        // the full-screen image viewer.
        if (avatarUrl != null) {
            startActivity(ImageFullActivity.newIntent(getActivity(), avatarUrl));
        } else {
            ToastUtil.showToast(getActivity(), R.string.message_photo_not_available);
        }
    }
}
