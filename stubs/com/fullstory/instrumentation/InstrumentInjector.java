// Stand-in for the FullStory SDK (com.fullstory), which no registry serves. It records and sends nothing.
package com.fullstory.instrumentation;

import android.app.Application;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import okhttp3.OkHttpClient;

/** The calls the instrumented app makes: each does only the plain Android or OkHttp part. */
public final class InstrumentInjector {
    private InstrumentInjector() {
    }

    public static void init(Application application, Context base) {
    }

    public static void trackWebView(WebView webView) {
    }

    public static void setWebViewClient(WebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }

    /** Adds no interceptor. */
    public static void okhttp_addNetworkInterceptor(OkHttpClient.Builder builder) {
    }

    /** The default handler, or the current thread's when none is set (never null). */
    public static Thread.UncaughtExceptionHandler getDefaultUncaughtExceptionHandler() {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        return handler != null ? handler : Thread.currentThread().getUncaughtExceptionHandler();
    }
}
