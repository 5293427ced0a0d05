// Stand-in for the Zendesk SDK 1.x and Support SDK (com.zendesk, zendesk), which no registry serves. The service is never reached: requests and uploads fail with an error saying so.
package com.zendesk.sdk.network;

import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.service.ZendeskCallback;

public interface RequestProvider {
    void createRequest(CreateRequest request, ZendeskCallback<CreateRequest> callback);
}
