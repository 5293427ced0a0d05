// Stand-in for the ThreatMetrix SDK (com.lexisnexisrisk.threatmetrix), a vendor AAR no registry serves. Profiling completes locally with a generated session id and a not-reached status; nothing is collected or sent.
package com.lexisnexisrisk.threatmetrix;

/** Told once when a profiling run ends. */
public interface TMXEndNotifier {
    void complete(TMXProfilingHandle.Result result);
}
