/*
 * Shows a waiting layout while the presenter refreshes the session token, then passes the outcome
 * on: an error becomes a dialog, and success is forwarded to the host activity's Listener.
 * Presenter callbacks can arrive while the fragment is not resumed. In that case they are put in a
 * RunnableQueue and run the next time onResume is called. The presenter is created in onCreate;
 * the host activity, which must implement Listener, is captured in onActivityCreated just before
 * the refresh is started.
 */
package id.go.evrazo.smartcity.jaki.survey.view;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.interactor.LoginInteractor;
import id.go.evrazo.smartcity.jaki.account.interactor.LoginInteractorImpl;
import id.go.evrazo.smartcity.jaki.common.view.CriticalMessageDialogFragment;
import id.go.evrazo.smartcity.jaki.survey.presenter.PrepareSurveyPresenter;
import id.go.evrazo.smartcity.jaki.survey.presenter.PrepareSurveyPresenterImpl;
import id.go.evrazo.smartcity.jaki.utils.RunnableQueue;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PrepareSurveyFragment extends Fragment implements PrepareSurveyView {

    private static final Logger logger = LoggerFactory.getLogger(PrepareSurveyFragment.class);

    public static PrepareSurveyFragment newInstance() {
        Bundle args = new Bundle();

        // Creates the PrepareSurveyFragment_ subclass rather than this class, so its overrides,
        // which skip presenter callbacks when there is no activity, are in effect. The arguments
        // bundle is empty.
        PrepareSurveyFragment fragment = new PrepareSurveyFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    private PrepareSurveyPresenter presenter;
    /**
     * Holds UI actions that arrived while the fragment was not resumed; onResume runs them.
     */
    private RunnableQueue pendingFragment;
    private Listener listener;
    private SessionHandler sessionHandler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the presenter, so the queue exists before any presenter callback can add
        // to it.
        pendingFragment = new RunnableQueue();
        presenter = providePresenter();
    }

    /**
     * Needs an attached activity for its application. Subclasses may override this to supply a
     * different presenter.
     */
    protected PrepareSurveyPresenter providePresenter() {
        Application application = getActivity().getApplication();
        LoginInteractor interactor = new LoginInteractorImpl(application);
        return new PrepareSurveyPresenterImpl(application, this, interactor);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sessionHandler = SessionHandler.getInstance(getActivity());
        // Throws ClassCastException if the host activity does not implement Listener. It is
        // assigned before reload starts, because the success callback calls it.
        listener = (Listener) getActivity();
        presenter.start();
        presenter.reload();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wait_view, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        pendingFragment.executeAll();
    }

    @Override
    public void showCriticalMessage(String message) {
        if (isResumed()) {
            showCriticalDialog(message);
        } else {
            // The lambda captures the message, so the dialog shows the same text when it runs
            // later from onResume.
            pendingFragment.queue(() -> showCriticalDialog(message));
        }
    }

    private void showCriticalDialog(String message) {
        CriticalMessageDialogFragment.newInstance(message).show(getFragmentManager(), "survey_error");
    }

    @Override
    public void onRefreshTokenDone() {
        if (isResumed()) {
            listener.onRefreshTokenDone();
        } else {
            pendingFragment.queue(() -> listener.onRefreshTokenDone());
        }
    }

    /**
     * Finishes the whole host activity, not only this fragment.
     */
    public void close() {
        getActivity().finish();
    }

    public interface Listener {

        void onRefreshTokenDone();
    }
}
