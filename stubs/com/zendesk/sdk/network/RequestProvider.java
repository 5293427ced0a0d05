// Stand-in for the Zendesk SDK 1.x and Support SDK (com.zendesk, zendesk), which no registry serves. Requests and uploads go to the support desk at the address Zendesk.init is given (the app's server replacement keeps them), as the identity set names their requester.
package com.zendesk.sdk.network;

import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.service.ZendeskCallback;

public interface RequestProvider {
    void createRequest(CreateRequest request, ZendeskCallback<CreateRequest> callback);
}
