/*
 * Defines the objects that tracking events refer to (documents, lists, banners, dialogs, screens
 * and so on). Each one pairs a fixed tracking name with a DataMapping lambda that writes that
 * object's properties into a String-keyed map. The sealed base takes the name and the lambda and
 * turns the lambda into a TrackingEventMapping when the object is built; both are then exposed
 * through TrackingElementObject and Trackable. Subclasses pass one of three things: an inline
 * lambda, a separate mapping object such as TrackingObjectDocumentMapping, or caller-supplied maps
 * that are copied in with putAll. Subclasses with no properties keep the default empty mapping.
 */
package com.evmemex.tracking

import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.InputType
import com.evmemex.formatForSegment
import java.io.Serializable
import java.util.Date

/**
 * A receiver lambda on the map: put and putAll inside it write straight into whatever map the
 * caller hands over. A mapping therefore adds entries to that map instead of returning a new one.
 */
typealias DataMapping = MutableMap<String, Any?>.() -> Unit

/**
 * The name is the tracking identifier each subclass fixes. The mapping defaults to an empty lambda
 * and may also arrive as null.
 */
sealed class TrackingObject private constructor(
    override val name: String,
    dataMapping: DataMapping? = { }
) : TrackingElementObject, Trackable, Serializable {

    // A null mapping is replaced by an empty lambda before conversion, so dataMapping itself is
    // never null.
    override val dataMapping: TrackingEventMapping = (dataMapping ?: { }).asTrackingEventMapping()

    // Every field is handed to TrackingObjectDocumentMapping at construction, in that mapping's
    // own parameter order. In that order serverId comes before localId and revisionId comes after
    // states, so any edit to the arguments must follow the mapping's signature, not this
    // constructor's.
    class Document(
        private val localId: String,
        private val serverId: String?,
        private val revisionId: String?,
        private val number: String?,
        private val type: DocumentType,
        private val states: com.evmemex.datastore.model.Document.States.Overall,
        private val paymentInfo: PaymentInfo? = null,
        private val variantKey: String? = null
    ) : TrackingObject(
        name = "document",
        dataMapping = TrackingObjectDocumentMapping(serverId, localId, number, type, states, revisionId, paymentInfo, variantKey)
    ) {

        // Holds the acc* and doc* flags plus availability and deposit data. The getters below
        // reduce these to tracking strings and recompute them on every read.
        data class PaymentInfo(
            private val isInvoice: Boolean,
            private val isEstimate: Boolean,
            private val accPaypalEcEnabled: Boolean,
            private val accCardPaymentsEnabled: Boolean,
            private val accI2gCcpEnabled: Boolean,
            private val accBankTransferEnabled: Boolean,
            private val accI2gMoneyBankingEnabled: Boolean,
            private val docCardDisabled: Boolean,
            private val docPaypalDisabled: Boolean,
            private val docBankTransferDisabled: Boolean,
            private val isBankingAvailable: Boolean,
            private val isCcpAvailable: Boolean,
            private val hasDeposit: Boolean,
            private val depositAmountPaid: Long,
            private val isEstimateDepositPaid: Boolean
        ) {

            fun isInvoiceOrEstimate() = isInvoice || isEstimate

            /**
             * The acc* check comes first, so the document flag only matters when the account side
             * is on. For example, accCardPaymentsEnabled=false with docCardDisabled=true gives
             * "account_disabled".
             */
            val cardPaymentsTrackingValue: String
                get() = when {
                    !accCardPaymentsEnabled -> "account_disabled"
                    docCardDisabled -> "document_disabled"
                    else -> "enabled"
                }

            val i2gCcpTrackingValue: String?
                get() = when {
                    // Returns null whenever isCcpAvailable is false, whatever the other flags are.
                    !isCcpAvailable -> null
                    !accI2gCcpEnabled -> "account_disabled"
                    // Uses the same docCardDisabled flag as cardPaymentsTrackingValue, so one
                    // document setting drives both values.
                    docCardDisabled -> "document_disabled"
                    else -> "enabled"
                }

            val paypalTrackingValue: String
                get() = when {
                    // Same precedence as the card value: the account flag first, then the document
                    // flag.
                    !accPaypalEcEnabled -> "account_disabled"
                    docPaypalDisabled -> "document_disabled"
                    else -> "enabled"
                }

            val bankTransferTrackingValue: String
                get() = when {
                    // Same account-then-document order, using the bank transfer flags.
                    !accBankTransferEnabled -> "account_disabled"
                    docBankTransferDisabled -> "document_disabled"
                    else -> "enabled"
                }

            val i2gMoneyBankingValue: String?
                get() = when {
                    // Null when banking is unavailable, before any account or document flag is
                    // consulted.
                    !isBankingAvailable -> null
                    !accI2gMoneyBankingEnabled -> "account_disabled"
                    // Shares docBankTransferDisabled with bankTransferTrackingValue.
                    docBankTransferDisabled -> "document_disabled"
                    else -> "enabled"
                }

            /**
             * With no deposit the value is "no_request". With a deposit, isInvoice is checked
             * before isEstimate, so a value that sets both follows the invoice branch, and a value
             * that sets neither gives null.
             */
            val depositRequestStatus: String?
                get() = when {
                    hasDeposit -> when {
                        isInvoice -> {
                            when {
                                // For invoices only the paid amount counts: any positive amount
                                // gives "partially_paid". For example, depositAmountPaid=0 gives
                                // "unpaid" and 500 gives "partially_paid".
                                depositAmountPaid > 0 -> "partially_paid"
                                else -> "unpaid"
                            }
                        }
                        isEstimate -> {
                            when {
                                // Estimates use the boolean flag instead of the amount, so
                                // depositAmountPaid has no effect here.
                                isEstimateDepositPaid -> "paid"
                                else -> "unpaid"
                            }
                        }
                        else -> null
                    }
                    else -> "no_request"
                }
        }

    }

    // The list's properties come only from the document type, through its own mapping object.
    class DocumentList(documentType: DocumentType) : TrackingObject(
        name = "document_list",
        dataMapping = TrackingObjectDocumentListMapping(documentType)
    )

    // extraDataMapping is not applied here. It is passed on to InputMapping together with the
    // identifiers.
    class Input(
        localId: String?,
        serverId: String?,
        inputType: InputType,
        variantKey: String? = null,
        extraDataMapping: DataMapping? = null
    ) : TrackingObject(name = "input", dataMapping = InputMapping(localId, serverId, inputType, variantKey, extraDataMapping))

    class InputList(inputType: InputType, variantKey: String? = null) : TrackingObject(
        name = "input_list", dataMapping = InputListMapping(inputType, variantKey)
    )

    // listPosition is passed through unchanged to the auto list mapping.
    class AutoList(source: String, type: DocumentType, listPosition: Int) : TrackingObject(
        name = "auto_list", dataMapping = TrackingObjectAutoListMapping(source, type, listPosition)
    )

    // Both keys are put even when their values are null, so the map always holds both entries
    // after this mapping runs.
    class Settings(variantKey: String? = null, source: String? = null) : TrackingObject(
        name = "settings",
        dataMapping = {
            put("account_user_variant", variantKey)
            put("verify_mfa_source", source)
        }
    )

    // Both the entry point and the optional variant are written under fixed keys each time the
    // mapping runs.
    class GetGoMoneyOnboarding(entryPoint: String, variantKey: String? = null) : TrackingObject(
        name = "getgo_money_onboarding",
        dataMapping = {
            put("getgo_money_onboarding_entry_point", entryPoint)
            put("account_user_variant", variantKey)
        }
    )

    // Like several classes below, writes only account_user_variant. A null variantKey is stored as
    // null.
    class GetgoMoneyApplication(variantKey: String? = null) : TrackingObject(
        name = "getgo_money_application",
        dataMapping = {
            put("account_user_variant", variantKey)
        }
    )

    class GetgoMoney(variantKey: String? = null) : TrackingObject(
        name = "getgo_money",
        dataMapping = {
            put("account_user_variant", variantKey)
        }
    )

    class Plaid(variantKey: String? = null) : TrackingObject(
        name = "plaid",
        dataMapping = {
            put("account_user_variant", variantKey)
        }
    )

    // The base arguments are passed by position here: the name first, then the mapping.
    class I2gMoneyExternalBankLinking(variantKey: String? = null) : TrackingObject(
        "external_bank_account_linking",
        { put("account_user_variant", variantKey) }
    )

    // identifier.trackingValue is read inside the lambda, so it is evaluated when the mapping
    // runs, not at construction.
    class I2gMoneyBanner(identifier: InputIdentifier.I2gMoneyBanner) : TrackingObject(
        name = "i2g_money_banner",
        dataMapping = {
            put("i2g_money_banner_identifier", identifier.trackingValue)
        }
    )

    class ActivateDebitCardBanner(identifier: InputIdentifier.ActivateDebitCardBanner) : TrackingObject(
        name = "activate_debit_card_banner",
        dataMapping = {
            put("activate_debit_card_banner_identifier", identifier.trackingValue)
        }
    )

    class ActivateDebitCardTooltip(variantKey: String? = null) : TrackingObject(
        name = "activate_debit_card_tooltip",
        dataMapping = {
            put("account_user_variant", variantKey)
        }
    )

    class LinkBankCard(identifier: InputIdentifier.LinkBankCard) : TrackingObject(
        name = "link_bank_card",
        dataMapping = {
            put("link_bank_card_location", identifier.trackingValue)
        }
    )

    // Classes that pass only a name keep the base class's default empty mapping and add no
    // properties.
    class PaymentsOverview : TrackingObject(name = "payments_overview")

    class PaymentTransaction : TrackingObject(name = "payment_transaction")

    class I2gMoneyTransferLimitHitBanner(identifier: InputIdentifier.I2gMoneyTransferLimitHitBanner) :
        TrackingObject(
            name = "transfer_limit_hit",
            dataMapping = {
                put("i2g_money_transfer_limit_hit_identifier", identifier.trackingValue)
            }
        )

    class AccountProfile : TrackingObject(name = "account_profile")

    class Form1099K : TrackingObject(name = "form_1099k")

    // Unlike classes that put variantKey?.trackingValue, a null variant falls back to
    // DEFAULT_VARIANT_KEY here instead of writing null.
    class Navigation(variantKey: InputIdentifier.VariantKey? = null) : TrackingObject(
        name = "navigation",
        dataMapping = {
            put("account_user_variant", variantKey?.trackingValue
                ?: InputIdentifier.VariantKey.DEFAULT_VARIANT_KEY.trackingValue)
        }
    )

    // Takes the whole mapping from the caller. The no-argument constructor below supplies an empty
    // one.
    class Home(dataMapping: DataMapping) : TrackingObject(
        name = "home_screen",
        dataMapping = dataMapping
    ) {

        constructor() : this({ })
    }

    class ReportsExpanded(metricType: String) : TrackingObject(
        name = "report_expanded",
        dataMapping = { put("metric_type", metricType) }
    )

    // The type, identifier, action URL and state are handed to NotificationMapping, which decides
    // how they are written.
    class Notification(
        type: Type,
        identifier: String? = null,
        actionUrl: String? = null,
        state: com.evmemex.datastore.model.Notification.State? = null
    ) : TrackingObject(
        name = "notification", dataMapping = NotificationMapping(type, identifier, actionUrl, state)
    ) {

        // trackingValue is the string recorded for the channel. The enum constant's name is not
        // used.
        enum class Type(val trackingValue: String) {
            PUSH("push"), IN_APP("in_app")
        }
    }

    class GlobalSearch : TrackingObject(name = "global_search")

    // Every overload except the first builds a lambda and delegates to the first. The first passes
    // that lambda to the base under the name "onboarding".
    class Onboarding : TrackingObject {
        constructor(dataMapping: DataMapping = { }) :
            super(name = "onboarding", dataMapping = dataMapping)

        constructor(
            newUser: Boolean,
            accountTemplateType: String?,
            accountOwner: Boolean,
            variantKey: InputIdentifier.VariantKey? = null
        ) :
            this({
                // The lambda captures the constructor arguments, so the written values are fixed
                // when the object is created.
                put("new_user", newUser)
                put("account_template_type", accountTemplateType)
                put("account_owner", accountOwner)
                put("account_user_variant", variantKey?.trackingValue)
            })

        /**
         * carouselPosition may be null, and is then written as null. isSignUpScreen defaults to
         * false.
         */
        constructor(carouselPosition: Int? = null, isSignUpScreen: Boolean = false) :
            this({
                put("carousel_position", carouselPosition)
                put("is_sign_up_screen", isSignUpScreen)
            })

        constructor(source: String?) :
            this({ put("verify_mfa_source", source) })

        /**
         * Writes the method's trackingValue under main_opm, or null when no method is given.
         */
        constructor(onlinePaymentMethod: InputIdentifier.OnlinePaymentMethod?) :
            this({ put("main_opm", onlinePaymentMethod?.trackingValue) })
    }

    class FacebookDecommission : TrackingObject(name = "facebook_decommission")

    // Same shape as Onboarding: a mapping-taking primary constructor plus an overload that builds
    // the main_opm entry.
    class GetStartedWithInvoicing(dataMapping: DataMapping = { }) :
        TrackingObject(
            name = "get_started_with_invoicing",
            dataMapping = dataMapping
        ) {

        constructor(mainOPM: InputIdentifier.OnlinePaymentMethod?) :
            this({ put("main_opm", mainOPM?.trackingValue) })
    }

    class SocialSignup : TrackingObject(name = "social_signup")

    class SignupForm : TrackingObject(name = "signup_form")

    class SignupCta : TrackingObject(name = "signup_cta")

    // All four keys are written on every run. The nullable ones are stored as null when absent.
    class Account(
        email: String = "",
        accountId: String? = null,
        userId: String? = null,
        variantKey: InputIdentifier.VariantKey? = null
    ) : TrackingObject(
        name = "account",
        dataMapping = {
            put("email", email)
            put("account_id", accountId)
            put("user_id", userId)
            put("account_user_variant", variantKey?.trackingValue)
        }
    )

    // The caller's entries are copied with putAll when the mapping runs. Keys already in the
    // target map are overwritten.
    class Canvas(properties: Map<String, Any?>) : TrackingObject(
        name = "canvas",
        dataMapping = { putAll(properties) }
    )

    // The properties are written first and extraDataMapping runs afterwards. Extra entries
    // therefore override keys such as banner_identifier or banner_type.
    class Banner : TrackingObject {
        constructor(properties: Map<String, Any?>, extraDataMapping: DataMapping = { }) :
            super(name = "banner", dataMapping = {
                putAll(properties)
                extraDataMapping.invoke(this)
            })

        // Delegation chain: the typed overload calls the two-string overload, which builds a map
        // and calls this single-string-style map constructor, which finally reaches the base.
        constructor(identifier: String, extraDataMapping: DataMapping = { }) :
            this(mapOf("banner_identifier" to identifier), extraDataMapping)

        constructor(identifier: String, type: String, extraDataMapping: DataMapping = { }) :
            this(mapOf("banner_identifier" to identifier, "banner_type" to type), extraDataMapping)

        // Unlike the string overloads, this overload has no default for extraDataMapping, so
        // callers must pass one.
        constructor(
            identifier: InputIdentifier.Banner.Identifier,
            type: InputIdentifier.Banner.Type,
            extraDataMapping: DataMapping
        ) :
            this(identifier.trackingValue, type.trackingValue, extraDataMapping)
    }

    class AlertBanner(identifier: InputIdentifier.AlertBanner) : TrackingObject(
        name = "alert_banner",
        dataMapping = { put("alert_banner_identifier", identifier.trackingValue) }
    )

    class GuidedTour(identifier: InputIdentifier.GuidedTour) : TrackingObject(
        name = "guided_tour",
        dataMapping = { put("guided_tour_identifier", identifier.trackingValue) }
    )

    class UnmatchedTransactionList : TrackingObject(name = "match_payment_payment_list")

    class MatchInvoicePicker : TrackingObject(name = "match_payment_document_list")

    // The primary constructor is private, so the map can only be built through the public
    // constructor below.
    class MatchTransaction private constructor(properties: Map<String, Any?>) : TrackingObject(
        name = "match_payment",
        dataMapping = { putAll(properties) }
    ) {

        // The map is built eagerly, so the date is formatted at construction, not when the mapping
        // runs. match_type is always "ach_credit".
        constructor(id: String, amount: Long, date: Date, clientId: String) :
                this(mapOf(
                    "transaction_id" to id,
                    "payment_amount" to amount,
                    "payment_date" to date.formatForSegment(),
                    "client_id" to clientId,
                    "match_type" to "ach_credit"
                ))
    }

    // The name comes from ScreenName. When properties is null the mapping writes nothing.
    class MobilePaywall(properties: Map<String, Any?>?) : TrackingObject(
        name = ScreenName.MOBILE_PAYWALL.trackingValue,
        dataMapping = { properties?.let { putAll(it) } }
    )

    // Carries neither a name nor a data mapping of its own
    class Wrapper(trackingObject: TrackingObject) :
        TrackingObject(name = trackingObject.name, dataMapping = { trackingObject.dataMapping(this as TrackingData) })

    class Report : TrackingObject(name = "report")

    class EmailSender : TrackingObject(name = "email_sender")

    // Every key is written on each run. Nullable arguments are stored as null, including
    // purchase_type, which defaults to null.
    class MobilePurchase(
        source: Source?,
        purchaseIntentId: String?,
        sku: String,
        receiptId: String?,
        purchaseToken: String?,
        purchaseType: String? = null
    ) : TrackingObject(
        name = "mobile_purchase", dataMapping = {
            put("purchase_source", source?.trackingValue)
            put("purchase_type", purchaseType)
            put("purchase_intent_id", purchaseIntentId)
            put("sku", sku)
            put("receipt_id", receiptId)
            put("purchase_token", purchaseToken)
        }
    ) {

        // The strings here are what purchase_source records. A null source writes null instead.
        enum class Source(val trackingValue: String) {
            PAYWALL("paywall"), QUICKBUY("quickbuy"), RESTORE("restore")
        }
    }

    // A null screenName is still written under screen_name.
    class Feedback(private val screenName: String? = null) : TrackingObject(
        name = "feedback",
        dataMapping = { put("screen_name", screenName) }
    )

    class Ticket : TrackingObject(name = "ticket")

    // Both identifiers go to TrackingObjectClientMapping, which handles the nullable values.
    class Client(localId: String?, serverId: String?) : TrackingObject(
        name = "client",
        dataMapping = TrackingObjectClientMapping(localId, serverId)
    )

    // The identifier and variant are written first, then extraDataMapping runs, so extra entries
    // can replace either of them.
    class Dialog : TrackingObject {
        constructor(
            identifier: InputIdentifier.Dialog.Identifier,
            variantKey: String? = null,
            extraDataMapping: DataMapping = { }
        ) : super(
            name = "dialog",
            dataMapping = {
                put("dialog_identifier", identifier.trackingValue)
                put("account_user_variant", variantKey)
                extraDataMapping.invoke(this)
            }
        )

        // Same as the first constructor with a null variant. account_user_variant is still
        // written, as null.
        constructor(identifier: InputIdentifier.Dialog.Identifier, extraDataMapping: DataMapping = { }) :
            this(identifier, null, extraDataMapping)
    }

    class Today : TrackingObject(name = "today")

    class Address : TrackingObject(name = "address")

    // A single shared instance with no properties, unlike the class-based objects that are created
    // per use.
    object ReferAFriend : TrackingObject(name = "raf")

    // formatForSegment is called inside the lambda, so the dates are formatted each time the
    // mapping runs, unlike MatchTransaction.
    class Statement(
        private val docServerIds: String,
        private val docRevIds: String,
        private val clientServerId: String,
        private val dateFilterStart: Date,
        private val dateFilterEnd: Date
    ) : TrackingObject(
        name = "statement",
        dataMapping = {
            put("document_ids", docServerIds)
            put("revision_ids", docRevIds)
            put("client_id", clientServerId)
            put("date_filter_start", dateFilterStart.formatForSegment())
            put("date_filter_end", dateFilterEnd.formatForSegment())
        }
    )

    class Help : TrackingObject(name = "help")

    // The local id is recorded under the generic key entity_id.
    class ManualTransaction(localId: String) : TrackingObject(
        name = "manual_transaction",
        dataMapping = { put("entity_id", localId) }
    )

    class TaskList : TrackingObject(name = "task_list")

    class TaskListTada : TrackingObject(name = "task_list_completion_message")

    class TemplateEditor : TrackingObject(name = "template_editor")

    // Copies the caller's map as is. The native variant below differs only in its name.
    class OptOutTrialPaywall(properties: Map<String, Any?>) : TrackingObject(
        name = "opt_out_trial_landing_page",
        dataMapping = { putAll(properties) }
    )

    class OptOutTrialPaywallNative(properties: Map<String, Any?>) : TrackingObject(
        name = "opt_out_trial_landing_page_native",
        dataMapping = { putAll(properties) }
    )

    // All arguments go to TrackingObjectEmailComposerMapping in the same order as declared.
    class EmailComposer(
        private val localId: String,
        private val serverId: String?,
        private val revisionId: String?,
        private val number: String?,
        private val type: DocumentType
    ) : TrackingObject(
        name = "email_composer",
        dataMapping = TrackingObjectEmailComposerMapping(localId, serverId, revisionId, number, type)
    )

    class Offer(private val id: String) : TrackingObject(
        name = "offer",
        dataMapping = { put("offer_id", id) }
    )

    // The explicit empty lambda behaves the same as the default mapping.
    class ProfileReadReview : TrackingObject(
        name = "profile_read_reviews",
        dataMapping = { }
    )

    class ProfileRequestReview : TrackingObject(
        name = "profile_request_reviews",
        dataMapping = { }
    )

    // As an abstract, non-sealed subclass, this type can be extended outside this sealed
    // hierarchy's file. Its subclasses supply both the name and the mapping.
    abstract class ExternalTrackingObject(name: String, trackingDataMapping: DataMapping) :
        TrackingObject(name = name, dataMapping = trackingDataMapping)

    // The typed constructor forwards the identifier's trackingValue to the string constructor, so
    // both forms write the same key.
    class ActionCard : TrackingObject {
        constructor(identifier: String) : super(
            name = "action_card",
            dataMapping = { put("action_card_identifier", identifier) }
        )

        constructor(identifier: InputIdentifier.KnownActionCard) :
            this(identifier.trackingValue)
    }

    // first_invoice is written as a boolean value, not a string.
    class DocSentSuccess(firstInvoice: Boolean) : TrackingObject(
        name = "document_sent_success",
        dataMapping = { put("first_invoice", firstInvoice) }
    )

    class CommunicationConsent : TrackingObject(name = "communication_consent")

    class CommunicationSettings : TrackingObject(name = "communication_settings")

    class EstimateBanner : TrackingObject(name = "estimate_banner")

    // The recorded name is "update_app_banner", not a form of the class name. Events are grouped
    // by that string.
    class TemplateRenderingError : TrackingObject(name = "update_app_banner")

    class Carousel : TrackingObject(name = "carousel")

    class EmptyState : TrackingObject(name = "empty_state")

    class BusinessInfo : TrackingObject(name = "business_info")

    class QrCode : TrackingObject(name = "qr_code")

    class QrCodeGenerationError : TrackingObject(name = "qr_code_error_presented")

    // Shares the name "canvas" with Canvas, so the two are told apart only by their properties,
    // such as canvas_identifier.
    class Canvas2(identifier: InputIdentifier.Canvas2Identifier) : TrackingObject(
        name = "canvas",
        dataMapping = { put("canvas_identifier", identifier.trackingValue) }
    )

    class Cac : TrackingObject(name = "cac")

    // Splash and DemoAccount are single shared instances that record only their name.
    object Splash : TrackingObject(name = "splash")

    object DemoAccount : TrackingObject(name = "demo_account")

    // The source overload builds the verify_mfa_source entry and delegates to the mapping
    // constructor.
    class EnforceMfa : TrackingObject {
        constructor(dataMapping: DataMapping = { }) : super(
            name = "enforce_mfa",
            dataMapping = dataMapping
        )

        constructor(source: String?) : this({ put("verify_mfa_source", source) })
    }

    class Spotlight(identifier: String) : TrackingObject(
        name = "spotlight",
        dataMapping = { put("spotlight_identifier", identifier) }
    )

    // The survey's trackingValue is written under survey_identifier.
    class Survey(identifier: InputIdentifier.Surveys) : TrackingObject(
        name = "survey",
        dataMapping = { put("survey_identifier", identifier.trackingValue) }
    )

    class InstantPayout : TrackingObject(name = "instant_payout")

    class UpdateLegalInfo : TrackingObject(name = "update_legal_info")

    class IndustryCode : TrackingObject(name = "industry_code")
}
