/*
 * Picks the emails view from a page binding, passing null through unchanged.
 */
package com.evmemex.client

import android.view.View
import com.evmemex.app.databinding.PageEditClientBinding

object EmailsViewSelector : Function1<PageEditClientBinding?, View?> {
    override fun invoke(binding: PageEditClientBinding?): View? = binding?.emails
}
