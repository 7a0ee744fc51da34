/*
 * Collects whichever of username, full name and email an IncompleteRegistrationInfo marks as
 * required, then hands them to a presenter that validates and registers. initView shows only the
 * required input groups. continueButtonClicked flags each required field left empty and calls the
 * presenter only when none is. The presenter answers through IncompleteRegistrationView, and while
 * the fragment is not resumed, messages and the switch to the email-sent page wait in a
 * RunnableQueue that onResume runs.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.LoginType;
import id.go.evrazo.smartcity.jaki.account.interactor.LoginInteractorImpl;
import id.go.evrazo.smartcity.jaki.account.interactor.ProfileInteractorImpl;
import id.go.evrazo.smartcity.jaki.account.model.IncompleteRegistrationInfo;
import id.go.evrazo.smartcity.jaki.account.presenter.IncompleteRegistrationPresenter;
import id.go.evrazo.smartcity.jaki.account.presenter.IncompleteRegistrationPresenterImpl;
import id.go.evrazo.smartcity.jaki.common.view.MessageDialogFragment;
import id.go.evrazo.smartcity.jaki.home.HomeActivity;
import id.go.evrazo.smartcity.jaki.utils.EditTextUtil;
import id.go.evrazo.smartcity.jaki.utils.RunnableQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IncompleteRegistrationFragment extends Fragment
	implements IncompleteRegistrationView {

	private static final Logger logger = LoggerFactory.getLogger(IncompleteRegistrationFragment.class);

	/**
	 * Stores info and loginType as Serializable arguments and instantiates
	 * IncompleteRegistrationFragment_.
	 */
	public static IncompleteRegistrationFragment newInstance(IncompleteRegistrationInfo info,
															 LoginType loginType) {
		Bundle arguments = new Bundle();
		arguments.putSerializable("info", info);
		arguments.putSerializable("loginType", loginType);

		IncompleteRegistrationFragment fragment = new IncompleteRegistrationFragment_();
		fragment.setArguments(arguments);
		return fragment;
	}

	/**
	 * providePresenter passes info and loginType on, so both must hold their values before
	 * onCreate runs.
	 */
	protected IncompleteRegistrationInfo info;

	protected LoginType loginType;

	protected ViewSwitcher switcher;

	protected TextView messageView;

	protected View usernameGroup;

	protected EditText usernameView;

	protected View fullnameGroup;

	protected EditText fullnameView;

	protected View emailGroup;

	protected EditText emailView;

	private RunnableQueue pendingFragment;
	private IncompleteRegistrationPresenter presenter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Retained across configuration changes, so the presenter and queue are built once.
		setRetainInstance(true);

		pendingFragment = new RunnableQueue();
		presenter = providePresenter();
	}

	protected IncompleteRegistrationPresenter providePresenter() {
		Application application = (Application) getActivity().getApplication();
		ProfileInteractorImpl interactor = new ProfileInteractorImpl(application);
		LoginInteractorImpl loginInteractor = new LoginInteractorImpl(application);
		IncompleteRegistrationPresenter presenter = new IncompleteRegistrationPresenterImpl(application,
			this, interactor, loginInteractor, loginType, info);
		return presenter;
	}

	@Override
	public void onStart() {
		super.onStart();

		// Called on every onStart, so the presenter can be started more than once during the
		// fragment's life.
		presenter.start();
	}

	@Override
	public void onResume() {
		super.onResume();

		pendingFragment.executeAll();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		initView();
	}

	private void initView() {
		if (info.isUsernameRequired()) {
			configUsername();
		} else {
			usernameGroup.setVisibility(View.GONE);
		}
		if (info.isFullNameRequired()) {
			configFullName();
		} else {
			fullnameGroup.setVisibility(View.GONE);
		}
		emailGroup.setVisibility(info.isEmailRequired() ? View.VISIBLE : View.GONE);
	}

	private void configUsername() {
		usernameGroup.setVisibility(View.VISIBLE);
		// The info text is changed only when a username is required.
		messageView.setText(R.string.ask_register_step_username_info);
	}

	private void configFullName() {
		fullnameGroup.setVisibility(View.VISIBLE);

		// Prefills from the "fullname" extra value, which must be a String or null for this cast.
		String name = (String) info.getExtraValues().get("fullname");
		fullnameView.setText(name);
	}

	@Override
	public void showProgress(boolean show) {
		// Child 1 is displayed while working, child 0 otherwise.
		switcher.setDisplayedChild(show ? 1 : 0);
	}

	@Override
	public void showMessage(String message) {
		if (isResumed()) {
			showMessageDialog(message);
		} else {
			// Queues showMessage itself rather than the dialog, so the resumed check runs again
			// when the queue is drained.
			pendingFragment.queue(() -> showMessage(message));
		}
	}

	private void showMessageDialog(String message) {
		MessageDialogFragment.newInstance(message).show(getFragmentManager(), "register_external_error");
	}

	@Override
	public void showEmailActivationPage(String email) {
		if (isResumed()) {
			showActivationEmailFragment(email);
		} else {
			pendingFragment.queue(() -> showActivationEmailFragment(email));
		}
	}

	private void showActivationEmailFragment(String email) {
		Fragment fragment = RegisterStepEmailSentFragment.newInstance(email);
		// Replaces whatever is in content_view with the email-sent page, tagged "activate_email".
		getFragmentManager().beginTransaction()
			.replace(R.id.content_view, fragment, "activate_email")
			.commit();
	}

	@Override
	public void showMain() {
		// The hosting activity is finished after home is started, so back does not return to this
		// screen.
		Intent intent = HomeActivity.newGoToHomeIntent(getActivity());
		startActivity(intent);
		close();
	}

	@Override
	public void close() {
		getActivity().finish();
	}

	protected void continueButtonClicked() {
		String username = EditTextUtil.getTextOrNull(usernameView);
		String fullname = EditTextUtil.getTextOrNull(fullnameView);
		String email = EditTextUtil.getTextOrNull(emailView);

		// Every required field is checked even after one fails, so all empty fields show errors at
		// once; e.g. with username and email required and both empty, two errors appear and the
		// presenter is not called.
		boolean valid = true;
		if (info.isUsernameRequired()) {
			if (username == null) {
				usernameView.setError(getString(R.string.error_field_required));
				valid = false;
			}
		}
		if (info.isFullNameRequired()) {
			if (fullname == null) {
				fullnameView.setError(getString(R.string.error_field_required));
				valid = false;
			}
		}
		if (info.isEmailRequired()) {
			if (email == null) {
				emailView.setError(getString(R.string.error_field_required));
				valid = false;
			}
		}

		if (valid) {
			// All three values are passed as read, so a field that is not required may arrive as
			// null.
			presenter.validateAndRegister(username, fullname, email);
		}
	}

}
