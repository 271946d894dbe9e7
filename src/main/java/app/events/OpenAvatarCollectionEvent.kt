package app.events

import app.logging.AnalyticsEvent

/**
 * Uses the same "collection id" key as ActivateBranodorCollectionEvent.
 */
class OpenAvatarCollectionEvent(collectionID: String) :
    AnalyticsEvent("open avatar collection", mapOf(
            "collection id" to collectionID
    ))
