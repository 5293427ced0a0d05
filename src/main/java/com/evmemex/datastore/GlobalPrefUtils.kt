/*
 * Backs the provider with the matching GlobalPref singleton objects.
 */
package com.evmemex.datastore

object GlobalPrefUtils : GlobalPrefProvider {
    /**
     * The defaults come from GlobalPref: an empty string here, and false for push registration.
     */
    override val installReferrer: GlobalPrefInterface<String> = GlobalPref.InstallReferrer
    override val shouldRegisterForPush: GlobalPrefInterface<Boolean> = GlobalPref.ShouldRegisterForPush
}
