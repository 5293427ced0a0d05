package com.evmemex.growth

import com.evmemex.datastore.model.Feature

interface BlockupPage {
    /**
     * Feature name mapped to the toggle it must allow. One refusal blocks the page.
     */
    val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle>
    val highlightTitle: Boolean
        get() = true

    /**
     * If we are blocked and cannot go to the associated target destination, should we keep this activity in the backstack?
     */
    val keepPageBehindIfBlocked: Boolean
        get() = false
}
