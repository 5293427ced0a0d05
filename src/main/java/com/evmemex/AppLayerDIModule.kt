/*
 * Builds the app layer's Koin dependency graph by registering bindings on a module it is handed.
 * Each binding pairs a type with a definition object, which is called with the resolving scope and
 * the caller's definition parameters. Most bindings are lazy singletons. Two live in AccountHolder
 * scopes, two are factories, and three tracking singletons are eager. The Application and
 * provideTracker are captured at construction and forwarded only to the definitions that take
 * them.
 */
package com.evmemex

import android.accounts.Account
import android.app.Application

import com.auth0.android.Auth0
import com.birbit.android.jobqueue.JobManager
import com.google.gson.Gson
import com.evmemex.auth.AccountHolder
import com.evmemex.auth.AuthTokenProvider
import com.evmemex.compose.navigator.ComposeNavGraph
import com.evmemex.datastore.GlobalPrefProvider
import com.evmemex.datastore.GlobalPreferences
import com.evmemex.datastore.Yabacus
import com.evmemex.deeplink.DeepLinkHandlersGenerator
import com.evmemex.ftu.FtuCustomizeTemplateBridge
import com.evmemex.ftu.FtuI2gPaymentsBridge
import com.evmemex.ftu.FtuNavigationBridge
import com.evmemex.home.SyncTaskJobProvider
import com.evmemex.jobs.common.JobsControllerFactory
import com.evmemex.jobs.datasource.JobSyncFactory
import com.evmemex.jobs.pages.details.feature.files.DocumentPickerRouter
import com.evmemex.js.CurrencyProvider
import com.evmemex.logging.DebugLogExporter
import com.evmemex.logging.datadog.DatadogRUMTracker
import com.evmemex.main.MainCompanionProvider
import com.evmemex.mfa.Auth0WorkflowFactory
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.network.interceptors.CommonInterceptor
import com.evmemex.payments.i2gmoney.I2gMoneyAvailabilityChecker
import com.evmemex.payments.offline.OfflinePaymentsModuleHelper
import com.evmemex.payments.paypal.common.PayPalControllerFactory
import com.evmemex.payments.paypal.common.PayPalJobFactory
import com.evmemex.paywall.billing.BillingService
import com.evmemex.print.PrintHelper
import com.evmemex.push.UpdatePushTokenJobFactory
import com.evmemex.qrcode.data.QrCodeActionCardDismiss
import com.evmemex.qrcode.data.QrCodeFirstRunRepository
import com.evmemex.qrcode.library.QRCodeInterface
import com.evmemex.rx.Bus
import com.evmemex.settings.SyncSettingsJobProvider
import com.evmemex.settings.templateeditor.carousel.TemplateRenderingErrorAlert
import com.evmemex.settings.templateeditor.carousel.TemplatesProvider
import com.evmemex.threatmetrix.I2gThreatMetrix
import com.evmemex.tooltip.TooltipController
import com.evmemex.tracking.Tracking
import com.evmemex.tracking.providers.BillingTracker
import com.evmemex.tracking.providers.TrackingObjectProvider
import com.evmemex.tracking.trackers.SegmentTracking
import com.evmemex.uipattern.DialogProvider
import com.evmemex.uipattern.PermissionErrorDelegate

import org.koin.core.module.Module

// Registers the app layer's Koin definitions; tracking is created eagerly at start.
internal class AppLayerDIModule(
    private val application: Application,
    private val provideTracker: Boolean
) : Function1<Module, Unit> {
  /**
   * Because this class implements Function1<Module, Unit>, an instance can be passed where Koin
   * expects a Module.() -> Unit declaration, since Kotlin treats non-literal function values with
   * and without a receiver as interchangeable. Every binding uses override = false, so Koin
   * rejects a second registration of the same type and qualifier instead of replacing it. That
   * includes calling invoke twice on one module. Registration order does not matter for lazy
   * bindings, which resolve their dependencies only when first requested.
   */
  override fun invoke(module: Module) {
    // Each lambda receives the resolving Scope as its receiver and the DefinitionParameters as it.
    // Both are passed straight through, so a definition can call get() on the scope and read any
    // parameters supplied to get or inject.
    module.single<UiHandler>(createdAtStart = false, override = false) { UiHandlerDefinition(this, it) }
    // Bindings in this block exist once per AccountHolder scope instance rather than app-wide, so
    // each such scope holds its own Account?, which may be null.
    module.scope<AccountHolder> {
      // Unlike most definitions here, this one receives a dependency looked up with get() in the
      // same scope rather than the definition parameters. The type fetched is whatever
      // AccountDefinition accepts.
      scoped<Account?>(override = false) { AccountDefinition(this, get()) }
    }
    // The WITH_LOCAL_IDS qualifier keeps this Gson and the Serializer below apart from the
    // unqualified Gson and Serializer bound next. A plain get<Gson>() returns the unqualified one,
    // so callers must name the qualifier to get these.
    module.single<Gson>(AppLayer.WITH_LOCAL_IDS, createdAtStart = false, override = false) {
      GsonWithLocalIdsDefinition(this, it)
    }
    module.single<Serializer>(AppLayer.WITH_LOCAL_IDS, createdAtStart = false, override = false) {
      SerializerWithLocalIdsDefinition(this, it)
    }
    module.single<Gson>(createdAtStart = false, override = false) { GsonDefinition(this, it) }
    module.single<Serializer>(createdAtStart = false, override = false) {
      SerializerDefinition(this, it)
    }
    module.single<Bus<Bus.Navigation.Event>>(createdAtStart = false, override = false) { BusNavigationDefinition(this, it) }
    module.single<JobManager>(createdAtStart = false, override = false) {
      JobManagerProvider(this, it)
    }
    module.single<ApiManager>(createdAtStart = false, override = false) {
      ApiManagerProvider(this, it)
    }
    // This block is keyed by the same AccountHolder scope type as the one above, so the
    // LocaleProvider shares that per-scope lifetime and is likewise built from a get() lookup.
    module.scope<AccountHolder> {
      scoped<LocaleProvider>(override = false) { AccountLocaleProviderDefinition(this, get()) }
    }
    module.single<DeepLinkHandlersGenerator>(createdAtStart = false, override = false) {
      DeepLinkHandlersGeneratorDefinition(this, it)
    }
    module.single<CurrencyProvider>(createdAtStart = false, override = false) {
      CurrencyProviderDefinition(this, it)
    }
    module.single<MainCompanionProvider>(createdAtStart = false, override = false) {
      MainCompanionProviderDefinition(this, it)
    }
    module.single<SyncSettingsJobProvider>(createdAtStart = false, override = false) {
      SyncSettingsJobProviderDefinition(this, it)
    }
    module.single<SyncTaskJobProvider>(createdAtStart = false, override = false) {
      SyncTaskJobProviderDefinition(this, it)
    }
    module.single<UpdatePushTokenJobFactory>(createdAtStart = false, override = false) {
      UpdatePushTokenJobFactoryDefinition(this, it)
    }
    module.single<SessionDetailsProvider>(createdAtStart = false, override = false) {
      SessionDetailsProviderDefinition(this, it)
    }
    module.single<Auth0WorkflowFactory>(createdAtStart = false, override = false) {
      Auth0WorkflowFactoryDefinition(this, it)
    }
    // Definitions that need the Application are built in two steps: the outer call captures the
    // Application, and the returned object is then invoked with the scope and parameters like the
    // others.
    module.single<SegmentTracking>(createdAtStart = true, override = false) {
      SegmentTrackingDefinition(application)(this, it)
    }
    // Tracking is bound twice: under the DEV qualifier from TrackingDefinition and unqualified
    // from TrackerDefinition, both given provideTracker and the Application. With createdAtStart =
    // true, Koin builds these three tracking bindings when it creates eager instances at startup,
    // so a failing definition surfaces then rather than on first use.
    module.single<Tracking>(AppLayer.DEV, createdAtStart = true, override = false) {
      TrackingDefinition(provideTracker, application)(this, it)
    }
    module.single<Tracking>(createdAtStart = true, override = false) { TrackerDefinition(provideTracker,
        application)(this, it) }
    module.single<TrackingObjectProvider>(createdAtStart = false, override = false) {
      TrackingObjectProviderDefinition(this, it)
    }
    module.single<DatadogRUMTracker>(createdAtStart = false, override = false) {
      DatadogRUMTrackerDefinition(this, it)
    }
    module.single<RxNetwork>(createdAtStart = false, override = false) {
      RxNetworkDefinition(application)(this, it)
    }
    module.single<PrintHelper>(createdAtStart = false, override = false) {
      PrintHelperDefinition(this, it)
    }
    module.single<Device>(createdAtStart = false, override = false) {
      DeviceDefinition(application)(this, it)
    }
    module.single<Yabacus>(createdAtStart = false, override = false) { YabacusDefinition(this, it) }
    // As a factory, this makes Koin construct a new TooltipController on every request instead of
    // caching one.
    module.factory<TooltipController>(override = false) {
      TooltipControllerDefinition(this, it)
    }
    module.single<BillingService>(createdAtStart = false, override = false) {
      BillingServiceDefinition(this, it)
    }
    module.single<BillingTracker>(createdAtStart = false, override = false) {
      BillingTrackerDefinition(this, it)
    }
    module.single<I2gThreatMetrix>(createdAtStart = false, override = false) {
      ThreatMetrixDefinition(application)(this, it)
    }
    module.single<GlobalPreferences>(createdAtStart = false, override = false) {
      GlobalPreferencesDefinition(this, it)
    }
    module.single<GlobalPrefProvider>(createdAtStart = false, override = false) {
      GlobalPrefProviderDefinition(this, it)
    }
    // This factory binds a plain String under the REFERER_PROVIDER qualifier. It is recomputed on
    // every lookup and cannot clash with other String bindings. Lookups must name
    // CommonInterceptor.REFERER_PROVIDER to reach it.
    module.factory<String>(CommonInterceptor.REFERER_PROVIDER, override = false) {
      InstallReferrerDefinition(this, it)
    }
    module.single<DebugLogExporter>(createdAtStart = false, override = false) {
      DebugLogExporterDefinition(application)(this, it)
    }
    module.single<JobsControllerFactory>(createdAtStart = false, override = false) {
      JobsControllerFactoryDefinition(this, it)
    }
    module.single<AuthTokenProvider>(createdAtStart = false, override = false) {
      AuthTokenProviderDefinition(this, it)
    }
    module.single<PermissionErrorDelegate>(createdAtStart = false, override = false) {
      PermissionErrorDelegateDefinition(this, it)
    }
    module.single<DialogProvider>(createdAtStart = false, override = false) {
      DialogProviderDefinition(this, it)
    }
    module.single<FtuCustomizeTemplateBridge>(createdAtStart = false, override = false) {
      FtuCustomizeTemplateBridgeDefinition(this, it)
    }
    module.single<FtuNavigationBridge>(createdAtStart = false, override = false) {
      FtuNavigationBridgeDefinition(this, it)
    }
    module.single<FtuI2gPaymentsBridge>(createdAtStart = false, override = false) {
      FtuI2gPaymentsBridgeDefinition(this, it)
    }
    module.single<TemplatesProvider>(createdAtStart = false, override = false) {
      TemplatesProviderDefinition(this, it)
    }
    module.single<TemplateRenderingErrorAlert>(createdAtStart = false, override = false) {
      TemplateRenderingErrorAlertDefinition(this, it)
    }
    module.single<JobSyncFactory>(createdAtStart = false, override = false) {
      JobSyncFactoryDefinition(this, it)
    }
    module.single<DocumentPickerRouter>(createdAtStart = false, override = false) {
      DocumentPickerRouterDefinition(this, it)
    }
    module.single<PayPalJobFactory>(createdAtStart = false, override = false) {
      PayPalJobFactoryDefinition(this, it)
    }
    module.single<PayPalControllerFactory>(createdAtStart = false, override = false) {
      PayPalControllerFactoryDefinition(this, it)
    }
    module.single<I2gMoneyAvailabilityChecker>(createdAtStart = false, override = false) {
      I2gMoneyAvailabilityCheckerDefinition(this, it)
    }
    module.single<ComposeNavGraph>(createdAtStart = false, override = false) {
      AggregatedNavGraphDefinition(this, it)
    }
    // Auth0 is declared on a single line, but it is still a lazy singleton like its neighbours.
    module.single<Auth0>(createdAtStart = false, override = false) { Auth0Definition(this, it) }
    module.single<OfflinePaymentsModuleHelper>(createdAtStart = false, override = false) {
      OfflinePaymentsModuleHelperDefinition(this, it)
    }
    // Like the other lazy singletons, each QR code binding is created on first request and then
    // reused for as long as the Koin application runs.
    module.single<QRCodeInterface>(createdAtStart = false, override = false) {
      QRCodeInterfaceDefinition(this, it)
    }
    module.single<QrCodeActionCardDismiss>(createdAtStart = false, override = false) {
      QrCodeActionCardDismissDefinition(this, it)
    }
    module.single<QrCodeFirstRunRepository>(createdAtStart = false, override = false) {
      QrCodeFirstRunRepositoryDefinition(this, it)
    }
  }
}
