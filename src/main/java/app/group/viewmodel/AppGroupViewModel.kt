package app.group.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.notif.dao.AppGroupDao
import app.notif.viewmodel.AppPreferences
import com.teltebex.notif.data.AppGroup

/**
 * The group counter settings: every group, and the ids (as strings, in packageNames) of the
 * groups whose counters the summary notification shows, starting from the stored choice.
 */
class AppGroupViewModel(appGroupDAO: AppGroupDao) : ViewModel() {
    val groups: LiveData<List<AppGroup>> = appGroupDAO.getEditableGroups()
    val packageNames: MutableList<String> = ArrayList(AppPreferences.getInstance().groupCounterList)
}
