package app.notif.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.manufacturer.vendor.AsusVendor;
import app.manufacturer.vendor.DeviceManufacture;
import app.manufacturer.vendor.HuaweiVendor;
import app.manufacturer.vendor.LenovoVendor;
import app.manufacturer.vendor.OnePlusVendor;
import app.manufacturer.vendor.OtherVendor;
import app.manufacturer.vendor.SamsungVendor;
import app.manufacturer.vendor.XiaomiVendor;

import java.util.List;

public final class SettingsViewModel extends ViewModel {

    public final m.a.s_2 job = h.a.a.a.v0.m.l1.a.c(null, 1, null);
    public final MutableLiveData<List<DeviceManufacture>> items;

    @Override
    public void onCleared() {
        super.onCleared();

        h.a.a.a.v0.m.l1.a.m(job, null, 1, null);
    }

    /**
     * LiveData.setValue below must run on the main thread, so this constructor must be called
     * there.
     */
    public SettingsViewModel(Context context) {
        super();
        h.a.a.a.v0.m.l1.a.b(m.a.m0.a().plus(job));
        this.items = new MutableLiveData<>();
        // Array order is the order the items are published; OtherVendor is always last.
        DeviceManufacture[] manufactures = new DeviceManufacture[]{new SamsungVendor(), new AsusVendor(), new XiaomiVendor(), new HuaweiVendor(), new OnePlusVendor(), new LenovoVendor(), new OtherVendor()};
        MutableLiveData<List<DeviceManufacture>> liveItems = this.items;
        liveItems.setValue(o.a.b.b.g.h_2.w3(manufactures));
    }
}
