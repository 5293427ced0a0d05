/*
 * Gives short names that wire BillableItemsListControllerViewModel and its controller to the
 * list's binding, render and click-handling objects, so each wiring point reads as one value or
 * call.
 */
package com.evmemex.items

import com.evmemex.datastore.model.ClientHeroHeader
import io.reactivex.functions.Function

/**
 * The pieces beside BillableItemsListControllerViewModel name it BillableItemsListViewModel.
 */
typealias BillableItemsListViewModel = BillableItemsListControllerViewModel

/**
 * Every controller gets the same BillableItemsListBindItem.
 */
internal val BillableItemsList.Controller.renderViewHolderFunction get() = BillableItemsListBindItem

/**
 * This and the next two build a new object bound to this view model on every call.
 */
internal fun BillableItemsListControllerViewModel.tabChangesMapper() = BillableItemsListTabChanges(this)

internal fun BillableItemsListControllerViewModel.itemClicksFilter() = BillableItemsListItemClicks(this)

internal fun BillableItemsListControllerViewModel.renderFunction() = BillableItemsListRender(this)

internal val bulkAddClicksMapper = BillableItemsListBulkAddItems

internal val addHeroesClicksFilter = BillableItemsListHeroActionView

/**
 * A header click always carries its header.
 */
internal val addHeroesClicksMapper = Function<ClientHeroHeader?, Int> { BillableItemsListHeroCount.apply(requireNotNull(it)) }
