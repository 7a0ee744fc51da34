/*
 * Callbacks a presenter uses to push the profile screen's data, messages, progress state, session
 * expiry and list redraws to its display.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import id.go.evrazo.smartcity.jaki.account.model.ProfileFeedback;
import id.go.evrazo.smartcity.jaki.account.model.UserProfile;
import id.go.evrazo.smartcity.jaki.report.model.Report;

import java.util.List;

public interface ProfileMyReportView {

    void show(UserProfile profile, ProfileFeedback feedback, List<Report> reports);

    void showMessage(String message);

    void showProgress(boolean show);

    void onAuthRequired(String message);

    void notifyListChanged();
}
