/*
 * Connects the MFA enforcement flow to local settings and feature storage and to network and API
 * calls, turning each outcome into an EnforceMfaApiResult. Reads of stored settings and features
 * are awaited, and network calls are awaited on ioDispatcher. enableMfaAndSync is the one path
 * that writes: if the private checks pass, it sets the stored company MFA flag and then pushes
 * settings to the server. Any dependency not passed to the constructor is taken from getDI().
 */
package com.evmemex.mfa.enforce

import com.evmemex.coroutines.await
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.getDI
import com.evmemex.mfa.enforce.lock.EnforceMfaApiResult
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.network.services.NappyService
import com.evmemex.datastore.model.Feature
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class EnforceMfaRepositoryImpl(
    private val settingsDao: SettingsDao = getDI().instance(),
    private val featureDao: FeatureDao = getDI().instance(),
    private val rxNetwork: RxNetwork = getDI().instance(),
    private val apiManager: ApiManager = getDI().instance(),
    private val apiService: NappyService = getDI().instance(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : EnforceMfaRepository {

    override suspend fun isConnected(): Boolean {
        return rxNetwork.currentConnection().await(ioDispatcher)
    }

    /**
     * Returns NoAction both when nothing is needed and after a successful sync. ApiError is
     * returned only when syncSettings throws, and the locally set flag stays true in that case.
     * Settings are read once inside canEnableMfa and again here, so the inner mfaEnabled check is
     * a second look at stored state.
     */
    override suspend fun enableMfaAndSync(): EnforceMfaApiResult {
        return if (canEnableMfa()) {
            val settings = settingsDao.getSettings().await()
            if (settings.content.companySettings.mfaEnabled) {
                EnforceMfaApiResult.NoAction
            } else {
                settingsDao.mutate {
                    content.companySettings.mfaEnabled = true
                }.await()

                try {
                    apiManager.syncSettings()
                } catch (e: Exception) {
                    return EnforceMfaApiResult.ApiError
                }
                EnforceMfaApiResult.NoAction
            }
        } else EnforceMfaApiResult.NoAction
    }

    /**
     * Returns Offline without making a request when rxNetwork reports no connection. A
     * non-successful HTTP response maps to ApiError. Exceptions thrown by the request itself are
     * not caught here and reach the caller.
     */
    override suspend fun confirmPhoneNumber(): EnforceMfaApiResult {
        return if (rxNetwork.isConnected()) {
            val result = apiService.confirmPhoneNumber()
                .await(ioDispatcher)
            if (result.isSuccessful) {
                EnforceMfaApiResult.Success
            } else {
                EnforceMfaApiResult.ApiError
            }
        } else EnforceMfaApiResult.Offline
    }

    /**
     * The fetched value is discarded. Only whether the await completes or throws decides between
     * Success and ApiError.
     */
    override suspend fun getUnitedSettings(): EnforceMfaApiResult {
        try {
            apiManager.getUnitedSettings().await(ioDispatcher)
        } catch (e: Exception) {
            return EnforceMfaApiResult.ApiError
        }
        return EnforceMfaApiResult.Success
    }

    override suspend fun getMfaFeature(): Feature {
        return featureDao.getByFeatureName(Feature.Name.MFA).await()
    }

    /**
     * Write access to the SETTINGS feature within the SETTING feature set is the permission test
     * for enabling MFA.
     */
    private suspend fun isUserFullAccessOrOwner(): Boolean {
       return featureDao.getByFeatureSet<FeatureSet.SETTING>(FeatureSet.SETTING)
            .await().hasWriteAccess(Feature.Name.SETTINGS)
    }

    private suspend fun mfaEnabledForAccount(): Boolean {
        return settingsDao.getSettings()
            .await().content.companySettings.mfaEnabled
    }
    /**
     * Because && short-circuits, the feature lookup is skipped when the account already has MFA
     * enabled.
     */
    private suspend fun canEnableMfa(): Boolean {
        return !mfaEnabledForAccount() && isUserFullAccessOrOwner()
    }

    private companion object
}
