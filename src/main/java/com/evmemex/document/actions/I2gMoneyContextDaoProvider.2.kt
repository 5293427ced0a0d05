/*
 * Returns the I2gMoneyContextDao bound under the stored qualifier, resolved through getDI on
 * whatever receiver is passed.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.I2gMoneyContextDao
import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier

internal class I2gMoneyContextDaoProvider(private val tag: Qualifier) : (Any) -> Any {
    override operator fun invoke(receiver: Any): Any {
        return receiver.getDI().instanceFromType(I2gMoneyContextDao::class, tag)
    }
}
