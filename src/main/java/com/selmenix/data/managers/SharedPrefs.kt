/*
 * Stores app state in one private SharedPreferences file called "shared_prefs". Strings, ints and
 * string sets go in directly. Poke ids are stored as a JSON list through a Jackson mapper, and the
 * bag and collection sets as JSON through the injected kotlinx Json. Writes use edit()…apply(),
 * which queues them asynchronously, while later reads in the same process already see the new
 * value. On absent data the readers return defaults (0, an empty string, an empty set or list, or
 * Selmenix), and JSON decode failures are reported before the read falls back to empty.
 */
package com.selmenix.data.managers

import android.content.Context
import android.content.SharedPreferences

import androidx.annotation.Keep

import bags.LocalBag
import bags.LocalContentBag

import app.data.collections.LocalCollection

import app.data.PrefModelListTypeRef
import app.logging.reportFailure

import com.bugsnag.android.Bugsnag
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import odds.OddFormat

class SharedPrefs(
    context: Context,
    private val json: Json
) {

    /**
     * Unknown JSON properties are skipped instead of failing the read, so stored poke entries that
     * carry extra fields still decode.
     */
    private val mapper: ObjectMapper = jacksonObjectMapper().apply {
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }

    /**
     * All companion keys index into this one file, so two constants with the same string would
     * overwrite each other's data.
     */
    val prefs: SharedPreferences = context.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE)

    /** [prefs] under the names the squad, feed and bet code read it by. */
    val sharedPrefs: SharedPreferences get() = prefs
    val sharedPreferences: SharedPreferences get() = prefs

    /**
     * Returns null rather than an empty string when the key was never written.
     */
    fun getString(key: String): String? = prefs.getString(key, null)

    fun setPref(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    /**
     * Returns 0 both when the key is unset and when 0 was stored, so callers cannot tell the two
     * apart.
     */
    fun getDiamondsForOtp(): Int = prefs.getInt(DIAMONDS_FOR_OTP_KEY, 0)

    fun setDiamondsForOtp(value: Int) {
        prefs.edit().putInt(DIAMONDS_FOR_OTP_KEY, value).apply()
    }

    /**
     * This class has no setter for TOTAL_BET, so the value stays 0 until other code writes it.
     */
    fun getTotalBet(): Int = prefs.getInt(TOTAL_BET_KEY, 0)

    /**
     * An absent or empty value returns an empty list without parsing. On a decode failure the raw
     * stored JSON is sent to Bugsnag and an empty list is returned, while the bad value stays
     * stored and fails again on the next read.
     */
    fun getPokeIds(): List<Model> {
        val pidsJson = prefs.getString(POKE_IDS_KEY, "") ?: ""
        if (pidsJson.isEmpty()) {
            return listOf()
        }
        return try {
            mapper.readValue(pidsJson, PrefModelListTypeRef())
        } catch (e: Exception) {
            Bugsnag.getClient().notify(Exception("SHARED_PREFS json exception => $pidsJson", e.cause), null)
            listOf()
        }
    }

    /**
     * Replaces the whole list with a JSON array such as [{"publicId":"a","date":"d"}].
     */
    fun setPokeIds(value: List<Model>) {
        prefs.edit().putString(POKE_IDS_KEY, mapper.writeValueAsString(value)).apply()
    }

    /**
     * An absent key returns Selmenix at once, without scanning the enum constants.
     */
    fun getOddType(): OddFormat {
        val oddName = prefs.getString(ODD_FORMAT_KEY, null) ?: return OddFormat.Selmenix
        // Matched by enum constant name, so renaming a constant makes stored values fall back to
        // Selmenix, as an unknown or absent name does.
        return OddFormat.values().firstOrNull { it.name == oddName } ?: OddFormat.Selmenix
    }

    /**
     * Stores the constant's name, which is the string getOddType matches against.
     */
    fun setOddType(format: OddFormat) {
        prefs.edit().putString(ODD_FORMAT_KEY, format.name).apply()
    }

    /** Where the Compose main screen resumes: home for a registered user (a stored token), none (onboarding) otherwise. */
    fun getLastRoute(): String = getUserToken()

    /**
     * An empty string means no token has been stored.
     */
    fun getUserToken(): String {
        return prefs.getString(USER_TOKEN_KEY, "") ?: ""
    }

    fun setUserToken(token: String) {
        prefs.edit().putString(USER_TOKEN_KEY, token).apply()
    }

    /**
     * The returned set comes from SharedPreferences and must not be modified; copy it before
     * changing it and pass the copy to setShopDailyDeals.
     */
    fun getShopDailyDeals(): Set<String> {
        return prefs.getStringSet(SHOP_DAILY_DEALS, setOf()) ?: setOf()
    }

    fun setShopDailyDeals(value: Set<String>) {
        prefs.edit().putStringSet(SHOP_DAILY_DEALS, value).apply()
    }

    fun getShopDailyDealsPurchased(): Set<String> {
        return prefs.getStringSet(SHOP_DAILY_DEALS_PURCHASED, setOf()) ?: setOf()
    }

    /** Ids of the shop's card packs already seen; the shop writes them as SHOP_CARD_PACKS. */
    fun getNewPacks(): Set<String> = prefs.getStringSet("SHOP_CARD_PACKS", setOf()) ?: setOf()

    /** Ids of the seasons already seen; the shop writes them as NEW_SEASONS. */
    fun getNewSeasons(): Set<String> = prefs.getStringSet("NEW_SEASONS", setOf()) ?: setOf()

    /** The stored sets in the property form the shop screens use. */
    val shopDailyDeals: Set<String> @JvmName("shopDailyDealsSet") get() = getShopDailyDeals()

    val shopDailyDealsPurchased: Set<String> @JvmName("shopDailyDealsPurchasedSet") get() = getShopDailyDealsPurchased()

    /**
     * Both directions go through JSON, so a failed encode in the setter leaves the previously
     * stored bags unchanged.
     */
    var contentsBags: Set<LocalContentBag>
        @JvmName("contentsBagsSet") get() = getContentsBags()
        @JvmName("contentsBagsSet") set(value) = setContentsBags(value)

    fun getShopCollectionSubscriptions(): Set<String> {
        return prefs.getStringSet(SHOP_COLLECTION_SUBSCRIPTIONS, setOf()) ?: setOf()
    }

    /**
     * runCatching covers only the decode. An empty stored string succeeds with null and becomes an
     * empty set without a report, whereas malformed JSON is reported and also becomes an empty
     * set.
     */
    fun getNewBags(): Set<LocalBag> {
        val bagsJson = prefs.getString(NEW_BAGS, "") ?: ""
        val result = runCatching {
            if (bagsJson.isNotEmpty()) {
                json.decodeFromString<Set<LocalBag>>(bagsJson)
            } else {
                null
            }
        }
        result.reportFailure()

        return result.getOrNull() ?: setOf()
    }

    fun setNewBags(value: Set<LocalBag>) {
        // As for the contents bags, nothing is written when encoding fails.
        runCatching { json.encodeToString(value) }.reportFailure()
            .onSuccess { prefs.edit().putString(NEW_BAGS, it).apply() }
    }

    /**
     * Follows the same decode-or-empty pattern as getNewBags, under NEW_COLLECTIONS; this class
     * has no writer for that key.
     */
    fun getNewCollections(): Set<LocalCollection> {
        val bagsJson = prefs.getString(NEW_COLLECTIONS, "") ?: ""
        val result = runCatching {
            if (bagsJson.isNotEmpty()) {
                json.decodeFromString<Set<LocalCollection>>(bagsJson)
            } else {
                null
            }
        }
        result.reportFailure()

        return result.getOrNull() ?: setOf()
    }

    /**
     * The encode failure is reported before onSuccess runs, and onSuccess is skipped on failure.
     */
    fun setContentsBags(value: Set<LocalContentBag>) {
        val result = runCatching {
            json.encodeToString(value)
        }

        result.reportFailure()

        result.onSuccess { string ->
            prefs.edit().putString(CONTENTS_BAGS, string).apply()
        }
    }

    /**
     * Reads what setContentsBags wrote; an absent key and undecodable JSON both yield an empty
     * set.
     */
    fun getContentsBags(): Set<LocalContentBag> {
        val bagsJson = prefs.getString(CONTENTS_BAGS, "") ?: ""
        val result = runCatching {
            if (bagsJson.isNotEmpty()) {
                json.decodeFromString<Set<LocalContentBag>>(bagsJson)
            } else {
                null
            }
        }
        result.reportFailure()

        return result.getOrNull() ?: setOf()
    }


    /**
     * Serialized as {"id":…, "value":…}. The defaults let Jackson build an instance even when a
     * field is missing.
     */
    @JsonAutoDetect
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class IntPrefModel(
        @field:JsonProperty("id")
        val id: String = "",
        @field:JsonProperty("value")
        val value: Int = 0
    )

    /**
     * Element type of the poke-id list; a missing publicId or date decodes as an empty string.
     */
    @JsonAutoDetect
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class Model(
        @field:JsonProperty("publicId")
        val publicId: String = "",
        @field:JsonProperty("date")
        val date: String = ""
    )

    /**
     * These strings are the stored key names, so changing one leaves the existing data unreachable
     * under the old name.
     */
    companion object {
        private const val DIAMONDS_FOR_OTP_KEY = "DIAMONDS_FOR_OTP"
        private const val POKE_IDS_KEY = "POKE_IDS"
        private const val USER_TOKEN_KEY = "USER_TOKEN"
        private const val TOTAL_BET_KEY = "TOTAL_BET"
        private const val ODD_FORMAT_KEY = "SELMENIX_ODD_TYPE"
        private const val SHOP_DAILY_DEALS = "SHOP_DAILY_DEALS"
        private const val SHOP_DAILY_DEALS_PURCHASED = "SHOP_DAILY_DEALS_PURCHASED"
        private const val SHOP_COLLECTION_SUBSCRIPTIONS = "SHOP_COLLECTION_SUBSCRIPTIONS"
        private const val NEW_BAGS = "NEW_BAGS"
        private const val NEW_COLLECTIONS = "NEW_COLLECTIONS"
        private const val CONTENTS_BAGS = "CONTENTS_BAGS"
    }
}
