/*
 * Stores products in Realm and adds product-specific creation, listing, reference lookup and an
 * in-memory twin on top of generic DAO behaviour. The base utilities and the server, dirty and
 * deletable behaviour are delegated to realmDaoUtils, or to wrappers built over it. Each listing
 * method builds its RealmQuery inside RealmDaoCall.forQueryAll and sorts by the given fields. It
 * first applies either a primary-key restriction or the type and text filter from filterQuery,
 * then appends filterNotDeleted. createFrom reads company settings synchronously inside the
 * creation block to decide which product field receives the item's description.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.CreationDaoCall
import com.evmemex.datastore.DaoSort
import com.evmemex.datastore.DaoSortField
import com.evmemex.datastore.GenericDeletableDao
import com.evmemex.datastore.GenericDirtyDao
import com.evmemex.datastore.GenericServerDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.EphemeralProductDao
import com.evmemex.datastore.model.MutableProduct
import com.evmemex.datastore.model.Product
import com.evmemex.datastore.model.Reference
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.UnitType
import com.evmemex.datastore.realm.beginsWith
import com.evmemex.datastore.realm.equalTo
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmProduct
import com.evmemex.datastore.realm.entity.RealmProductContent
import io.realm.Case
import io.realm.RealmQuery

class RealmProductDao(
    private val realmDaoUtils: RealmDaoUtils<Product, MutableProduct, RealmProduct>,
    private val settingsDao: SettingsDao
) : RealmDaoUtils<Product, MutableProduct, RealmProduct> by realmDaoUtils,
    GenericServerDao<String, Product> by BaseRealmServerDao(realmDaoUtils),
    GenericDirtyDao<String, Product> by BaseRealmDirtyDao(realmDaoUtils),
    GenericDeletableDao<String, Product> by BaseRealmDeletableDao(
        realmDaoUtils
    ),
    EphemeralProductDao {

    /**
     * Built on the first ephemeral() call and reused afterwards. When realmHelper has an
     * inMemoryVersion, this is a second RealmProductDao over that Realm, using a plain where()
     * query and two empty lambdas. Otherwise it is this same DAO, so ephemeral calls reach the
     * persisted store.
     */
    private val ephemeralDao: EphemeralProductDao by lazy {

        realmHelper.inMemoryVersion?.let { inMemoryVersion ->
            RealmProductDao(
                BaseRealmDao(
                    inMemoryVersion,
                    Product::class.java,
                    RealmProduct::class.java,
                    this,
                    { it.where(RealmProduct::class.java) }, {}, {}),
                settingsDao
            )

        } ?: this
    }

    /**
     * Copies the item's fields into locals, then fills a new product inside create, reading the
     * settings once per call.
     */
    override fun createFrom(item: Document.Content.Item): CreationDaoCall<String> {
        val code = item.code
        val name = item.name
        val description = item.description
        val unitPrice = item.unitPrice
        val type = item.type
        return this.create { it.run {
            // Blocks on the settings call inside the creation block; the result decides the field
            // mapping below.
            val shouldSaveName = (settingsDao
                .getSettings()
                .sync().result.content.companySettings.productNameEnabled)

            content.code = code

            // With product names enabled, name goes to name and description goes to details. When
            // disabled, description becomes the name and details is not set here. For example, an
            // item named "Bolt" described "M6 steel" is saved with the name "M6 steel".
            if (shouldSaveName) {
                content.name = name.orEmpty()
                content.details = description.orEmpty()
            } else {
                content.name = description.orEmpty()
            }

            content.rate = unitPrice
            content.unitType = type
            // Every product created from an item is marked taxable, whatever the item says.
            content.taxable = true
        } }
    }

    /**
     * Yields null when get finds no product for productId.
     */
    override fun getReferenceFor(productId: String): QueryDaoCall<Reference?> =
        RealmDaoCall.forTransactionWithResult(realmHelper) {
            get(productId).sync().result?.createReference()
        }

    override fun all(
        withKeys: Collection<String>?,
        byProductCode: Boolean,
        withType: UnitType?,
        filter: String?
    ): QueryDaoCall<List<Product>> {

        // Sorting by product code puts code first. Name and then details break ties in both
        // orderings.
        val sortImpl: List<DaoSortField> =
            if (byProductCode)
                listOf(
                    DaoSortField(RealmProduct::content, RealmProductContent::code, order = DaoSort.ASC),
                    DaoSortField(RealmProduct::content, RealmProductContent::name, order = DaoSort.ASC),
                    DaoSortField(RealmProduct::content, RealmProductContent::details, order = DaoSort.ASC)
                ) else
                listOf(
                    DaoSortField(RealmProduct::content, RealmProductContent::name, order = DaoSort.ASC),
                    DaoSortField(RealmProduct::content, RealmProductContent::details, order = DaoSort.ASC)
                )

        return RealmDaoCall.forQueryAll(
            realmHelper,
            this,
            sortImpl
        ) {
            // A non-null withKeys always yields a query, so the elvis branch runs only when
            // withKeys is null. Given keys, the type and text filters are ignored. An empty
            // collection becomes an _id equality test on the empty string rather than an empty IN
            // list.
            withKeys?.let { if (it.isNotEmpty()) `in`(primaryKeyColumnName, it.toTypedArray()) else equalTo(RealmProduct::_id, value = "") }
                ?: filterQuery(this, withType, byProductCode, filter)
            // Added after either branch, so deleted products are excluded in every case.
            filterNotDeleted()
        }
    }

    /**
     * Same key handling as all, but sorted by name alone, and the text filter never looks at code.
     */
    override fun allByName(
        withKeys: Collection<String>?,
        withType: UnitType?,
        filter: String?
    ): QueryDaoCall<List<Product>> {

        return RealmDaoCall.forQueryAll(
            realmHelper,
            this,
            listOf(DaoSortField(RealmProduct::content, RealmProductContent::name, order = DaoSort.ASC))
        ) {
            withKeys?.let { if (it.isNotEmpty()) `in`(primaryKeyColumnName, it.toTypedArray()) else equalTo(RealmProduct::_id, value = "") }
                ?: filterQuery(this, withType, false, filter)
            filterNotDeleted()
        }
    }

    override fun hasProducts(): QueryDaoCall<Boolean> =
        RealmDaoCall.forTransactionWithResult(realmHelper) {
            // Counts only non-deleted rows; true when at least one exists.
            createQuery().filterNotDeleted().count() > 0
        }

    override fun ephemeral(): EphemeralProductDao = ephemeralDao

    companion object {
        /**
         * Before storing, a null code is replaced with the empty string.
         */
        fun beforeStoreAction(): Function1<MutableProduct, Unit>  =  { product: MutableProduct ->
            product.content.code = product.content.code.orEmpty()
        }
    }

    /**
     * Wraps the type condition and the text condition in one outer group, so their OR chains stay
     * enclosed. The two conditions are implicitly ANDed, and the later filterNotDeleted applies to
     * the whole. A null type or an empty or null filter adds nothing, leaving the group empty.
     */
    private fun filterQuery(
        realmQuery: RealmQuery<RealmProduct>,
        type: UnitType?,
        showProductCode: Boolean,
        filter: String?
    ): RealmQuery<RealmProduct> {

        return realmQuery.beginGroup()
            .run {
                type?.let { type ->
                    beginGroup()
                        .run {
                            // Match every unit type on the same parts/non-parts side as the requested one
                            var isFirst = true
                            // Chains an equality test for every UnitType on the same isParts side
                            // as the requested type. The chain includes the requested type itself.
                            var nextGroup = this
                            UnitType.values().forEach {
                                if (type.isParts == it.isParts) {
                                    // isFirst keeps or() off the first term. With three matching
                                    // types, the result is A or B or C.
                                    if (isFirst) isFirst = false else nextGroup = nextGroup.or()
                                    nextGroup = nextGroup.equalTo(RealmProduct::content, RealmProductContent::unitType, value = it)
                                }
                            }
                            nextGroup
                        }
                        .endGroup()
                } ?: this
            }
            .run {
                // An empty filter counts as no filter. Matching is a case-insensitive prefix test
                // on `code`, `details` or `name`, or on `details` or `name` alone.
                filter?.takeUnless { it.isEmpty() }?.let {
                    // showProductCode picks the three-field match (code, details, name) or the
                    // two-field one (details, name).
                    if (showProductCode) this
                        .beginGroup()
                        .beginsWith(RealmProduct::content, RealmProductContent::code, value = filter.orEmpty(), casing = Case.INSENSITIVE)
                        .or()
                        .beginsWith(RealmProduct::content, RealmProductContent::details, value = filter.orEmpty(), casing = Case.INSENSITIVE)
                        .or()
                        .beginsWith(RealmProduct::content, RealmProductContent::name, value = filter.orEmpty(), casing = Case.INSENSITIVE)
                        .endGroup()
                    else this
                        .beginGroup()
                        .beginsWith(RealmProduct::content, RealmProductContent::details, value = filter.orEmpty(), casing = Case.INSENSITIVE)
                        .or()
                        .beginsWith(RealmProduct::content, RealmProductContent::name, value = filter.orEmpty(), casing = Case.INSENSITIVE)
                        .endGroup()
                } ?: this
            }
            .endGroup()

    }
}
