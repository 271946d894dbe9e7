/*
 * Supplies CustomiseSquadViewModel through the Provider interface. The constructor stores the four
 * providers. Each get asks every provider for one value and passes them to newInstance, which
 * calls the constructor, so each get returns a new view model.
 */
package com.selmenix.squad.ui.create;

import android.content.Context;

import app.logging.Analytics.TrackingEventListener;

import app.squad2.SquadRepository;

import app.squads.SquadsRepository;

import dagger.internal.Provider;

public final class CustomiseSquadViewModel_Factory implements Provider<CustomiseSquadViewModel> {
  private final Provider<Context> appContextProvider;

  /**
   * Holds the SquadRepository provider, a type separate from the SquadsRepository provider below;
   * the two fill different constructor slots.
   */
  private final Provider<SquadRepository> squadApiClientProvider;

  private final Provider<TrackingEventListener> trackingServiceProvider;

  private final Provider<SquadsRepository> squadManagerProvider;

  public CustomiseSquadViewModel_Factory(Provider<Context> appContextProvider,
      Provider<SquadRepository> squadApiClientProvider,
      Provider<TrackingEventListener> trackingServiceProvider,
      Provider<SquadsRepository> squadManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.squadApiClientProvider = squadApiClientProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.squadManagerProvider = squadManagerProvider;
  }

  @Override
  public CustomiseSquadViewModel get() {
    return newInstance(appContextProvider.get(), squadApiClientProvider.get(), trackingServiceProvider.get(), squadManagerProvider.get());
  }

  /**
   * Static shortcut for the constructor, with no checks of its own.
   */
  public static CustomiseSquadViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<SquadRepository> squadApiClientProvider,
      Provider<TrackingEventListener> trackingServiceProvider,
      Provider<SquadsRepository> squadManagerProvider) {
    return new CustomiseSquadViewModel_Factory(appContextProvider, squadApiClientProvider, trackingServiceProvider, squadManagerProvider);
  }

  /**
   * Argument order must match the CustomiseSquadViewModel constructor: context, SquadRepository,
   * tracking listener, then SquadsRepository.
   */
  public static CustomiseSquadViewModel newInstance(Context appContext,
      SquadRepository squadApiClient, TrackingEventListener trackingService,
      SquadsRepository squadManager) {
    return new CustomiseSquadViewModel(appContext, squadApiClient, trackingService, squadManager);
  }
}
