// Stand-in for the Zendesk SDK 1.x and Support SDK (com.zendesk, zendesk), which no registry serves. The service is never reached: requests and uploads fail with an error saying so.
package com.zendesk.sdk.model.request;

/** The token an uploaded attachment is referred to by. */
public class UploadResponse {
    private String token;

    public String getToken() {
        return token;
    }
}
