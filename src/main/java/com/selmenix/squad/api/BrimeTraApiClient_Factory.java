/*
 * Supplies BrimeTraApiClient instances through dagger's Provider interface, built from a
 * PubNubProvider and a JsonCodec. create only stores the two providers, and get passes their
 * values to newInstance, which calls the client constructor.
 */
package com.selmenix.squad.api;

import messaging.PubNubProvider;

import json.JsonCodec;

import dagger.internal.Provider;

public final class BrimeTraApiClient_Factory implements Provider<BrimeTraApiClient> {
  private final Provider<PubNubProvider> pubnubProvider;

  private final Provider<JsonCodec> jsonProvider;

  public BrimeTraApiClient_Factory(Provider<PubNubProvider> pubnubProvider,
      Provider<JsonCodec> jsonProvider) {
    this.pubnubProvider = pubnubProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public BrimeTraApiClient get() {
    // Nothing is cached here, so each get builds a new client and asks both providers again,
    // pubnub first, then json.
    return newInstance(pubnubProvider.get(), jsonProvider.get());
  }

  public static BrimeTraApiClient_Factory create(Provider<PubNubProvider> pubnubProvider,
      Provider<JsonCodec> jsonProvider) {
    return new BrimeTraApiClient_Factory(pubnubProvider, jsonProvider);
  }

  public static BrimeTraApiClient newInstance(PubNubProvider pubnub, JsonCodec json) {
    return new BrimeTraApiClient(pubnub, json);
  }
}
