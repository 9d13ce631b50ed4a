// Stand-in for AgentWeb (com.just.agentweb): holds the choice of how links to other apps are
// opened; AgentWeb's stand-in ignores it.
package com.just.agentweb;

public class DefaultWebClient {

    public enum OpenOtherPageWays {
        DISALLOW
    }
}
