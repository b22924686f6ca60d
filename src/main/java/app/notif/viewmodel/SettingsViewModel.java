/*
 * Publishes a fixed list of seven DeviceManufacture entries as LiveData, with a job that onCleared
 * cancels.
 */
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

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class SettingsViewModel extends ViewModel {

    public final CompletableJob job = JobKt.Job(null);
    public final MutableLiveData<List<DeviceManufacture>> items;

    @Override
    public void onCleared() {
        super.onCleared();

        job.cancel((CancellationException) null);
    }

    public SettingsViewModel(Context context) {
        super();
        CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));
        this.items = new MutableLiveData<>();
        // Observers receive the entries in this order, with OtherVendor last.
        DeviceManufacture[] manufactures = new DeviceManufacture[]{new SamsungVendor(), new AsusVendor(), new XiaomiVendor(), new HuaweiVendor(), new OnePlusVendor(), new LenovoVendor(), new OtherVendor()};
        MutableLiveData<List<DeviceManufacture>> liveItems = this.items;
        // Arrays.asList gives a fixed-size list backed by the array, so elements can be replaced
        // but add or remove throws UnsupportedOperationException. setValue also requires the
        // constructor to run on the main thread.
        liveItems.setValue(Arrays.asList(manufactures));
    }
}
