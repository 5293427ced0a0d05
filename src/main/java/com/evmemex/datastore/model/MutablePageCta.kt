/*
 * Writable call-to-action that holds a page name and its deep-link destination.
 */
package com.evmemex.datastore.model

interface MutablePageCta : MutableEntity, PageCta
{
	override var destinationDeepLink: String
	override var pageName: String
}
