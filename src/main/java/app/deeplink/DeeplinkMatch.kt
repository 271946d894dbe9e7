package app.deeplink

/**
 * What a [DeeplinkMatcher] or a provider yields for a deeplink it handles; the screens tell the
 * matches apart by type.
 */
interface DeeplinkMatch
