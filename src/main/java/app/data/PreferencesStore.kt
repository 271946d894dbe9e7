package app.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import m80.Json
import m80.JsonStore

class PreferencesStore(
    context: Context,
    json: JsonStore,
) {

    val json: Json = json

    val dataStore: DataStore<Preferences> = context.dataStore

    /**
     * All three flows read the same dataStore.data stream.
     */
    val cardPacksFlow = StringSetFlow(dataStore.data)

    val tutorialFlow = BooleanFlow(dataStore.data)

    val clubFlow = SerializedSetFlow(dataStore.data, this)

    /**
     * Key names are the stored entry names; renaming one leaves data saved under the old name
     * unread.
     */
    companion object {
        /**
         * Set of bundle ids that have been seen.
         */
        val seenBundleIdsKey = Preferences.Key<Set<String>>("bundle_seen_ids")

        val userCardPacksKey = stringPreferencesKey("user_card_packs")

        val onboardingTutorialKey = stringPreferencesKey("onboarding_tutorial")

        val mustDisplayTutorialKey = Preferences.Key<Boolean>("must_display_tutorial")

        val selvaTiaHomeSeenKey = stringPreferencesKey("club_zalvafen_home_seen")
    }

}
