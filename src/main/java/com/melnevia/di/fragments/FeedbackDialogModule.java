/*
 * Wires injection for FeedbackDialog: a subcomponent using the dialog package's own module, whose
 * builder is bound into the AndroidInjector factory map under FeedbackDialog's class. The
 * dispatching injector uses that entry to seed and inject each dialog instance.
 */
package com.melnevia.di.fragments;

import com.melnevia.dialog.feedback.FeedbackDialog;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FeedbackDialogModule.FeedbackDialogSubcomponent.class)
public abstract class FeedbackDialogModule {
  private FeedbackDialogModule() {}

  /**
   * The module is named by its full package because it shares its simple name with this enclosing
   * class, and a plain name would resolve to this class instead.
   */
  @Subcomponent(modules = com.melnevia.dialog.feedback.FeedbackDialogModule.class)
  public interface FeedbackDialogSubcomponent extends AndroidInjector<FeedbackDialog> {
    @Subcomponent.Builder public abstract class FeedbackDialogSubcomponentBuilder
        extends AndroidInjector.Builder<FeedbackDialog> {}
  }

  @Binds
  @ClassKey(FeedbackDialog.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindFeedbackDialogInjectorFactory(
      FeedbackDialogSubcomponent.FeedbackDialogSubcomponentBuilder builder);
}
