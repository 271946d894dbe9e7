/*
 * Supplies GetSquadItemUiState through the Provider interface. Each get takes a Context and the
 * squads repository from their providers and passes them, in that order, to newInstance, which
 * calls the constructor. Each get therefore returns a new use case.
 */
package com.selmenix.squad.usecases;

import android.content.Context;

import app.squads.SquadsRepository;

import dagger.internal.Provider;

public final class GetSquadItemUiState_Factory implements Provider<GetSquadItemUiState> {
  private final Provider<Context> contextProvider;

  private final Provider<SquadsRepository> squadManagerProvider;

  public GetSquadItemUiState_Factory(Provider<Context> contextProvider,
      Provider<SquadsRepository> squadManagerProvider) {
    this.contextProvider = contextProvider;
    this.squadManagerProvider = squadManagerProvider;
  }

  @Override
  public GetSquadItemUiState get() {
    return newInstance(contextProvider.get(), squadManagerProvider.get());
  }

  public static GetSquadItemUiState_Factory create(Provider<Context> contextProvider,
      Provider<SquadsRepository> squadManagerProvider) {
    return new GetSquadItemUiState_Factory(contextProvider, squadManagerProvider);
  }

  /**
   * Static path that builds the use case from a context and repository the caller already holds.
   */
  public static GetSquadItemUiState newInstance(Context context, SquadsRepository squadManager) {
    return new GetSquadItemUiState(context, squadManager);
  }
}
