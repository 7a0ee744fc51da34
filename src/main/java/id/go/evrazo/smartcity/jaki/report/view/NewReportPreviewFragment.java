/*
 * Last step of the new-report flow: it shows the photo, description and category, and submits
 * after the user accepts an agreement dialog. Submit, from the menu or after a login, opens that
 * dialog; OK hands the parameters to the presenter. The presenter then reports back by switching
 * the progress view, showing messages or toasts, opening the home screen, or asking for
 * authentication. The auth dialog's login button starts a login activity for a result, and a
 * successful result starts submit again. Dialogs requested while not resumed are queued and run in
 * onResume.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.interactor.MediaInteractorImpl;
import id.go.evrazo.smartcity.jaki.common.view.MessageDialogFragment;
import id.go.evrazo.smartcity.jaki.common.view.SendAgreementDialogFragment;
import id.go.evrazo.smartcity.jaki.home.HomeActivity;
import id.go.evrazo.smartcity.jaki.report.interactor.ReportInteractorImpl;
import id.go.evrazo.smartcity.jaki.report.model.NewReportParam;
import id.go.evrazo.smartcity.jaki.report.presenter.NewReportPresenter;
import id.go.evrazo.smartcity.jaki.report.presenter.NewReportPresenterImpl;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;
import id.go.evrazo.smartcity.jaki.utils.RunnableQueue;
import id.go.evrazo.smartcity.jaki.utils.ToastUtil;

import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class NewReportPreviewFragment extends Fragment implements NewReporView,
        NewReportAuthRequiredDialog.Listener, SendAgreementDialogFragment.Listener {
    @SuppressWarnings("unused")
    private static final Logger logger = LoggerFactory.getLogger(NewReportPreviewFragment.class);

    /**
     * Ties the login request in onLoginClicked to its handling in onActivityResult.
     */
    private static final int REQ_LOGIN = 135;

    protected NewReportParam newReportParam;

    protected ViewSwitcher switcher;

    protected ImageView imageView;
    protected TextView descriptionView;
    protected TextView categoryView;
    protected ImageView categoryIconView;

    private NewReportPresenter presenter;
    /**
     * Random id made once per retained instance and handed to the presenter.
     */
    private String newReportUUID;
    private RunnableQueue pendingFragment;

    private Analytics analytics;

    public NewReportPreviewFragment() {
    }

    public static NewReportPreviewFragment newInstance(NewReportParam newReportParam) {

        Bundle args = new Bundle();
        args.putSerializable("newReportParam", newReportParam);
        NewReportPreviewFragment fragment = new NewReportPreviewFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRetainInstance(true);
        // Must be set before providePresenter, which passes it to the presenter.
        newReportUUID = UUID.randomUUID().toString();
        pendingFragment = new RunnableQueue();

        presenter = providePresenter();
        analytics = Analytics.newInstance(getActivity());
    }

    protected NewReportPresenter providePresenter() {
        Application application = getActivity().getApplication();
        return new NewReportPresenterImpl(application,
                this,
                new ReportInteractorImpl(application),
                new MediaInteractorImpl(application),
                newReportUUID);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Requires newReportParam with a photo location, a description and a non-null category; a
        // null category throws here.
        ImageUtil.loadLocalImageMedium(imageView,
                Uri.parse(newReportParam.getLocalPhotoLocation()),
                R.drawable.img_placeholder);

        descriptionView.setText(newReportParam.getDescription());
        categoryView.setText(newReportParam.getCategory().getName());
        ImageUtil.loadImageSmall(categoryIconView,
                newReportParam.getCategory().getIconUrl(),
                R.drawable.img_jsc_logo);

        analytics.trackShowFeature(R.string.analytics_feature_report_new_preview);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than OK are ignored, as are request codes other than REQ_LOGIN.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQ_LOGIN:
                handleReloginSuccess(data);
                break;
        }
    }

    private void handleReloginSuccess(Intent data) {
        // After a successful login, submit starts over by showing the confirmation again; the
        // result data is not read.
        submitButtonClicked();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, not only once per instance.
        presenter.start();
    }

    protected void submitButtonClicked() {
        // The confirmation is shown now or queued until resume, but the analytics action is
        // recorded either way.
        if (isResumed()) {
            showConfirmSubmitDialog();
        } else {
            pendingFragment.queue(this::showConfirmSubmitDialog);
        }

        analytics.trackAction(R.string.analytics_category_report, R.string.analytics_action_report_subimt);
    }

    private void showConfirmSubmitDialog() {
        SendAgreementDialogFragment dialogFragment =
                SendAgreementDialogFragment.newInstance(getString(R.string.label_confirm),
                        getString(R.string.lbl_send_report_agreement), getString(R.string.lbl_agree));

        // Routes the dialog's OK and Cancel back to onOkClicked and onCancelClicked.
        dialogFragment.setListener(this);
        dialogFragment.show(getFragmentManager(), "new_report_agreement");
    }


    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(R.string.label_new_report_preview);
        pendingFragment.executeAll();
    }

    @Override
    public void showProgress(boolean show) {
        // Child 1 is shown while busy and child 0 otherwise, so the switcher needs at least two
        // children.
        switcher.setDisplayedChild(show ? 1 : 0);
    }

    @Override
    public void showMessage(String message) {
        if (isResumed()) {
            showMessageDialog(message);
        } else {
            pendingFragment.queue(() -> showMessageDialog(message));
        }
    }

    private void showMessageDialog(String message) {
        MessageDialogFragment errorDialog = MessageDialogFragment.newInstance(message);
        errorDialog.show(getFragmentManager(), "new_report_error");
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(getActivity(), message, Toast.LENGTH_SHORT);
    }

    @Override
    public void showReportSent() {
        startActivity(HomeActivity.newShowReportSentIntent(getActivity()));
    }

    @Override
    public void onAuthRequired(String failureMessage) {
        if (isResumed()) {
            showAuthDialog(failureMessage);
        } else {
            pendingFragment.queue(() -> showAuthDialog(failureMessage));
        }
    }

    private void showAuthDialog(String failureMessage) {
        NewReportAuthRequiredDialog dialog = NewReportAuthRequiredDialog.newInstance(failureMessage);
        // Lets the dialog reach this fragment as its target, which implements the dialog's
        // Listener.
        dialog.setTargetFragment(this, 100);

        dialog.show(getFragmentManager(), "auth_required");
    }

    @Override
    public void showMain() {
        startActivity(HomeActivity.newShowProfileIntent(getActivity()));
    }

    /**
     * The host can call this before closing; it returns false while the presenter reports it is
     * running.
     */
    public boolean allowClose() {
        return !presenter.isRunning();
    }

    @Override
    public void onOkClicked(SendAgreementDialogFragment sendAgreementDialogFragment) {
        // Sends the parameters exactly as they arrived in the arguments.
        presenter.sendNewReport(newReportParam);
    }

    @Override
    public void onCancelClicked(SendAgreementDialogFragment sendAgreementDialogFragment) {
        // do nothing
    }

    @Override
    public void onLoginClicked() {
        // The result comes back to onActivityResult under REQ_LOGIN.
        startActivityForResult(LoginOptionActivity.newIntentForResult(getActivity()),
                REQ_LOGIN);
    }
}
