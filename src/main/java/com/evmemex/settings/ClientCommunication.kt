/*
 * Builds the client communication settings screen, with a controller that shows a back button and
 * a title and a presenter that turns feature permissions and stored settings into a list of
 * setting rows. The presenter reads five feature records, reduces them to a FlaggedOptions value
 * and combines that with the settings stream. Any later emission from either stream rebuilds the
 * whole list, which is then sent to the view model's render. Tapping a row either writes to
 * settings through settingsDao or, when the feature is not allowed, opens the deep link for that
 * feature.
 */
package com.evmemex.settings

import com.evmemex.StringInfo
import com.evmemex.bindString
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Feature.Name.CUSTOM_BRANDING
import com.evmemex.datastore.model.Feature.Name.DEMO
import com.evmemex.datastore.model.Feature.Name.PAYMENT_RECEIPTS_SETTINGS
import com.evmemex.datastore.model.Feature.Name.PAYMENT_REMINDERS
import com.evmemex.datastore.model.Feature.Name.UNOPENED_INVOICE_REMINDER
import com.evmemex.datastore.model.Feature.Toggle.WRITE
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.allowed
import com.evmemex.datastore.model.isForbidden
import com.evmemex.datastore.model.name
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.growth.getDeepLinkFor
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.bind
import com.evmemex.rx.toPair
import com.evmemex.settings.types.Divider
import com.evmemex.settings.types.Heading
import com.evmemex.settings.types.Screen
import com.evmemex.settings.types.Setting
import com.evmemex.settings.types.Toggle
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingPresenter

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object ClientCommunication {

  class Controller : SettingsController(showBackButton = true) {

    override val toolbarTitle by bindString(R.string.toolbar_title_settings_client_communication)

    /**
     * Each controller instance creates and owns its own presenter.
     */
    override val presenter: Presenter = Presenter()
  }

  class Presenter :
    SettingsPresenter(),
    TrackingPresenter<Settings> by SimpleTrackingPresenter(ScreenName.SETTINGS_CLIENT_COMMUNICATION) {

    /**
     * Both DAOs are injected lazily, so they are not resolved until bindSettings first uses them.
     */
    private val canvasDao by LazyInjector.instance<CanvasDao>()
    private val featureDao by LazyInjector.instance<FeatureDao>()

    override fun bindSettings(
      viewModel: SettingsViewModel,
      subs: CompositeDisposable
    ) {
      // Results are keyed by feature name. A feature with no record counts as not allowed, because
      // every lookup falls back to false.
      val flaggedOptions = featureDao.allByFeatureNames(
          listOf(
            CUSTOM_BRANDING,
            PAYMENT_RECEIPTS_SETTINGS,
            UNOPENED_INVOICE_REMINDER,
            PAYMENT_REMINDERS,
            DEMO
          )
      )
          .async()
          .takeResults()
          .map { results ->
            val resultsById = results.associateBy { it.name }
            val paymentReceiptsAllowed = resultsById[PAYMENT_RECEIPTS_SETTINGS]?.let { it.allowed(WRITE) } ?: false
            val isCustomBrandingAllowed = resultsById[CUSTOM_BRANDING]?.let { it.allowed(WRITE) } ?: false
            val unopenedInvoiceReminderAllowed = resultsById[UNOPENED_INVOICE_REMINDER]?.let { it.allowed(WRITE) } ?: false
            // Unlike the other flags, payment reminders are checked with !isForbidden rather than
            // allowed(WRITE).
            val paymentRemindersAllowed = resultsById[PAYMENT_REMINDERS]?.let { !it.isForbidden } ?: false
            val demoAllowed = resultsById[DEMO]?.let { it.allowed(WRITE) } ?: false
            // The last field combines two flags. If DEMO is allowed for WRITE, payment reminders
            // stay hidden even when they are not forbidden. Only the demo-off,
            // reminders-not-forbidden case gives true.
            FlaggedOptions(
                paymentReceiptsAllowed,
                isCustomBrandingAllowed,
                unopenedInvoiceReminderAllowed,
                !demoAllowed && paymentRemindersAllowed
            )
          }

      val settings = settingsDao
          .getSettings()
          .async()
          .takeResults()

      // combineLatest emits nothing until both streams have produced a value. After that it emits
      // on every update from either stream, and the item list is rebuilt from scratch each time.
      val viewState = Observable
          .combineLatest(flaggedOptions, settings, toPair())
          .map { (options, settings) ->
            val items = mutableListOf<Setting>()

            items += Heading(R.string.settings_messaging)

            items += Screen(
                StringInfo(R.string.settings_default_email_message),
                DefaultMessages::Controller
            )

            // The footer row appears only when custom branding is not allowed. It is always drawn
            // checked, and tapping it opens the branding deep link without changing any stored
            // setting.
            if (!options.isCustomBrandingAllowed) {
              items += Toggle(
                  title = StringInfo(R.string.settings_include_evmemex_footer),
                  checked = true,
                  summary = StringInfo(R.string.settings_remove_evmemex_footer_subtitle),
                  highlightedFeature = CUSTOM_BRANDING,
                  updateFunc = { canvasDao.getDeepLinkFor(CUSTOM_BRANDING).subscribe { it.executeAction() } }
              )
            }

            items += Divider()

            // The reminders heading and its closing divider are added only when at least one
            // reminder row will follow, so an empty section never shows.
            if (options.unopenedInvoiceReminder || options.showPaymentReminder) {
              items += Heading(R.string.settings_reminders_heading)

              if (options.showPaymentReminder) {
                items += Screen(
                    title = StringInfo(R.string.settings_payment_reminders),
                    summary = StringInfo(R.string.settings_payment_reminders_description),
                    highlightedFeature = PAYMENT_REMINDERS,
                    controllerProvider = { PaymentReminders.Controller() }
                )
              }

              if (options.unopenedInvoiceReminder) {
                items += Screen(
                    title = StringInfo(R.string.settings_unopened_invoice_title),
                    summary = StringInfo(R.string.settings_unopened_invoice_summary),
                    controllerProvider = { UnopenedInvoiceReminder.Controller() },
                    postSelection = { trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.OPEN_UNOPENED_INVOICE_REMINDER_PAGE)) }
                )
              }

              items += Divider()
            }

            // This toggle has no feature check. It shows the stored includePaymentNotification
            // value and writes the new checked state straight back.
            items += Toggle(
                StringInfo(R.string.settings_payment_notifications),
                settings.content.companySettings.emailDefaults.includePaymentNotification,
                StringInfo(R.string.settings_payment_notifications_description),
                updateFunc = {
                  settingsDao
                      .mutate { content.companySettings.emailDefaults.includePaymentNotification = it }
                      .asyncSubscribe()
                }
            )

            // The toggle is checked only when paymentReceipts equals ON. When receipts are
            // allowed, a tap stores ON or OFF. Otherwise it opens the deep link and the stored
            // value stays the same.
            items += Toggle(
                StringInfo(R.string.settings_payment_receipts),
                settings.content.companySettings.paymentReceipts == CompanySettings.ReceiptsToggle.ON,
                StringInfo(R.string.settings_payment_receipts_summary),
                highlightedFeature = PAYMENT_RECEIPTS_SETTINGS,
                updateFunc = {
                  if (options.paymentReceiptsAllowed) {
                    settingsDao.mutate { content.companySettings.paymentReceipts = if (it) CompanySettings.ReceiptsToggle.ON else CompanySettings.ReceiptsToggle.OFF }.asyncSubscribe()
                  } else {
                    canvasDao.getDeepLinkFor(PAYMENT_RECEIPTS_SETTINGS).subscribe { it.executeAction() }
                  }
                  trackAction(TrackingAction.ToggleTapped(InputIdentifier.Toggle.PAYMENT_RECEIPTS, it))
                },
                isDisabled = false
            )

            items
          }

      // Adding the binding to subs means it is disposed together with the other subscriptions the
      // caller manages.
      bind(viewState, viewModel.render).let(subs::plusAssign)
    }
  }

  /**
   * Holds the permission results already reduced for the view. showPaymentReminder includes the
   * DEMO check, so the list code never looks at DEMO itself.
   */
  private data class FlaggedOptions(
    val paymentReceiptsAllowed: Boolean,
    val isCustomBrandingAllowed: Boolean,
    val unopenedInvoiceReminder: Boolean,
    val showPaymentReminder: Boolean
  )
}
