/*
 * Captures the full generic BannerDao type for Kodein lookups by type.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.BannerDao

class HomePresenterBannerDaoType : TypeReference<BannerDao>()
