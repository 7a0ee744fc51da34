/*
 * Animated splash screen that checks the stored login token through SplashPresenter and then opens
 * the home screen. onActivityCreated starts the presenter and calls setAnimation, which plays the
 * welcome text and logo animations and ends by asking the presenter to check the token. The
 * presenter answers through onCheckTokenDone, which shows any message as a toast and calls
 * startMain to open HomeActivity and finish the host activity, whatever the check's outcome.
 */
package id.go.evrazo.smartcity.jaki.home.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.interactor.LoginInteractorImpl;
import id.go.evrazo.smartcity.jaki.account.interactor.ProfileInteractorImpl;
import id.go.evrazo.smartcity.jaki.home.HomeActivity;
import id.go.evrazo.smartcity.jaki.home.presenter.SplashPresenter;
import id.go.evrazo.smartcity.jaki.utils.ToastUtil;

public class SplashFragment extends Fragment implements SplashView {
    private static final int SPLASH_TIME_OUT = 3000;
    private static final int ANIMATION_DURATION = 500;
    private static final int ANIMATION_DELAY = 100;

    private SplashPresenter presenter;

    protected View welcomeTextView;
    protected View logoImageView;

    public static SplashFragment newInstance() {
        Bundle arguments = new Bundle();
        SplashFragment fragment = new SplashFragment_();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Retained, so onCreate does not rerun on a configuration change and the presenter is
        // kept.
        setRetainInstance(true);
        presenter = providePresenter();
    }

    protected SplashPresenter providePresenter() {
        Application application = getActivity().getApplication();
        ProfileInteractorImpl profileInteractor = new ProfileInteractorImpl(application);
        LoginInteractorImpl loginInteractor = new LoginInteractorImpl(application);
        return new SplashPresenter(application, this, profileInteractor, loginInteractor);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // start must come before setAnimation because setAnimation ends by calling checkToken.
        presenter.start();
        setAnimation();
    }

    @Override
    public void onCheckTokenDone(boolean success, String message) {
        // The success flag does not change the path: both outcomes lead to HomeActivity, with a
        // toast only when a message is present.
        if (message != null) {
            ToastUtil.showToast((getActivity()), message);
        }
        startMain();
    }

    /**
     * Protected so SplashFragment_ can delay it. Finishing the activity keeps the user from
     * navigating back to the splash.
     */
    protected void startMain() {
        startActivity(HomeActivity.newIntent(getActivity()));
        getActivity().finish();
    }

    private void setAnimation() {
        // The text shrinks from five times its size to normal while fading in from transparent,
        // all three over 500 ms after a 100 ms start delay.
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(welcomeTextView, "scaleX", 5.0f, 1.0f);
        scaleXAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleXAnim.setDuration(ANIMATION_DURATION);

        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(welcomeTextView, "scaleY", 5.0f, 1.0f);
        scaleYAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleYAnim.setDuration(ANIMATION_DURATION);

        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(welcomeTextView, "alpha", 0.0f, 1.0f);
        alphaAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaAnim.setDuration(ANIMATION_DURATION);

        AnimatorSet animation = new AnimatorSet();
        animation.play(scaleXAnim).with(scaleYAnim).with(alphaAnim);
        animation.setStartDelay(ANIMATION_DELAY);
        animation.start();

        // The logo is set fully opaque before the translate animation starts, so it is visible
        // while it moves.
        logoImageView.setAlpha(1.0f);
        Animation translateAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_top_to_center);
        logoImageView.startAnimation(translateAnim);

        // The token check starts only after both animations have been started.
        presenter.checkToken();
    }
}
