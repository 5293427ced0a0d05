/*
 * Maps deserialized values onto an already stored entity. It resolves the entity class's DAO
 * through DI, and lookups run under Datastore.withLock with frozen results. Server DAOs search by
 * server key, then by local key. Single-instance DAOs fetch or create their instance. Any other
 * DAO, or no daoClass, yields null.
 */
package com.evmemex.datastore

import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableDeletableEntity
import com.evmemex.datastore.model.ServerEntity
import com.evmemex.datastore.realm.freeze
import com.evmemex.di.getDI

class DaoModelInstanceProvider : ModelEntityGsonTypeAdapterFactory.ModelInstanceProvider {
    override fun provide(classInfo: EntityClassInfo<Entity>, values: Map<String, Any?>): Entity? {
        return classInfo.daoClass?.let { daoClass ->
            val dao: Dao<*, *> = getDI().instanceFromType(daoClass.kotlin)

            if (dao is ServerDao<*, *>) {
                // Without a server key value, the result is null.
                classInfo.getServerPrimaryKeyValue(values)?.let { // serverKey
                    Datastore.withLock {
                        // Deleted records are included so they can be found and revived below.
                        var entity = dao.getByServerKeyIncludingDeleted(it).sync().result?.freeze()

                        if (entity == null) {
                            // This is the local-key fallback. A non-ServerEntity result becomes
                            // null through the as? cast.
                            classInfo.getLocalPrimaryKeyValue(values)?.let { localKey ->
                                entity = (if (dao is DeletableDao<*, *>) dao.getIncludingDeleted(localKey)
                                        else dao.get(localKey))
                                    .sync().result?.freeze() as? ServerEntity
                            }
                        }

                        (entity as? MutableDeletableEntity)?.apply { deleteStatus = DeletableEntity.DeleteStatus.NOT_DELETED }
                        // Before returning, a mutable deletable entity has its deleteStatus reset
                        // to NOT_DELETED.
                        entity
                    } as? ServerEntity
                }
            } else if (dao is SingleInstanceDao<*, *>) {
                Datastore.withLock { dao.getOrCreate().sync().result.freeze() }
            } else {
                null
            }
        }
    }
}
