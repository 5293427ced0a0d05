/*
 * Wraps a deletion pair in a CanBeRestored view effect, storing the pair's function as its action
 * without calling it.
 */
package com.evmemex.notifications

import com.evmemex.uipattern.EntitiesToBeDeleted

import io.reactivex.Completable

import kotlin.Pair

object CanBeRestoredMapper : Function1<Pair<EntitiesToBeDeleted, () -> Completable>, CanBeRestored> {
    override fun invoke(deletion: Pair<EntitiesToBeDeleted, () -> Completable>): CanBeRestored =
        CanBeRestored(deletion.first, deletion.second)

}
