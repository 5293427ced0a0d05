// Stand-in for the Appboy (Braze) SDK (com.appboy), which no registry serves. It records and sends nothing.
package com.appboy;

import android.app.Activity;

import com.appboy.models.outgoing.AppboyProperties;

import java.math.BigDecimal;

/** The calls Segment's Appboy integration makes. */
public interface IAppboy {
    void openSession(Activity activity);

    void closeSession(Activity activity);

    void requestImmediateDataFlush();

    void changeUser(String userId);

    AppboyUser getCurrentUser();

    void logCustomEvent(String name);

    void logCustomEvent(String name, AppboyProperties properties);

    void logPurchase(String productId, String currencyCode, BigDecimal price);

    void logPurchase(String productId, String currencyCode, BigDecimal price, AppboyProperties properties);
}
