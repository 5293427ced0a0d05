/*
 * Builds the onboarding payment-details settings page: a screen entry for payment details, a
 * multi-line terms-and-conditions field and a signature toggle. The presenter maps every settings
 * emission from settingsDao into that list and renders it. Text and toggle edits are written back
 * directly, while payment details return as a page result tagged with REQUEST_CODE_PAYMENT_DETAILS
 * and are saved from there. The controller carries an optional ScreenName in its bundle, which
 * enables onboarding tracking for one specific screen.
 */
package com.evmemex.settings

import android.os.Bundle
import android.text.InputType
import com.evmemex.Session
import com.evmemex.auth.MigrationData
import com.evmemex.auth.isLimitedAccess
import com.evmemex.auth.trackingTemplateType
import com.evmemex.auth.v1MigrationData
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.takeResults
import com.evmemex.invoice2goplus.R
import com.evmemex.onboarding.OnboardingExistingTemplateEditor
import com.evmemex.page.OpenTextField
import com.evmemex.rx.bind
import com.evmemex.rx.mapNotNull
import com.evmemex.rx.toOptional
import com.evmemex.settings.templateeditor.PreviewModifier
import com.evmemex.StringInfo
import com.evmemex.settings.types.Screen
import com.evmemex.settings.types.Setting
import com.evmemex.settings.types.TextSetting
import com.evmemex.settings.types.Toggle
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object OnboardingPaymentDetails {
  /**
   * Links the Screen entry that opens the editor to the page-result filter in bindSettings, so
   * both must use this same value.
   */
  val REQUEST_CODE_PAYMENT_DETAILS = 1

  class Presenter(private val trackableScreenName: ScreenName?) :
    SettingsPresenter(),
    TrackingPresenter<TrackingObject.Onboarding> by SimpleTrackingPresenter(trackableScreenName) {
    override fun bindSettings(viewModel: SettingsViewModel, subs: CompositeDisposable) {
      // Each new settings emission rebuilds the whole list, so saved changes come back through
      // here and re-render the page.
      val settings = settingsDao.getSettings().async().takeResults().map { settings ->
        listOf<Setting>(
          Screen(
            title = StringInfo(R.string.settings_payment_options_payment_details),
            value = settings.content.documentPresetSettings.paymentDetails,
            summary = StringInfo(R.string.settings_summary_dot_dot_dot),
            requestCode = REQUEST_CODE_PAYMENT_DETAILS,
            controllerProvider = {
              OpenTextField.Controller.create(
                OpenTextField.Values(
                  title = StringInfo(R.string.toolbar_title_settings_payment_details),
                  value = settings.content.documentPresetSettings.paymentDetails,
                  description = StringInfo(R.string.settings_payment_details_heading),
                  hint = StringInfo(R.string.settings_payment_details_hint)
                )
              )
            }
          ),
          TextSetting(
            title = StringInfo(R.string.invoice_footer_terms_and_condition),
            value = settings.content.documentPresetSettings.termsAndConditions,
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE,
            updateFunc = { text ->
              settingsDao.mutate {
                // Only mutates the stored settings; the displayed value refreshes when the
                // mutation produces a new settings emission.
                content.documentPresetSettings.termsAndConditions = text
              }.asyncSubscribe()
            }
          ),
          Toggle(
            title = StringInfo(R.string.invoice_footer_signature),
            checked = settings.content.documentPresetSettings.showStaticSignaturesField,
            summary = StringInfo(R.string.invoice_footer_signature_summary),
            summaryLines = 2,
            updateFunc = { checked ->
              settingsDao.mutate {
                // The checked state is persisted at once rather than held until the page closes.
                content.documentPresetSettings.showStaticSignaturesField = checked
              }.asyncSubscribe()
            }
          )
        )
      }
      // Subscriptions go into subs so that the caller's CompositeDisposable owns their lifetime.
      subs += settings.bind(viewModel.render)

      // Payment details are edited on a separate OpenTextField page, so the new text arrives as a
      // page result and not through an updateFunc. Cancelled results and data that is not a String
      // are dropped, and the stored value is left unchanged.
      subs += viewModel.pageResults
        .filter { it.requestCode == REQUEST_CODE_PAYMENT_DETAILS && !it.cancelled }
        .mapNotNull { it.data as? String }
        .subscribe { paymentDetails ->
          settingsDao.mutate {
            content.documentPresetSettings.paymentDetails = paymentDetails
          }.asyncSubscribe()
        }

      // Observable.just emits once, so this check runs a single time per bind.
      subs += Observable.just(trackableScreenName.toOptional()).subscribe {
        // A null screen name becomes an empty Optional here, fails the comparison and skips
        // tracking.
        if (it.toNullable() == ScreenName.ONBOARDING_EXISTING_PAYMENT_DETAILS) {
          // The migration data is read synchronously with blockingGet before the tracking object
          // is built, and it may be null.
          val metadata: MigrationData? = Session.currentAccount.v1MigrationData.blockingGet().toNullable()
          // The template type and the limited-access flag both come from that possibly-null
          // metadata.
          provideTrackable(TrackingObject.Onboarding(false, metadata.trackingTemplateType(), !metadata.isLimitedAccess()))
        }
      }
    }
  }

  class Controller(
    bundle: Bundle? = null
  ) : SettingsController(false, bundle), PreviewModifier, OnboardingExistingTemplateEditor.Member {
    companion object {
      /**
       * Bundle key used by create to store the screen name and by the presenter setup to read it
       * back.
       */
      private val ARGS_TRACKABLE_SCREEN_NAME = "trackableScreenName"

      fun create(trackableScreenName: ScreenName?): Controller {
        return Controller(
          Bundle().apply {
            // A null screen name may be stored; it is read back as null.
            putSerializable(ARGS_TRACKABLE_SCREEN_NAME, trackableScreenName)
          }
        )
      }
    }

    override val layoutId = R.layout.page_settings_template_editor
    override val showToolbar = false
    /**
     * Built once when the controller is constructed; a missing or non-ScreenName argument gives a
     * presenter with a null screen name.
     */
    override val presenter = run {
      val previewHeight = PreviewModifier.PreviewHeight.SMALL
      Presenter(args.getSerializable(ARGS_TRACKABLE_SCREEN_NAME) as? ScreenName)
    }
  }
}
