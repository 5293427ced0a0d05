/*
 * Sets up the Zendesk support SDK and the Zopim chat SDK with the signed-in user's identity, and
 * builds the diagnostic tags and meta fields attached to chats. The Rx entry points read settings,
 * subscription details and the first connectivity value, then pass them to plain functions that
 * call the SDK initialisers. Tags and meta fields come from one map: generateMetaFields builds
 * key-to-value pairs, and generateTags keeps only the values. Opening a chat always launches a
 * fixed web link in an external activity.
 */
package com.evmemex.helpcenter

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import com.evmemex.App
import com.evmemex.I2GEnvironment
import com.evmemex.Locales
import com.evmemex.Session
import com.evmemex.auth.accountId
import com.evmemex.auth.userName
import com.evmemex.controller.BaseController
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.SubscriptionDetails
import com.evmemex.datastore.model.SubscriptionDetailsDao
import com.evmemex.datastore.model.cardPaymentsEnabled
import com.evmemex.datastore.takeSingleResult
import com.evmemex.di.di
import com.evmemex.di.providerDelegate
import com.evmemex.formatForZendesk
import com.evmemex.network.RxNetwork
import com.evmemex.toLanguageTagCompat
import com.zendesk.logger.Logger
import com.zopim.android.sdk.api.ZopimChat
import com.zopim.android.sdk.model.VisitorInfo
import com.zopim.android.sdk.prechat.PreChatForm
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function3
import java.util.Locale
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Support

object ZendeskHelper {
    /**
     * Resolved through the DI provider delegate; supplies the chat account key, the help-center
     * URL and IDs, and the debug flag that controls SDK logging.
     */
    private val env: I2GEnvironment by di.providerDelegate()

    /**
     * Name, email and message are required in the pre-chat form and phone is optional; visitor
     * info is set only after ZopimChat has been initialised with the form and tags.
     */
    fun initChatWithIdentity(name: String, email: String, tags: List<String>) {
        val form = PreChatForm.Builder().run {
            name(PreChatForm.Field.REQUIRED)
            email(PreChatForm.Field.REQUIRED)
            phoneNumber(PreChatForm.Field.OPTIONAL)
            message(PreChatForm.Field.REQUIRED)
            build()
        }

        ZopimChat.init(env.keys.zendesk.chatAccountKey).run {
            preChatForm(form)
            // The value returned by tags() is cast to DefaultConfig so that build() can be called;
            // any other runtime type would throw ClassCastException here.
            tags(*tags.toTypedArray()).let { conf ->
                (conf as ZopimChat.DefaultConfig).build()
            }
        }

        ZopimChat.setVisitorInfo(VisitorInfo.Builder()
                .name(name)
                .email(email)
                .build())
    }

    /**
     * The identity is anonymous and carries only the name and email given, so no authenticated
     * token is involved.
     */
    fun initHelpWithIdentity(name: String, email: String) {
        Zendesk.INSTANCE.run {
            init(App.INSTANCE,
                    env.zendeskUrl,
                    env.keys.zendesk.appId,
                    env.keys.zendesk.oauthClientId)
            // Inside run, this is Zendesk.INSTANCE, so Support is initialised with the core
            // instance that init has just configured.
            Support.INSTANCE.init(this)
            Logger.setLoggable(env.debug.globalEnabled)
            setIdentity(AnonymousIdentity.Builder()
                    .withNameIdentifier(name)
                    .withEmailIdentifier(email)
                    .build())
        }
    }

    /**
     * Pulls its dependencies from di instead of taking them as parameters. Zip waits for one value
     * from each source, and if any of them fails the whole Single fails. firstOrError takes the
     * current network type and errors if the stream completes without emitting.
     */
    fun generateAdaMetaFields(sanitizeEmailTag: Boolean = false): Single<Map<String, String>> {
        val settingsDao = di.instanceFromType(SettingsDao::class, null) as SettingsDao
        val subscriptionDetailsDao = di.instanceFromType(SubscriptionDetailsDao::class, null) as SubscriptionDetailsDao
        val rxNetwork = di.instanceFromType(RxNetwork::class, null) as RxNetwork

        return Single.zip(
                settingsDao.getSettings().async().takeSingleResult(),
                subscriptionDetailsDao.getOrCreate().async().takeSingleResult(),
                rxNetwork.connectivityChanges().map { it.networkType }.firstOrError(),
                Function3<Settings, SubscriptionDetails, String, Map<String, String>> { settings, subDetails, connection ->
                    generateMetaFields(settings, subDetails, connection, sanitizeEmailTag)
                }
        )
    }

    /**
     * A null company name becomes an empty string. The Completable completes after the SDK has
     * been initialised in doOnSuccess, and it carries any error from reading the settings.
     */
    fun initHelpFromSettings(settingsDao: SettingsDao): Completable =
            settingsDao.getSettings().async().takeSingleResult()
                    .doOnSuccess { settings ->
                        val companyName = settings.content.companyInfo.companyName
                        val userName = Session.currentAccount.userName
                        initHelpWithIdentity(companyName.orEmpty(), userName)
                    }
                    .toCompletable()

    /**
     * Tags are built with sanitizeEmailTag false, so the email tag is only lowercased and keeps
     * its '@'. Settings are then read again to get the company name for the visitor identity.
     */
    fun initChat(settingsDao: SettingsDao,
                 subscriptionDetailsDao: SubscriptionDetailsDao,
                 rxNetwork: RxNetwork): Completable =
            generateTags(settingsDao, subscriptionDetailsDao, rxNetwork, false)
                    .flatMap { tags ->
                        settingsDao.getSettings().async().takeSingleResult()
                                .map { settings -> settings to tags }
                    }
                    .doOnSuccess { (settings, tags) ->
                        val companyName = settings.content.companyInfo.companyName
                        val userName = Session.currentAccount.userName
                        initChatWithIdentity(companyName.orEmpty(), userName, tags)
                    }
                    .toCompletable()

    /**
     * resolveActivity checks that some activity can handle the link before it is started; if none
     * can, the call does nothing, which avoids ActivityNotFoundException.
     */
    fun openWebChat(context: Context) {
        val magicId = "chat"
        val url = "https://links.example/$magicId"
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }.let { intent ->
            val resolveInfo = context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)

            resolveInfo?.let {
                context.startActivity(intent)
            }
        }
    }

    /**
     * The !! throws NullPointerException when the controller is not attached to an activity.
     */
    fun openAdaChat(controller: BaseController<*>, metaTags: Map<String, String>, greetingId: String) =
            openAdaChat(controller.activity!!, metaTags, greetingId)

    // Always falls back to the web chat; meta tags and greeting are not passed on.
    fun openAdaChat(context: Context, metaTags: Map<String, String>, greetingId: String) {
        openWebChat(context)
    }

    /**
     * Public counterpart of generateAdaMetaFields that yields only the tag strings instead of the
     * key-to-value map.
     */
    fun generateTags(settingsDao: SettingsDao,
                     subscriptionDetailsDao: SubscriptionDetailsDao,
                     rxNetwork: RxNetwork,
                     sanitizeEmailTag: Boolean): Single<List<String>> =
            Single.zip(
                    settingsDao.getSettings().async().takeSingleResult(),
                    subscriptionDetailsDao.getOrCreate().async().takeSingleResult(),
                    rxNetwork.connectivityChanges().map { it.networkType }.firstOrError(),
                    Function3<Settings, SubscriptionDetails, String, List<String>> { settings, subDetails, connection ->
                        generateTags(settings, subDetails, connection, sanitizeEmailTag)
                    }
            )

    /**
     * mapOf keeps insertion order, so the tags come out in the order in which generateMetaFields
     * lists its keys.
     */
    private fun generateTags(settings: Settings,
                             subscription: SubscriptionDetails,
                             connection: String,
                             sanitizeEmailTag: Boolean): List<String> =
            generateMetaFields(settings, subscription, connection, sanitizeEmailTag)
                    .values.toList()

    private fun generateMetaFields(settings: Settings,
                                   subscription: SubscriptionDetails,
                                   connection: String,
                                   sanitizeEmailTag: Boolean): Map<String, String> {
        val email = Session.currentAccount.userName.let { email ->
            when (sanitizeEmailTag) {
                true -> email.sanitizeForTag()
                false -> email.lowercase(Locale.getDefault())
            }
        }

        // Most values are prefixed with their own key, so a tag can be read without the map; for
        // example, a connection of "WIFI" gives "connection_wifi". The two payment flags and the
        // account ID are inserted without sanitising.
        return mapOf(
                "android_version" to "android_version_${Build.VERSION.RELEASE.sanitizeForTag()}",
                "device_model" to "device_model_${Build.MODEL.sanitizeForTag()}",
                "app_version" to "app_version_${"11.161.2".sanitizeForTag()}",
                "subscription_type" to "subscription_type_${subscription.currentPlan.name.sanitizeForTag()}",
                "email_address" to email,
                "connection" to "connection_${connection.sanitizeForTag()}",
                "system_locale" to "system_locale_${Locales.app.toLanguageTagCompat().sanitizeForTag()}",
                "account_language" to "account_language_${Locales.company.language.sanitizeForTag()}",
                "account_country" to "account_country_${settings.content.companySettings.country.sanitizeForTag()}",
                "account_currency" to "account_currency_${Locales.companyCurrency.currencyCode.sanitizeForTag()}",
                "card_payments_enabled" to "card_payments_enabled_${settings.content.companySettings.payments.cardPaymentsEnabled}",
                "paypal_ec_enabled" to "paypal_ec_enabled_${settings.content.companySettings.payments.paypalEcEnabled}",
                "account_id" to "account_id_${Session.currentAccount.accountId}",
                "expiration_date" to "expiration_date_${subscription.currentPlan.expiry.formatForZendesk.sanitizeForTag()}"
        )
    }

    /**
     * Each run of whitespace and each single comma becomes "_", "@" becomes "-at-", and the result
     * is lowercased with the device locale. For example, "a, b@C" goes to "a__b@C", then to
     * "a__b-at-C", then to "a__b-at-c". The comma and the space each give their own underscore.
     */
    private fun String.sanitizeForTag(): String =
            replace(Regex("""(\s+|,)"""), "_")
                    .replace("@", "-at-")
                    .lowercase(Locale.getDefault())

    /**
     * Each constant wraps a fixed tag string ending in "_android"; tag holds the exact string.
     */
    enum class TicketTag(val tag: String) {
        OPEN_TICKET("open_ticket_android"),
        TODAY_FEEDBACK("today_feedback_android"),
        FEATURE_REQUEST("feature_request_android"),
        REPORT_PROBLEM("report_problem_android")
    }
}
