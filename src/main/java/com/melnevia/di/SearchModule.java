/*
 * A Dagger module with no bindings; including it contributes nothing.
 */
package com.melnevia.di;

import dagger.Module;

@Module
public class SearchModule {
}
