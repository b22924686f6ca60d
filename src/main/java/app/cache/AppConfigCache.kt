/*
 * Keeps an in-memory map from package name to App rows and answers per-package questions from it,
 * with a fixed default for any package not in the map. init and reInitCache start AppCacheLoader
 * on an IO coroutine in the shared scope to fill the map. updateAppConfig re-reads one row from
 * the database and adjusts the active, muted and saved counters by comparing it with the cached
 * copy before replacing that copy. The counters and timestamps are plain vars that the coroutines
 * in this object change.
 */
package app.cache

import android.content.Context
import com.teltebex.notif.data.App
import com.teltebex.notif.data.App.Companion.ConfigState
import com.teltebex.notif.data.database.NotifTrackerDatabase
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AppConfigCache {

    /**
     * Parent of every coroutine launched through scope, so cancelling it also cancels pending
     * loads and updates.
     */
    val parentJob = Job()
    val scope = CoroutineScope(Dispatchers.IO + parentJob)

    /**
     * Calling any lookup before this map is assigned throws UninitializedPropertyAccessException.
     * AppCacheLoader assigns it.
     */
    lateinit var mAppConfig:ConcurrentHashMap<String, App>
    var pendingPackage:String? = null

    /**
     * Of these counters, activeCount, mutedCount and savedCount are changed here only by the
     * increments and decrements inside updateAppConfig.
     */
    @JvmField var activeCount:Int = 0
    var lastUpdated:String? = null
    @JvmField var savedCount:Int = 0
    var changeCount:Int = 0
    var lastChanged:String? = null
    @JvmField var mutedCount:Int = 0

    /**
     * A known package delegates to App.getAppConfigState; an unknown one gets
     * App.DEFAULT_APP_CONFIG_STATE instead of null.
     */
    fun getConfigState(packageName:String?):ConfigState{
        if(mAppConfig.containsKey(packageName)){
            return mAppConfig[packageName]!!.getAppConfigState()
        }
        return App.DEFAULT_APP_CONFIG_STATE
    }

    fun init(context: Context?){
        scope.launch {
            withContext(Dispatchers.IO) {
                // The loader is run by calling invokeSuspend directly with Unit, on the IO
                // dispatcher.
                AppCacheLoader(context, null).invokeSuspend(Unit)
            }
        }
    }

    /**
     * An uncached package counts as not muted; a cached one is muted when its showNotif is false.
     */
    fun isNotifMuted(packageName:String):Boolean{
        return if(mAppConfig.containsKey(packageName)){
            !mAppConfig[packageName]!!.showNotif
        } else {
            false
        }
    }

    /**
     * Unlike the other lookups, an uncached package defaults to true, so it is treated as saved
     * until its row is cached.
     */
    fun isSaved(packageName:String):Boolean{
        return if(mAppConfig.containsKey(packageName)){
            mAppConfig[packageName]!!.save
        } else {
            true
        }
    }

    fun isChatApp(packageName:String):Boolean{
        return if(mAppConfig.containsKey(packageName)){
            mAppConfig[packageName]!!.isChatApp
        } else {
            false
        }
    }

    /**
     * Same body as init but takes a non-null Context; each call starts another full reload.
     */
    fun reInitCache(context: Context){
        scope.launch {
            withContext(Dispatchers.IO) {
                AppCacheLoader(context, null).invokeSuspend(Unit)
            }
        }
    }

    fun updateAppConfig(context: Context, packageName:String){
        scope.launch {
            withContext(Dispatchers.IO) {
                val dbApp = NotifTrackerDatabase.getInstance(context).appDao().findAppByPackage(packageName)
                if(dbApp != null) {
                    // The cached copy from before this update; comparing it with dbApp decides
                    // every counter change below.
                    val old = mAppConfig[packageName]
                    // First sighting of a non-removed package: the row is marked showable in the
                    // database and counted as active. The cached copy takes the same change.
                    if(old == null && !dbApp.removed){ //not cached yet, count it as a new active app
                        NotifTrackerDatabase.getInstance(context).appDao().updateCanShowNotif(packageName, 1)
                        dbApp.canShowNotif = true
                        activeCount++
                        if(!dbApp.showNotif){
                            mutedCount++
                        }
                        if(dbApp.save){
                            savedCount++
                        }
                    }
                    // Example: cached row canShowNotif true, showNotif true, save false; database
                    // row now showNotif false, save true. canShowNotif is unchanged, so the else
                    // branch runs: mutedCount +1 and savedCount +1.
                    if (old != null){
                        when {
                            // A flip to true adds one active app and counts muted and saved from
                            // the new row; a flip to false changes no counter. Other field changes
                            // in the same update are not counted.
                            old.canShowNotif != dbApp.canShowNotif ->{ //canShowNotif changed, only care about this
                                if(dbApp.canShowNotif) {
                                    activeCount++
                                    if(!dbApp.showNotif){
                                        mutedCount++
                                    }
                                    if(dbApp.save){
                                        savedCount++
                                    }
                                }
                            }
                            else ->{
                                if(old.showNotif != dbApp.showNotif && dbApp.canShowNotif) { //if old != dbApp for some val and canShowNotif, update count
                                    if(!dbApp.showNotif){
                                        mutedCount++
                                    } else {
                                        mutedCount--
                                    }
                                }
                                if(old.save != dbApp.save && dbApp.canShowNotif) { //if old != dbApp for some val and canShowNotif, update count
                                    if(dbApp.save){
                                        savedCount++
                                    } else {
                                        savedCount--
                                    }
                                }
                                // The saved and muted counters move by the new row's values
                                // whatever canShowNotif is, while activeCount moves only when
                                // canShowNotif is true.
                                if(old.removed != dbApp.removed){ //removed state changed
                                    if(!dbApp.removed){ //restored, increase counters
                                        if(dbApp.save){
                                            savedCount++
                                        }
                                        if(!dbApp.showNotif){
                                            mutedCount++
                                        }
                                    }
                                    if(dbApp.removed){ //just deleted, decrease counters
                                        if(dbApp.save){
                                            savedCount--
                                        }
                                        if(!dbApp.showNotif){
                                            mutedCount--
                                        }
                                    }
                                    if(dbApp.canShowNotif){
                                        if(dbApp.removed){ //just deleted, so one active lesser
                                            activeCount--
                                        } else {
                                            activeCount++
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The entry is replaced after the counting, so the next update compares
                    // against this row. When the database has no row, the cache is left as it was.
                    mAppConfig[packageName] = dbApp
                }
            }
        }
    }

    override fun toString():String{
        return mAppConfig.toString()
    }
}
