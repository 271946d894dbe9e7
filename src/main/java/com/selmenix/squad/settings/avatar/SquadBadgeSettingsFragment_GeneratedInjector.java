/*
 * Lets the base class ask the component to inject SquadBadgeSettingsFragment.
 */
package com.selmenix.squad.settings.avatar;

public interface SquadBadgeSettingsFragment_GeneratedInjector {
    void injectSquadBadgeSettingsFragment(SquadBadgeSettingsFragment squadBadgeSettingsFragment);
}
