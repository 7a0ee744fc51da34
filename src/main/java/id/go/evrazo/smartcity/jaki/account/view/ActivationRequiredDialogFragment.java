/*
 * Shows a dialog telling the user their account needs activation, with a button that asks
 * ActivationRequiredPresenter to resend the confirmation email to the given address. The presenter
 * updates the dialog through ActivationRequiredView: a ViewSwitcher toggles between content and
 * progress, and the message label can be replaced. Once the email is sent, the dialog dismisses
 * itself and opens ResendActivationActivity. If that happens while the fragment is not resumed,
 * the action waits in a RunnableQueue until onResume.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.ResendActivationActivity;
import id.go.evrazo.smartcity.jaki.account.interactor.LoginInteractorImpl;
import id.go.evrazo.smartcity.jaki.account.presenter.ActivationRequiredPresenter;
import id.go.evrazo.smartcity.jaki.account.presenter.ActivationRequiredPresenterImpl;
import id.go.evrazo.smartcity.jaki.utils.RunnableQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ActivationRequiredDialogFragment extends DialogFragment implements ActivationRequiredView {
    private static final Logger logger = LoggerFactory.getLogger(ActivationRequiredDialogFragment.class);

    /**
     * Holds the current label text. showMessage overwrites it, so a dialog rebuilt in
     * onCreateDialog shows the latest message rather than the original argument.
     */
    private String message;
    private String email;
    /**
     * Actions deferred until the fragment is resumed; they are drained in onResume.
     */
    private RunnableQueue pendingFragment;
    private TextView labelView;
    private ViewSwitcher switcher;
    private ActivationRequiredPresenter presenter;

    public static ActivationRequiredDialogFragment newInstance(String message, String email) {
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("email", email);

        ActivationRequiredDialogFragment fragment = new ActivationRequiredDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps message, email and the pending queue across activity
        // recreation, so the arguments are read only once.
        setRetainInstance(true);

        pendingFragment = new RunnableQueue();
        email = getArguments().getString("email");
        message = getArguments().getString("message");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A new presenter is created and started each time the host activity is created, bound to
        // this fragment.
        presenter = providePresenter();
        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        pendingFragment.executeAll();
    }

    /**
     * Protected so a subclass can supply a different presenter.
     */
    protected ActivationRequiredPresenter providePresenter() {
        Application application = getActivity().getApplication();
        return new ActivationRequiredPresenterImpl(application, this, new LoginInteractorImpl(application));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with a null parent because the AlertDialog hosts this view.
        View dialogView = inflater.inflate(R.layout.fragment_activation_required, null);

        labelView = (TextView) dialogView.findViewById(R.id.label_view);
        switcher = (ViewSwitcher) dialogView.findViewById(R.id.switcher);

        labelView.setText(message);

        dialogView.findViewById(R.id.resend_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.resendConfirmEmail(email);
            }
        });

        dialogView.findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.label_info)
                .setView(dialogView)
                .create();
    }

    @Override
    public void showProgress(boolean loading) {
        // Child 1 is shown while loading and child 0 otherwise.
        switcher.setDisplayedChild(loading ? 1 : 0);
    }

    @Override
    public void showMessage(String message) {
        this.message = message;
        labelView.setText(message);
    }

    @Override
    public void onEmailSent() {
        // The dismiss-and-navigate step runs only while resumed. Otherwise it is queued and
        // replayed from the next onResume.
        if (isResumed()) {
            onEmailSentAction();
        } else {
            pendingFragment.queue(new Runnable() {
                @Override
                public void run() {
                    onEmailSentAction();
                }
            });
        }
    }

    /**
     * Dismissing comes first, so the dialog is gone before the confirmation screen for the same
     * email opens.
     */
    private void onEmailSentAction() {
        dismiss();
        showConfirmation();
    }

    private void showConfirmation() {
        Intent intent = ResendActivationActivity.newIntent(getActivity(), email);
        startActivity(intent);
    }
}
