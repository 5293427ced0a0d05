package com.evmemex.settings

import com.evmemex.datastore.model.MutableCompanyInfo

private class SetDescription(private val newDescription: String) : (MutableCompanyInfo) -> Unit {
    override fun invoke(mutateCompanyInfo: MutableCompanyInfo) {
        // Overwrites the company description with the value captured at construction.
        mutateCompanyInfo.description = newDescription
    }
}
