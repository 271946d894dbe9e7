/*
 * Lets the base class ask the component to inject SquadMembersSettingsFragment.
 */
package com.selmenix.squad.settings.members;

public interface SquadMembersSettingsFragment_GeneratedInjector {
    void injectSquadMembersSettingsFragment(SquadMembersSettingsFragment squadMembersSettingsFragment);
}
