// Stand-in for the Zendesk SDK 1.x and Support SDK (com.zendesk, zendesk), which no registry serves. Requests and uploads go to the support desk at the address Zendesk.init is given (the app's server replacement keeps them), as the identity set names their requester.
package com.zendesk.service;

public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse errorResponse);
}
