/*
 * Marks a mutable task list as having shown its congratulations, changing the object in place.
 */
package com.evmemex.home

import com.evmemex.datastore.model.MutableTaskList

internal object HomePresenterBindCongratulationsShown
    : (MutableTaskList) -> Unit {
    override fun invoke(taskList: MutableTaskList) {
        // _isDirty is set alongside hasShownCongratulations, so both change together on each call.
        taskList._isDirty = true
        taskList.hasShownCongratulations = true
    }
}
