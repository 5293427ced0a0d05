/*
 * Default factory that builds an UpdatePushTokenJob with the given unregister flag.
 */
package com.evmemex.push

object UpdatePushTokenJobUtils : UpdatePushTokenJobFactory {

    override fun createUpdatePushTokenJob(unregister: Boolean): UpdatePushTokenJob {
        return UpdatePushTokenJob(unregister)
    }
}
