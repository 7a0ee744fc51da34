/*
 * Routes in-app links that use the jaki scheme to app screens. isEnabled parses a link and checks
 * that its first path segment is feature. It then looks up the second segment in a name-to-handler
 * map filled in the constructor and passes the whole link string to that handler. Each handler
 * parses the string again and reads later path segments or query parameters to pick an Activity,
 * which it starts from the Activity given to the constructor. Some routes first check the login
 * state in AppPreferences and, when the user is signed out, open the login options screen or do
 * nothing.
 */
package id.go.evrazo.smartcity.jaki.feature;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import account.storage.AppPreferences;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Consumer;

import app.account.ui.AccountMenuFragment;
import app.feature.FeatureProviders;
import app.feature.FeatureToggle;
import app.feature.IntentFactory;

import com.google.android.gms.common.annotation.KeepName;

import id.go.evrazo.smartcity.jaki.account.CommonSettingActivity;
import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.beranda.listmenu.BerandaListMenuActivity;
import id.go.evrazo.smartcity.jaki.beranda.searchmenu.BerandaSearchMenuActivity;
import id.go.evrazo.smartcity.jaki.digitalid.BantuanSelectorActivity;
import id.go.evrazo.smartcity.jaki.digitalid.DigitalIdMenuActivity;
import id.go.evrazo.smartcity.jaki.digitalid.model.CalvizaFeature;
import id.go.evrazo.smartcity.jaki.editprofile.EditProfileActivity;
import id.go.evrazo.smartcity.jaki.eregisfaskes.RegistrasiFaskesActivity;
import id.go.evrazo.smartcity.jaki.event.EventDetailActivity;
import id.go.evrazo.smartcity.jaki.event.EventListActivity;
import id.go.evrazo.smartcity.jaki.gamifikasi.AchievementActivity;
import id.go.evrazo.smartcity.jaki.home.AboutActivity;
import id.go.evrazo.smartcity.jaki.home.HomeActivity;
import id.go.evrazo.smartcity.jaki.ispu.IspuActivity;
import id.go.evrazo.smartcity.jaki.velnolio.VelnoLioButtonActivity;
import id.go.evrazo.smartcity.jaki.jakemisi.JakEmisiActivity;
import id.go.evrazo.smartcity.jaki.dorrabex.DorraBexMainActivity;
import id.go.evrazo.smartcity.jaki.jakkependudukan.JakGarderelDkiOnlyActivity;
import id.go.evrazo.smartcity.jaki.ixvevan.IxveVanCategoryActivity;
import id.go.evrazo.smartcity.jaki.jaksiaga.ContactListActivity;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.LaporanWargaActivity;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.DetailLaporanActivity;
import id.go.evrazo.smartcity.jaki.mailvideo.MailVideoActivity;
import id.go.evrazo.smartcity.jaki.pajak.common.PajakActivity;
import id.go.evrazo.smartcity.jaki.pantaubanjir.PantauBanjirMenuActivity;
import id.go.evrazo.smartcity.jaki.priceinfo.PriceInfoActivity;
import id.go.evrazo.smartcity.jaki.cynero.FindWifiActivity;
import id.go.evrazo.smartcity.jaki.statistic.ReportStatisticActivity;
import id.go.evrazo.smartcity.jaki.survey.SurveyActivity;
import id.go.evrazo.smartcity.jaki.userpin.ForgotPinActivity;
import id.go.evrazo.smartcity.jaki.userpin.NewPinActivity;
import id.go.evrazo.smartcity.jaki.userpin.PinSettingActivity;
import id.go.evrazo.smartcity.jaki.verifyid.VerifikasiNotificationHandlerActivity;
import id.go.evrazo.smartcity.jaki.verifyid.VerifyIdMainActivity;
import id.go.evrazo.smartcity.jaki.webviewapp.WebViewAppActivity;
import id.go.evrazo.smartcity.jaki.webviewapp.model.WebAppConfig;
import id.go.evrazo.smartcity.transport.common.TransportMainActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import strings.WebAppStrings;

/**
 * A feature starter that uses the "jaki" URI scheme.
 * The URI path must start with "feature" followed by the feature name,
 * e.g. the path /feature/${feature_name}.
 */
@KeepName
public class UriFeatureStarter implements FeatureToggle {
    private final static Logger logger = LoggerFactory.getLogger(UriFeatureStarter.class);

    /**
     * Serves as both the Context for every Intent built here and the component that starts it, so
     * each route opens its screen on top of this Activity.
     */
    private final Activity activity;

    /**
     * Read only for isLoggedIn checks, which decide whether the report statistic, KTP
     * verification, survey, achievement, digital ID and bantuan routes open their screens.
     */
    private final AppPreferences session;
    /**
     * Fetched once in the constructor from the application's feature provider and used here to
     * build the new-report Intent.
     */
    private final IntentFactory navigator;

    private final Map<String,Consumer<String>> handlers;
    private final static Integer limit = 10;

    /**
     * All routes are registered here, so any link that isEnabled accepts can only be one of these
     * names or one added later through registerHandler.
     */
    public UriFeatureStarter(Activity activity) {
        this.activity = activity;
        this.session = AppPreferences.create(activity);
        navigator = FeatureProviders.getFeatureProvider(activity.getApplication()).getNavigator();

        handlers = new HashMap<>();
        handlers.put("event",s -> handleEventLink(s));
        handlers.put("report",s->handleReportLink(s));
        handlers.put("pangan",s->handlePanganLink(s));
        handlers.put("pantau",s->handlePantauLink(s));
        handlers.put("ambulans",s->handleAmbulansLink(s));
        handlers.put("wifi", s -> handleWifiLink(s));
        handlers.put("pajak", s -> handlePajakLink(s));
        handlers.put("home", s-> handleHomeLink(s));
        handlers.put("eregisfaskes", s -> handleFaskesLink(s));
        // Both warta and event lead to handleEvent, so the two names accept the same sub-paths and
        // filter query.
        handlers.put("warta", s -> handleWartaLink(s));
        // Both respons and report share handleReport, so the new, mail-video, statistic, feedback
        // and report-id sub-paths behave the same under either name.
        handlers.put("respons", s -> handleResponseLink(s));
        handlers.put("clm", s->handleClmLink(s));
        handlers.put("petasib",s ->handlePetasibLink(s));
        handlers.put("verifikasi-ktp", s -> handleKtpLink(s));
        // These lambdas pass the constructor's activity argument, which is the same object stored
        // in the activity field, and ignore the link string.
        handlers.put("transport", s -> openTransport(activity, s));
        handlers.put("siaga", s -> openContactList(activity, s));
        handlers.put("ispu", s -> openIspu(activity, s));
        handlers.put("peta", s -> openPetaCategory(activity, s));
        handlers.put("survei", s-> handleSurveyLink(s));
        handlers.put("renberel", s-> handleAchievementLink(s));
        handlers.put("digitalid", s-> handleDigitalIdLink(s));
        handlers.put("bantuan", s-> handleBantuanLink(s));
        handlers.put("menu", s-> handleMenuLink(s));
        handlers.put("about", s-> openAbout(activity, s));
        handlers.put("confirm-logout", s-> handleLogoutLink(s));
        handlers.put("settings", s-> openSettings(activity, s));
        handlers.put("profile", s-> handleProfileLink(s));
        handlers.put("emisi", s-> openEmisi(activity, s));
        handlers.put("kependudukan", s-> openKependudukan(activity, s));
        handlers.put("dorrabex", s-> openDorraBex(activity, s));
    }

    private void handleProfileRoute(Uri url) {
        List<String> paths = url.getPathSegments();
        // A link with only [feature, profile] has no mode segment, so it opens nothing.
        if (paths.size() < 3) return;
        String mode = paths.get(2);

        // Modes other than edit and pin fall through with no screen started.
        switch (mode) {
            case "edit":
                activity.startActivity(EditProfileActivity.newIntent(activity));
                break;
            case "pin":
                if (paths.size() >= 4) {
                    String sub = paths.get(3);
                    handlePinPath(sub);
                    return;
                }
                activity.startActivity(PinSettingActivity.createIntent(activity));
                break;
        }
    }

    private void handleVerifyKtp(Uri url) {
        List<String> paths = url.getPathSegments();
        if (paths.size() == 3) {
            String phone = paths.get(2);
            Intent intent = VerifikasiNotificationHandlerActivity.createIntent(activity, phone);
            activity.startActivity(intent);
        }
        else {
            // Any other length needs a signed-in user. When signed out, nothing opens, unlike
            // requireLogin, which shows the login options screen.
            if (session.isLoggedIn())
                activity.startActivity(VerifyIdMainActivity.createIntent(activity));
        }
    }

    private void openAgdButton(Uri url) {
        Intent intent = VelnoLioButtonActivity.createIntent(activity);
        activity.startActivity(intent);
    }

    private void openWebApp(Uri url) {
        // The title and address both come from string resources, so the link itself cannot change
        // which page loads.
        String title = activity.getString(WebAppStrings.clm_title);
        String link = activity.getString(WebAppStrings.clm_url);
        WebAppConfig config = new WebAppConfig();
        config.setJavascriptEnabled(true);
        config.setDomStorageEnabled(true);
        config.setMultiWindowEnabled(true);
        Intent intent = WebViewAppActivity.createIntent(activity, link, title, config);
        activity.startActivity(intent);
    }

    private void startIntent(Intent intent) {
        activity.startActivity(intent);
    }

    /**
     * Open price information (feature "pangan")
     */
    private void openPriceInfo(Uri url) {
        activity.startActivity(PriceInfoActivity.createIntent(activity));
    }

    private void openFloodMonitor(Uri url) {
        Intent intent = PantauBanjirMenuActivity.createIntent(activity);
        activity.startActivity(intent);
    }

    /**
     * The notification query parameter is read, but both of its branches build the same detail
     * Intent.
     */
    private void handleReport(Uri url) {
        String mode = url.getQueryParameter("notification");
        Intent intent = null;

        List<String> paths = url.getPathSegments();
        if (paths.size() == 3) {
            String segment = paths.get(2);
            if (segment.equals("new")) {
                intent = navigator.getNewReportIntent(activity);
            }
            else if (segment.equals("mail-video")) {
                intent = new Intent(activity, MailVideoActivity.class);
            }
            else if (segment.equals("statistic")) {
                // When signed out, intent stays null, and the null check at the end skips starting
                // anything.
                if (session.isLoggedIn())
                    intent = new Intent(activity, ReportStatisticActivity.class);
            }
            else {
                if (mode != null) {
                    intent = DetailLaporanActivity.createIntent(activity, segment);
                }
                else {
                    intent = DetailLaporanActivity.createIntent(activity, segment);
                }
            }
        }
        else if (paths.size() == 4 && paths.get(2).equals("feedback")) {
            String segment = paths.get(3);
            intent = DetailLaporanActivity.createIntent(activity, segment);
        } else {
            intent = LaporanWargaActivity.newIntent(activity);
        }

        if (intent != null) {
            activity.startActivity(intent);
        }
    }
    private void handleEvent(Uri url) {
        String mode = url.getQueryParameter("filter");

        List<String> paths = url.getPathSegments();
        Intent intent;
        if (paths.size() == 3) {
            String slug = paths.get(2);
            intent = EventDetailActivity.newIntent(activity, slug);
        }
        else if (mode != null && mode.equals("nearest")) {
            intent = EventListActivity.newLargeNewsIntent(activity);
        }
        else {
            // This branch looks up the feature provider again instead of using the navigator
            // field, and asks it for the main event screen.
            intent = FeatureProviders.getFeatureProvider(activity.getApplication()).getNavigator()
                    .getEventMainIntent(activity);
        }


        activity.startActivity(intent);
    }

    private void openWifi(Uri url) {
        Intent intent = FindWifiActivity.createIntent(activity);
        activity.startActivity(intent);
    }


    private void showLogoutConfirm() {
        AccountMenuFragment fragment = AccountMenuFragment.newInstance();
        // The cast needs the constructor's Activity to be an AppCompatActivity. Any other Activity
        // throws ClassCastException when the confirm-logout route runs.
        AppCompatActivity appCompat = (AppCompatActivity)activity;
        fragment.show(appCompat.getSupportFragmentManager(), "confirm_logout");
    }

    private void openAchievement() {
        requireLogin(this::openAchievementPage);
    }

    /**
     * The runnable is dropped when the user is signed out. After logging in, the user lands
     * wherever the login flow leads, not on the requested page.
     */
    private void requireLogin(Runnable runnable) {
        if (session.isLoggedIn()) {
            runnable.run();
        }
        else {
            activity.startActivity(LoginOptionActivity.createIntent(activity));
        }
    }

    private void openTax(Uri url) {
        Intent intent = PajakActivity.createIntent(activity);
        activity.startActivity(intent);
    }

    private void handlePinPath(String path) {
        // Only forgot and add start a screen. Other sub-paths under profile/pin do nothing and do
        // not fall back to the PIN settings page.
        switch (path) {
            case "forgot":
                activity.startActivity(ForgotPinActivity.createIntent(activity));
                break;
            case "add":
                activity.startActivity(NewPinActivity.createIntent(activity));
                break;
        }
    }

    private void openWebAppNoNav(Uri uri) {
        String title = activity.getString(WebAppStrings.petasib_title);
        String link = activity.getString(WebAppStrings.petasib_url);
        WebAppConfig config = new WebAppConfig();
        config.setJavascriptEnabled(true);
        config.setDomStorageEnabled(true);
        config.setCacheEnabled(true);
        config.setMultiWindowEnabled(true);
        // Unlike openWebApp, this config also enables caching and uses the double-back variant of
        // the web view Intent, passing false as its last argument.
        Intent intent = WebViewAppActivity.createIntentWithDoubleBack(activity, link, title, config, false);
        activity.startActivity(intent);
    }

    /**
     * Returns false and leaves the map unchanged when the name is taken, so built-in routes and
     * earlier registrations cannot be replaced. Returns true after adding a new name.
     */
    public boolean registerHandler(String name, Consumer<String> handler) {
        if (handlers.containsKey(name))
            return false;

        handlers.put(name, handler);
        return true;
    }

    /**
     * Besides answering, this runs the matched handler, so calling it starts navigation. It
     * returns true whenever a handler exists, even if that handler then opens nothing, for example
     * for an unknown bantuan type or a signed-out statistic link.
     */
    @Override
    public boolean isEnabled(String url) {
        Uri parsed = Uri.parse(url);
        String scheme = parsed.getScheme();
        List<String> paths = parsed.getPathSegments();
        // The scheme match is an exact, case-sensitive string comparison. Links with any other
        // scheme, or none, are logged and rejected.
        if (scheme != null && scheme.equals("jaki")) {
            // For activating feature, the path must start with "/feature/"
            if (paths == null || paths.size() < 2 || !paths.get(0).equals("feature")) {
                logger.warn("Path is not supported: {}", paths);
                return false;
            }

            String name = paths.get(1);
            Consumer<String> handler = handlers.get(name);
            if (handler == null) {
                logger.warn("Unsupported feature: {}", name);
                return false;
            }
            // The handler gets the parsed link turned back into a string, which it parses again to
            // read its own segments and query.
            handler.accept(parsed.toString());
            return true;
        }
        logger.warn("unsupported scheme: {}", scheme);
        return false;
    }

    private void handleEventLink(String url) {
        Uri uri = Uri.parse(url);
        handleEvent(uri);
    }

    private void openSurveyLink() {
        requireLogin(this::openSurveyPage);
    }

    private void handleReportLink(String url) {
        Uri uri = Uri.parse(url);
        handleReport(uri);
    }

    private void handleResponseLink(String url) {
        Uri uri = Uri.parse(url);
        handleReport(uri);
    }

    private void handleClmLink(String url) {
        Uri uri = Uri.parse(url);
        openWebApp(uri);
    }

    private void handlePetasibLink(String url) {
        Uri uri = Uri.parse(url);
        openWebAppNoNav(uri);
    }

    private void handleKtpLink(String url) {
        Uri uri = Uri.parse(url);
        handleVerifyKtp(uri);
    }

    private void openTransport(Activity activity, String uri) {
        startIntent(TransportMainActivity.createIntent(activity));
    }

    private void openContactList(Activity activity, String uri) {
        startIntent(ContactListActivity.createIntent(activity));
    }

    private void openIspu(Activity activity, String uri) {
        startIntent(IspuActivity.createIntent(activity));
    }

    private void openPetaCategory(Activity activity, String uri) {
        startIntent(IxveVanCategoryActivity.createIntent(activity));
    }

    private void handleSurveyLink(String url) {
        openSurveyLink();
    }


    private void handleAchievementLink(String url) {
        openAchievement();
    }

    private void handlePanganLink(String uri) {
        openPriceInfo(Uri.parse(uri));
    }

    private void handleDigitalIdLink(String url) {
        openDigitalIdLink();
    }

    private void handleBantuanLink(String uri) {
        openCalvizaLink(Uri.parse(uri));
    }

    private void handleMenuLink(String uri) {
        openBerandaMenu(Uri.parse(uri));
    }

    private void openAbout(Activity activity, String url) {
        startIntent(AboutActivity.createIntent(activity));
    }

    private void handleLogoutLink(String url) {
        showLogoutConfirm();
    }

    private void openSettings(Activity activity, String url) {
        startIntent(CommonSettingActivity.createIntent(activity));
    }

    private void handleProfileLink(String url) {
        Uri uri = Uri.parse(url);
        handleProfileRoute(uri);
    }

    private void openEmisi(Activity activity, String url) {
        startIntent(JakEmisiActivity.createIntent(activity));
    }

    private void openKependudukan(Activity activity, String url) {
        startIntent(JakGarderelDkiOnlyActivity.createIntent(activity));
    }

    private void openDorraBex(Activity activity, String url) {
        startIntent(DorraBexMainActivity.createIntent(activity));
    }

    private void handleFaskesLink(String uri) {
        openFaskes(Uri.parse(uri));
    }

    private void handleWartaLink(String uri) {
        handleEvent(Uri.parse(uri));
    }

    private void handlePajakLink(String uri) {
        openTax(Uri.parse(uri));
    }

    private void handleWifiLink(String uri) {
        openWifi(Uri.parse(uri));
    }

    private void handleAmbulansLink(String uri) {
        openAgdButton(Uri.parse(uri));
    }

    private void handlePantauLink(String uri) {
        openFloodMonitor(Uri.parse(uri));
    }

    private void openCalviza(Uri url) {
        List<String> paths = url.getPathSegments();
        if (paths.size() != 3)
            return;

        // The lookup table is rebuilt on every call. A key that is not in it, or a two- or
        // four-segment link, starts no screen.
        Map<String, CalvizaFeature> calvizaTypes = new HashMap<>();
        calvizaTypes.put("sosial", CalvizaFeature.Sosial);
        calvizaTypes.put("kesehatan", CalvizaFeature.Kesehatan);
        calvizaTypes.put("pendidikan", CalvizaFeature.Pendidikan);
        calvizaTypes.put("pangan", CalvizaFeature.KetahananPangan);
        calvizaTypes.put("evvidor", CalvizaFeature.Evvidor);
        calvizaTypes.put("dtks", CalvizaFeature.Dtks);

        String query = paths.get(2);
        CalvizaFeature type = calvizaTypes.get(query);
        if (type != null) {
            Intent intent = BantuanSelectorActivity.createIntent(activity, type);
            startIntent(intent);
        }
    }

    private void openDigitalIdMenu() {
        Intent intent = DigitalIdMenuActivity.createIntent(activity);
        startIntent(intent);
    }

    private void openAchievementPage() {
        Intent intent = AchievementActivity.createIntent(activity);
        startIntent(intent);
    }

    private void openSurveyPage() {
        Intent intent = SurveyActivity.createIntent(activity);
        startIntent(intent);
    }

    private void openCalvizaLink(Uri url) {
        // The lambda captures the parsed link, so the type segment is read only after the login
        // check passes.
        requireLogin(() -> openCalviza(url));
    }

    private void openDigitalIdLink() {
        requireLogin(this::openDigitalIdMenu);
    }

    private void openFaskes(Uri url) {
        // An explicit Intent with no data or extras, so any sub-path or query on the faskes link
        // is ignored.
        Intent i = new Intent();
        i.setClass(activity, RegistrasiFaskesActivity.class);
        activity.startActivity(i);
    }

    private void openHome(Uri url) {
        Intent intent = new Intent();
        // The full link is attached as the Intent data, so HomeActivity can read the original path
        // and query.
        intent.setData(url);
        intent.setClass(activity, HomeActivity.class);
        // CLEAR_TOP with SINGLE_TOP removes any activities above an existing HomeActivity in the
        // task and delivers this Intent to that instance rather than creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    private void handleHomeLink(String uri) {
        openHome(Uri.parse(uri));
    }

    private void openBerandaMenu(Uri uri) {
        List<String> paths = uri.getPathSegments();
        // Only [feature, menu, list] and [feature, menu, search] open a screen. Other lengths
        // return early, and other third segments fall through the switch.
        if (paths.size() != 3) {
            return;
        }

        String mode = paths.get(2);
        switch (mode) {
            case "list":
                activity.startActivity(BerandaListMenuActivity.createIntent(activity));
                break;
            case "search":
                activity.startActivity(BerandaSearchMenuActivity.createIntent(activity));
                break;
        }
    }
}
