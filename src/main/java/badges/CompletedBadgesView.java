/*
 * The contract CompletedBadgeDispatcher drives: a loading flag, a badge list and a message, plus
 * renderState as the entry point for each new result.
 */
package badges;

import java.util.List;

import wn.BadgeItem;
import wn.BadgeResult;

public interface CompletedBadgesView {
    void renderState(BadgeResult state);
    void setLoading(boolean active);
    void showMessage(String message);
    void showList(List<BadgeItem> list);
}
