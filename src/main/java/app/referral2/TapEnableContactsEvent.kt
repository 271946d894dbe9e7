/*
 * Fixed analytics event for tapping to enable contacts; it carries only a name.
 */
package app.referral2

import app.logging.AnalyticsEvent

internal object TapEnableContactsEvent :
    AnalyticsEvent(name = "tap enable contacts")
