/*
 * Defines every reward kind as one sealed hierarchy, and each kind converts itself to and from an
 * Android Parcel by hand. In each kind, writeToParcel writes the fields in a fixed order, and a
 * nested Creator reads them back in that same order; the Creator is exposed as a static CREATOR
 * field. Counted kinds carry both quantities in their constructor, while PhysicalGoody and
 * Branodor fix them at 0 and 1. IconReward kinds also expose an icon: Team parcels its icon ahead
 * of its ints, while Epic builds its icon from its own fields.
 */
package app.card2

import android.os.Parcel
import android.os.Parcelable
import app.boost.BonusLevel

/**
 * Sealed, so the when in quantityOf must list every subclass, and adding a kind breaks that
 * expression until it is handled there.
 */
sealed class RewardItem : Parcelable {

    /**
     * The user's count and the amount this reward grants; Team's previousUserQuantity subtracts
     * the second from the first.
     */
    abstract val currentUserQuantity: Int
    abstract val rewardQuantity: Int

    /**
     * A counted reward with a level; with no arguments it is 0 held, 0 granted, BonusLevel.Small.
     */
    data class WeltaVik(
        override val currentUserQuantity: Int = 0,
        override val rewardQuantity: Int = 0,
        val level: BonusLevel = BonusLevel.Small,
    ) : RewardItem() {
        /**
         * The level travels as its name string after the two ints, and createFromParcel must read
         * the values in this exact order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(currentUserQuantity)
            out.writeInt(rewardQuantity)
            out.writeString(level.name)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = WeltaVikCreator()
        }

        class WeltaVikCreator : Parcelable.Creator<WeltaVik> {
            override fun createFromParcel(parcel: Parcel): WeltaVik {
                // Reads the two ints, then the level name; readString()!! throws if the string
                // comes back null, and valueOf turns the name back into a level.
                return WeltaVik(
                    currentUserQuantity = parcel.readInt(),
                    rewardQuantity = parcel.readInt(),
                    level = BonusLevel.valueOf(parcel.readString()!!),
                )
            }

            /**
             * Lets typed arrays of this class be unparcelled; each slot starts as null.
             */
            override fun newArray(size: Int): Array<WeltaVik?> = arrayOfNulls(size)
        }
    }

    /**
     * Holds the same fields and defaults as WeltaVik, but as a different data class it never
     * equals a WeltaVik with the same values.
     */
    data class Blocker(
        override val currentUserQuantity: Int = 0,
        override val rewardQuantity: Int = 0,
        val level: BonusLevel = BonusLevel.Small,
    ) : RewardItem() {
        /**
         * Same layout as WeltaVik. The two are told apart only by which CREATOR reads the parcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(currentUserQuantity)
            out.writeInt(rewardQuantity)
            out.writeString(level.name)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = BlockerCreator()
        }

        class BlockerCreator : Parcelable.Creator<Blocker> {
            /**
             * Mirrors the writer: two ints, then the level name passed to valueOf.
             */
            override fun createFromParcel(parcel: Parcel): Blocker {
                return Blocker(
                    currentUserQuantity = parcel.readInt(),
                    rewardQuantity = parcel.readInt(),
                    level = BonusLevel.valueOf(parcel.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<Blocker?> = arrayOfNulls(size)
        }
    }

    /**
     * A counted reward without a level, so only the two ints are parcelled.
     */
    data class Diamonds(
        override val currentUserQuantity: Int = 0,
        override val rewardQuantity: Int = 0,
    ) : RewardItem() {
        /**
         * Two ints in the order held, then granted; the Creator reads them back the same way.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(currentUserQuantity)
            out.writeInt(rewardQuantity)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: DiamondsCreator =
                DiamondsCreator()
        }

        class DiamondsCreator : Parcelable.Creator<Diamonds> {
            override fun createFromParcel(parcel: Parcel): Diamonds {
                return Diamonds(
                    currentUserQuantity = parcel.readInt(),
                    rewardQuantity = parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<Diamonds?> = arrayOfNulls(size)
        }
    }

    /**
     * Same two-int shape and parcel layout as Diamonds and Coins.
     */
    data class LivePass(
        override val currentUserQuantity: Int = 0,
        override val rewardQuantity: Int = 0,
    ) : RewardItem() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(currentUserQuantity)
            out.writeInt(rewardQuantity)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = LivePassCreator()
        }

        class LivePassCreator : Parcelable.Creator<LivePass> {
            override fun createFromParcel(parcel: Parcel): LivePass {
                return LivePass(
                    currentUserQuantity = parcel.readInt(),
                    rewardQuantity = parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<LivePass?> = arrayOfNulls(size)
        }
    }

    /**
     * Same two-int shape and parcel layout as Diamonds and LivePass.
     */
    data class Coins(
        override val currentUserQuantity: Int = 0,
        override val rewardQuantity: Int = 0,
    ) : RewardItem() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(currentUserQuantity)
            out.writeInt(rewardQuantity)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = CoinsCreator()
        }

        class CoinsCreator : Parcelable.Creator<Coins> {
            override fun createFromParcel(parcel: Parcel): Coins {
                return Coins(
                    currentUserQuantity = parcel.readInt(),
                    rewardQuantity = parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<Coins?> = arrayOfNulls(size)
        }
    }

    /**
     * A one-off item described by a title and an optional image, not by counts.
     */
    data class PhysicalGoody(
        val title: String = "",
        val imageUrl: String? = null,
    ) : RewardItem() {
        /**
         * Fixed values (0 held, 1 granted) computed by getters, so they are never parcelled and a
         * copy cannot change them.
         */
        override val currentUserQuantity: Int
            get() = 0
        override val rewardQuantity: Int
            get() = 1

        /**
         * writeString accepts null, so a missing imageUrl round-trips as null, but title must be
         * non-null for the reader's !! to pass.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(imageUrl)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = PhysicalGoodyCreator()
        }

        class PhysicalGoodyCreator : Parcelable.Creator<PhysicalGoody> {
            /**
             * title is forced non-null and imageUrl may read back as null, matching the
             * constructor's types.
             */
            override fun createFromParcel(parcel: Parcel): PhysicalGoody {
                return PhysicalGoody(
                    title = parcel.readString()!!,
                    imageUrl = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<PhysicalGoody?> = arrayOfNulls(size)
        }
    }

    /**
     * Like PhysicalGoody plus an int rarity, which is written after the two strings.
     */
    data class Branodor(
        val title: String = "",
        val imageUrl: String? = null,
        val rarity: Int = 0
    ) : RewardItem() {
        override val currentUserQuantity: Int
            get() = 0
        override val rewardQuantity: Int
            get() = 1

        /**
         * Order is title, imageUrl, rarity; the Creator reads the values in this same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(imageUrl)
            out.writeInt(rarity)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = BranodorCreator()
        }

        class BranodorCreator : Parcelable.Creator<Branodor> {
            override fun createFromParcel(parcel: Parcel): Branodor {
                return Branodor(
                    title = parcel.readString()!!,
                    imageUrl = parcel.readString(),
                    rarity = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Branodor?> = arrayOfNulls(size)
        }
    }

    /**
     * The group of rewards that have an icon; quantityOf returns icon.rarity for every member.
     */
    sealed class IconReward : RewardItem() {
        abstract val icon: CardIconUiState

        /**
         * A counted icon reward that also carries next-level figures and an optional bonus.
         */
        data class Team(
            override val icon: CardIconUiState,
            override val currentUserQuantity: Int,
            override val rewardQuantity: Int,
            val nextQuantity: Int,
            val quantityNextLevel: Int,
            val bonusNextLevel: Int? = null,
        ): IconReward() {
            /**
             * Points to the same icon object; as a body property it is left out of equals,
             * hashCode, copy and toString.
             */
            @Suppress("unused")
            val iconAlias: CardIconUiState = icon

            /** The cards held before this reward: the shop's card screen starts its bar there. */
            val previousUserQuantity: Int get() = currentUserQuantity - rewardQuantity

            /**
             * Defaults rewardQuantity to 1 and bonusNextLevel to null, e.g. (icon, 5, 6, 10) gives
             * previousUserQuantity 4.
             */
            @Suppress("unused")
            constructor(
                icon: CardIconUiState,
                currentUserQuantity: Int,
                nextQuantity: Int,
                quantityNextLevel: Int,
            ): this(
                icon,
                currentUserQuantity,
                1,
                nextQuantity,
                quantityNextLevel,
                null
            )

            /**
             * The icon writes its own data first, so the reader must consume the icon before any
             * of Team's ints.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                icon.writeToParcel(out, flags)
                out.writeInt(currentUserQuantity)
                out.writeInt(rewardQuantity)
                out.writeInt(nextQuantity)
                out.writeInt(quantityNextLevel)
                // A presence flag, followed by the value only when it is set
                if (bonusNextLevel == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    out.writeInt(bonusNextLevel)
                }
            }
            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR = TeamCreator()
            }

            class TeamCreator : Parcelable.Creator<Team> {
                override fun createFromParcel(parcel: Parcel): Team {
                    // Read before the ints because the writer put the icon's data ahead of them.
                    val icon = CardIconUiState.CREATOR.createFromParcel(parcel)
                    // For bonusNextLevel, a flag of 0 gives null after reading one int; a flag of
                    // 1 followed by 7 gives 7 after reading two.
                    return Team(
                        icon = icon,
                        currentUserQuantity = parcel.readInt(),
                        rewardQuantity = parcel.readInt(),
                        nextQuantity = parcel.readInt(),
                        quantityNextLevel = parcel.readInt(),
                        bonusNextLevel = if (parcel.readInt() == 0) null else parcel.readInt(),
                    )
                }

                override fun newArray(size: Int): Array<Team?> = arrayOfNulls(size)
            }
        }

        /**
         * A single granted item with print data; its icon is derived rather than passed in.
         */
        data class Epic(
            val title: String? = null,
            val imageUrl: String? = null,
            val bonus: Int = 0,
            val serialNumber: String = "",
            val stockRemaining: Int = 0,
            val totalPrinted: Int = 0,
            override val rewardQuantity: Int = 1,
        ): IconReward() {

            /**
             * A body property fixed at 0, so it is neither parcelled nor part of equals or copy.
             */
            override val currentUserQuantity: Int = 0

            /**
             * Built once, on first access, from title, imageUrl and bonus with rarity 4, so
             * quantityOf on an Epic yields that icon's rarity; it is rebuilt after unparcelling.
             */
            override val icon: CardIconUiState by lazy {
                CardIconUiState(
                    title = title,
                    rarity = 4,
                    imageUrl = imageUrl,
                    bonus = bonus
                )
            }

            /**
             * Seven values; icon and currentUserQuantity are left out because the class derives or
             * fixes them.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(title)
                out.writeString(imageUrl)
                out.writeInt(bonus)
                out.writeString(serialNumber)
                out.writeInt(stockRemaining)
                out.writeInt(totalPrinted)
                out.writeInt(rewardQuantity)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR = EpicCreator()
            }

            class EpicCreator : Parcelable.Creator<Epic> {
                override fun createFromParcel(parcel: Parcel): Epic {
                    // serialNumber is forced non-null while title and imageUrl may read back as
                    // null, matching their types.
                    return Epic(
                        title = parcel.readString(),
                        imageUrl = parcel.readString(),
                        bonus = parcel.readInt(),
                        serialNumber = parcel.readString()!!,
                        stockRemaining = parcel.readInt(),
                        totalPrinted = parcel.readInt(),
                        rewardQuantity = parcel.readInt(),
                    )
                }

                override fun newArray(size: Int): Array<Epic?> = arrayOfNulls(size)
            }
        }
    }
}
