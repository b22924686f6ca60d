/*
 * Each start either stops the service, when the intent is the notification's own dismiss action,
 * or goes foreground and restarts one polling loop on a main-looper handler. onDestroy cancels the
 * loop, so nothing opens after a dismiss.
 */
package app.tracker.core.service.monitor;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.teltebex.notif.R;

/**
 * Waits in the foreground (notification getDismissNotificationId, with a dismiss action) while the
 * user is in the system settings: once a second it checks shouldRun(), and when that holds it
 * opens getActivityToOpenClass() with getFlag() and stops.
 */
public abstract class BaseMonitorService extends Service {
   private static final long CHECK_INTERVAL_MS = 1000L;
   private final Handler handler = new Handler(Looper.getMainLooper());
   private final Runnable check = new Runnable() {
      @Override
      public void run() {
         if (shouldRun()) {
            startActivity(new Intent(BaseMonitorService.this, getActivityToOpenClass()).addFlags(getFlag()));
            stopSelf();
         } else {
            handler.postDelayed(this, CHECK_INTERVAL_MS);
         }
      }
   };

   public abstract Class<?> getActivityToOpenClass();

   public abstract int getDismissNotificationId();

   public abstract boolean shouldRun();

   /**
    * A service has no task of its own, so starting an activity from it needs
    * FLAG_ACTIVITY_NEW_TASK; subclasses may override this.
    */
   public int getFlag() {
      return Intent.FLAG_ACTIVITY_NEW_TASK;
   }

   @Override
   public IBinder onBind(Intent intent) {
      return null;
   }

   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
      // The dismiss action restarts this same service with the extra set, and the service then
      // stops without posting the notification again.
      if (intent != null && intent.getBooleanExtra("extra_action_from_notification", false)) {
         stopSelf();
         return START_NOT_STICKY;
      }
      Intent stopIntent = new Intent(this, getClass()).putExtra("extra_action_from_notification", true);
      // The request code is the notification id, so subclasses with different ids get separate
      // PendingIntents.
      PendingIntent stop = PendingIntent.getService(this, getDismissNotificationId(), stopIntent,
            PendingIntent.FLAG_UPDATE_CURRENT);
      startForeground(getDismissNotificationId(),
            new NotificationCompat.Builder(this, getString(R.string.monitor_service_notif_channel_id))
                  .setSmallIcon(R.drawable.ic_renew)
                  .setContentTitle(getString(R.string.notif_service_monitor_title))
                  .addAction(R.drawable.ic_stop, getString(R.string.notif_service_monitor_action_dismiss), stop)
                  .build());
      // Removing first means a second start command does not leave two checks running each second.
      handler.removeCallbacks(check);
      handler.post(check);
      return START_NOT_STICKY;
   }

   @Override
   public void onDestroy() {
      handler.removeCallbacks(check);
      stopForeground(true);
      super.onDestroy();
   }
}
