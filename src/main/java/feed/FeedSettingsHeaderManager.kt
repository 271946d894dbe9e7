package feed

import kotlinx.coroutines.flow.MutableStateFlow

/** Which feed settings screen is showing, shared by the settings screens for the header's title and back button. */
class FeedSettingsHeaderManager {
    val headerSection = MutableStateFlow(HeaderSection.Categories)

    fun updateSection(section: HeaderSection) {
        headerSection.value = section
    }

    enum class HeaderSection {
        Categories,
        Teams,
        Settings,
    }
}
