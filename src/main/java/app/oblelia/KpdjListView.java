/*
 * Callbacks a list screen implements so that a renderer can drive its list, loading and error
 * display.
 */
package app.oblelia;

import app.oblelia.result.KpdjItemList;
import app.oblelia.result.KpdjItemsResult;

public interface KpdjListView {

    void showList(KpdjItemList items);

    void renderState(KpdjItemsResult state);

    void showLoading(boolean state);

    void showError(String error);
}
