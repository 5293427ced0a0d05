/*
 * Groups feature flags into named sets. Each set is a singleton object whose @FeatureSetClass
 * annotation lists the Feature.Name objects it covers, and that list is read by reflection on
 * first use. A set's values live in one map: update rebuilds it from the listed names and merge
 * extends it, so update must run before merge, get or the access checks. A lookup through get
 * returns a stored Feature, or null for a listed name with no value, or throws for a name the set
 * neither lists nor holds. Because each set is an object, every caller shares its map, and a name
 * listed in several sets is stored separately in each.
 */
package com.evmemex.datastore.model

import com.evmemex.annotations.FeatureSetClass

sealed class FeatureSet {
    /**
     * Not set until update runs, so merge, get and the access checks throw
     * UninitializedPropertyAccessException before that. It is only ever replaced as a whole by
     * assignment, never changed in place.
     */
    private lateinit var featuresMap: Map<Feature.Name<*>, Feature?>

    // The features of a set are declared through its @FeatureSetClass annotation
    private val requiredFeatures: Set<Feature.Name<*>> by lazy {
        (this::class.annotations.firstOrNull { it is FeatureSetClass } as FeatureSetClass?)
            ?.featuresInvolved
            ?.mapTo(LinkedHashSet()) { it.objectInstance as Feature.Name<*> }
            ?: throw RuntimeException(
                "Feature ${this::class.simpleName} has no member, consider annotating with @FeatureSetClass"
            )
    }

    /**
     * Returns the set built from the annotation: the LinkedHashSet keeps the declared order and
     * drops repeats. Each listed class must be an object, because a null objectInstance fails the
     * non-null cast. Without the annotation the first call throws RuntimeException, while an empty
     * list, as on STATEMENT, gives an empty set. Needs no prior update.
     */
    fun names(): Collection<Feature.Name<*>> = requiredFeatures

    /**
     * Replaces the map with one key per listed name, valued from newValues or null, and drops
     * names the set does not list. For EMAIL_COMPOSER, update(emptyMap()) stores
     * {EMAIL_COMPOSER_QUICK_SEND: null}, so get on that name returns null instead of throwing.
     */
    fun update(newValues: Map<Feature.Name<*>, Feature>) {
        featuresMap = requiredFeatures.associate { it to newValues[it] }
    }

    /**
     * Adds values onto the current map, overwriting keys already present and keeping names the set
     * does not list, which get will then return instead of rejecting. Throws if update has not
     * run, since featuresMap + values reads the uninitialized map.
     */
    fun merge(values: Map<Feature.Name<*>, Feature>) {
        featuresMap = featuresMap + values
    }

    operator fun get(feature: Feature.Name<*>): Feature? {
        val value = featuresMap[feature]
        // Only a null lookup is checked against the declared names, so a merged extra with a value
        // passes. For example, TIME_ENTRIES after update alone throws on REPORTS but returns null
        // for an APPOINTMENTS with no value.
        if (value == null && !requiredFeatures.contains(feature)) {
            throw IllegalArgumentException(
                "Trying to access feature [${feature.key}] that is not on the set [${javaClass.simpleName}]!"
            )
        }
        return value
    }

    /**
     * These three checks inherit get's exception for undeclared names. For a declared name with no
     * value get yields null, and because each property is read on Feature? without a safe call,
     * its own definition decides that case.
     */
    fun hasWriteAccess(feature: Feature.Name<*>): Boolean = get(feature).hasWriteAccess

    fun hasReadAccess(feature: Feature.Name<*>): Boolean = get(feature).hasReadAccess

    fun isForbidden(feature: Feature.Name<*>): Boolean = get(feature).isForbidden

    /**
     * Sets list overlapping names, such as DEPOSITS_ON_INVOICE here and in PAYMENT_TRANSACTION,
     * but each object keeps its own map, so updating one leaves the other unchanged.
     */
    @FeatureSetClass(
        featuresInvolved = [
            Feature.Name.CUSTOM_BRANDING::class,
            Feature.Name.DEPOSITS_ON_INVOICE::class,
            Feature.Name.DEPOSITS_ON_ESTIMATE::class,
            Feature.Name.ESTIMATE_APPROVAL::class,
            Feature.Name.STRIPE_ACH_DEBIT::class,
            Feature.Name.CARD_PAYMENTS::class,
            Feature.Name.PAYPAL_EC::class,
            Feature.Name.EMAIL_TRACKING::class,
            Feature.Name.EMAIL_PDF_REMOVAL_EXPERIMENT::class
        ]
    )
    object EMAIL : FeatureSet()

    @FeatureSetClass(featuresInvolved = [Feature.Name.EMAIL_COMPOSER_QUICK_SEND::class])
    object EMAIL_COMPOSER : FeatureSet()

    @FeatureSetClass(
        featuresInvolved = [
            Feature.Name.ADYEN_CAC::class,
            Feature.Name.CHARGE_CARD_IN_APP::class,
            Feature.Name.DOCUMENT_FLOW::class,
            Feature.Name.VERIFY_ACCOUNT::class,
            Feature.Name.MARK_AS_PAID_CONFIRMATION::class,
            Feature.Name.EstimateDeposit::class,
            Feature.Name.CCP_STRIPE_MIGRATION_NEXT_BEST_ACTION::class,
            Feature.Name.STRIPE_DECOMMISSION_2024::class,
            Feature.Name.QrCodeFeature::class,
            Feature.Name.I2gMoneyKycIndustryCode::class,
            Feature.Name.I2G_CCP::class
        ]
    )
    object DOC_ACTION : FeatureSet()

    @FeatureSetClass(
        featuresInvolved = [
            Feature.Name.ADYEN_CAC::class,
            Feature.Name.CHARGE_CARD_IN_APP::class,
            Feature.Name.DEPOSITS_ON_INVOICE::class,
            Feature.Name.VERIFY_ACCOUNT::class,
            Feature.Name.QrCodeFeature::class
        ]
    )
    object PAYMENT_TRANSACTION : FeatureSet()

    @FeatureSetClass(
        featuresInvolved = [
            Feature.Name.SETTINGS::class,
            Feature.Name.PROFILE_REVIEWS::class,
            Feature.Name.MFA::class,
            Feature.Name.VERIFY_ACCOUNT::class,
            Feature.Name.TAX_1099_K_FORM::class,
            Feature.Name.I2G_MONEY_BANK_STATEMENTS::class,
            Feature.Name.INSTANT_TRANSFER::class,
            Feature.Name.ENABLE_ACCOUNT_DELETION::class,
            Feature.Name.CLIENT_FINANCING_INVOICE::class,
            Feature.Name.CLIENT_FINANCING_ESTIMATE::class
        ]
    )
    object SETTING : FeatureSet()

    @FeatureSetClass(
        featuresInvolved = [
            Feature.Name.TRACKED_TIME::class,
            Feature.Name.APPOINTMENTS::class
        ]
    )
    object TIME_ENTRIES : FeatureSet()

    @FeatureSetClass(
        featuresInvolved = [
            Feature.Name.DEPOSITS_ON_INVOICE::class,
            Feature.Name.DEPOSITS_ON_ESTIMATE::class
        ]
    )
    object COPY_REPOSIT_REQUEST : FeatureSet()

    @FeatureSetClass(
        featuresInvolved = [
            Feature.Name.VERIFY_ACCOUNT::class,
            Feature.Name.IA_NAV_ONBOARDING_BANNER::class,
            Feature.Name.I2G_MONEY::class,
            Feature.Name.ENABLE_ACTION_CARD_LIST::class,
            Feature.Name.SHOW_INVOICE_ABANDONED_CARD::class
        ]
    )
    object HOME : FeatureSet()

    @FeatureSetClass(
        featuresInvolved = [
            Feature.Name.INSIGHTS_HUB::class,
            Feature.Name.SETTINGS::class
        ]
    )
    object InsightsHome : FeatureSet()

    @FeatureSetClass(
        featuresInvolved = [
            Feature.Name.TODAY::class,
            Feature.Name.TODAY_FEEDBACK::class,
            Feature.Name.I2gMoneyKycIndustryCode::class
        ]
    )
    object TODAY : FeatureSet()

    @FeatureSetClass(
        featuresInvolved = [
            Feature.Name.TRACKED_TIME::class,
            Feature.Name.APPOINTMENTS::class,
            Feature.Name.REPORTS::class,
            Feature.Name.REFER_A_FRIEND::class,
            Feature.Name.HELP_DRAWER_ITEM::class,
            Feature.Name.JOBS::class,
            Feature.Name.INSTANT_WEBSITES_V3::class,
            Feature.Name.SETTINGS::class,
            Feature.Name.INSTANT_TRANSFER::class
        ]
    )
    object MAIN_DRAWER_ITEMS : FeatureSet()

    @FeatureSetClass(
        featuresInvolved = [
            Feature.Name.FEE_TIERING::class,
            Feature.Name.CHANGE_CARD_PAYMENTS::class,
            Feature.Name.CHANGE_PAYPAL_EC::class,
            Feature.Name.VERIFY_ACCOUNT::class
        ]
    )
    object PAYMENT_SETTINGS : FeatureSet()

    @FeatureSetClass(
        featuresInvolved = [
            Feature.Name.EMAIL_SUPPORT::class,
            Feature.Name.CHAT_SUPPORT::class,
            Feature.Name.CHATBOT::class,
            Feature.Name.IN_APP_CANCELLATION::class
        ]
    )
    object HELP_CENTER : FeatureSet()

    @FeatureSetClass(
        featuresInvolved = [
            Feature.Name.CARD_PAYMENTS::class,
            Feature.Name.PAYPAL_EC::class,
            Feature.Name.PAYMENT_REMINDERS::class,
            Feature.Name.SETTINGS::class,
            Feature.Name.DEPOSITS_ON_INVOICE::class,
            Feature.Name.DEPOSITS_ON_ESTIMATE::class,
            Feature.Name.ESTIMATE_PAYABLE::class,
            Feature.Name.STRIPE_ACH_DEBIT::class,
            Feature.Name.CHANGE_CARD_PAYMENTS::class,
            Feature.Name.CHANGE_PAYPAL_EC::class,
            Feature.Name.SAVE_ITEMS::class,
            Feature.Name.VERIFY_ACCOUNT::class,
            Feature.Name.I2G_MONEY::class,
            Feature.Name.I2G_CCP::class,
            Feature.Name.FILE_ATTACHMENT::class,
            Feature.Name.ReverseCharge::class,
            Feature.Name.SETUP_ONLINE_PAYMENTS_EMAIL::class,
            Feature.Name.STRIPE_DECOMMISSION_2024::class
        ]
    )
    object EDIT_DOCUMENT : FeatureSet()

    @FeatureSetClass(
        featuresInvolved = [
            Feature.Name.CARD_PAYMENTS::class,
            Feature.Name.PAYPAL_EC::class,
            Feature.Name.DEPOSIT_TOGGLE::class,
            Feature.Name.STRIPE_ACH_DEBIT::class,
            Feature.Name.VERIFY_ACCOUNT::class,
            Feature.Name.I2G_MONEY::class,
            Feature.Name.I2G_CCP::class,
            Feature.Name.EstimateDeposit::class
        ]
    )
    object DOC_PAYMENT_REQUEST : FeatureSet()

    @FeatureSetClass(
        featuresInvolved = [
            Feature.Name.CARD_PAYMENTS::class,
            Feature.Name.PAYPAL_EC::class,
            Feature.Name.FEE_PASS_THROUGH::class,
            Feature.Name.STRIPE_ACH_DEBIT::class,
            Feature.Name.VERIFY_ACCOUNT::class,
            Feature.Name.I2G_MONEY::class,
            Feature.Name.I2G_CCP::class,
            Feature.Name.TIPS::class,
            Feature.Name.EstimateDeposit::class
        ]
    )
    object CLIENT_PAYMENT_OPTIONS : FeatureSet()

    @FeatureSetClass(
        featuresInvolved = [
            Feature.Name.I2G_MONEY::class,
            Feature.Name.I2G_CCP::class
        ]
    )
    object GETGO_MONEY_SETTINGS : FeatureSet()

    /**
     * Lists the same names as GETGO_MONEY_SETTINGS, yet it is a distinct object with its own
     * featuresMap, so the two need separate update calls.
     */
    @FeatureSetClass(
        featuresInvolved = [
            Feature.Name.I2G_MONEY::class,
            Feature.Name.I2G_CCP::class
        ]
    )
    object GETGO_MONEY_DETAILS : FeatureSet()

    @FeatureSetClass(
        featuresInvolved = [
            Feature.Name.CARD_PAYMENTS::class,
            Feature.Name.VERIFY_ACCOUNT::class
        ]
    )
    object GETGO_CCP_ONBOARDING : FeatureSet()

    @FeatureSetClass(featuresInvolved = [Feature.Name.IN_APP_CANCELLATION::class])
    object MANAGE_SUBS : FeatureSet()

    @FeatureSetClass(
        featuresInvolved = [
            Feature.Name.CUSTOM_BRANDING::class,
            Feature.Name.PAYMENT_RECEIPTS_SETTINGS::class,
            Feature.Name.UNOPENED_INVOICE_REMINDER::class,
            Feature.Name.PAYMENT_REMINDERS::class
        ]
    )
    object CLIENT_COMMUNICATION : FeatureSet()

    /**
     * An empty list still counts as annotated: names() is empty, update stores an empty map, and
     * get throws for any name not merged in.
     */
    @FeatureSetClass(featuresInvolved = [])
    object STATEMENT : FeatureSet()

    @FeatureSetClass(
        featuresInvolved = [
            Feature.Name.I2G_CCP::class,
            Feature.Name.CARD_PAYMENTS::class,
            Feature.Name.I2G_MONEY::class,
            Feature.Name.PAYPAL_EC::class,
            Feature.Name.STRIPE_ACH_DEBIT::class,
            Feature.Name.I2gCcpNewApplicationRails::class
        ]
    )
    object ONBOARDING_PAYMENT_OPTIONS : FeatureSet()

    @FeatureSetClass(
        featuresInvolved = [
            Feature.Name.FTU_SECURE_YOUR_ACCOUNT::class,
            Feature.Name.MFA::class,
            Feature.Name.COMMUNICATION_PREFERENCES_ONBOARDING::class,
            Feature.Name.PAYMENTS_AS_DEFAULT_ONBOARDING::class,
            Feature.Name.FTU_LEGAL_COMPANY_INFO::class
        ]
    )
    object SET_UP_ACCOUNT : FeatureSet()

    @FeatureSetClass(
        featuresInvolved = [
            Feature.Name.I2gMoneyKycIndustryCode::class,
            Feature.Name.I2G_CCP::class
        ]
    )
    object STATEMENT_VIEW : FeatureSet()
}
