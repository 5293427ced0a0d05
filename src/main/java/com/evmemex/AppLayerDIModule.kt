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
   * Every definition here uses override = false, so registering the same type and qualifier pair
   * twice is rejected instead of silently replacing the first one. Qualified and unqualified
   * entries of one type count as distinct keys. Apart from the three tracking singletons, every
   * single is built lazily on its first lookup.
   */
  override fun invoke(module: Module) {
    module.single<UiHandler>(createdAtStart = false, override = false) { UiHandler(get()) }
    // Scoped definitions live only inside an AccountHolder scope. Resolving Account from the root
    // scope has no matching definition, and each AccountHolder scope builds its own Account.
    module.scope<AccountHolder> {
      scoped<Account>(override = false) { AccountDefinition(get()) }
    }
    // The WITH_LOCAL_IDS qualifier keeps this Gson apart from the unqualified one below. Callers
    // must ask for the qualifier explicitly to get it.
    module.single<Gson>(AppLayer.WITH_LOCAL_IDS, createdAtStart = false, override = false) {
      GsonWithLocalIdsDefinition(get())
    }
    // This Serializer pairs with the qualified Gson above in the same way. A plain
    // get<Serializer>() resolves the unqualified definition instead.
    module.single<Serializer>(AppLayer.WITH_LOCAL_IDS, createdAtStart = false, override = false) {
      SerializerWithLocalIdsDefinition(get())
    }
    module.single<Gson>(createdAtStart = false, override = false) { GsonDefinition(get()) }
    module.single<Serializer>(createdAtStart = false, override = false) {
      SerializerDefinition(get())
    }
    module.single<Bus>(createdAtStart = false, override = false) { BusDefinition(get()) }
    module.single<JobManager>(createdAtStart = false, override = false) {
      JobManagerDefinition(get())
    }
    module.single<ApiManager>(createdAtStart = false, override = false) {
      ApiManagerDefinition(get())
    }
    // This is a second AccountHolder scope block. LocaleProvider therefore follows the same
    // per-scope lifetime as Account.
    module.scope<AccountHolder> {
      scoped<LocaleProvider>(override = false) { LocaleProviderDefinition(get()) }
    }
    module.single<DeepLinkHandlersGenerator>(createdAtStart = false, override = false) {
      DeepLinkHandlersGeneratorDefinition(get())
    }
    module.single<CurrencyProvider>(createdAtStart = false, override = false) {
      CurrencyProviderDefinition(get())
    }
    module.single<MainCompanionProvider>(createdAtStart = false, override = false) {
      MainCompanionProviderDefinition(get())
    }
    module.single<SyncSettingsJobProvider>(createdAtStart = false, override = false) {
      SyncSettingsJobProviderDefinition(get())
    }
    module.single<SyncTaskJobProvider>(createdAtStart = false, override = false) {
      SyncTaskJobProviderDefinition(get())
    }
    module.single<UpdatePushTokenJobFactory>(createdAtStart = false, override = false) {
      UpdatePushTokenJobFactoryDefinition(get())
    }
    module.single<SessionDetailsProvider>(createdAtStart = false, override = false) {
      SessionDetailsProviderDefinition(get())
    }
    module.single<Auth0WorkflowFactory>(createdAtStart = false, override = false) {
      Auth0WorkflowFactoryDefinition(get())
    }
    // Eager singletons are built when Koin starts, not on first lookup. This one takes the
    // Application directly rather than calling get(), so building it at startup resolves no other
    // definition, and a failure here shows up at launch.
    module.single<SegmentTracking>(createdAtStart = true, override = false) {
      SegmentTrackingDefinition(application)
    }
    // Tracking is registered twice. This copy is keyed by the AppLayer.DEV qualifier, so only
    // lookups that pass that qualifier receive it. Both copies get the same provideTracker flag.
    module.single<Tracking>(AppLayer.DEV, createdAtStart = true, override = false) {
      TrackingWithDevDefinition(provideTracker, application)
    }
    // This unqualified Tracking is what a plain get<Tracking>() returns. Because override is
    // false, adding another unqualified Tracking definition fails when the module loads.
    module.single<Tracking>(createdAtStart = true, override = false) { TrackingDefinition(provideTracker,
        application) }
    module.single<TrackingObjectProvider>(createdAtStart = false, override = false) {
      TrackingObjectProviderDefinition(get())
    }
    module.single<DatadogRUMTracker>(createdAtStart = false, override = false) {
      DatadogRUMTrackerDefinition(get())
    }
    // This takes the Application directly, like the tracking, Device and I2gThreatMetrix
    // definitions.
    module.single<RxNetwork>(createdAtStart = false, override = false) {
      RxNetworkDefinition(application)
    }
    module.single<PrintHelper>(createdAtStart = false, override = false) {
      PrintHelperDefinition(get())
    }
    module.single<Device>(createdAtStart = false, override = false) {
      DeviceDefinition(application)
    }
    module.single<Yabacus>(createdAtStart = false, override = false) { YabacusDefinition(get()) }
    // As a factory, this hands out a new TooltipController to every caller instead of sharing one
    // instance.
    module.factory<TooltipController>(override = false) {
      TooltipControllerDefinition(get())
    }
    module.single<BillingService>(createdAtStart = false, override = false) {
      BillingServiceDefinition(get())
    }
    module.single<BillingTracker>(createdAtStart = false, override = false) {
      BillingTrackerDefinition(get())
    }
    module.single<I2gThreatMetrix>(createdAtStart = false, override = false) {
      I2gThreatMetrixDefinition(application)
    }
    module.single<GlobalPreferences>(createdAtStart = false, override = false) {
      GlobalPreferencesDefinition(get())
    }
    module.single<GlobalPrefProvider>(createdAtStart = false, override = false) {
      GlobalPrefProviderDefinition(get())
    }
    // A factory builds a new String on every lookup, so the referer value is computed fresh each
    // time it is requested. The REFERER_PROVIDER qualifier is the only thing separating it from
    // any other String lookup.
    module.factory<String>(CommonInterceptor.REFERER_PROVIDER, override = false) {
      StringDefinition(get())
    }
    module.single<DebugLogExporter>(createdAtStart = false, override = false) {
      DebugLogExporterDefinition(application, get())
    }
    module.single<JobsControllerFactory>(createdAtStart = false, override = false) {
      JobsControllerFactoryDefinition(get())
    }
    module.single<AuthTokenProvider>(createdAtStart = false, override = false) {
      AuthTokenProviderDefinition(get())
    }
    module.single<PermissionErrorDelegate>(createdAtStart = false, override = false) {
      PermissionErrorDelegateDefinition(get())
    }
    module.single<DialogProvider>(createdAtStart = false, override = false) {
      DialogProviderDefinition(get())
    }
    module.single<FtuCustomizeTemplateBridge>(createdAtStart = false, override = false) {
      FtuCustomizeTemplateBridgeDefinition(get())
    }
    module.single<FtuNavigationBridge>(createdAtStart = false, override = false) {
      FtuNavigationBridgeDefinition(get())
    }
    module.single<FtuI2gPaymentsBridge>(createdAtStart = false, override = false) {
      FtuI2gPaymentsBridgeDefinition(get())
    }
    module.single<TemplatesProvider>(createdAtStart = false, override = false) {
      TemplatesProviderDefinition(get())
    }
    module.single<TemplateRenderingErrorAlert>(createdAtStart = false, override = false) {
      TemplateRenderingErrorAlertDefinition(get())
    }
    module.single<JobSyncFactory>(createdAtStart = false, override = false) {
      JobSyncFactoryDefinition(get())
    }
    module.single<DocumentPickerRouter>(createdAtStart = false, override = false) {
      DocumentPickerRouterDefinition(get())
    }
    module.single<PayPalJobFactory>(createdAtStart = false, override = false) {
      PayPalJobFactoryDefinition(get())
    }
    module.single<PayPalControllerFactory>(createdAtStart = false, override = false) {
      PayPalControllerFactoryDefinition(get())
    }
    module.single<I2gMoneyAvailabilityChecker>(createdAtStart = false, override = false) {
      I2gMoneyAvailabilityCheckerDefinition(get())
    }
    module.single<ComposeNavGraph>(createdAtStart = false, override = false) {
      ComposeNavGraphDefinition(get())
    }
    module.single<Auth0>(createdAtStart = false, override = false) { Auth0Definition(get()) }
    module.single<OfflinePaymentsModuleHelper>(createdAtStart = false, override = false) {
      OfflinePaymentsModuleHelperDefinition(get())
    }
    module.single<QRCodeInterface>(createdAtStart = false, override = false) {
      QRCodeInterfaceDefinition(get())
    }
    module.single<QrCodeActionCardDismiss>(createdAtStart = false, override = false) {
      QrCodeActionCardDismissDefinition(get())
    }
    module.single<QrCodeFirstRunRepository>(createdAtStart = false, override = false) {
      QrCodeFirstRunRepositoryDefinition(get())
    }
  }
}
