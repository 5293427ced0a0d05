/*
 * Resolves a FileDao for any owner from the owner's DI container, using the given optional
 * qualifier tag.
 */
package com.evmemex.jobs.pages.files

import com.evmemex.datastore.model.FileDao
import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier

class FileDaoProvider(private val tag: Qualifier?) : (Any) -> FileDao? {

    override operator fun invoke(owner: Any): FileDao? = owner
        .getDI()
        .instanceFromType(FileDao::class, tag)
}
