package com.melnevia.fcm.service;

import com.melnevia.storage.MissedCallStore;

import di.api.InstanceProvider;

import injection.FieldInjector;

/**
 * Writes the repository field of the service directly, so that field must stay non-private and in
 * this package.
 */
public final
class FcmServiceMembersInjector implements FieldInjector<FirebaseMessagingService> {
  private final InstanceProvider<MissedCallStore> repositoryProvider;

  public FcmServiceMembersInjector(InstanceProvider<MissedCallStore> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static FieldInjector<FirebaseMessagingService> create(InstanceProvider<MissedCallStore> repositoryProvider) {
    return new FcmServiceMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FirebaseMessagingService instance) {
    // Asks the provider each time injectMembers runs.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(FirebaseMessagingService instance, MissedCallStore repository) {
    instance.repository = repository;
  }
}
