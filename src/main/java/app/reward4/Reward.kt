/*
 * Defines the closed set of reward kinds and lets each one travel through an Android Parcel on its
 * own. Each subclass writes its fields in a fixed order in writeToParcel, and its nested creator
 * reads them back in exactly that order, so adding, removing or reordering a field means changing
 * both together. Enum values travel as their names and come back through valueOf, so renaming an
 * enum constant breaks parcels written with the old name. No subclass writes a type tag, so a
 * reader must already know which creator to use.
 */
package app.reward4

import android.os.Parcel
import android.os.Parcelable
import app.boost.BonusLevel

/**
 * Because the class is sealed, a when over Reward can cover every subclass without an else branch.
 */
sealed class Reward: Parcelable {

  /**
   * A single int is its whole parcel form. Diamonds has the same layout, so the two can only be
   * told apart by which creator reads them.
   */
  data class Coins(val quantity: Int): Reward() {
    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(quantity)
    }

    class CoinsCreator : Parcelable.Creator<Coins> {
      override fun createFromParcel(parcel: Parcel): Coins {
        return Coins(parcel.readInt())
      }

      override fun newArray(size: Int): Array<Coins?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<Coins> = CoinsCreator()
    }
  }

  data class Diamonds(val quantity: Int): Reward() {
    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(quantity)
    }

    class DiamondsCreator : Parcelable.Creator<Diamonds> {
      override fun createFromParcel(parcel: Parcel): Diamonds {
        return Diamonds(parcel.readInt())
      }

      override fun newArray(size: Int): Array<Diamonds?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<Diamonds> = DiamondsCreator()
    }
  }

  /**
   * The parcel layout is the quantity, then the level name. Blockers uses the identical layout.
   */
  data class Boosts(val quantity: Int, val level: BonusLevel): Reward() {
    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(quantity)
      out.writeString(level.name)
    }

    class BoostsCreator : Parcelable.Creator<Boosts> {
      override fun createFromParcel(parcel: Parcel): Boosts {
        // A null level string fails at !!, and an unknown name makes BonusLevel.valueOf throw.
        return Boosts(parcel.readInt(), BonusLevel.valueOf(parcel.readString()!!))
      }

      override fun newArray(size: Int): Array<Boosts?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<Boosts> = BoostsCreator()
    }
  }

  data class Blockers(val quantity: Int, val level: BonusLevel): Reward() {
    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(quantity)
      out.writeString(level.name)
    }

    class BlockersCreator : Parcelable.Creator<Blockers> {
      override fun createFromParcel(parcel: Parcel): Blockers {
        return Blockers(parcel.readInt(), BonusLevel.valueOf(parcel.readString()!!))
      }

      override fun newArray(size: Int): Array<Blockers?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<Blockers> = BlockersCreator()
    }
  }

  /**
   * All four strings are non-null in the constructor, so createFromParcel asserts each read with
   * !!. The write and read order is id, quantity, name, rarity, imageUrl.
   */
  data class Cards(val id: String, val quantity: Int, val name: String, val rarity: CardRarity, val imageUrl: String): Reward() {
    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(id)
      out.writeInt(quantity)
      out.writeString(name)
      out.writeString(rarity.name)
      out.writeString(imageUrl)
    }

    class CardsCreator : Parcelable.Creator<Cards> {
      override fun createFromParcel(parcel: Parcel): Cards {
        return Cards(
          parcel.readString()!!,
          parcel.readInt(),
          parcel.readString()!!,
          CardRarity.valueOf(parcel.readString()!!),
          parcel.readString()!!
        )
      }

      override fun newArray(size: Int): Array<Cards?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<Cards> = CardsCreator()
    }
  }

  // Utilisé pour les récompenses de cartes contenues dans des packs
  data class CardsPacks(val quantity: Int, val packCards: List<PackCard>): Reward() {
    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(quantity)
      // The list size goes before the items so the reader knows how many PackCard entries to pull.
      // For example, a quantity of 3 with two cards writes 3, then 2, then each card's int and
      // rarity name.
      out.writeInt(packCards.size)

      // Each PackCard writes itself inline with no length or marker, so reading depends on
      // PackCard keeping its own two-field order.
      packCards.forEach { packCard ->
        packCard.writeToParcel(out, flags)
      }
    }

    class CardsPacksCreator : Parcelable.Creator<CardsPacks> {
      override fun createFromParcel(parcel: Parcel): CardsPacks {
        val packsQuantity = parcel.readInt() // Lire le quantity de packs

        val cardsCount = parcel.readInt() // Nombre de cartes
        val packCardsList = ArrayList<PackCard>(cardsCount)

        for (i in 0 until cardsCount) {
          // Each call consumes one card's int and string, which leaves the parcel positioned at
          // the next card.
          packCardsList.add(PackCard.CREATOR.createFromParcel(parcel))
        }

        return CardsPacks(packsQuantity, packCardsList) // Créer CardsPacks avec packs quantity et liste des cartes
      }

      override fun newArray(size: Int): Array<CardsPacks?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<CardsPacks> = CardsPacksCreator()
    }

  }


  /**
   * The parcel holds three strings in the order id, thumbnailUrl, name, and each is read back with
   * !! because none may be null.
   */
  data class BranodorAsset(
    val id: String,
    val thumbnailUrl: String,
    val name: String
  ): Reward() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel,flags: Int) {
      out.writeString(id)
      out.writeString(thumbnailUrl)
      out.writeString(name)
    }

    class BranodorAssetCreator : Parcelable.Creator<BranodorAsset> {
      override fun createFromParcel(parcel: Parcel): BranodorAsset {
        return BranodorAsset(
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!
        )
      }

      override fun newArray(size: Int): Array<BranodorAsset?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<BranodorAsset> = BranodorAssetCreator()
    }
  }


  /**
   * The parcel holds the quantity, then the rarity name. Rarity here is a different type from
   * CardRarity and is read back with Rarity.valueOf.
   */
  data class BranodorAssetPacks(
    val quantity: Int,
    val rarity: Rarity
  ) : Reward() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(quantity)
      out.writeString(rarity.name)
    }

    class BranodorAssetPacksCreator : Parcelable.Creator<BranodorAssetPacks> {
      override fun createFromParcel(parcel: Parcel): BranodorAssetPacks {
        return BranodorAssetPacks(
          parcel.readInt(),
          Rarity.valueOf(parcel.readString()!!)
        )
      }

      override fun newArray(size: Int): Array<BranodorAssetPacks?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<BranodorAssetPacks> = BranodorAssetPacksCreator()
    }
  }

}
