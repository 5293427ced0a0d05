/*
 * Writable app version record. Its status, display texts, action and learn-more links, footer,
 * image, last-suggest timestamp and device-support flag are all redeclared as var.
 */
package com.evmemex.datastore.model

interface MutableAppVersion : AppVersion, MutableEntity {
    override var status: AppVersion.Status
    override var title: String
    override var message: String
    override var actionLabel: String
    override var actionUrl: String
    override var learnMoreLabel: String
    override var learnMoreUrl: String
    override var footer: String
    override var image: String

    override var lastSuggestShownMillis: Long

    override var deviceSupported: Boolean
}
