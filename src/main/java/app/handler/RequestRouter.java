/*
 * Builds one handler chain per router with Chains.of over three request handlers, and getHandler
 * returns that same instance each time.
 */
package app.handler;

import app.chain.ChainHandler;
import app.chain.Chains;
import app.chain.Router;

public class RequestRouter extends Router {
    private final ChainHandler handler = Chains.of(
        new InitialRequestHandler(),
        new IntermediateRequestHandler(),
        new FinalRequestHandler()
    );

    @Override
    public ChainHandler getHandler() {
        return handler;
    }
}
