// Stand-in for the Zendesk SDK 1.x and Support SDK (com.zendesk, zendesk), which no registry serves. The service is never reached: requests and uploads fail with an error saying so.
package com.zendesk.service;

public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse errorResponse);
}
