/*
 * Contract for fetching two kinds of report suggestion data, a list of SuggestionItem values and a
 * single text. Each result goes to an InteractorListener instead of being returned.
 */
package id.go.evrazo.smartcity.jaki.report.interactor;

import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.report.model.SuggestionItem;

import java.util.List;

public interface NewReportDescriptionInteractor {
    void getSuggestionList(InteractorListener<List<SuggestionItem>> listener);

    void getSuggestionText(InteractorListener<String> listener);
}
