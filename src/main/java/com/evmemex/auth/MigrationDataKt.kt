/*
 * Derives migration, access and tracking answers from a MigrationData that may be null, and each
 * function picks its own outcome for null.
 */
@file:JvmName("MigrationDataKt")

package com.evmemex.auth

import com.evmemex.tracking.InputIdentifier

// Migration is needed when accountVersion is 1 and isAccountMigrated is false
fun MigrationData?.needsMigration() =
    (this != null) && (this.accountVersion == 1) && !this.isAccountMigrated

/**
 * Null counts as limited access. Otherwise only a role exactly equal to FULL_ACCESS_IDENTIFICATION
 * grants full access.
 */
fun MigrationData?.isLimitedAccess() = if (this != null) (this.role != MigrationData.FULL_ACCESS_IDENTIFICATION) else true

/**
 * A custom template wins over templateVersion. For example, customTemplateEnabled false with
 * templateVersion 2 gives null.
 */
fun MigrationData?.trackingTemplateType(): String? =
        when {
            this == null -> null
            customTemplateEnabled -> InputIdentifier.ExtraData.ONBOARDING_CUSTOM_TEMPLATE.trackingValue
            templateVersion == MigrationData.V1_TEMPLATE_ID -> InputIdentifier.ExtraData.ONBOARDING_V1_TEMPLATE.trackingValue
            templateVersion == MigrationData.STANDARD_TEMPLATE_ID -> InputIdentifier.ExtraData.ONBOARDING_STANDARD_TEMPLATE.trackingValue
            else -> null
        }
