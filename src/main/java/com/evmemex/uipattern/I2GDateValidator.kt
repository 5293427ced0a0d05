/*
 * Limits a Material date picker to dates between optional inclusive bounds and writes those bounds
 * to a Parcel so the picker's constraints can be restored.
 */
package com.evmemex.uipattern

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints
import java.util.Date

class I2GDateValidator(
    private val minDate: Date?,
    private val maxDate: Date?
) : CalendarConstraints.DateValidator {
    /**
     * The date is epoch milliseconds and a null bound leaves that side open; with a minDate of
     * 1000 and a maxDate of 2000, both 1000 and 2000 pass but 999 does not.
     */
    override fun isValid(date: Long): Boolean {
        if (minDate != null && date < minDate.time) {
            return false
        }
        return maxDate == null || date <= maxDate.time
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written min then max, the order createFromParcel reads them back.
        dest.writeSerializable(minDate)
        dest.writeSerializable(maxDate)
    }

    companion object CREATOR : Parcelable.Creator<I2GDateValidator?> {
        override fun createFromParcel(parcel: Parcel): I2GDateValidator {
            return I2GDateValidator(
                minDate = parcel.readSerializable() as Date?,
                maxDate = parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<I2GDateValidator?> {
            return arrayOfNulls(size)
        }
    }
}
