/*
 * Routes each view effect to the matching view model call. View holder data goes to
 * renderViewHolder as a one-item Observable, errors go to errorUi, delete outcomes go to
 * deleteCanceled or deleteCanBeRestored, and ContinueExit goes to continueExiting.
 */
package com.evmemex.notifications

import kotlin.Unit
import io.reactivex.Observable

internal class NotificationsPageControllerViewModelRenderViewEffect(
    private val viewModel: NotificationsPageControllerViewModel) : (NotificationsPage.ViewEffect) -> Unit {

    override fun invoke(viewEffect: NotificationsPage.ViewEffect): Unit {
        // Any effect not listed here falls to else and is ignored.
        when (viewEffect) {
            is NotificationsPage.ViewEffect.RenderViewHolder -> viewModel.renderViewHolder.apply(Observable.just(viewEffect.data))

            is NotificationsPage.ViewEffect.ErrorSnackBar -> (viewModel::errorUi)(viewEffect.throwable)

            is NotificationsPage.ViewEffect.Delete.Cancelled -> (viewModel::deleteCanceled)(viewEffect.entities)

            is NotificationsPage.ViewEffect.Delete.CanBeRestored -> (viewModel::deleteCanBeRestored)(
                viewEffect.entities,
                viewEffect.action
            )

            NotificationsPage.ViewEffect.ContinueExit -> (viewModel::continueExiting)()

            else -> Unit
        }
    }
}
