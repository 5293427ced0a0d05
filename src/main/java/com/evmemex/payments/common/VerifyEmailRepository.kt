/*
 * Reads the account owner's email from the stored account details by running the DAO's getOrCreate
 * query asynchronously, and exposes it as an RxJava Single.
 */
package com.evmemex.payments.common

import com.evmemex.datastore.model.AccountDetailsDao
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.takeSingleResult
import com.evmemex.di.DI
import com.evmemex.di.instance

import io.reactivex.Single

class VerifyEmailRepository(
    private val featureDao: FeatureDao = DI.instance(),
    private val accountDetailsDao: AccountDetailsDao = DI.instance()
) {

    /**
     * Emits the ownerEmail field of the single result, which may be null, as the String? type
     * allows.
     */
    fun getUserEmail(): Single<String?> =
        accountDetailsDao
            .getOrCreate()
            .async()
            .takeSingleResult()
            .map {
                it.ownerEmail
            }

    private companion object
}
