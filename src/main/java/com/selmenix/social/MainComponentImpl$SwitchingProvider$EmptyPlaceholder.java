/*
 * Empty marker type; SwitchingProvider case 5 returns a new instance.
 */
package com.selmenix.social;

public final class MainComponentImpl$SwitchingProvider$EmptyPlaceholder {}
