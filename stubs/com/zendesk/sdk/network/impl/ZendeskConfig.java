// Stand-in for the Zendesk SDK 1.x and Support SDK (com.zendesk, zendesk), which no registry serves. Requests and uploads go to the support desk at the address Zendesk.init is given (the app's server replacement keeps them), as the identity set names their requester.
package com.zendesk.sdk.network.impl;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zendesk.sdk.model.request.UploadResponse;
import com.zendesk.sdk.network.RequestProvider;
import com.zendesk.sdk.network.UploadProvider;
import com.zendesk.service.ZendeskCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.function.Function;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Zendesk;

public enum ZendeskConfig {
    INSTANCE;

    private final ProviderStore providers = new ProviderStore();

    public ProviderStore provider() {
        return providers;
    }

    /** Providers that send each call to the support desk and answer, on the main thread, with what the desk kept or its refusal. */
    public static class ProviderStore {
        private final UploadProvider uploadProvider = (fileName, file, mimeType, callback) -> {
            String boundary = UUID.randomUUID().toString();
            send("/api/v2/uploads", "multipart/form-data; boundary=" + boundary, () -> {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + fileName
                        + "\"\r\nContent-Type: " + mimeType + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(Files.readAllBytes(file.toPath()));
                out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
                return out.toByteArray();
            }, callback, answer -> new Gson().fromJson(answer.get("upload"), UploadResponse.class));
        };
        private final RequestProvider requestProvider = (request, callback) -> {
            // The request as the desk's requests API takes it: its text and uploads in its first comment, from the identity set.
            JsonObject comment = new JsonObject();
            comment.addProperty("body", request.getDescription());
            if (request.getAttachments() != null) {
                comment.add("uploads", new Gson().toJsonTree(request.getAttachments()));
            }
            JsonObject ticket = new JsonObject();
            ticket.addProperty("subject", request.getSubject());
            ticket.add("comment", comment);
            ticket.add("tags", new Gson().toJsonTree(request.getTags()));
            // Only an anonymous identity names a requester here; the SDK also accepts a JWT
            // identity, and with one set this sends the request with no requester.
            if (Zendesk.INSTANCE.getIdentity() instanceof AnonymousIdentity) {
                AnonymousIdentity identity = (AnonymousIdentity) Zendesk.INSTANCE.getIdentity();
                JsonObject requester = new JsonObject();
                requester.addProperty("name", identity.getName());
                requester.addProperty("email", identity.getEmail());
                ticket.add("requester", requester);
            }
            JsonObject payload = new JsonObject();
            payload.add("request", ticket);
            send("/api/v2/requests", "application/json", () -> payload.toString().getBytes(StandardCharsets.UTF_8), callback, answer -> request);
        };

        public UploadProvider uploadProvider() {
            return uploadProvider;
        }

        public RequestProvider requestProvider() {
            return requestProvider;
        }

        private static <T> void send(String path, String contentType, Callable<byte[]> body, ZendeskCallback<T> callback,
                Function<JsonObject, T> result) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    // No access token or identity authentication is attached to either call,
                    // unlike the SDK's own providers, which authenticate before they post.
                    HttpURLConnection connection = (HttpURLConnection) new URL(Zendesk.INSTANCE.getZendeskUrl() + path).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", contentType);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.call());
                    }
                    boolean kept = connection.getResponseCode() < 400;
                    JsonObject answer = JsonParser.parseReader(new InputStreamReader(
                            kept ? connection.getInputStream() : connection.getErrorStream(), StandardCharsets.UTF_8)).getAsJsonObject();
                    if (kept) {
                        T value = result.apply(answer);
                        main.post(() -> callback.onSuccess(value));
                    } else {
                        String reason = answer.get("error_description").getAsString();
                        main.post(() -> callback.onError(() -> reason));
                    }
                } catch (Exception e) {
                    String reason = "The support desk can't be reached: " + e;
                    main.post(() -> callback.onError(() -> reason));
                }
            }).start();
        }
    }
}
