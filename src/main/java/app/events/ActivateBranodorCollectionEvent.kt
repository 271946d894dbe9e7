/*
 * Builds the "activate branodor collection notif" analytics event carrying the collection id.
 */
package app.events

import app.logging.AnalyticsEvent

class ActivateBranodorCollectionEvent(collectionID: String) :
    AnalyticsEvent("activate branodor collection notif", mapOf(
            "collection id" to collectionID
    ))
