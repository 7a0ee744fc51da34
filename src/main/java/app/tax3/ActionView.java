/*
 * Screen callbacks for showing a ProfileResult: a loading flag, message text or a UserProfile2.
 */
package app.tax3;

import app.data.ProfileResult;
import app.data.UserProfile2;

public interface ActionView {

    void showStatus(ProfileResult page);

    void setLoading(boolean loading);

    void showMessage(String msg);

    void showDetail(UserProfile2 data);

}
