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

internal object BaseRealmDaoFunction2 : (MutableEntity) -> Unit {
    override fun invoke(entity: MutableEntity) = Unit
}

internal object BaseRealmDaoFunction3 : (MutableEntity) -> Unit {
    override fun invoke(entity: MutableEntity) = Unit
}

internal object BaseRealmDaoDefault2 : (MutableEntity) -> Unit {
    override fun invoke(entity: MutableEntity) = Unit
}

internal object BaseRealmDaoDefault3 : (MutableEntity) -> Unit {
    override fun invoke(entity: MutableEntity) = Unit
}
