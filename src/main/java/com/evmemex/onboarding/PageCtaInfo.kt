package com.evmemex.onboarding

import com.evmemex.datastore.model.PageCta

/**
 * Pairs a page call-to-action with whether its deep link starts an opt-out trial.
 */
data class PageCtaInfo(val pageCta: PageCta, val isOptOutTrial: Boolean)
