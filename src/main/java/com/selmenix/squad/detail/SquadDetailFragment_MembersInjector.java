/*
 * Sets SquadDetailFragment's getCoreMecanics field to a DebugFlags value; injectMembers reads the
 * provider once per call and passes the value to the public static setter.
 */
package com.selmenix.squad.detail;

import app.debug.DebugFlags;

import dagger.internal.Provider;

import dagger.MembersInjector;

public final class SquadDetailFragment_MembersInjector implements MembersInjector<SquadDetailFragment> {
  private final Provider<DebugFlags> getCoreMecanicsProvider;

  public SquadDetailFragment_MembersInjector(Provider<DebugFlags> getCoreMecanicsProvider) {
    this.getCoreMecanicsProvider = getCoreMecanicsProvider;
  }

  public static MembersInjector<SquadDetailFragment> create(
      Provider<DebugFlags> getCoreMecanicsProvider) {
    return new SquadDetailFragment_MembersInjector(getCoreMecanicsProvider);
  }

  @Override
  public void injectMembers(SquadDetailFragment instance) {
    injectGetCoreMecanics(instance, getCoreMecanicsProvider.get());
  }

  public static void injectGetCoreMecanics(SquadDetailFragment instance,
      DebugFlags getCoreMecanics) {
    // Direct field write, so the field must not be private.
    instance.getCoreMecanics = getCoreMecanics;
  }
}
