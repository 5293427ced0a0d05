/*
 * Looks up an I2gMoneyContextDao in the receiver's dependency container under the Koin qualifier
 * supplied when constructed.
 */
package com.evmemex.home

import com.evmemex.datastore.model.I2gMoneyContextDao
import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier

class TodayI2gMoneyContextDaoProvider(private val tag: Qualifier) : Function1<Any, I2gMoneyContextDao> {
    override fun invoke(receiver: Any): I2gMoneyContextDao {
        return receiver.getDI().instanceFromType(I2gMoneyContextDao::class, tag)
    }
}
