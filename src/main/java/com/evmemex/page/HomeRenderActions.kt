/*
 * Pushes a new list of home actions into the action adapter, then restores saved list state
 * through the actions list's LinearLayoutManager.
 */
package com.evmemex.page

import androidx.recyclerview.widget.LinearLayoutManager

class HomeRenderActions(private val owner: HomeControllerViewModel) : Function1<List<Home.Action>, Unit> {

    override fun invoke(it: List<Home.Action>) {
            owner.controller.actionAdapter.updateData(it)
            owner.controller.restoreListStateOnRender(owner.controller.dataBinding.actions.layoutManager as LinearLayoutManager)
        }
}
