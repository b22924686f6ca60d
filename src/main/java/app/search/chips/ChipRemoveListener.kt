/*
 * Removes a search condition when its chip is clicked: the chip leaves the activity's condition
 * group, and the view model drops the SearchFilter.
 */
package app.search.chips

import android.view.View
import com.google.android.material.chip.Chip
import com.teltebex.notif.ui.activity.search.SearchNotifActivity
import app.notif.loader.SearchFilter

class ChipRemoveListener(
        private val activity: SearchNotifActivity,
        private val chip: Chip,
        private val item: SearchFilter
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.binding.conditionChipGroup.removeView(chip)
        activity.viewModel.removeCondition(item)
    }
}
