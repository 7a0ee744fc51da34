package id.go.evrazo.smartcity.jaki.survey.view;

public interface PrepareSurveyView {

    /**
     * @param message Message that will be rendered to app users
     */
    void showCriticalMessage(String message);

    /**
     * Called after the new token is saved; never called on failure.
     */
    void onRefreshTokenDone();
}
