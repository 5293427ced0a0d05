package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.DocumentDao
import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier

/**
 * Provides a preset DI document dao injection delegate
 * @param tag Qualifier
 */
class DocumentDaoProvider(private val tag: Qualifier?) : (Any) -> DocumentDao {
    /**
     * The receiver serves only to reach DI; the same tag is used for every lookup.
     */
    override fun invoke(receiver: Any): DocumentDao =
        receiver.getDI().instanceFromType(DocumentDao::class, tag)
}
