/*
 * True only for index 1; for example, 0 and 2 both give false.
 */
package com.evmemex.settings

internal object CompanyProfile2PresenterIsOne : (Int) -> Boolean {
    override fun invoke(index: Int) = index == 1
}
