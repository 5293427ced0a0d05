package com.evmemex.deeplink

/**
 * Deep link action that does nothing.
 */
class NoOpDeepLinkAction : DeepLinkAction {

    /**
     * Empty body: executing this action changes nothing.
     */
    override fun execute() {}

}
