/*
 * Resolves an I2gMoneyContextDao by type through the receiver's getDI container, with the
 * qualifier tag fixed at construction selecting the binding.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.I2gMoneyContextDao
import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier

class I2gMoneyContextDaoProvider(private val tag: Qualifier?) : (Any) -> I2gMoneyContextDao {
    override operator fun invoke(receiver: Any): I2gMoneyContextDao = receiver.getDI().instanceFromType(I2gMoneyContextDao::class, tag)
}
