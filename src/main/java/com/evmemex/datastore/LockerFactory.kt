/*
 * Supplies the datastore locker and ignores both arguments.
 */
package com.evmemex.datastore

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LockerFactory : (Scope, DefinitionParameters) -> Datastore.Locker {
    /**
     * Each call constructs a new RealmLocker.
     */
    override fun invoke(factory: Scope, parameters: DefinitionParameters): Datastore.Locker =
        RealmDatastore.RealmLocker()
}
