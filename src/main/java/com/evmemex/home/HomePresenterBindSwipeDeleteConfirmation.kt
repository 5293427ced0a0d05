package com.evmemex.home

import com.evmemex.home.ui.HomeEvent
import io.reactivex.ObservableSource

internal class HomePresenterBindSwipeDeleteConfirmation(
    private val viewModel: Home.ViewModel,
    private val presenter: Home.Presenter
) : (HomeEvent.TaskEvent.Swipe) -> ObservableSource<out Pair<HomeEvent.TaskEvent.Swipe, Boolean>> {
    /**
     * swipe.task.serverId must be non-null, since the !! throws here even though only the task _id is
     * passed on.
     */
    override fun invoke(swipe: HomeEvent.TaskEvent.Swipe): ObservableSource<out Pair<HomeEvent.TaskEvent.Swipe, Boolean>> {
        return viewModel.showDeleteTaskItemConfirmation
            .flatMap(SwipeDeletionConfirmer(presenter, (swipe.task._id to swipe.task.serverId!!).first, swipe))
    }
}
