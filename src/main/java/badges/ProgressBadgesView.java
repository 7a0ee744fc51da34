/*
 * The contract ProgressBadgeDispatcher drives: a loading flag, a badge-detail list and a message,
 * plus renderState as the entry point for each new result.
 */
package badges;

import java.util.List;

import wn.BadgeDetail2;
import wn.BadgeDetailResult;

public interface ProgressBadgesView {
    void renderState(BadgeDetailResult state);

    void setLoading(boolean active);

    void showMessage(String message);

    void showList(List<BadgeDetail2> list);
}
