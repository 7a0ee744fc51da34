/*
 * The contract LockedBadgeDispatcher drives: a loading flag, a reward list and a message, plus
 * renderState as the entry point for each new result.
 */
package badges;

import java.util.List;

import wn.RewardItem;
import wn.RewardResult;

public interface LockedBadgesView {
    void setLoading(boolean active);

    void showMessage(String message);

    void showList(List<RewardItem> list);

    void renderState(RewardResult state);
}
