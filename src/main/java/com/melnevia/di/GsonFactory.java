/*
 * Supplies Gson by calling GsonModule.provideGson on each get(). The factory keeps no instance
 * itself, and a null Gson fails with a NullPointerException carrying the message.
 */
package com.melnevia.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  private final GsonModule module;

  public GsonFactory(GsonModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonFactory create(GsonModule module) {
    return new GsonFactory(module);
  }

  public static Gson provideGson(GsonModule module) {
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
