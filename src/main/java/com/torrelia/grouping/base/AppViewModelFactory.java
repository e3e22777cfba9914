/*
 * One factory is built on first request and kept in a static field. create matches the requested
 * class against the three model classes in turn, passing the stored Application and, for the
 * send-log model, a new DeviceListSource.
 */
package com.torrelia.grouping.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.torrelia.care.viewer.feedback.SendLogViewModel;
import com.torrelia.grouping.ui.GroupVideoViewModel;
import com.torrelia.grouping.ui.add_grouping.AddGroupingViewModel;

import datasource.DeviceListSource;

/**
 * The app's one view-model factory: builds the view models that take the Application (and, for
 * the send-log list, its device source). One instance serves the whole process.
 */
public class AppViewModelFactory implements ViewModelProvider.Factory {

    /**
     * volatile keeps the double-checked lock below from handing another thread a half-built
     * factory.
     */
    private static volatile AppViewModelFactory instance;

    private final Application application;

    private AppViewModelFactory(Application application) {
        this.application = application;
    }

    public static AppViewModelFactory getInstance(Application application) {
        if (instance == null) {
            synchronized (AppViewModelFactory.class) {
                if (instance == null) {
                    // Only the first caller's Application is kept; later arguments are ignored.
                    instance = new AppViewModelFactory(application);
                }
            }
        }
        return instance;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom matches when the requested class is this model class or one of its
        // supertypes.
        if (modelClass.isAssignableFrom(AddGroupingViewModel.class)) {
            return (T) new AddGroupingViewModel(application);
        } else if (modelClass.isAssignableFrom(GroupVideoViewModel.class)) {
            return (T) new GroupVideoViewModel(application);
        } else if (modelClass.isAssignableFrom(SendLogViewModel.class)) {
            return (T) new SendLogViewModel(application, new DeviceListSource());
        }
        // Any other class fails here instead of returning null.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
