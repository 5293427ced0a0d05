/*
 * Workflow contract for list deletions: it filters entities and pairs them with a deferred
 * deletion Completable.
 */
package com.evmemex.uipattern

import io.reactivex.Completable
import io.reactivex.Single
import kotlin.Pair

interface ListDeleteWorkflow : DeleteWorkflow {
    fun processListDeletion(item: EntitiesToBeDeleted):
            Single<Pair<EntitiesToBeDeleted, () -> Completable>>

    fun filterDeletion(item: EntitiesToBeDeleted): Single<EntitiesToBeDeleted>
}
