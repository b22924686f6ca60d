package app.tracker.core.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.teltebex.notif.service.ScanSingleAppService;

/**
 * The receiver a ScanSingleAppService holds: a broadcast to it stops that service.
 */
public final class ScanServiceReceiver extends BroadcastReceiver {
    public final ScanSingleAppService service;

    public ScanServiceReceiver(ScanSingleAppService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        service.stopSelf();
    }
}
