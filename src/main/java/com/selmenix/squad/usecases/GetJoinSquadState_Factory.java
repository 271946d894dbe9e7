/*
 * Supplies GetJoinSquadState through the Provider interface. Each get takes a Context from
 * contextProvider and passes it to newInstance, which calls the constructor, so every get yields a
 * new use case.
 */
package com.selmenix.squad.usecases;

import android.content.Context;

import dagger.internal.Provider;

public final class GetJoinSquadState_Factory implements Provider<GetJoinSquadState> {
  private final Provider<Context> contextProvider;

  public GetJoinSquadState_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetJoinSquadState get() {
    return newInstance(contextProvider.get());
  }

  public static GetJoinSquadState_Factory create(Provider<Context> contextProvider) {
    return new GetJoinSquadState_Factory(contextProvider);
  }

  public static GetJoinSquadState newInstance(Context context) {
    return new GetJoinSquadState(context);
  }
}
