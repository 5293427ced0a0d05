// Stand-in for the Zendesk SDK 1.x and Support SDK (com.zendesk, zendesk), which no registry serves. The service is never reached: requests and uploads fail with an error saying so.
package zendesk.core;

import android.content.Context;

/** Takes the account settings and the identity; it connects to nothing. */
public enum Zendesk {
    INSTANCE;

    public void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
    }

    public void setIdentity(Identity identity) {
    }
}
