/*
 * Decides which chat support to open, prepares it, and returns the choice as a ChatSupportType.
 * initChat first reads the CHATBOT feature record on the io scheduler. It then checks whether that
 * record grants write access with a VariantPayload whose isAdaEnable is true. If so, Ada meta
 * fields are generated and wrapped in AdaChat; otherwise Zendesk chat is initialised and Zendesk
 * is emitted. The DAOs and network client come from DI unless they are passed in.
 */
package com.evmemex.payments.i2gmoney.utils

import com.evmemex.datastore.model.feature.payload.VariantPayload
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.SubscriptionDetailsDao
import com.evmemex.datastore.model.feature.payload.isAdaEnable
import com.evmemex.datastore.model.hasWriteAccessWithPayload
import com.evmemex.datastore.takeSingleResult
import com.evmemex.di.DI
import com.evmemex.helpcenter.ZendeskHelper
import com.evmemex.network.RxNetwork
import com.evmemex.rx.RxSchedulers
import com.evmemex.rx.onCompleteEmitSingle
import io.reactivex.Single

/**
 * In case of enabled ADA feature, return [ChatSupportType.AdaChat] with generated meta fields,
 * else - default [ChatSupportType.Zendesk]
 */
class ChatSupportEnablementRepository(
        private val schedulers: RxSchedulers = DI.instance(),
        private val rxNetwork: RxNetwork = DI.instance(),
        private val featureDao: FeatureDao = DI.instance(),
        private val settingsDao: SettingsDao = DI.instance(),
        private val subscriptionDao: SubscriptionDetailsDao = DI.instance()
) {

    fun initChat(): Single<ChatSupportType> =
            isAdaChatEnabled()
                    .flatMap { isEnabled ->
                        if (isEnabled) {
                            initAdaChat().map { ChatSupportType.AdaChat(it) }
                        } else {
                            initZendeskSupport().map { ChatSupportType.Zendesk }
                        }
                    }

    /**
     * Any error from the lookup or the payload check becomes false, so initChat falls back to
     * Zendesk instead of failing.
     */
    private fun isAdaChatEnabled(): Single<Boolean> =
            featureDao.getByFeatureName(Feature.Name.CHATBOT).async()
                    .takeSingleResult()
                    .map { chatBot -> chatBot.hasWriteAccessWithPayload<VariantPayload> { it.isAdaEnable() } }
                    .subscribeOn(schedulers.io())
                    .onErrorReturn { false }

    private fun initAdaChat(): Single<Map<String, String>> =
            ZendeskHelper.generateAdaMetaFields()
                    .map { it }

    /**
     * The Zendesk setup only signals completion, so it is turned into a Single of Unit to fit the
     * flatMap in initChat.
     */
    private fun initZendeskSupport(): Single<Unit> =
            ZendeskHelper.initChat(settingsDao, subscriptionDao, rxNetwork)
                    .onCompleteEmitSingle(Unit)

    private companion object
}
