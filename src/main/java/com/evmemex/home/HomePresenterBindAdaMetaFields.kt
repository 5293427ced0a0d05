/*
 * Ignores its Unit trigger and returns the single source of string meta fields that the
 * help-center helper generates.
 */
package com.evmemex.home

import com.evmemex.helpcenter.ZendeskHelper
import io.reactivex.SingleSource

internal object HomePresenterBindAdaMetaFields
    : (Unit) -> SingleSource<out Map<String, String>> {
    // A fresh source is requested from the helper on each call.
    override fun invoke(trigger: Unit): SingleSource<out Map<String, String>> {
        return ZendeskHelper.generateAdaMetaFields()
    }
}
