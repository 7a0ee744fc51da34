package app.alrovex;

import state.InfoState;

/**
 * Implemented by InfoFragment, which forwards each state to InfoUpdater.applyInfo.
 */
public interface InfoView {
    /** Render the data in the InfoState into appropriate view */
    void renderInfo(InfoState state);
}
