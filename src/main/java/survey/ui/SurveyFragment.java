/*
 * Hosts a survey screen whose presenter is started and refreshed once the view exists and reports
 * back through SurveyView. Results that arrive while the fragment isn't resumed are queued in
 * resumeTasks and replayed in onResume, so the activity listener and the error dialog are only
 * reached from a resumed fragment. The host activity must implement SurveyListener.
 */
package survey.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import account.storage.AppPreferences;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.auth2.RefreshContract;
import app.auth2.RefreshPresenter;

import app.common3.RunnableQueue;

import app.image.options.MenuIds;

import app.pkb.dialog.ExitDialog;

import auth2.TokenRemoteRepository;

public class SurveyFragment extends Fragment implements SurveyView {
    private static final Logger LOG = LoggerFactory.getLogger(SurveyFragment.class);

    private AppPreferences session;

    private SurveyListener listener;

    private RefreshContract presenter;

    private RunnableQueue resumeTasks;

    public static SurveyFragment newInstance() {
        Bundle args = new Bundle();
        SurveyFragment fragment = new SurveyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void finishOnResume() {
        listener.onSurveyFinished();
    }

    private void showErrorOnResume(String message) {
        showErrorDialog(message);
    }

    private void showErrorDialog(String message) {
        ExitDialog errorDialog = ExitDialog.newInstance(message);
        errorDialog.show(getParentFragmentManager(), "survey_error");
    }

    @Override
    public void onSurveyFinished() {
        // Outside the resumed state the callback is deferred rather than dropped, so a finish
        // reported while paused still reaches the activity on the next resume.
        if (isResumed()) {
            listener.onSurveyFinished();
        } else {
            resumeTasks.enqueue(this::finishOnResume);
        }
    }

    @Override
    public void showError(String message) {
        if (isResumed()) {
            showErrorDialog(message);
        } else {
            // The message is captured in the lambda, so each deferred error keeps its own text.
            resumeTasks.enqueue(() -> showErrorOnResume(message));
        }
    }

    protected RefreshContract createPresenter() {
        // Needs an attached activity; it is called from onCreate, where getActivity() returns the
        // host.
        Application application = getActivity().getApplication();
        TokenRemoteRepository providerRepository = new TokenRemoteRepository(application);

        return new RefreshPresenter(application, this, providerRepository);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The queue is created before the presenter, so any callback the presenter makes
        // afterwards has a queue to enqueue into.
        resumeTasks = new RunnableQueue();
        presenter = createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(MenuIds.surveyLayout, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTasks.runAll();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        session = AppPreferences.create(getActivity());
        // Throws ClassCastException if the host activity doesn't implement SurveyListener;
        // assigned before presenter.start so callbacks find a listener.
        listener = (SurveyListener) getActivity();
        presenter.start();
        presenter.refresh();
    }

    public interface SurveyListener {
        void onSurveyFinished();
    }
}
