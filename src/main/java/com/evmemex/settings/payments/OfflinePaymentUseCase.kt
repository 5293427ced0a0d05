/*
 * Builds the offline payment section of the settings screen and handles swipe-to-disable of its
 * rows. getPaymentList recombines the feature access flag, the stored payment methods and
 * deleteSubject whenever any of them emits, and rebuilds the whole row list each time.
 * handleSwipes maps a swiped row back to its PaymentMethods entity, reports tracking, then writes
 * the change through the settings store, whose stream feeds getPaymentList again.
 */
package com.evmemex.settings.payments

import com.evmemex.StringInfo
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.model.secondary.PaymentMethods
import com.evmemex.datastore.model.secondary.PaymentType
import com.evmemex.di.getDI
import com.evmemex.invoice2goplus.R
import com.evmemex.jobs.R as JobsR
import com.evmemex.payments.offline.OfflinePaymentRoutes
import com.evmemex.rx.Bus
import com.evmemex.rx.mapNotNull
import com.evmemex.rx.onCompleteEmitSingleUnit
import com.evmemex.settings.types.ActionSetting
import com.evmemex.settings.types.Divider
import com.evmemex.settings.types.Heading
import com.evmemex.settings.types.Setting
import com.evmemex.settings.types.StaticText
import com.evmemex.tracking.TrackingAction
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject

class OfflinePaymentUseCase(
    private val featureDao: FeatureDao = getDI().instance(),
    private val settingsDao: SettingsDao = getDI().instance()
) {

    // Receiver for the dependency lookups in the constructor defaults
    private companion object {}

    /**
     * Seeded with Unit so combineLatest, which waits for every source to emit once, can produce a
     * list without a prior deletion.
     */
    private val deleteSubject = BehaviorSubject.createDefault(Unit)

    fun getPaymentList(tracking: (action: TrackingAction) -> Unit) = Observables.combineLatest(
        isFeatureEnabled(),
        paymentMethods(),
        deleteSubject
    ) { enabled, paymentMethods, _ ->
        mutableListOf<Setting>().apply {
            // Without write access the list stays empty, so none of the heading, rows, add action
            // or description appear.
            if (enabled) {
                add(Divider())
                add(Heading(R.string.cpo_offline_payment_methods_title))

                // Stored methods not enabled in settings are dropped, and the rest are ordered by
                // the declaration order of their PaymentType rather than their stored order.
                val enabledPayment = paymentMethods
                    .filter { it.enabledInSettings }
                    .sortedBy { it.type.ordinal }
                val paymentItems: List<Setting> =
                    enabledPayment.map {
                        // Each row's navFunc captures its own method, so a tap opens the route for
                        // that method's type.
                        OfflinePaymentSettings(
                            title = it.name,
                            summary = it.details,
                            icon = it.type.icon(),
                            paymentMethod = it,
                            navFunc = { Bus.Navigation.send(Bus.Navigation.Event.GoTo(OfflinePaymentRoutes.getController(it.type))) },
                            trackingAction = tracking
                        )
                    }

                addAll(paymentItems)

                // Checked against the enabled list only, so a stored but disabled type still
                // counts as missing and keeps the add action visible.
                if (enabledPayment.notAllEnabled()) {
                    add(
                        ActionSetting(
                            title = StringInfo(R.string.cpo_add_offline_payment_action),
                            imageResId = JobsR.drawable.ic_add_circle_outline_black_24dp,
                            postSelection = {
                                tracking(TrackingAction.ButtonTapped("estimate_deposit_add_payment"))
                            },
                            action = {
                                Bus.Navigation.send(Bus.Navigation.Event.GoTo(OfflinePaymentRoutes.getController()))
                            }
                        )
                    )
                }
                add(StaticText(StringInfo(R.string.cpo_offline_payment_description)))
            }
        }
    }

    /**
     * The write-access flag from the feature record is the only input deciding whether the section
     * is built.
     */
    private fun isFeatureEnabled() = featureDao.getByFeatureName(Feature.Name.EstimateDeposit)
        .async()
        .map {
            it.result.hasWriteAccess
        }

    private fun paymentMethods(): Observable<List<PaymentMethods>> = settingsDao.getSettings()
        .async()
        .takeResults()
        .map {
            it.content.documentPresetSettings.paymentMethods
        }

    /**
     * Set difference of all types minus those present; with four types and only Cash and Cheque
     * listed, two remain, so this is true.
     */
    private fun List<PaymentMethods>.notAllEnabled() =
        PaymentType.values().toList().minus(map { it.type }).isNotEmpty()

    /**
     * Rows whose entity is not a PaymentMethods are dropped before tracking or any write.
     */
    fun handleSwipes(itemSwipes: Observable<Setting>, tracking: (action: TrackingAction) -> Unit) =
        itemSwipes
            .mapNotNull { it.entity() as? PaymentMethods }
            .doOnNext {
                tracking.invoke(
                    TrackingAction.Swiped(
                        payload = "swipe_to_delete" to it.type.nameValue
                    )
                )
            }
            .switchMapSingle {
                disablePaymentMethod(it.type)
            }

    /**
     * Used as an expression, so the when must cover every PaymentType; a new type needs a branch
     * here to compile.
     */
    private fun PaymentType.icon() = when (this) {
        PaymentType.DirectTransfer -> JobsR.drawable.ic_payment_direct_transfer
        PaymentType.Cash -> JobsR.drawable.ic_payment_cash
        PaymentType.Cheque -> JobsR.drawable.ic_payment_cheque
        PaymentType.Other -> JobsR.drawable.ic_payment_other
    }

    /**
     * Updates this type with an empty string and false, then emits a single Unit once the
     * completable finishes.
     */
    private fun disablePaymentMethod(paymentType: PaymentType) =
        settingsDao.updatePaymentMethod(paymentType, "", false).async().onCompleteEmitSingleUnit()

}
