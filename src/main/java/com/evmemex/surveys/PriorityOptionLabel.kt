/*
 * Returns the tracking value of the priority option for a key, or null.
 */
package com.evmemex.surveys

object PriorityOptionLabel: (Int) -> String? {

    override fun invoke(it: Int): String? {
        val label = PostPurchaseSurvey.priorityOptions[it]?.trackingValue

        return label
    }
}
