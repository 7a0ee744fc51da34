package app.handler;

import app.chain.ChainHandler;
import app.chain.Request;

/**
 * handle is final, so subclasses shape the outcome only through the three hooks below.
 */
public abstract class AbstractRequestHandler extends ChainHandler {

    // Runs the action only for a valid request that is not blacklisted; otherwise finishes with Integer.MAX_VALUE.
    @Override
    protected final void handle(Request payload) {
        super.handle(payload);
        // Both hooks run on every request, since isBlacklisted is computed before the condition is
        // evaluated.
        boolean blacklisted = isBlacklisted(payload);
        if (!validateRequest(payload) || blacklisted) {
            finish(Integer.MAX_VALUE);
            return;
        }
        performAction(payload);
    }

    protected abstract boolean validateRequest(Request payload);

    protected abstract boolean isBlacklisted(Request payload);

    protected abstract void performAction(Request payload);
}
