/*
 * Declares BaseComponent as a Matcher2 with no members of its own.
 */
package app.matcher

class BaseComponent : Matcher2
