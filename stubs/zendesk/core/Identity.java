// Stand-in for the Zendesk SDK 1.x and Support SDK (com.zendesk, zendesk), which no registry serves. Requests and uploads go to the support desk at the address Zendesk.init is given (the app's server replacement keeps them), as the identity set names their requester.
package zendesk.core;

/** Who the user is to the Zendesk service. */
public interface Identity {
}
