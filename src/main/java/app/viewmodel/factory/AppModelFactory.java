package app.viewmodel.factory;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.notif.dao.AppDao;
import app.notif.dao.AppGroupDao;
import app.data.settings.AppGroupSettingModel;
import app.data.settings.AppSettingViewModel;
import app.data.settings.BlockAppSettingModel;
import app.data.settings.ChatAppSettingModel;
import app.data.settings.FavoriteAppSettingModel;
import app.data.settings.SaveAppSettingModel;
import app.search.FilteredAppSearch;
import app.search.FilteredAppSearchAlt;
import app.search.PrioritySearch;
import app.search.PrioritySearchAlt;
import app.search.PrioritySearchWithIndex;

/**
 * Builds the per-list app setting models. Each pairs appDao with its own search helper; only the
 * group model also gets appGroupDao.
 */
public final class AppModelFactory implements ViewModelProvider.Factory {

    public final Context context;

    public final AppDao appDao;
    public final AppGroupDao appGroupDao;

    /**
     * Context is stored unchecked. A null DAO ends construction with an exception before any field
     * is set.
     */
    public AppModelFactory(Context context, AppDao appDao, AppGroupDao appGroupDao) {
        if (appDao == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "appDAO");
            throw null;
        } else if (appGroupDao == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "appGroupDAO");
            throw null;
        } else {
            this.context = context;
            this.appDao = appDao;
            this.appGroupDao = appGroupDao;
        }
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        AppSettingViewModel viewModel;

        // Checks run in order and the first match wins. A request for a shared supertype such as
        // AppSettingViewModel therefore yields BlockAppSettingModel.
        if (modelClass.isAssignableFrom(BlockAppSettingModel.class)) {
            // A new search helper is built on every call, so two created models never share one.
            viewModel = new BlockAppSettingModel(context, appDao, new FilteredAppSearch(appDao));
        } else if (modelClass.isAssignableFrom(FavoriteAppSettingModel.class)) {
            viewModel = new FavoriteAppSettingModel(context, appDao, new PrioritySearchWithIndex(appDao));
        } else if (modelClass.isAssignableFrom(ChatAppSettingModel.class)) {
            viewModel = new ChatAppSettingModel(context, appDao, new PrioritySearch(appDao));
        } else if (modelClass.isAssignableFrom(SaveAppSettingModel.class)) {
            viewModel = new SaveAppSettingModel(context, appDao, new FilteredAppSearchAlt(appDao));
        } else if (modelClass.isAssignableFrom(AppGroupSettingModel.class)) {
            viewModel = new AppGroupSettingModel(context, appDao, appGroupDao, new PrioritySearchAlt(appDao));
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }

        @SuppressWarnings("unchecked")
        T result = (T) viewModel;
        return result;
    }
}
