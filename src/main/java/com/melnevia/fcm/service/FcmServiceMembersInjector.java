/*
 * Dagger members injector that places a MissedCallStore into FirebaseMessagingService.
 * injectMembers takes a store from the provider and passes it to injectRepository, which writes
 * the field directly.
 */
package com.melnevia.fcm.service;

import com.melnevia.storage.MissedCallStore;

import javax.inject.Provider;

import dagger.MembersInjector;

public final
class FcmServiceMembersInjector implements MembersInjector<FirebaseMessagingService> {
  private final Provider<MissedCallStore> repositoryProvider;

  public FcmServiceMembersInjector(Provider<MissedCallStore> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FirebaseMessagingService> create(Provider<MissedCallStore> repositoryProvider) {
    return new FcmServiceMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FirebaseMessagingService instance) {
    // Asks the provider for a store on each injection, so whether instances are shared depends on
    // the provider's binding.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(FirebaseMessagingService instance, MissedCallStore repository) {
    // Assigns the field directly, so it must stay non-private and in this package for this code to
    // compile.
    instance.repository = repository;
  }
}
