/*
 * Holds one skin record that Gson parses from JSON and that Android components can pass to each
 * other as a Parcelable. Image and file names become full URLs by adding one of the two base URLs
 * from ApiServiceFactory, picked by skinType, and a fixed storage path. writeToParcel and
 * createFromParcel must keep the same field order, because the parcel stores values without names.
 * The nullable rewarded flag takes one or two ints in the parcel.
 */
package com.free.skin.mod.skintool.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SkintoolCharacter(
    @Expose @SerializedName("category") val category: String?,
    @Expose @SerializedName("created_at") val createdAt: String?,
    @Expose @SerializedName("deleted_at") val deletedAt: String?,
    @Expose @SerializedName("desc") val desc: String?,
    @Expose @SerializedName("files") val files: List<String>,
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("images") val images: List<String>,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("rewarded") val rewarded: Boolean?,
    @Expose @SerializedName("updated_at") val updatedAt: String?,
    @Expose @SerializedName("user_id") val userId: Int,
    @Expose @SerializedName("skin_type") val skinType: String?
) : Parcelable {

    /**
     * Returns null when images is empty; for example, skinType "1" and first image "a.png" give
     * marcusBaseUrl followed by "storage/upload/images/a.png".
     */
    fun getFirstImageUrl(): String? {
        return images.firstOrNull()?.let {
            // Skin type "1" is served from the package repository, others from the skin server
            if (skinType == "1") {
                "${ApiServiceFactory.marcusBaseUrl}storage/upload/images/$it"
            } else {
                "${ApiServiceFactory.skintoolBaseUrl}storage/upload/images/$it"
            }
        }
    }

    /**
     * Any skinType other than "1", null included, uses the skin server base URL; an empty images
     * list gives an empty list.
     */
    fun getImageUrls(): List<String> {
        if (skinType == "1") {
            // One URL per image, in the same order.
            return images.map { "${ApiServiceFactory.marcusBaseUrl}storage/upload/images/$it" }
        } else {
            return images.map { "${ApiServiceFactory.skintoolBaseUrl}storage/upload/images/$it" }
        }
    }

    /**
     * Only the first entry of files counts, and the result is null when files is empty.
     */
    fun getSkinDownloadedName(): String? {
        return files.firstOrNull()
    }

    /**
     * Picks the prefix the same way as the image URLs but uses storage/upload/files/; the result
     * is null when there is no file name.
     */
    fun getSkinDownloadedUrl(): String? {
        return getSkinDownloadedName()?.let {

            if (skinType == "1") {
                "${ApiServiceFactory.marcusBaseUrl}storage/upload/files/$it"
            } else {
                "${ApiServiceFactory.skintoolBaseUrl}storage/upload/files/$it"
            }
        }
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(createdAt)
        parcel.writeString(deletedAt)
        parcel.writeString(desc)
        parcel.writeStringList(files)
        parcel.writeInt(id)
        parcel.writeStringList(images)
        parcel.writeString(name)
        // Nullable Boolean: presence flag followed by the value
        if (rewarded != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (rewarded) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(updatedAt)
        parcel.writeInt(userId)
        parcel.writeString(skinType)
    }

    /**
     * Returns zero because the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SkintoolCharacter> {
        override fun createFromParcel(parcel: Parcel): SkintoolCharacter {
            // Reads the fields in exactly the order writeToParcel wrote them; the !! checks throw
            // if files, images or name reads back as null.
            return SkintoolCharacter(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.readInt(),
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<SkintoolCharacter?> {
            return arrayOfNulls(size)
        }
    }
}
