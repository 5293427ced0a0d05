// Stand-in for the Zendesk SDK 1.x and Support SDK (com.zendesk, zendesk), which no registry serves. The service is never reached: requests and uploads fail with an error saying so.
package zendesk.support;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    public void init(Zendesk zendesk) {
    }
}
