/*
 * Models a reference to another record, tagged with the kind of record it points at.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName

interface Reference : DirtyEntity, ReferenceIds {
  enum class Type {
    @SerializedName("client") CLIENT,
    @SerializedName("product") PRODUCT,
    @SerializedName("expense") EXPENSE,
    @SerializedName("tracked_time") TRACKED_TIME,
    @SerializedName("appointment") APPOINTMENT
  }
  val type: Type

  /**
   * New instances get type CLIENT by default until a caller sets another.
   */
  companion object : EntityCreator<Reference, MutableReference> by entityClassInfoEntityCreator(init = { type = Type.CLIENT })
}
