// Stand-in for the Zendesk SDK 1.x and Support SDK (com.zendesk, zendesk), which no registry serves. The service is never reached: requests and uploads fail with an error saying so.
package com.zendesk.logger;

/** The SDK's log switch; this stand-in logs nothing either way. */
public final class Logger {
    private Logger() {
    }

    public static void setLoggable(boolean loggable) {
    }
}
