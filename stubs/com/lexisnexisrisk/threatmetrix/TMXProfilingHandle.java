// Stand-in for the ThreatMetrix SDK (com.lexisnexisrisk.threatmetrix), a vendor AAR no registry serves. Profiling completes locally with a generated session id and a not-reached status; nothing is collected or sent.
package com.lexisnexisrisk.threatmetrix;

/** One profiling run; cancel() stops it from reporting. */
public class TMXProfilingHandle {
    private final Result result;
    private boolean cancelled;

    TMXProfilingHandle(Result result) {
        this.result = result;
    }

    public synchronized void cancel() {
        cancelled = true;
    }

    synchronized boolean isCancelled() {
        return cancelled;
    }

    Result getResult() {
        return result;
    }

    /** The session id that names this run to the fraud checks, and how the run ended. */
    public static class Result {
        private final String sessionID;
        private final TMXStatusCode status;

        Result(String sessionID, TMXStatusCode status) {
            this.sessionID = sessionID;
            this.status = status;
        }

        public String getSessionID() {
            return sessionID;
        }

        public TMXStatusCode getStatus() {
            return status;
        }
    }
}
