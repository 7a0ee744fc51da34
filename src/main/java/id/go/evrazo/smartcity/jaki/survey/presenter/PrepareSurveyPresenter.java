package id.go.evrazo.smartcity.jaki.survey.presenter;

public interface PrepareSurveyPresenter {

    /**
     * Called by the fragment right before reload(), once its activity exists.
     */
    void start();

    /**
     * Refreshes the session token and notifies the view when done.
     */
    void reload();
}
