/*
 * Holds a card item as one of two variants, Team or Epic, and both can be passed in a Parcel. Each
 * variant writes the shared card first, using the card's own writeToParcel, and then writes its
 * own fields in a fixed order. Its CREATOR reads the card back through app.cards2.CardInfo.CREATOR
 * and then reads the fields in that same order. asCardInfo narrows an item to Team, and
 * cardsNeeded reads the stock of an Epic's card.
 */
package app.model.card

import android.os.Parcel
import android.os.Parcelable
import app.ui.spanned.orZero
import org.threeten.bp.LocalDate

sealed class CardItem(): CardInfo, Parcelable {
    /**
     * Gives the item back only when it is a Team, and gives null for an Epic.
     */
    fun asCardInfo(): Team? {
        return if (this is Team) this else null
    }

    /**
     * Casts the item to Epic and passes its card's stock through orZero.
     */
    val cardsNeeded get() = ((this as Epic).card.stock).orZero()

    /**
     * Every field has a default, so Team() builds an empty item with an empty-id card and all
     * numbers set to zero.
     */
    data class Team(
        override val card : app.cards2.CardInfo = app.cards2.CardInfo(""),
        override val bonus: Float = 0f,
        val coinsNextLevel : Int = 0,
        val cardsQuantityNextLevel : Int = 0,
        val userQuantity : Int = 0,
        override val userLevel: Int = 0,
    ) : CardItem() , CardInfo{

        // The order must match createFromParcel: card, bonus, coinsNextLevel,
        // cardsQuantityNextLevel, userQuantity, userLevel.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            card.writeToParcel(dest,flags)
            dest.writeFloat(bonus)
            dest.writeInt(coinsNextLevel)
            dest.writeInt(cardsQuantityNextLevel)
            dest.writeInt(userQuantity)
            dest.writeInt(userLevel)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Team> {
            /**
             * Kotlin runs named arguments in the order they are written here, so the parcel reads
             * happen in the same sequence as the writes.
             */
            override fun createFromParcel(parcel: Parcel): Team =
                Team(
                    card = app.cards2.CardInfo.CREATOR.createFromParcel(parcel)
                    ,bonus = parcel.readFloat(),
                    coinsNextLevel = parcel.readInt(),
                    cardsQuantityNextLevel = parcel.readInt(),
                    userQuantity = parcel.readInt(),
                    userLevel = parcel.readInt()
                )

            override fun newArray(size: Int): Array<Team?> { return arrayOfNulls(size)}
        }
    }

    data class Epic(
        override val card : app.cards2.CardInfo,
        val serialNumber : String,
        override val bonus: Float,
        override val userLevel: Int,
        val eventId: String,
        val description: String,
        val startDate: LocalDate?,
        val endDate: LocalDate?,
    ) : CardItem() , CardInfo{
        /**
         * Field order must match CREATOR.createFromParcel. The dates may be null and go through
         * Serializable, then are cast back to LocalDate?.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            card.writeToParcel(dest,flags)
            dest.writeString(serialNumber)
            dest.writeFloat(bonus)
            dest.writeInt(userLevel)
            dest.writeString(eventId)
            dest.writeString(description)
            dest.writeSerializable(startDate)
            dest.writeSerializable(endDate)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Epic> {
            /**
             * The strings are read with !!, which relies on writeToParcel having written the
             * non-null serialNumber, eventId and description.
             */
            override fun createFromParcel(parcel: Parcel): Epic =
                Epic(
                    card = app.cards2.CardInfo.CREATOR.createFromParcel(parcel),
                    serialNumber = parcel.readString()!!,
                    bonus = parcel.readFloat(),
                    userLevel = parcel.readInt(),
                    eventId = parcel.readString()!!,
                    description = parcel.readString()!!,
                    startDate = parcel.readSerializable() as LocalDate?,
                    endDate = parcel.readSerializable() as LocalDate?,
                )

            override fun newArray(size: Int): Array<Epic?> { return arrayOfNulls(size)}
        }
    }
}
