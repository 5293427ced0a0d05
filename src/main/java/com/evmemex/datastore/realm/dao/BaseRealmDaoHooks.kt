package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableEntity

/**
 * The store and commit hooks given to BaseRealmDao by DAOs that need none: each leaves the entity as it is.
 */
internal object BaseRealmDaoAction2 : (MutableEntity) -> Unit {
    override fun invoke(entity: MutableEntity) = Unit
}

internal object BaseRealmDaoAction3 : (MutableEntity) -> Unit {
    override fun invoke(entity: MutableEntity) = Unit
}

internal object BaseRealmDaoFunctionBeforeStore : (MutableEntity) -> Unit {
    override fun invoke(entity: MutableEntity) = Unit
}

internal object BaseRealmDaoFunctionBeforeCommit : (MutableEntity) -> Unit {
    override fun invoke(entity: MutableEntity) = Unit
}

internal object BaseRealmDaoDefaultBeforeStore : (MutableEntity) -> Unit {
    override fun invoke(entity: MutableEntity) = Unit
}

internal object BaseRealmDaoDefaultBeforeCommit : (MutableEntity) -> Unit {
    override fun invoke(entity: MutableEntity) = Unit
}
