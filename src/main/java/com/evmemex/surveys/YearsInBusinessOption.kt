/*
 * Returns the tracking value of the years-in-business option for a key, or null.
 */
package com.evmemex.surveys

object YearsInBusinessOption: (Int) -> String? {

    override fun invoke(it: Int): String? {
        val label = PostPurchaseSurvey.yearsInBusinessOptions[it]?.trackingValue

        return label
    }
}
