/*
 * Shows a bottom sheet with the linked PayPal account and a transaction-fee link, and relays the
 * user's choice to two long-lived streams. Each call to showAccountDetailDialog builds a fresh
 * Observable whose emitter is fed by the sheet's click handlers. Its subscriber maps every
 * DialogResult onto the matching subject. Callers observe unlinkClicked and feeInfoClicked once,
 * and those streams stay open across all dialogs shown later.
 */
package com.evmemex.payments.paypal.pages.settings

import android.annotation.SuppressLint
import android.app.Activity
import com.evmemex.StringInfo
import com.evmemex.dialog.createRxBottomSheetDialog
import com.evmemex.payments.paypal.R
import com.evmemex.payments.paypal.common.data.PayPalSettings
import com.evmemex.payments.paypal.databinding.IncludePaypalSettingsAccountBinding
import com.evmemex.rebar.ui.components.ImageSource
import com.evmemex.rebar.ui.widgets.payments.LinkFooterData
import com.evmemex.rebar.ui.widgets.payments.LinkedStateData
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SimplePayPalSettingAccountDialogViewModel(private val activity: Activity) : PayPalSettingsDialogs.PayPalSettingAccountDialogViewModel {

    enum class DialogResult {
        UNLINK_CLICKED,
        FEE_CLICKED
    }

    /**
     * The subjects outlive any single dialog, so subscribers attached once receive clicks from
     * every sheet shown afterwards.
     */
    private val unlinkClickedSubject = PublishSubject.create<Unit>()
    private val feeInfoClickedSubject = PublishSubject.create<Unit>()

    /**
     * hide() exposes the subjects as plain Observables, so callers can listen but cannot push
     * events into them.
     */
    override val unlinkClicked: Observable<Unit> = unlinkClickedSubject.hide()
    override val feeInfoClicked: Observable<Unit> = feeInfoClickedSubject.hide()

    @SuppressLint("CheckResult")
    override fun showAccountDetailDialog(paypalSettings: PayPalSettings) {
        Observable.create<DialogResult> { emitter ->
            val dialog = createRxBottomSheetDialog(activity, emitter) { bottomSheet ->
                val contentView = activity.layoutInflater
                    .let { inflater -> IncludePaypalSettingsAccountBinding.bind(inflater.inflate(R.layout.include_paypal_settings_account, null, false)) }
                bottomSheet.setContentView(contentView.root)

                contentView.apply {
                    sectionTitle.setText(R.string.settings_paypal_additional_sub_header)

                    linkedStateCell.onData(
                        LinkedStateData(
                            icon = ImageSource.Resource(R.drawable.ic_logo_paypal_v2),
                            title = paypalSettings.email,
                            actionIcon = ImageSource.Resource(R.drawable.ic_unlink)
                        )
                    )
                    feeFooter.onData(
                        LinkFooterData(
                            StringInfo(R.string.settings_paypal_transaction_fee_title),
                            StringInfo(R.string.settings_paypal_transaction_fee_description),
                            StringInfo(R.string.settings_paypal_transaction_fee_action)
                        )
                    )
                    // The result is emitted before dismiss(), so it reaches the subject while the
                    // sheet is still open.
                    linkedStateCell.unlinkClicks().subscribe {
                        emitter.onNext(DialogResult.UNLINK_CLICKED)
                        bottomSheet.dismiss()
                    }
                    feeFooter.linkClicks().subscribe {
                        emitter.onNext(DialogResult.FEE_CLICKED)
                        bottomSheet.dismiss()
                    }
                }
                bottomSheet
            }
            dialog.show()
            // After this, disposing the subscription also dismisses the dialog, tying the sheet's
            // lifetime to the stream.
            emitter.setCancellable { dialog.dismiss() }
        }.subscribe {
            // The when covers both DialogResult values, so every emitted result is forwarded to
            // exactly one subject.
            when (it) {
                DialogResult.UNLINK_CLICKED -> unlinkClickedSubject.onNext(Unit)
                DialogResult.FEE_CLICKED -> feeInfoClickedSubject.onNext(Unit)
            }
        }
    }


}
