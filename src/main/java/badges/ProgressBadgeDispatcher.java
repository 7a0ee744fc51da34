/*
 * Turns one badge-detail result into calls on a ProgressBadgesView: the loading flag first, then
 * the list, then the message.
 */
package badges;

import wn.BadgeDetailResult;

public final class ProgressBadgeDispatcher {
    public static void dispatch(ProgressBadgesView view, BadgeDetailResult result) {
        view.setLoading(result.isProgress());

        // Data and error are checked separately, so a result carrying both shows the list and then
        // the message.
        if(result.hasData()) {
            view.showList(result.getData());
        }

        if(result.hasError()) {
            view.showMessage(result.getErrorMessage());
        }
    }
}
