/*
 * Reads the I2G_MONEY and I2G_CCP feature records and combines them into one stream of read-access
 * flags, money first and CCP second.
 */
package com.evmemex.payments.i2gmoney

import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.hasReadAccess
import com.evmemex.datastore.takeResults
import com.evmemex.di.getDI

import io.reactivex.Observable

class I2gMoneyAvailabilityChecker(
    private val features: FeatureDao = getDI().instance()
) {

    fun check(): Observable<Pair<Boolean, Boolean>> {
        val i2gMoney = features.getByFeatureName(Feature.Name.I2G_MONEY).async().takeResults()
        val i2gCcp = features.getByFeatureName(Feature.Name.I2G_CCP).async().takeResults()

        // zip pairs the nth emission of each stream, so a new pair appears only after both
        // features have emitted again.
        return Observable.zip(
            i2gMoney,
            i2gCcp,
            { i2gMoneyFeature, ccpFeature ->
                i2gMoneyFeature.hasReadAccess to ccpFeature.hasReadAccess
            }
        )
    }

    private companion object
}
