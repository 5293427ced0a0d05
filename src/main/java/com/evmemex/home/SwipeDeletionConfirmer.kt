/*
 * Resolves a task swipe once the user has answered the delete confirmation, emitting the swipe
 * paired with the answer.
 */
package com.evmemex.home

import com.evmemex.home.ui.HomeEvent
import com.evmemex.rx.onCompleteEmit
import io.reactivex.Observable
import io.reactivex.ObservableSource

class SwipeDeletionConfirmer(
    private val presenter: Home.Presenter,
    private val localId: String,
    private val swipe: HomeEvent.TaskEvent.Swipe
) : (Boolean) -> ObservableSource<Pair<HomeEvent.TaskEvent.Swipe, Boolean>> {
    override fun invoke(confirmDeletion: Boolean): ObservableSource<Pair<HomeEvent.TaskEvent.Swipe, Boolean>> = if (confirmDeletion) {
        // On confirm, the task with localId is set to dismissed through the task DAO, and
        // onCompleteEmit supplies (swipe, true).
        presenter.taskItemDao.mutate(localId, TaskDismissMutation)
            .async()
            .onCompleteEmit(swipe to true)
    } else {
        // Declining emits (swipe, false) at once and leaves stored data untouched.
        Observable.just(swipe to false)
    }
}
