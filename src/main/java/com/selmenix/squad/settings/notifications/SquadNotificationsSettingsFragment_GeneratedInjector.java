/*
 * Declares the callback that the fragment component uses to fill the injected members of a
 * SquadNotificationsSettingsFragment.
 */
package com.selmenix.squad.settings.notifications;

public interface SquadNotificationsSettingsFragment_GeneratedInjector {
    void injectSquadNotificationsSettingsFragment(SquadNotificationsSettingsFragment squadNotificationsSettingsFragment);
}
