/*
 * An Rx predicate that drops the send-feedback drawer item and passes every other item id.
 */
package com.evmemex.page

import com.evmemex.invoice2goplus.R
import io.reactivex.functions.Predicate

private object MainPresenterBindNotSendFeedbackItem  : Predicate<Long> {
    override fun test(itemId: Long): Boolean = itemId != R.string.drawer_item_send_feedback.toLong()
  }
