/*
 * Maps each kind of billable item (Product, Expense, Time and Time's TrackedTime and Appointment
 * forms) to shared fields by switching on its runtime type in every getter and method. Every
 * member ends in an else branch that calls error(), so any other implementer throws
 * IllegalStateException on first use. A new billable kind must therefore be added to each `when`
 * here. Type collapses all time items into TIME, while createReference and trackingType still tell
 * appointments from tracked time.
 */
package com.evmemex.datastore.model

import com.evmemex.tracking.TrackingAction
import java.util.Date

interface Billable {

    enum class Type {
        PRODUCT,
        EXPENSE,
        TIME
    }

    /**
     * Only Entity implementers have a local id; for anything else error() throws instead of
     * returning a default.
     */
    val entityLocalId: String
        get() = when (this) {
            is Entity -> _id
            else -> error("not supported billable type for entity")
        }

    /**
     * Throws for any non-ServerEntity; for a ServerEntity the result can still be null because
     * serverId is nullable.
     */
    val entityServerId: String?
        get() = when (this) {
            is ServerEntity -> serverId
            else -> error("not supported billable type for server entity")
        }

    val entityRevisionId: String?
        get() = when (this) {
            is ServerEntity -> revisionId
            else -> error("not supported billable type for server entity")
        }

    /**
     * Copies the three ids into a new Reference and starts it with _isDirty set to false.
     */
    fun createReference(): Reference =
        Reference.newInstance {
            referencedLocalId = entityLocalId
            referencedServerId = entityServerId
            referencedRevisionId = entityRevisionId
            _isDirty = false
            // this@Billable is required because inside the builder lambda `this` is the Reference
            // being built. Time is split by header.type so an appointment gets APPOINTMENT and
            // tracked time gets TRACKED_TIME.
            type = when (this@Billable) {
                is Product -> Reference.Type.PRODUCT
                is Expense -> Reference.Type.EXPENSE
                is Time -> when (this@Billable.header.type) {
                    TimeType.APPOINTMENT -> Reference.Type.APPOINTMENT
                    TimeType.TRACKED_TIME -> Reference.Type.TRACKED_TIME
                }
                else -> error("not supported billable type")
            }
        }

    val type: Type
        get() = when (this) {
            is Product -> Type.PRODUCT
            is Expense -> Type.EXPENSE
            is Time -> Type.TIME
            else -> error("not supported billable type")
        }

    /**
     * Matches TrackedTime and Appointment instead of Time, so a Time of neither subtype throws
     * here.
     */
    val trackingType: TrackingAction.Type get() = when (this) {
        is Product -> TrackingAction.Type.ITEM
        is Expense -> TrackingAction.Type.EXPENSE
        is TrackedTime -> TrackingAction.Type.TRACKED_TIME
        is Appointment -> TrackingAction.Type.APPOINTMENT
        else -> error("not supported billable type")
    }

    /**
     * Only products have a name; expenses and time items always return null.
     */
    val name: String?
        get() = when (this) {
            is Product -> content.name
            is Expense, is Time -> null
            else -> error("not supported billable type")
        }

    val description: String?
        get() = when (this) {
            is Product -> content.details
            is Expense -> content.description
            is Time -> content.notes
            else -> error("not supported billable type")
        }

    /**
     * Builds search text. Expense joins description and merchant with one space. Product adds its
     * code after two spaces only when showCodeEnabled, so description "Bolt" with a null code
     * gives "Bolt  ". Null parts become "".
     */
    fun getFilterableComponent(
        showCodeEnabled: Boolean
    ): String {
        return when (this) {
            is Expense -> {
                (this.description ?: "") + " " + (this.content.merchant ?: "")
            }
            is Product -> {
                if (showCodeEnabled) {
                    (this.description ?: "") + "  " + (this.code ?: "")
                } else {
                    this.description ?: ""
                }
            }
            is Time -> {
                this.description ?: ""
            }
            else -> error("i should implement search criteria for all the billable items")
        }
    }

    /**
     * An expense with category "Fuel" and description "Diesel" yields "Fuel - Diesel"; with a null
     * or empty category only the description is returned. Products return "" rather than null.
     */
    val itemDescription: String?
        get() = when (this) {
            is Expense -> {
                val category = content.category
                if (category.isNullOrEmpty()) {
                    content.description
                } else {
                    content.category + " - " + content.description
                }
            }
            is Product -> {
                content.details ?: ""
            }
            is Time -> {
                content.notes
            }
            else -> error("every billable items should have a defined mapping")
        }

    /**
     * Expense and Time return the caller's label, and Product returns its own code. With
     * showCodeEnabled false, every kind returns "".
     */
    fun getItemCode(label: String = "", showCodeEnabled: Boolean): String =
        when (this) {
            is Expense -> {
                if (showCodeEnabled)
                    label
                else
                    ""
            }
            is Product -> {
                if (showCodeEnabled)
                    content.code ?: ""
                else
                    ""
            }
            is Time -> {
                if (showCodeEnabled)
                    label
                else ""
            }
            else -> error("every billable items should have a defined mapping")
        }

    val code: String?
        get() = when (this) {
            is Product -> this.content.code
            is Expense -> null
            is Time -> null
            else -> error("not supported billable type")
        }

    /**
     * With separate parts and labour shown, a product keeps its exact unitType; otherwise it is
     * collapsed to LABOR when isLabor is true and to PARTS when it is not. Expenses always count
     * as PARTS and time always as LABOR.
     */
    fun getItemUnitType(showSeparatePartsAndLabour: Boolean): UnitType =
        when (this) {
            is Expense -> UnitType.PARTS
            is Product ->
                if (showSeparatePartsAndLabour) {
                    content.unitType
                } else {
                    if (content.unitType.isLabor) {
                        UnitType.LABOR
                    } else {
                        UnitType.PARTS
                    }
                }
            is Time -> UnitType.LABOR
            else -> error("every billable items should have a defined mapping for UnitType")
        }

    /**
     * Time items report their start date in place of the header's creation date.
     */
    val createdDate: Date?
        get() = when (this) {
            is Product -> header.createdDate
            is Expense -> header.createdDate
            is Time -> content.startDate
            else -> error("not supported billable type")
        }

    /**
     * Only expenses can carry a file; products and time items always return null.
     */
    val file: File?
        get() = when (this) {
            is Product -> null
            is Expense -> content.file
            is Time -> null
            else -> error("not supported billable type")
        }

}
