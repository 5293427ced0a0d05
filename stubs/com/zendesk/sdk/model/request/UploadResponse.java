// Stand-in for the Zendesk SDK 1.x and Support SDK (com.zendesk, zendesk), which no registry serves. Requests and uploads go to the support desk at the address Zendesk.init is given (the app's server replacement keeps them), as the identity set names their requester.
package com.zendesk.sdk.model.request;

/** The token an uploaded attachment is referred to by. */
public class UploadResponse {
    private String token;

    public String getToken() {
        return token;
    }
}
