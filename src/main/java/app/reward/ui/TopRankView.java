/*
 * Contract used by TopRankDispatcher; renderState receives each state and the other methods are
 * the dispatcher's targets.
 */
package app.reward.ui;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.TopRankItem;

import java.util.List;

import app.reward.state.TopRankListResult;

public interface TopRankView {

    void showTopRanks(List<TopRankItem> topRankItems);

    void setRefreshing(boolean display);

    void showInfoDialog(String errorMessage);

    void renderState(TopRankListResult state);

}
