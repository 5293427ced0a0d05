// Stand-in for the Appboy (Braze) SDK (com.appboy), which no registry serves. It records and sends nothing.
package com.appboy;

import android.app.Activity;
import android.content.Context;

import com.appboy.configuration.AppboyConfig;
import com.appboy.models.outgoing.AppboyProperties;

import java.math.BigDecimal;

public class Appboy implements IAppboy {
    private static final Appboy INSTANCE = new Appboy();

    private final AppboyUser currentUser = new AppboyUser();

    public static boolean configure(Context context, AppboyConfig config) {
        return true;
    }

    public static Appboy getInstance(Context context) {
        return INSTANCE;
    }

    public void registerAppboyPushMessages(String registrationId) {
    }

    @Override
    public void openSession(Activity activity) {
    }

    @Override
    public void closeSession(Activity activity) {
    }

    @Override
    public void requestImmediateDataFlush() {
    }

    @Override
    public void changeUser(String userId) {
    }

    @Override
    public AppboyUser getCurrentUser() {
        // The same user object comes back whatever changeUser was given, unlike Braze, where
        // changeUser switches which user later calls apply to.
        return currentUser;
    }

    @Override
    public void logCustomEvent(String name) {
    }

    @Override
    public void logCustomEvent(String name, AppboyProperties properties) {
    }

    @Override
    public void logPurchase(String productId, String currencyCode, BigDecimal price) {
    }

    @Override
    public void logPurchase(String productId, String currencyCode, BigDecimal price, AppboyProperties properties) {
    }
}
