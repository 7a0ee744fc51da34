/*
 * Contract for the list screen: render takes a whole result, and the show methods each update one
 * part.
 */
package klj;

import app.klj.KljListData;
import app.klj.KljListResult;

public interface KljListView {
    void render(KljListResult result);
    void showItems(KljListData data);
    void showLoading(boolean loading);
    void showError(String errorMessage);
}
