// Stand-in for the ThreatMetrix SDK (com.lexisnexisrisk.threatmetrix), a vendor AAR no registry serves. Profiling completes locally with a generated session id and a not-reached status; nothing is collected or sent.
package com.lexisnexisrisk.threatmetrix;

/** How a profiling run ended. */
public enum TMXStatusCode {
    /** The profiling server was not reached, so no device profile exists for the session. */
    TMX_NotReached
}
