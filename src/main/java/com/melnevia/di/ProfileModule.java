/*
 * A Dagger module with no bindings, so including it adds nothing to a graph.
 */
package com.melnevia.di;

import dagger.Module;

@Module
public class ProfileModule {
}
