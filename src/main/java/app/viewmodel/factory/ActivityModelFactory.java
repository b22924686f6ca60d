/*
 * Gives a ViewModelProvider a new FollowTwitterViewModel built from the Activity stored at
 * construction, which is not null-checked; any other requested class throws
 * IllegalArgumentException.
 */
package app.viewmodel.factory;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.notif.viewmodel.FollowTwitterViewModel;

public final class ActivityModelFactory implements ViewModelProvider.Factory {

    public final Activity activity;

    public ActivityModelFactory(Activity activity) {
        this.activity = activity;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Also true for supertypes such as ViewModel, which then receive a FollowTwitterViewModel.
        if (modelClass.isAssignableFrom(FollowTwitterViewModel.class)) {
            @SuppressWarnings("unchecked") T result = (T) new FollowTwitterViewModel(activity);
            return result;
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
