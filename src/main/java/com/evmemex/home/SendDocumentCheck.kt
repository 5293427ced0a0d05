/*
 * Turns the send inputs into a triple. It holds the document, whether the company info has its
 * required fields, and whether industry info is complete. For the industry check,
 * IndustryCodeNeededHelper gets a flag that is true only when both the deposits and mobile inputs
 * are true. That last result may be null.
 */
package com.evmemex.home

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.Settings
import com.evmemex.payments.i2gmoney.ccp.industry.IndustryCodeNeededHelper
import com.evmemex.rx.Quint

private object SendDocumentCheck : (Quint<Document, Settings, I2gMoneyContext, Boolean, Boolean>) -> Triple<Document, Boolean, Boolean?> {
    override fun invoke(sendData: Quint<Document, Settings, I2gMoneyContext, Boolean, Boolean>) =
        sendData.let { (doc, settings, i2gMoneyContext, isI2goDeposits, isMobile) ->
            Triple(
                doc,
                IndustryCodeNeededHelper.isRequiredInfoCompleted(settings.content.companyInfo),
                IndustryCodeNeededHelper.isIndustryInfoCompleted(settings, i2gMoneyContext, isI2goDeposits && isMobile)
            )
        }
}
