package app.alrovex;

import state.ProgressState;

/**
 * Implemented by InfoFragment, which forwards each state to InfoUpdater.applyInfo.
 */
public interface InfoView {
    /** Render the data in the ProgressState into appropriate view */
    void renderInfo(ProgressState state);
}
