/*
 * Holds the group management screen's state: the observable editable groups, selection, edit mode,
 * and LiveData flags for add results and drag moves. Jobs in this package launch into its
 * main-dispatcher scope and switch to IO for database work. As a RangeListener it swaps two
 * dragged groups' priorities.
 */
package app.group.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.notif.ads.api.RangeListener
import app.notif.dao.AppGroupDao
import app.notif.dao.AppGroupDaoImpl
import com.teltebex.notif.data.AppGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ManageGroupViewModel(
    private val appGroupDAO: AppGroupDao
) : ViewModel(), RangeListener {

	enum class EditMode {
		UNDEFINE, VIEW, EDIT, CREATE
	}

		// Coroutine scope of this model, cancelled in onCleared
	private val job = SupervisorJob()
	/**
	 * SupervisorJob keeps one failing job from cancelling its siblings, and cancelling it in
	 * onCleared stops every job launched here.
	 */
	val scope = CoroutineScope(Dispatchers.Main + job)

	val dao = appGroupDAO
	@JvmField
	val groups: LiveData<List<AppGroup>> = dao.getEditableGroups()

	var selectedIndex = 0
	@JvmField
	var mode = EditMode.UNDEFINE

	var selectedGroup: AppGroup? = null
	var addResult: MutableLiveData<Boolean> = MutableLiveData(false)

	@JvmField
	val isMoving: MutableLiveData<Boolean> = MutableLiveData(false)

	override fun onRangeChanged(fromUid: Int, fromPosition: Int, toUid: Int, toPosition: Int) {
		isMoving.value = true
		scope.launch {
			withContext(Dispatchers.IO) {
				// Swap both priorities inside one transaction; the drag helper hands list
				// positions, so the rows' own priorities are read first.
				val daoImpl = dao as AppGroupDaoImpl
				daoImpl.database.beginTransaction()
				try {
					// Example: dragging group 7 at priority 2 onto group 9 at priority 5 leaves 7
					// at 5 and 9 at 2. Without the transaction, a failure between the two updates
					// could leave both at 5.
					val fromPriority = daoImpl.getGroupById(fromUid).priority
					val toPriority = daoImpl.getGroupById(toUid).priority
					daoImpl.updatePriority(fromUid, toPriority)
					daoImpl.updatePriority(toUid, fromPriority)
					daoImpl.database.setTransactionSuccessful()
				} finally {
					daoImpl.database.endTransaction()
				}
			}
		}
	}

	override fun onCleared() {
		super.onCleared()
		job.cancel()
	}
}
