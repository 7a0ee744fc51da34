/*
 * Contract for the reports profile screen: start, refresh, handing the loaded profile to a
 * consumer, and applying one changed report.
 */
package id.go.evrazo.smartcity.jaki.account.presenter;

import id.go.evrazo.smartcity.jaki.account.model.UserProfile;
import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.utils.function.Consumer;

public interface ProfileMyReportPresenter {

    void start();

    void refresh();

    void getUserProfile(Consumer<UserProfile> consumer);

    void update(Report report);
}
