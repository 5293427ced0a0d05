/*
 * Maps a task click to the action URL held in the clicked task's content.
 */
package com.evmemex.home

import com.evmemex.home.ui.HomeEvent

internal object TaskActionUrlMapper : (HomeEvent.TaskEvent.Click) -> String {
    override fun invoke(click: HomeEvent.TaskEvent.Click) = click.task.content.actionUrl
}
