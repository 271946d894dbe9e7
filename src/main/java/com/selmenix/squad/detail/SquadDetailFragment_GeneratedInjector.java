/*
 * Interface the fragment component implements to fill SquadDetailFragment's fields.
 */
package com.selmenix.squad.detail;

public interface SquadDetailFragment_GeneratedInjector {
  void injectSquadDetailFragment(SquadDetailFragment squadDetailFragment);
}
