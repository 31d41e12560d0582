/*
 * Carries one notification record that Gson decodes from JSON keys and that can also be flattened
 * into an Android Parcel to pass between components. The Parcel constructor reads the values back
 * in the same order that writeToParcel writes them. CREATOR is the entry point the framework calls
 * to rebuild instances and arrays.
 */
package com.project.fotograpp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseNotification(
    @Expose
    @SerializedName("id_notification")
    val id: Int,
    @Expose
    @SerializedName("receiver")
    val receiver: Int,
    @Expose
    @SerializedName("reff_id")
    val reff_id: Long,
    @Expose
    @SerializedName("subject_notif")
    val subject_notif: String,
    @Expose
    @SerializedName("messages")
    val messages: String,
    @Expose
    @SerializedName("created_at")
    val created_at: String,
    @Expose
    @SerializedName("type_notif")
    val type_notif: Int,
    @Expose
    @SerializedName("read_status")
    val read_status: Int,
    @Expose
    @SerializedName("notificationType")
    val notificationType: String,
    @Expose
    @SerializedName("linkToPhoto")
    val linkToPhoto: Boolean,
    @Expose
    @SerializedName("photo_id")
    val photo_id: String
) : Parcelable {
    /**
     * Reads must match writeToParcel field by field, because a reordered or retyped read shifts
     * every later value. The !! on each string throws if a null was written, so all string fields
     * must be non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(receiver)
        parcel.writeLong(reff_id)
        parcel.writeString(subject_notif)
        parcel.writeString(messages)
        parcel.writeString(created_at)
        parcel.writeInt(type_notif)
        parcel.writeInt(read_status)
        parcel.writeString(notificationType)
        // The Boolean is stored as an Int flag, with true written as 1 and false as 0. The reader
        // treats any nonzero value as true.
        parcel.writeInt(if (linkToPhoto == true) 1 else 0)
        parcel.writeString(photo_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseNotification> {
        override fun createFromParcel(parcel: Parcel): ResponseNotification {
            return ResponseNotification(parcel)
        }

        override fun newArray(size: Int): Array<ResponseNotification?> {
            return arrayOfNulls(size)
        }
    }
}
