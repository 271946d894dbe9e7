/*
 * Declares the callback that the fragment component uses to fill the injected members of a
 * SquadNameSettingsFragment.
 */
package com.selmenix.squad.settings.name;

public interface SquadNameSettingsFragment_GeneratedInjector {
    void injectSquadNameSettingsFragment(SquadNameSettingsFragment squadNameSettingsFragment);
}
