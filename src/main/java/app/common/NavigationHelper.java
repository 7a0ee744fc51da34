/*
 * Turns a deep-link route string into the matching screen intent from the application's feature
 * navigator and starts it from the given activity.
 */
package app.common;

import android.app.Activity;

import app.feature.FeatureProviders;

public class NavigationHelper {

    /**
     * Each known route starts exactly one navigator intent. A null route, or a route string that
     * matches no case, opens the main screen. For example, "android_home_lapor" opens the
     * new-report screen, and any unknown value goes to getMainIntent.
     */
    public static void openHomeScreen(Activity activity, String fromDeepLink) {
        if (fromDeepLink != null) {
            switch (fromDeepLink) {
                case "android_home_aktivitas":
                    activity.startActivity(
                            FeatureProviders.getFeatureProvider(activity.getApplication())
                                    .getNavigator().getHomeReturnIntent(activity));
                    break;
                case "android_home_lapor":
                    activity.startActivity(
                            FeatureProviders.getFeatureProvider(activity.getApplication())
                                    .getNavigator().getNewReportIntent(activity));
                    break;
                case "android_home_profil":
                    activity.startActivity(
                            FeatureProviders.getFeatureProvider(activity.getApplication())
                                    .getNavigator().getHomeRootIntent(activity));
                    break;
                case "android_home_profil_zenraren":
                    activity.startActivity(
                            FeatureProviders.getFeatureProvider(activity.getApplication())
                                    .getNavigator().getVerifyIdIntent(activity));
                    break;
                case "android_home_profil_zenraren_digitalid_vaksinasi":
                    activity.startActivity(
                            FeatureProviders.getFeatureProvider(activity.getApplication())
                                    .getNavigator().getVaccineStatusIntent(activity));
                    break;
                default:
                    activity.startActivity(
                            FeatureProviders.getFeatureProvider(activity.getApplication())
                                    .getNavigator().getMainIntent(activity));
            }
        } else {
            activity.startActivity(
                    FeatureProviders.getFeatureProvider(activity.getApplication())
                            .getNavigator().getMainIntent(activity));
        }
    }

    /**
     * The call is made on the literal, so a null route returns false instead of throwing.
     */
    public static boolean isVaccinationRoute(String route) {
        return "android_home_profil_zenraren_digitalid_vaksinasi".equals(route);
    }
}
