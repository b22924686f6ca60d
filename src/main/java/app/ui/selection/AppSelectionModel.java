/*
 * Tracks which apps the user has picked. toggleApp flips an app's selected flag and adds or
 * removes its package in selectedPackages. It also drives two LiveData values: one says whether
 * the selection UI is shown, the other whether anything is selected. Nothing is written to the
 * database, and loadAppNames always returns null.
 */
package app.ui.selection;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.settings.AppSettingViewModel;
import app.notif.dao.AppDao;
import app.search.AppSearchBase;

import com.teltebex.notif.data.App;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a ViewModel that manages a list of apps and handles the selection of the apps.
 * It uses LiveData for its observable properties.
 */
public final class AppSelectionModel extends AppSettingViewModel {
    public LiveData<Boolean> isSelectionVisibleLive;
    public MutableLiveData<Boolean> isSelectionVisible;
    public LiveData<Boolean> hasSelectionFlagLive;
    public MutableLiveData<Boolean> hasSelectionFlag;
    /**
     * Holds each package at most once, since toggleApp adds a package only when it is absent.
     */
    public List<String> selectedPackages = new ArrayList<>();

    public AppSelectionModel(Context context, AppDao appDao, AppSearchBase appSearchBase) {
        super(context, appDao, null, appSearchBase);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (appDao == null) {
            Intrinsics.checkNotNullParameter(null, "appDao");
            throw null;
        }
        // Each read-only LiveData field is the same object as its mutable twin, so observers see
        // every setValue; both start with no value.
        this.isSelectionVisibleLive = isSelectionVisible = new MutableLiveData<>();
        this.hasSelectionFlagLive = hasSelectionFlag = new MutableLiveData<>();
    }

    @Override
    public void toggleApp(App app) {
        app.setSelected(!app.isSelected());
        if (!selectedPackages.contains(app.getPackageName())) {
            selectedPackages.add(app.getPackageName());
        } else if (selectedPackages.contains(app.getPackageName())) {
            selectedPackages.remove(app.getPackageName());
        }

        // Example: picking A gives [A], shows the selection UI and sets the flag. Removing A
        // empties the list, and because the flag was true the UI is hidden and the flag is set to
        // false.
        if (!selectedPackages.isEmpty()) {
            if (Intrinsics.areEqual(isSelectionVisible.getValue(), Boolean.FALSE) || isSelectionVisible.getValue() == null) {
                isSelectionVisible.setValue(true);
            }
            hasSelectionFlag.setValue(true);
        } else if (Intrinsics.areEqual(hasSelectionFlag.getValue(), Boolean.TRUE) || hasSelectionFlag.getValue() == null) {
            if (Intrinsics.areEqual(isSelectionVisible.getValue(), Boolean.TRUE)) {
                isSelectionVisible.setValue(false);
            }
            hasSelectionFlag.setValue(false);
        }
    }

    @Override
    public Object loadAppNames(Continuation<? super List<String>> continuation) {
        return null;
    }

}
