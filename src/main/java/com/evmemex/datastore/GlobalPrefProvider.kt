/*
 * Exposes the install-referrer and push-registration preferences as interfaces rather than
 * concrete objects.
 */
package com.evmemex.datastore

interface GlobalPrefProvider {
    val installReferrer: GlobalPrefInterface<String>
    val shouldRegisterForPush: GlobalPrefInterface<Boolean>
}
