/*
 * An Rx predicate that passes only the tell-what-you-like choice, matched by its string resource
 * id.
 */
package com.evmemex.page

import com.evmemex.invoice2goplus.R
import io.reactivex.functions.Predicate

internal object MainPresenterBindTellWhatYouLikeChoice  : Predicate<Int> {
    override fun test(choice: Int): Boolean = choice == R.string.feedback_dialog_tell_what_you_like
  }
