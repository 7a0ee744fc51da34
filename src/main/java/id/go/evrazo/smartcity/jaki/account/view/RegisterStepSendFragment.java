/*
 * Runs the registration submit step: it holds the RegisterStep data set by the caller, has the
 * presenter register it once when the activity is first created, and forwards the send result to
 * the host activity, which must implement RegisterStepListener. The instance is retained across
 * activity recreation, so the presenter and data survive it.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import id.go.evrazo.smartcity.jaki.account.RegisterStepListener;
import id.go.evrazo.smartcity.jaki.account.interactor.LoginInteractorImpl;
import id.go.evrazo.smartcity.jaki.account.model.RegisterStep;
import id.go.evrazo.smartcity.jaki.account.presenter.RegisterStepSendPresenter;
import id.go.evrazo.smartcity.jaki.account.presenter.RegisterStepSendPresenterImpl;

public class RegisterStepSendFragment extends Fragment implements RegisterStepSendView {
    private RegisterStepListener listener;
    private RegisterStepSendPresenter presenter;
    private RegisterStep data;

    public static RegisterStepSendFragment newInstance() {
        Bundle args = new Bundle();
        RegisterStepSendFragment fragment = new RegisterStepSendFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance means onCreate runs once, so one presenter serves every recreated
        // activity.
        setRetainInstance(true);
        presenter = providePresenter();
    }

    protected RegisterStepSendPresenter providePresenter() {
        Application application = getActivity().getApplication();
        return new RegisterStepSendPresenterImpl(application, this, new LoginInteractorImpl(application));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listener = (RegisterStepListener) getActivity();
        presenter.start();
        // savedInstanceState is null only on first creation, so a recreated activity does not
        // submit again; data must be set through setData before this point or null is passed.
        if (savedInstanceState == null) {
            presenter.register(data);
        }
    }

    public RegisterStep getData() {
        return data;
    }

    public void setData(RegisterStep data) {
        this.data = data;
    }

    @Override
    public void showSendResult(boolean status, String message) {
        listener.onSendResult(status, message);
    }
}
