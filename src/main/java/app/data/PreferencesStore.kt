package app.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import cardpack.CardPackPreference
import org.threeten.bp.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.Json as JsonStore

class PreferencesStore(
    context: Context,
    json: JsonStore,
) {

    val json: Json = json

    val dataStore: DataStore<Preferences> = context.dataStore

    /**
     * All three flows read the same dataStore.data stream.
     */
    val cardPacksFlow: Flow<Set<String>> = StringSetFlow(dataStore.data)

    val tutorialFlow: Flow<Boolean> = BooleanFlow(dataStore.data)

    val clubFlow: Flow<Set<CardPackPreference>> = SerializedSetFlow(dataStore.data, this)

    /** The card packs bought, with how often each, as the shop reads them. */
    val purchasedPacksFlow: Flow<Set<CardPackPreference>> get() = clubFlow

    /** Whether the onboarding tutorial is still to be shown, as the home screen reads it. */
    val data: Flow<Boolean> get() = tutorialFlow

    val dateTimeFlow: Flow<LocalDate?> = DateTimeFlow(dataStore.data, this)

    /** The day the club paywall was last shown on the home screen, or null when never. */
    val selvaTiaDateSeen: Flow<LocalDate?> = OptionalDateTimeFlow(dataStore.data)

    suspend fun clearOnboarding() {
        dataStore.edit { ResetFlagAction()(it) }
    }

    suspend fun clearSelvaTia() {
        dataStore.edit(SaveLastSeenDateAction())
    }

    suspend fun addStringToSet(value: String) {
        AddStringToSetAction(this, value)()
    }

    suspend fun saveCardPackPurchase(id: String, endDate: String) {
        IncrementInvitationCountAction(this, id, endDate)()
    }

    /**
     * Key names are the stored entry names; renaming one leaves data saved under the old name
     * unread.
     */
    companion object {
        /**
         * Set of bundle ids that have been seen.
         */
        val seenBundleIdsKey = stringSetPreferencesKey("bundle_seen_ids")

        val userCardPacksKey = stringPreferencesKey("user_card_packs")

        val onboardingTutorialKey = stringPreferencesKey("onboarding_tutorial")

        val mustDisplayTutorialKey = booleanPreferencesKey("must_display_tutorial")

        val selvaTiaHomeSeenKey = stringPreferencesKey("club_zalvafen_home_seen")
    }

}
