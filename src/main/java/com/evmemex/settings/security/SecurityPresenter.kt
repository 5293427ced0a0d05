/*
 * Builds the list of rows for two-factor authentication on the security settings screen.
 * provideSettingsUi may first add a trusted-devices row. It then adds either an editable toggle
 * with a note, which needs both write access and full settings access, or a read-only on/off row
 * whose extra linked text depends on the payload reason. The caller's callbacks are passed
 * straight into the rows, so removing devices and changing the enable setting happen outside this
 * class. Here, only the learn-more link records a tracking event.
 */
package com.evmemex.settings.security

import android.content.Context
import android.text.SpannableStringBuilder
import com.evmemex.StringInfo
import com.evmemex.datastore.model.feature.payload.MfaPayload
import com.evmemex.deeplink.DeepLink
import com.evmemex.invoice2goplus.R
import com.evmemex.setAlertColor
import com.evmemex.setBoldStyle
import com.evmemex.settings.SettingsPresenter
import com.evmemex.settings.types.LabelSummaryValueSetting
import com.evmemex.settings.types.LabelValueActionSetting
import com.evmemex.settings.types.Setting
import com.evmemex.settings.types.StaticText
import com.evmemex.settings.types.StaticTextWithHyperLink
import com.evmemex.settings.types.Toggle
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.utils.exhaustive

class SecurityPresenter(tracker: TrackingPresenter<in TrackingObject>) : SettingsPresenter() {

    /**
     * Narrows the contravariant constructor argument to a plain TrackingPresenter<TrackingObject>,
     * which the learn-more action uses.
     */
    @Suppress("UNCHECKED_CAST")
    private val tracker: TrackingPresenter<TrackingObject> = tracker as TrackingPresenter<TrackingObject>

    companion object {}

    /**
     * hasWriteAccess, together with hasFullSettingsAccess, decides whether the toggle can be
     * edited, and payload.reason picks the read-only variant.
     */
    data class FeatureData(
        val hasWriteAccess: Boolean,
        val payload: MfaPayload
    )

    fun provideSettingsUi(
        mfaEnabled: Boolean,
        featureData: FeatureData,
        mfaTrustedDeviceFeatureEnabled: Boolean,
        hasMfaTrustedDevice: Boolean,
        context: Context,
        hasFullSettingsAccess: Boolean,
        removeAllMfaTrustedDevice: () -> Unit,
        updateMfaEnableSetting: (Boolean) -> Unit
    ): List<Setting> =
        mutableListOf<Setting>().apply {
            /**
             * When the feature is on, the trusted-devices row comes first. It receives
             * !hasMfaTrustedDevice, so with no trusted device the row is disabled.
             */
            if (mfaTrustedDeviceFeatureEnabled) {
                addAll(
                    getMfaTrustedDevicesCell(
                        !hasMfaTrustedDevice,
                        context,
                        removeAllMfaTrustedDevice
                    )
                )
            }
            addAll(
                if (featureData.hasWriteAccess && hasFullSettingsAccess) {
                    // On this path isDisabled is always false, so the toggle is always followed by
                    // the no-method note.
                    getI2GToggle(mfaEnabled, false, updateMfaEnableSetting)
                } else {
                    // In the read-only case, I2G and any other reason each give one row, while
                    // FORCE also adds the mandatory-policy text with a link.
                    when (featureData.payload.reason) {
                        MfaPayload.MfaReason.I2G -> listOf(getMfaReadonlyCell(mfaEnabled))

                        MfaPayload.MfaReason.FORCE -> listOf(
                            getMfaReadonlyCell(mfaEnabled),
                            StaticTextWithHyperLink(
                                StringInfo(R.string.security_two_factor_authentication_mandatory_summary),
                                StringInfo(R.string.two_factor_authentication_hyperlink)
                            ) {
                                // A tap opens the help article first and only then records the
                                // learn-more button event.
                                DeepLink("https://support.example/hc/articles/360049057751-Email-and-SMS-Two-Factor-Authentication").executeAction()

                                tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.SECURITY_LEARN_MORE))
                            }
                        )

                        else -> listOf(getMfaReadonlyCell(mfaEnabled))
                    }.exhaustive
                }
            )
        }

    /**
     * Passes a 500 ms debounce interval to the toggle, along with the caller's update callback.
     */
    private fun getToggle(
        mfaEnabled: Boolean,
        isDisabled: Boolean,
        updateMfaEnableSetting: (Boolean) -> Unit
    ) = Toggle(
        title = StringInfo(R.string.two_factor_authentication_title),
        checked = mfaEnabled,
        summary = StringInfo(R.string.security_two_factor_authentication_opt_summary),
        isDisabled = isDisabled,
        debounceInterval = 500L,
        updateFunc = updateMfaEnableSetting
    )

    private fun getI2GToggle(
        mfaEnabled: Boolean,
        isDisabled: Boolean,
        updateMfaEnableSetting: (Boolean) -> Unit
    ): List<Setting> = mutableListOf<Setting>().apply {
        add(getToggle(mfaEnabled, isDisabled, updateMfaEnableSetting))
        // The note is skipped for a disabled toggle; for example, getI2GToggle(true, true, f)
        // yields only the toggle.
        if (!isDisabled) {
            add(StaticText(StringInfo(R.string.security_two_factor_authentication_no_method_summary)))
        }
    }

    private fun getMfaTrustedDevicesCell(
        isDisabled: Boolean,
        context: Context,
        action: () -> Unit
    ) = mutableListOf<Setting>().apply {
        // The alert-coloured, bold label is shown only when the row is enabled. When the row is
        // disabled, the plain remove-all string is used instead.
        val disableLabel =
            SpannableStringBuilder(StringInfo(R.string.mfa_trusted_devices_remove_all_label))
                .setAlertColor(context).setBoldStyle()
        add(
            LabelValueActionSetting(
                label = StringInfo(R.string.mfa_trusted_devices_title),
                value = if (isDisabled) StringInfo(R.string.mfa_trusted_devices_remove_all_label) else disableLabel,
                action = action,
                isDisabled = isDisabled
            )
        )
    }

    /**
     * The value switches between the on and off labels according to mfaEnabled, and the row is
     * built with isDisabled set to false in every case.
     */
    private fun getMfaReadonlyCell(mfaEnabled: Boolean) = LabelSummaryValueSetting(
        label = StringInfo(R.string.two_factor_authentication_title),
        summary = StringInfo(R.string.security_two_factor_authentication_opt_summary),
        value = if (mfaEnabled) StringInfo(R.string.two_factor_authentication_label_on) else StringInfo(R.string.two_factor_authentication_label_off),
        isDisabled = false
    )
}
