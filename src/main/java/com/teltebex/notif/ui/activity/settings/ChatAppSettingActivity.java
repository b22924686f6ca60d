/*
 * Lists chat apps with ChatAppAdapter; clicking a row toggles that app through a
 * ChatAppSettingModel view model. createAdapter is left empty, so this screen runs no extra setup
 * step and shows no dialog.
 */
package com.teltebex.notif.ui.activity.settings;

import kotlin.Unit;

import app.settings.base.AppSettingsActivity;
import app.manufacture.list.ChatAppAdapter;
import app.ui.listeners.AppClickListener;
import app.data.settings.AppSettingViewModel;
import app.data.settings.ChatAppSettingModel;

public final class ChatAppSettingActivity extends AppSettingsActivity {

    @Override
    public void setupViews() {
        adapter = new ChatAppAdapter(new AppClickListener(app -> {
            getViewModel().toggleApp(app);
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void createAdapter() {}

    @Override
    public Class<AppSettingViewModel> getModelClass() {
        return (Class<AppSettingViewModel>) (Class) ChatAppSettingModel.class;
    }

}
