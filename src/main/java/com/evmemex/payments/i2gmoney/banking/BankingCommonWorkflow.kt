package com.evmemex.payments.i2gmoney.banking

import com.evmemex.datastore.model.I2gMoneyContextDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.takeResults
import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData
import com.evmemex.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Banking data as the stored i2g money context and the company payment settings describe it. Emits
 * again whenever either of them changes.
 */
class BankingCommonWorkflow(
    private val i2gMoneyDao: I2gMoneyContextDao,
    private val settingsDao: SettingsDao,
    private val schedulers: RxSchedulers
) {
    fun observeBanking(): Observable<I2gMoneyBankingData> =
        Observable.combineLatest(
            i2gMoneyDao.getI2gMoney().async().takeResults(),
            settingsDao.getSettings().async().takeResults(),
            BiFunction { context, settings ->
                I2gMoneyBankingData.from(context.bankingDetails, settings.content.companySettings.payments)
            }
        ).subscribeOn(schedulers.io())
}
