/*
 * Turns one badge-list result into calls on a CompletedBadgesView: the loading flag first, then
 * the list, then the message.
 */
package badges;

import wn.BadgeResult;

public final class CompletedBadgeDispatcher {
    public static void dispatch(CompletedBadgesView view, BadgeResult result) {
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
