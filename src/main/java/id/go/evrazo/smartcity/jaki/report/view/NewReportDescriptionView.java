/*
 * Callbacks the description presenter uses to show suggestion text, progress and messages.
 */
package id.go.evrazo.smartcity.jaki.report.view;

public interface NewReportDescriptionView {
    void showSuggestionText(String suggestionText);

    void showProgress(boolean show);

    void showMessage(String message);
}
