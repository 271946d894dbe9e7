package pagetracking

import app.logging.AnalyticsEvent

/** The private profile pager's pages, as its page views name them. */
enum class PageTab(val value: String) { Friends("friends"), Cards("cards"), Stats("stats") }

/** A page of the private profile pager was shown. */
class PageViewEvent(tab: PageTab) : AnalyticsEvent("profile page view", mapOf("tab" to tab.value))
