/*
 * Declares the injection entry point that Hilt_SquadSettingsFragment reaches by casting its
 * component.
 */
package com.selmenix.squad.settings;

public interface SquadSettingsFragment_GeneratedInjector {
  void injectSquadSettingsFragment(SquadSettingsFragment squadSettingsFragment);
}
