/*
 * Splash screen without animation that checks the login token and then picks a destination. A
 * recognised microsite URI goes first, then a redirect Bundle, otherwise the plain home screen.
 * The three factories differ only in which argument they set: "redirect", "uri" or none.
 * onActivityCreated starts the presenter and checks the token at once. onCheckTokenDone shows any
 * message as a toast before startAppUi routes; each route starts HomeActivity and finishes the
 * host activity.
 */
package id.go.evrazo.smartcity.jaki.home.view;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import id.go.evrazo.smartcity.jaki.account.interactor.LoginInteractorImpl;
import id.go.evrazo.smartcity.jaki.account.interactor.ProfileInteractorImpl;
import id.go.evrazo.smartcity.jaki.home.HomeActivity;
import id.go.evrazo.smartcity.jaki.home.presenter.SplashPresenter;
import id.go.evrazo.smartcity.jaki.utils.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StaticSplashFragment extends Fragment implements SplashView {
    private static final String TYPE_EVENT = "events";
    private static final String TYPE_REPORT = "reports";
    private static final Logger logger = LoggerFactory.getLogger(StaticSplashFragment.class);
    private static final int SPLASH_TIME_OUT = 1000;
    /**
     * Matches only "/microsite/events/<id>" or "/microsite/reports/<id>", where id is one
     * non-empty segment without slashes. For example, /microsite/reports/42 yields groups
     * "reports" and "42", while /microsite/reports/42/ does not match.
     */
    private static final String PATH_PATTERN = "^/microsite/((?:events)|(?:reports))/([^/]+)$";

    private SplashPresenter presenter;
    /**
     * Compiled once per instance and reused by every call to mayProcessUrl.
     */
    private Pattern pathPattern = Pattern.compile(PATH_PATTERN);

    protected Bundle redirect;
    protected Uri uri;

    protected View logoImageView;

    public static StaticSplashFragment newRedirectInstance(Bundle redirect) {
        Bundle arguments = new Bundle();
        arguments.putBundle("redirect", redirect);
        StaticSplashFragment fragment = new StaticSplashFragment_();
        fragment.setArguments(arguments);
        return fragment;
    }

    public static StaticSplashFragment newShowUrlInstance(Uri uri) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("uri", uri);
        StaticSplashFragment fragment = new StaticSplashFragment_();
        fragment.setArguments(arguments);

        return fragment;
    }

    public static StaticSplashFragment newInstance() {
        Bundle arguments = new Bundle();
        StaticSplashFragment fragment = new StaticSplashFragment_();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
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
        // Unlike SplashFragment, the token check starts immediately, with no animation first.
        presenter.start();
        presenter.checkToken();
    }

    @Override
    public void onCheckTokenDone(boolean authorized, String message) {
        if (message != null) {
            ToastUtil.showToast((getActivity()), message);
        }
        startAppUi();
    }

    protected void startAppUi() {
        // The order sets priority: a URI with a recognised path wins over a redirect Bundle, and
        // showMain runs only when neither applies, such as a null or unmatched URI with no
        // redirect.
        if (mayProcessUrl(uri)) {
            return;
        }

        if (mayShowRedirect(redirect)) {
            return;
        }

        showMain();
    }

    private boolean mayProcessUrl(Uri url) {
        if (url == null) {
            return false;
        }

        String path = url.getPath();
        Matcher matcher = pathPattern.matcher(path);
        if (!matcher.matches()) {
            logger.debug("URI {} does not matches known pattern", url);
            return false;
        }

        String type = matcher.group(1);
        String id = matcher.group(2);
        // Both groups are non-optional in the pattern, so a successful match always fills them.
        if (type == null || id == null) {
            logger.debug("URI {} does not have type and id", url);
            return false;
        }

        return showUriDetail(type, id);
    }

    private boolean showUriDetail(String type, String id) {
        // Maps the captured type to a redirect key, "events" to event_id and "reports" to
        // report_id; any other type returns false and lets startAppUi fall through to the redirect
        // check.
        switch (type) {
            case TYPE_EVENT:
                showEvent(id);
                return true;
            case TYPE_REPORT:
                showReport(id);
                return true;
        }

        return false;
    }

    private void showReport(String id) {
        // The id reaches HomeActivity inside the same kind of redirect Bundle that
        // newRedirectInstance accepts.
        Bundle redirect = new Bundle();
        redirect.putString("report_id", id);

        showRedirect(redirect);
    }

    private void showEvent(String id) {
        Bundle redirect = new Bundle();
        redirect.putString("event_id", id);

        showRedirect(redirect);
    }

    private boolean mayShowRedirect(Bundle redirect) {
        // Any non-null Bundle counts, even an empty one, and is passed on to HomeActivity as is.
        boolean hasRedirect = redirect != null;

        if (hasRedirect) {
            showRedirect(redirect);
        }

        return hasRedirect;
    }

    private void showRedirect(Bundle redirect) {
        // Every route ends here or in showMain, and both finish the host activity so the splash is
        // not left behind.
        startActivity(HomeActivity.newShowRedirectIntent(getActivity(), redirect));
        close();
    }

    private void showMain() {
        startActivity(HomeActivity.newIntent(getActivity()));
        close();
    }

    private void close() {
        getActivity().finish();
    }
}
