/*
 * Reloads the custom group whose id is the kind of groupSearchRepository and compares its package
 * list with the cached appGroup. If the list has changed, the new packages are pushed into each
 * repository that has the matching factory type. The new group is then stored, and search2 is
 * rerun with an empty query on the main thread. The refresh stops early if the repository, the
 * reloaded group or the previous group is null.
 */
package app.notif.viewmodel

import app.notif.dao.AppGroupDaoImpl
import app.notif.query.GroupAppsFactory
import app.notif.query.PackageGroupFactory
import app.notif.query.PackageNotifsFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshCustomGroupData(private val model: MainNotifsModel) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            val params = model.groupSearchRepository ?: return@withContext
            val groupId = params.kind
            // The cast throws ClassCastException if appGroupDao is any other implementation.
            val newGroup = (model.appGroupDao as AppGroupDaoImpl).getGroupById(groupId)

            if (newGroup == null) return@withContext

            val prevGroup = model.appGroup ?: return@withContext

            // Kotlin != compares the lists by content, so the same packages in the same order
            // count as unchanged.
            if (newGroup.appPkgList != prevGroup.appPkgList) {
                val packages = newGroup.appPkgList
                val message = "Update new app list $packages"
                model.notifSearchRepository.let { repository ->
                    if (repository is GroupAppsFactory) {
                        repository.packageNames = packages
                    }
                }
                model.chatSearchRepository.let { repository ->
                    if (repository is PackageNotifsFactory) {
                        repository.packageNames = packages
                    }
                }
                model.groupSearchRepository.let { repository ->
                    if (repository is PackageGroupFactory) {
                        repository.packageNames = packages
                    }
                }
                // The new group is stored before the search runs, so the next refresh compares
                // against it.
                model.appGroup = newGroup
                // Re-run the search on the main thread
                withContext(Dispatchers.Main) {
                    model.search2("")
                }

            }
        }
    }

}
