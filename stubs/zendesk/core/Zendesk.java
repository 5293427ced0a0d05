// Stand-in for the Zendesk SDK 1.x and Support SDK (com.zendesk, zendesk), which no registry serves. Requests and uploads go to the support desk at the address Zendesk.init is given (the app's server replacement keeps them), as the identity set names their requester.
package zendesk.core;

import android.content.Context;

/** Takes the support desk's address and the identity that the providers send requests as. */
public enum Zendesk {
    INSTANCE;

    private String zendeskUrl;
    private Identity identity;

    public void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
        this.zendeskUrl = zendeskUrl;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public String getZendeskUrl() {
        return zendeskUrl;
    }

    public Identity getIdentity() {
        return identity;
    }
}
