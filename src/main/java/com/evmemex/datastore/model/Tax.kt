/*
 * Models a tax as a dirty-tracked entity tied to company settings, with its flags, a nested list
 * of rates and a set of accumulativeOf strings. Both Tax and Rate get companion factories
 * delegated to EntityClassInfoEntityCreator, and the Tax factory also overrides initBlock.
 */
package com.evmemex.datastore.model

interface Tax: DirtyEntity {

    val pCompanySettings: CompanySettings
    val serverId: String
    val name: String
    val reverseCharge: Boolean
    val autoApply: Boolean
    val inclusive: Boolean
    val rates: List<Rate>

    /**
     * The Rate creator pairs with MutableTax.MutableRate, nested inside MutableTax.
     */
    interface Rate: DirtyEntity {
        val pTax: Tax

        val value: Double
        val defaultRate: Boolean

        companion object: EntityCreator<Rate, MutableTax.MutableRate> by EntityClassInfoEntityCreator(Rate::class)
    }

    companion object: EntityCreator<Tax, MutableTax> by EntityClassInfoEntityCreator(Tax::class) {
        override val initBlock: MutableTax.() -> Unit = {
            // Every new tax gets a freshly generated server id
            this.serverId = ServerEntity.generateServerId()
        }
    }

    val accumulativeOf: Set<String>

}
