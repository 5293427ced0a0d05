/*
 * Records web view load timing, URL and reachability; the two times stay Long values and the flag
 * stays a Boolean rather than strings.
 */
package com.evmemex.tracking

internal class TrackingActionWebViewOOTRenderedMapping(
    private val webviewLoadTime: Long,
    private val webViewUrl: String,
    private val webviewCreateTime: Long,
    private val reachable: Boolean,
    private val failReason: String?
) : (MutableMap<String, Any>) -> Unit {
    override fun invoke(data: MutableMap<String, Any>) {
        data["webview_load_time"] = webviewLoadTime
        data["webview_url"] = webViewUrl
        data["webview_create_time"] = webviewCreateTime
        data["reachable"] = reachable
        // The key is absent, not empty, when failReason is null.
        failReason?.let { data["fail_reason"] = it }
    }
}
