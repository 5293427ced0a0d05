// Stand-in for the Zendesk SDK 1.x and Support SDK (com.zendesk, zendesk), which no registry serves. The service is never reached: requests and uploads fail with an error saying so.
package zendesk.core;

/** Who the user is to the Zendesk service. */
public interface Identity {
}
