/*
 * A settings row whose value cannot be edited in place: tapping it opens a confirmation dialog,
 * and the dialog's title, message and buttons depend on the KYC sub-state. The answer is turned
 * into a deferred call of updateFunc. asObservable builds the click-to-dialog stream and resolves
 * all four texts from subKycUpdateState. trackDialog reports which dialog was shown and which
 * button was tapped, using the same state. bindUi hands the object to the row binding so the
 * layout can read its fields.
 */
package com.evmemex.settings.types

import androidx.databinding.ViewDataBinding

import com.evmemex.StringInfo
import com.evmemex.app.databinding.ListItemSettingBinding
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.invoice2goplus.R
import com.evmemex.settings.CompanyProfile2.Presenter
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.trackDialogActions
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks

import io.reactivex.Observable

/**
 * updateFunc receives the dialog's boolean answer. postSelection runs on every click before the
 * dialog opens. subKycUpdateState selects both the dialog texts and the tracking identifiers.
 */
class ReadOnlyTextSetting(

        override val title: CharSequence,
        override val value: CharSequence?,

        private val screenName: ScreenName?,

        override val summary: CharSequence? = StringInfo(R.string.settings_summary_dot_dot_dot),
        override val summaryLines: Int = 1,

        override val isDisabled: Boolean = false,
        private val trackingValue: String? = null,
        val updateFunc : (Boolean) -> Unit,
        private val postSelection: () -> Unit = {},
        private val subKycUpdateState: Presenter.KycUpdateState.SubKycUpdateState
) : Setting {
    // bindUi casts the binding to ListItemSettingBinding, so this layout must produce that binding
    // type.
    override val layoutId: Int = R.layout.list_item_setting

    // Each emitted lambda is not run here; when the caller invokes it, it calls updateFunc with
    // the answer from one dialog.
    override fun asObservable(binding: ViewDataBinding): Observable<() -> Unit> {
        // All four `when` blocks cover the same three states, so a new state must be added to each
        // of them and to trackDialog.
        val title = StringInfo(
            when (subKycUpdateState) {
                Presenter.KycUpdateState.SubKycUpdateState.Prohibited -> {
                    R.string.payment_prohibited_account_dialog_title
                }
                Presenter.KycUpdateState.SubKycUpdateState.EditThroughKyc -> {
                    R.string.settings_company_read_only_kyc_update_dialog_title
                }
                Presenter.KycUpdateState.SubKycUpdateState.NonEditable -> {
                    R.string.settings_company_read_only_dialog_title
                }
            }
        )
        val description = StringInfo(
            when (subKycUpdateState) {
                Presenter.KycUpdateState.SubKycUpdateState.Prohibited -> {
                    R.string.payment_prohibited_account_dialog_message
                }
                Presenter.KycUpdateState.SubKycUpdateState.EditThroughKyc -> {
                    R.string.settings_company_read_only_kyc_update_dialog_description
                }
                Presenter.KycUpdateState.SubKycUpdateState.NonEditable -> {
                    R.string.settings_company_read_only_dialog_description
                }
            }
        )
        val positive = StringInfo(
            when (subKycUpdateState) {
                Presenter.KycUpdateState.SubKycUpdateState.Prohibited -> {
                    R.string.payment_prohibited_account_dialog_positive
                }
                Presenter.KycUpdateState.SubKycUpdateState.EditThroughKyc -> {
                    R.string.settings_company_read_only_kyc_update_dialog_positive
                }
                Presenter.KycUpdateState.SubKycUpdateState.NonEditable -> {
                    R.string.settings_company_read_only_dialog_positive
                }
            }
        )
        val negative = StringInfo(
            when (subKycUpdateState) {
                Presenter.KycUpdateState.SubKycUpdateState.Prohibited -> {
                    R.string.payment_prohibited_account_dialog_negative
                }
                Presenter.KycUpdateState.SubKycUpdateState.EditThroughKyc -> {
                    R.string.settings_company_read_only_kyc_update_dialog_negative
                }
                Presenter.KycUpdateState.SubKycUpdateState.NonEditable -> {
                    R.string.settings_company_read_only_dialog_negative
                }
            }
        )

        // A disabled row emits nothing, so clicking it never opens a dialog or calls
        // postSelection.
        return if (isDisabled) {
            Observable.empty()
        } else {
            // switchMap drops the result stream of an earlier dialog when a new click arrives, so
            // only the latest dialog's answer reaches updateFunc.
            binding.root.clicks()
                    .doOnNext { postSelection() }
                    .switchMap { showConfirmationDialog(binding.root.context,
                            title, description, positive, negative)
                            .trackDialog(subKycUpdateState)
                            // a dialog closed without an answer just completes
                            .switchIfEmpty { it.onComplete() }
                    }
                    .map { { updateFunc(it) } }
        }
    }

    // Wraps the answer stream with trackDialogActions. The dialog is identified by state, with
    // trackingValue as its variant, and each answer is mapped to a ButtonTapped action.
    private fun Observable<Boolean>.trackDialog(state: Presenter.KycUpdateState.SubKycUpdateState): Observable<Boolean> {
        return trackDialogActions(trackingPresenter = SimpleTrackingPresenter(screenName = screenName),
                optionalTrackable = TrackingObject.Dialog(identifier = when (state) {
                    Presenter.KycUpdateState.SubKycUpdateState.EditThroughKyc -> InputIdentifier.Dialog.Identifier.LEGAL_INFO_SUBMIT_KYC_TO_EDIT
                    Presenter.KycUpdateState.SubKycUpdateState.NonEditable -> InputIdentifier.Dialog.Identifier.LEGAL_INFO_CONTACT_SUPPORT
                    Presenter.KycUpdateState.SubKycUpdateState.Prohibited -> InputIdentifier.Dialog.Identifier.ACCOUNT_PROHIBITED
                }, variantKey = trackingValue)) { confirmed ->
            TrackingAction.ButtonTapped(
                    if (confirmed) {
                        // A confirmed answer tracks CONTACT_SUPPORT for Prohibited and
                        // NonEditable, and KYC_UPDATE_INFO for EditThroughKyc. For example,
                        // EditThroughKyc plus true gives KYC_UPDATE_INFO.
                        when (state) {
                            Presenter.KycUpdateState.SubKycUpdateState.Prohibited,
                            Presenter.KycUpdateState.SubKycUpdateState.NonEditable ->
                                InputIdentifier.Button.CONTACT_SUPPORT
                            Presenter.KycUpdateState.SubKycUpdateState.EditThroughKyc ->
                                InputIdentifier.Button.KYC_UPDATE_INFO
                        }
                    } else {
                        // A declined answer tracks CLOSE only for NonEditable and CANCEL for the
                        // other two states. For example, NonEditable plus false gives CLOSE.
                        when (state) {
                            Presenter.KycUpdateState.SubKycUpdateState.Prohibited,
                            Presenter.KycUpdateState.SubKycUpdateState.EditThroughKyc ->
                                InputIdentifier.Button.CANCEL
                            Presenter.KycUpdateState.SubKycUpdateState.NonEditable ->
                                InputIdentifier.Button.CLOSE
                        }
                    })
        }
    }

    // The layout reads title, value, summary and the other fields from this object through the
    // binding.
    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
        (item.dataBinding as ListItemSettingBinding).setSetting(this)
    }
}
