// Stand-in for the Zendesk SDK 1.x and Support SDK (com.zendesk, zendesk), which no registry serves. The service is never reached: requests and uploads fail with an error saying so.
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.RequestProvider;
import com.zendesk.sdk.network.UploadProvider;
import com.zendesk.service.ErrorResponse;

public enum ZendeskConfig {
    INSTANCE;

    private static final ErrorResponse NOT_REACHABLE = () -> "The Zendesk service is not reachable.";

    private final ProviderStore providers = new ProviderStore();

    public ProviderStore provider() {
        return providers;
    }

    /** Providers whose calls always end in the not-reachable error. */
    public static class ProviderStore {
        private final UploadProvider uploadProvider =
                (fileName, file, mimeType, callback) -> callback.onError(NOT_REACHABLE);
        private final RequestProvider requestProvider = (request, callback) -> callback.onError(NOT_REACHABLE);

        public UploadProvider uploadProvider() {
            return uploadProvider;
        }

        public RequestProvider requestProvider() {
            return requestProvider;
        }
    }
}
