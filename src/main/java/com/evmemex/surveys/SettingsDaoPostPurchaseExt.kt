package com.evmemex.surveys

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.MutablePostPurchaseInfo
import com.evmemex.datastore.model.SettingsDao

/**
 * Applies the block to the post-purchase section of the stored settings.
 */
internal fun SettingsDao.mutatePostPurchaseInfo(block: (MutablePostPurchaseInfo) -> Unit): TransactionDaoCall =
    mutate { block(content.postPurchaseInfo) }
