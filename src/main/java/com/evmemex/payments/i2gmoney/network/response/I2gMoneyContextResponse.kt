/*
 * Gson model of the I2gMoney context JSON, reusing the datastore's I2gMoneyContext nested types
 * for each part; the instant payout, external account and micro-deposit start fields may be null.
 */
package com.evmemex.payments.i2gmoney.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.I2gMoneyContext
import java.util.Date

/**
 * The JSON key instant_transfer fills the instantPayout property.
 */
data class I2gMoneyContextResponse(
    @SerializedName("activities_calculated") val activitiesCalculated: I2gMoneyContext.ActivitiesCalculated,
    @SerializedName("banking") val banking: I2gMoneyContext.BankingDetails,
    @SerializedName("ccp") val ccp: I2gMoneyContext.CcpDetails,
    @SerializedName("instant_transfer") val instantPayout: I2gMoneyContext.InstantPayoutDetails?,
    @SerializedName("external_bank_account") val externalBankAccount: I2gMoneyContext.ExternalBankAccount?,
    // timestamp of when the micro deposit userflow was started
    @SerializedName("micro_deposit_flow_started") val microDepositFlowStarted: Date?
)
