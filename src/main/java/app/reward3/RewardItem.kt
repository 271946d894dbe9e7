/*
 * Defines the payloads a reward gift can carry, each one Parcelable on its own. Every subtype
 * writes its fields in a fixed order, and its CREATOR reads them back in that same order. A field
 * added on one side must therefore be added at the same position on the other. A parcel written by
 * one subtype can only be read by that subtype's CREATOR.
 */
package app.reward3

import android.os.Parcel
import android.os.Parcelable

/**
 * Because the class is sealed, the five data classes below are its only subtypes, so a when over a
 * RewardItem can be exhaustive.
 */
sealed class RewardItem : Parcelable {
    data class AssetAvatar(
        val id: String,
        val url: String,
        val avatarUrl: String,
    ) : RewardItem() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AssetAvatar> =
                object : Parcelable.Creator<AssetAvatar> {
                    // Each string is read with !!, so a parcel holding null in any of the three
                    // slots throws here. writeToParcel never writes null, because all three fields
                    // are non-null.
                    override fun createFromParcel(parcel: Parcel): AssetAvatar =
                        AssetAvatar(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!
                        )

                    override fun newArray(size: Int): Array<AssetAvatar?> =
                        arrayOfNulls(size)
                }
        }

        /**
         * Returning 0 declares that the parcel holds no file descriptors; every subtype below does
         * the same.
         */
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.id)
            out.writeString(this.url)
            out.writeString(this.avatarUrl)
        }
    }

    data class Card(
        val cardId: String, val cardRarity: Int
    ) : RewardItem() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Card> = object : Parcelable.Creator<Card> {
                // Reads a string and then an int, mirroring writeToParcel. CardPack reuses this
                // creator to read its cards inline.
                override fun createFromParcel(parcel: Parcel): Card =
                    Card(
                        parcel.readString()!!,
                        parcel.readInt()
                    )

                override fun newArray(size: Int): Array<Card?> =
                    arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.cardId)
            out.writeInt(this.cardRarity)
        }
    }

    data class CardPack(
        val cards: List<Card>,
        val id: String,
    ) : RewardItem() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CardPack> = object : Parcelable.Creator<CardPack> {
                override fun createFromParcel(parcel: Parcel): CardPack {
                    // The count written first sizes the list and says how many cards follow. For
                    // example, a pack of two cards is read as the int 2, then string, int, string,
                    // int, and only then the pack id.
                    val count = parcel.readInt()
                    val cards = ArrayList<Card>(count)
                    repeat(count) {
                        cards.add(Card.CREATOR.createFromParcel(parcel))
                    }
                    val id = parcel.readString()!!
                    return CardPack(cards, id)
                }

                override fun newArray(size: Int): Array<CardPack?> =
                    arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(this.cards.size)
            // Cards are written inline without a class name, one after another. That is why the
            // reader calls Card.CREATOR directly instead of readParcelable, and why the size must
            // be written before them.
            this.cards.forEach { it.writeToParcel(out, flags) }
            out.writeString(this.id)
        }
    }

    data class Avatar2D(
        val id: String,
        val url: String,
        val rarity: Int,
        val thumbnailShowOf: String?,
        val name: String,
    ) : RewardItem() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Avatar2D> = object : Parcelable.Creator<Avatar2D> {
                override fun createFromParcel(parcel: Parcel): Avatar2D {
                    val id = parcel.readString()!!
                    val url = parcel.readString()!!
                    val rarity = parcel.readInt()
                    // This is the only nullable field, so it is read without !!. A null written by
                    // writeString comes back as null.
                    val thumbnailShowOf = parcel.readString()
                    val name = parcel.readString()!!
                    return Avatar2D(id, url, rarity, thumbnailShowOf, name)
                }

                override fun newArray(size: Int): Array<Avatar2D?> =
                    arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0
        /**
         * The int rarity sits between the url and thumbnailShowOf, and createFromParcel reads it
         * at the same position.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.id)
            out.writeString(this.url)
            out.writeInt(this.rarity)
            out.writeString(this.thumbnailShowOf)
            out.writeString(this.name)
        }

    }

    data class PhysicalGoodies(
        val name: String, val url: String
    ) : RewardItem() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PhysicalGoodies> =
                object : Parcelable.Creator<PhysicalGoodies> {
                    // Reads the name and then the url, both required to be non-null.
                    override fun createFromParcel(parcel: Parcel): PhysicalGoodies =
                        PhysicalGoodies(
                            parcel.readString()!!,
                            parcel.readString()!!
                        )

                    override fun newArray(size: Int): Array<PhysicalGoodies?> =
                        arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.name)
            out.writeString(this.url)
        }
    }
}
