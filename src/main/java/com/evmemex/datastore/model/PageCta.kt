/*
 * Describes a per-page call to action as a non-deletable entity that is not server-backed, mapping
 * a page name to a destination deep link.
 */
package com.evmemex.datastore.model

@Entity.ClassInfo(kClass = PageCta::class, isDeletable = false, isServerEntity = false)
@AutoGen.EntityInfo(immutable = PageCta::class, mutable = MutablePageCta::class)
interface PageCta : Entity {
    companion object : EntityCreator<PageCta, MutablePageCta> by EntityClassInfoEntityCreator(PageCta::class)

    val pageName: String
    val destinationDeepLink: String
}
