/*
 * Writable typed reference by local, server and revision ids, each of them nullable.
 */
package com.evmemex.datastore.model

interface MutableReference : MutableDirtyEntity, Reference
{
	override var type: Reference.Type
	override var referencedLocalId: String?
	override var referencedServerId: String?
	override var referencedRevisionId: String?
}
