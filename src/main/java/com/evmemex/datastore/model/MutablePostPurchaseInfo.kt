/*
 * Writable post-purchase info: redeclares the four read-only PostPurchaseInfo properties as var,
 * all nullable.
 */
package com.evmemex.datastore.model

import java.util.Date

interface MutablePostPurchaseInfo : MutableEntity, PostPurchaseInfo {

    override var dateCompleted: Date?
    override var priority: String?
    override var state: PostPurchaseState?
    override var yearsInBusiness: String?

}
