/*
 * Writable quota counts, all Doubles, plus a creation flag and a name.
 */
package com.evmemex.datastore.model

interface MutableQuota: MutableEntity, Quota
{
	override var deleted: Double
	override var limit: Double
	override var remaining: Double
	override var used: Double
	override var canCreate: Boolean
	override var _name: String
}
