/*
 * Callbacks that tell the view the survey finished or failed with a message.
 */
package survey.ui;

public interface SurveyView {
    void onSurveyFinished();

    void showError(String message);
}
