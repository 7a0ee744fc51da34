/*
 * Screen callbacks for showing an AuthCodeResult: a loading flag, message text or an AuthCode.
 */
package app.tax3;

import app.data.AuthCode;
import app.data.AuthCodeResult;

public interface DetailView {

    void showStatus(AuthCodeResult page);

    void setLoading(boolean loading);

    void showMessage(String e);

    void showDetail(AuthCode authCode);
}
