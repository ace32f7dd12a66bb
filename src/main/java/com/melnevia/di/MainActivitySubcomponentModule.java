/*
 * Registers an injector subcomponent for MainActivity by hand. The subcomponent declares
 * ProfileModule and eight fragment provider modules, and its Builder is bound into the multibound
 * map of injector factories keyed by MainActivity.class, which dagger-android looks up when
 * MainActivity is injected.
 */
package com.melnevia.di;

import com.melnevia.di.fragments.ChatPhrendsFragmentProvider;
import com.melnevia.di.fragments.FeedbackDialogProvider;
import com.melnevia.di.fragments.SearchFragmentProvider;
import com.melnevia.di.fragments.SettingsFragmentProvider;
import com.melnevia.di.fragments.ShowProfileFragmentProvider;
import com.melnevia.di.fragments.SocialPhotosRootFragmentProvider;
import com.melnevia.di.fragments.StarredFragmentProvider;
import com.melnevia.di.fragments.UserProfileFragmentProvider;
import com.melnevia.screens.main.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivitySubcomponentModule.MainActivitySubcomponent.class)
public abstract class MainActivitySubcomponentModule {

    /**
     * Private constructor: the module carries only abstract bindings and cannot be instantiated.
     */
    private MainActivitySubcomponentModule() {
    }

    /**
     * Binding the Builder as an AndroidInjector.Factory works because AndroidInjector.Builder
     * implements that interface.
     */
    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bindMainActivityInjector(MainActivitySubcomponent.Builder builder);

    /**
     * The same module list appears on bindMainActivity in ActivityBindingModule.
     */
    @Subcomponent(modules = {ProfileModule.class,
            SearchFragmentProvider.class,
            StarredFragmentProvider.class,
            ChatPhrendsFragmentProvider.class,
            ShowProfileFragmentProvider.class,
            UserProfileFragmentProvider.class,
            SettingsFragmentProvider.class,
            FeedbackDialogProvider.class,
            SocialPhotosRootFragmentProvider.class
    })
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MainActivity> {
        }
    }
}
