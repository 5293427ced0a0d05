/*
 * Each click flips the binding's onlinePaymentsExpanded flag, opening or closing the online
 * payments section.
 */
package com.evmemex.document.edit

import android.view.View

import androidx.databinding.ViewDataBinding

import com.evmemex.app.databinding.ListItemPaymentsSectionForDocumentBinding

class PaymentsExpandClickListener(
        private val binding: ViewDataBinding
): View.OnClickListener {

    override fun onClick(v: View) {
        // The cast throws ClassCastException if the given binding is some other binding class.
        val binding = binding as ListItemPaymentsSectionForDocumentBinding
        binding.onlinePaymentsExpanded = binding.onlinePaymentsExpanded.not()
    }

}
