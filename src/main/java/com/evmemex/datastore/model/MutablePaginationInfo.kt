/*
 * Writable paging state per entity type; the next page URL may be null.
 */
package com.evmemex.datastore.model

interface MutablePaginationInfo : MutableEntity, PaginationInfo
{
	override var entityType: PaginationInfo.EntityType
	override var neverFetched: Boolean
	override var nextPageUrl: String?
}
