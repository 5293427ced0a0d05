/*
 * Maps each kind of text field to the rules its content must pass. Every constant holds a function
 * that takes an EditText and builds fresh Rule objects bound to that view, and this function fills
 * the rules property required by Validator. Most constants pair a presence or format rule with a
 * MaxLengthRule, in that order, so the content check comes before the length cap in each list.
 * Several constants build the same list and differ only in name.
 */
package com.evmemex.validation

import android.widget.EditText
import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import com.evmemex.onboarding.signup.SignUpFullNameRule
import com.evmemex.onboarding.signup.SignUpPasswordComplexityRule
import com.evmemex.validation.rule.EmailRule
import com.evmemex.validation.rule.MaxLengthRule
import com.evmemex.validation.rule.MinLengthRule
import com.evmemex.validation.rule.NonEmptyRule
import com.evmemex.validation.rule.Rule

/**
 * Rules are built on each call rather than stored, because each rule takes the view it checks. Two
 * calls for the same view return two separate lists of new rule objects.
 */
enum class EditTextValidator(override val rules: (EditText) -> List<Rule<EditText>>) : Validator<EditText> {
    EMAIL({ view ->
        listOf(EmailRule.StrictEmailRule(view), MaxLengthRule(view, 250))
    }),
    /**
     * Like EMAIL, but an empty field passes: clearing the PayPal email switches PayPal off.
     */
    PAYPAL_EMAIL({ view ->
        listOf(EmailRule.StrictEmailRule(view, allowEmpty = true), MaxLengthRule(view, 250))
    }),
    /**
     * The minimum is 6 characters and the maximum is 250. The failure message reuses the
     * password_hint string, so the error repeats the field's hint text.
     */
    PASSWORD({ view ->
        listOf(MinLengthRule(view, 6, errorMessage = StringInfo(R.string.password_hint)), MaxLengthRule(view, 250))
    }),
    GENERIC_TEXT({ view ->
        listOf(MaxLengthRule(view, 250))
    }),
    GENERIC_LONG_TEXT({ view ->
        listOf(MaxLengthRule(view, 1000))
    }),
    PHONE_NUMBER({ view ->
        listOf(MaxLengthRule(view, 50))
    }),
    WEBSITE({ view ->
        listOf(MaxLengthRule(view, 100))
    }),
    COMPANY_NAME({ view ->
        listOf(NonEmptyRule(view), MaxLengthRule(view, 250))
    }),
    COMPANY_PROFILE_SUMMARY({ view ->
        listOf(MaxLengthRule(view, 750))
    }),
    CLIENT_NAME({ view ->
        listOf(NonEmptyRule(view), MaxLengthRule(view, 250))
    }),
    CLIENT_NOTES({ view ->
        listOf(MaxLengthRule(view, 5000))
    }),
    /**
     * Both client email constants accept an empty field and several addresses. They differ only in
     * the cap: 2500 here and 250 for CLIENT_EMAIL_UNIT.
     */
    CLIENT_EMAIL({ view ->
        listOf(EmailRule.StrictEmailRule(view, allowEmpty = true, multiple = true), MaxLengthRule(view, 2500))
    }),
    CLIENT_EMAIL_UNIT({ view ->
        listOf(EmailRule.StrictEmailRule(view, allowEmpty = true, multiple = true), MaxLengthRule(view, 250))
    }),
    /**
     * The NON_EMPTY and ALLOW_EMPTY pairs share the same cap and differ only by the leading
     * NonEmptyRule.
     */
    PRODUCT_DESCRIPTION_NON_EMPTY({ view ->
        listOf(NonEmptyRule(view), MaxLengthRule(view, 3000))
    }),
    PRODUCT_DESCRIPTION_ALLOW_EMPTY({ view ->
        listOf(MaxLengthRule(view, 3000))
    }),
    PRODUCT_CODE({ view ->
        listOf(MaxLengthRule(view, 100))
    }),
    ITEM_NAME({ view ->
        listOf(NonEmptyRule(view), MaxLengthRule(view, 255))
    }),
    /**
     * Matches ITEM_NAME, including the 255 cap, but passes its own message for an empty field.
     */
    ITEM_NAME_EXPERIMENT({ view ->
        listOf(
                NonEmptyRule(
                        view,
                        StringInfo(R.string.doc_add_item_name_empty)
                ),
                MaxLengthRule(view, 255)
        )
    }),
    ITEM_TEXT_NON_EMPTY({ view ->
        listOf(NonEmptyRule(view), MaxLengthRule(view, 3000))
    }),
    ITEM_TEXT_ALLOW_EMPTY({ view ->
        listOf(MaxLengthRule(view, 3000))
    }),
    EXPENSE_DESCRIPTION({ view ->
        listOf(MaxLengthRule(view, 1000))
    }),
    SETTING_EMAIL_MESSAGE({ view ->
        listOf(MaxLengthRule(view, 4000))
    }),
    SETTING_SIGN_DECLARATION({ view ->
        listOf(MaxLengthRule(view, 3000))
    }),
    /**
     * The caps are small for this setting and the next one: 10 characters for the prefix and 9 for
     * the reset sequence.
     */
    SETTING_INVOICE_PREFIX({ view ->
        listOf(MaxLengthRule(view, 10))
    }),
    SETTING_INVOICE_RESET_SEQUENCE({ view ->
        listOf(MaxLengthRule(view, 9))
    }),
    SETTING_NOTES({ view ->
        listOf(MaxLengthRule(view, 4000))
    }),
    SETTING_TERMS_CONDITION({ view ->
        listOf(MaxLengthRule(view, 9000))
    }),
    SETTING_CUSTOM_FIELD_KEY({ view ->
        listOf(NonEmptyRule(view), MaxLengthRule(view, 100))
    }),
    TRANSACTION_METHOD({ view ->
        listOf(MaxLengthRule(view, 100))
    }),
    ATTACHMENT_DESCRIPTION({ view ->
        listOf(MaxLengthRule(view, 3000))
    }),
    DOCUMENT_NUMBER({ view ->
        listOf(MaxLengthRule(view, 19))
    }),
    TICKET_DESCRIPTION({ view ->
        listOf(NonEmptyRule(view), MaxLengthRule(view, 1000))
    }),
    /**
     * This is the only constant that passes counterMinLength. It sets 2800 next to a cap of 2900.
     */
    TIME_ENTRY_NOTES({ view ->
        listOf(MaxLengthRule(view, 2900, counterMinLength = 2800))
    }),
    /**
     * No MaxLengthRule is added here, so any length limit comes only from SignUpFullNameRule.
     */
    FTU_SIGNUP_FULL_NAME({ view ->
        listOf(NonEmptyRule(view), SignUpFullNameRule(view))
    }),
    FTU_SIGNUP_EMAIL({ view ->
        listOf(EmailRule.StrictEmailRule(view, errorMessage = StringInfo(R.string.signup_error_validation_email)), MaxLengthRule(view, 250))
    }),
    FTU_SIGNUP_PASSWORD({ view ->
        listOf(MinLengthRule(view, 6, errorMessage = StringInfo(R.string.signup_error_validation_password)), MaxLengthRule(view, 250))
    }),
    /**
     * Uses the base EmailRule rather than StrictEmailRule, unlike the signup and general email
     * constants.
     */
    FTU_LOGIN_EMAIL({ view ->
        listOf(EmailRule(view, errorMessage = StringInfo(R.string.login_error_validation_email)), MaxLengthRule(view, 250))
    }),
    FTU_LOGIN_PASSWORD({ view ->
        listOf(NonEmptyRule(view, errorMessage = StringInfo(R.string.login_error_validation_password)), MaxLengthRule(view, 250))
    }),
    /**
     * The only check is a non-empty one with its own message. There is no length cap, unlike
     * PHONE_NUMBER's 50.
     */
    MFA_PHONE_NUMBER({ view ->
        listOf(NonEmptyRule(view, errorMessage = StringInfo(R.string.mfa_edit_mobile_mobile_empty)))
    }),
    MFA_VERIFY_CODE({ view ->
        listOf(NonEmptyRule(view), MaxLengthRule(view, 6))
    }),
    /**
     * A single rule with no NonEmptyRule or MaxLengthRule beside it.
     */
    SIGNUP_PASSWORD_COMPLEXITY({ view ->
        listOf(SignUpPasswordComplexityRule(view))
    })
}
