package com.just.agentweb;

/**
 * Stand-in for AgentWeb's DefaultWebClient: only its choices for links that leave the web view.
 */
public class DefaultWebClient {

    /**
     * DERECT opens the other app at once, ASK asks first, DISALLOW never opens it.
     */
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
