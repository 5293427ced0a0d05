/*
 * Resolves an ActionCardDao from the receiver's getDI() container by type, choosing the binding
 * with the Koin qualifier given at construction.
 */
package com.evmemex.home

import com.evmemex.datastore.model.ActionCardDao
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier

internal class ActionCardDaoProvider(private val tag: Qualifier) : (Any) -> ActionCardDao {
    override fun invoke(receiver: Any) = receiver.getDI().instanceFromType<ActionCardDao>(tag)
}
