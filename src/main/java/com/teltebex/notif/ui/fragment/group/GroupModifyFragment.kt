/*
 * Builds the screen for creating or editing a notification group's name, display type, icon and
 * color, and writes the user's choices back into that group. onCreateView reads the
 * "extraAppGroup" argument, stores the group and the edit mode in a ManageGroupViewModel shared
 * with the host activity, then fills the fields and builds one selectable checker per icon.
 * onClick keeps exactly one icon checked and records its index in the view model. perform
 * validates the title, copies every field into the selected group, then updates or adds it. The
 * addResult observer then navigates up, shows a toast and clears the flag.
 */
package com.teltebex.notif.ui.fragment.group

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.databinding2.ColorPickerBaseBinding
import app.group.viewmodel.addNewGroup
import app.group.viewmodel.ManageGroupViewModel
import app.group.viewmodel.UpdateAppGroupAction
import app.ui.group.GroupModifyArgs
import app.ui.group.IndexListener
import app.ui.group.Performer
import com.teltebex.notif.R
import com.teltebex.notif.data.AppGroup
import com.teltebex.notif.ui.activity.group.ManageGroupActivity
import com.teltebex.notif.widget.preference.DrawableTopChecker
import app.notif.core.common.DatabaseHolder
import kotlinx.coroutines.launch
import com.teltebex.notif.util.NotifBindingAdapters

/**
 * Implements Performer so the host can trigger saving, and receives clicks from every icon checker
 * created in onCreateView.
 */
class GroupModifyFragment : Fragment(), Performer, View.OnClickListener {
    private lateinit var binding: ColorPickerBaseBinding
    private lateinit var viewModel: ManageGroupViewModel

    /**
     * The icon checker that is currently checked; it stays null until onCreateView finds the
     * group's icon or the user clicks one.
     */
    private var selectedChecker: DrawableTopChecker? = null

    /**
     * Does nothing without a selected group; an empty title or one longer than the integer
     * resource shows an error and returns before the group is changed.
     */
    override fun perform() {
        NotifBindingAdapters.hideKeyboard(requireActivity())
        val appGroup: AppGroup? = viewModel.selectedGroup
        if (appGroup != null) {
            val groupTitle = binding.tilGroupTitle.editText?.text.toString()
            if (TextUtils.isEmpty(groupTitle)) {
                binding.tilGroupTitle.error = getString(R.string.group_name_warning_empty)
                return
            } else if (groupTitle.length > resources.getInteger(R.integer.group_name_max_character)) {
                binding.tilGroupTitle.error = getString(R.string.group_name_warning_too_long)
                return
            } else {
                binding.tilGroupTitle.error = null
            }
            appGroup.groupName = groupTitle
            // selectedIndex is reset to the group's icon in onCreateView and changed by onClick,
            // so an untouched picker keeps the old icon.
            appGroup.iconId = viewModel.selectedIndex
            val typeText: String = binding.tilGroupDisplayType.editText?.text.toString()
            val types: Array<String> = resources.getStringArray(R.array.group_display_type_entries)
            // The type is the position of the shown text in the same entries array that fills the
            // dropdown in onCreateView.
            appGroup.type = NotifBindingAdapters.indexOfItem(types, typeText)
            // The mask drops the alpha byte, so an opaque 0xFF3366CC is stored as "#3366CC", which
            // Color.parseColor reads back as opaque.
            val color = String.format(
                "#%06X",
                0xFFFFFF and binding.colorPickerView.selectedColor
            )
            appGroup.color = color
            // In either mode an invalid group is not saved and isMoving stays unchanged; any other
            // mode does nothing.
            when (viewModel.mode) {
                ManageGroupViewModel.EditMode.EDIT -> if (appGroup.isValid) {
                    // The update runs as a coroutine on the view model's scope, so perform returns
                    // before it finishes.
                    viewModel.scope.launch { UpdateAppGroupAction(viewModel, appGroup)() }
                    viewModel.isMoving.setValue(true)
                }
                ManageGroupViewModel.EditMode.CREATE -> if (appGroup.isValid) {
                    viewModel.addNewGroup(appGroup)
                    viewModel.isMoving.setValue(true)
                }
                else -> {}
            }
        }
    }

    override fun onClick(v: View?) {
        if (v is DrawableTopChecker) {
            // Clicking the checker that is already selected is ignored, so an icon can never be
            // unchecked and at most one is ever checked.
            if (v != selectedChecker) {
                if (selectedChecker != null) {
                    selectedChecker!!.isChecked = false
                }
                v.toggle()
                selectedChecker = v
                // The view id is the icon's index in the list, as set in onCreateView.
                viewModel.selectedIndex = v.id
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_manage_group_modify_group, container, false)
        binding.setLifecycleOwner(this)
        val activity: FragmentActivity = requireActivity()
        if (activity is IndexListener) {
            // Asks an IndexListener host to show the done icon.
            activity.onIndexChanged(R.drawable.ic_done)
        }
        // The callback is tied to this fragment's lifecycle and is always enabled, so back presses
        // are consumed; only a ManageGroupActivity host navigates up.
        activity.getOnBackPressedDispatcher().addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (activity is ManageGroupActivity) {
                    activity.onSupportNavigateUp()
                }
            }
        })
        // Scoping the view model to the activity shares the group, mode and results with the
        // activity and keeps them across view recreation.
        viewModel = activity.let {
            ViewModelProviders.of(it).get(ManageGroupViewModel::class.java)
        }
        // After navigating up and showing the toast, the flag is set back to false so a later
        // observer does not repeat this.
        viewModel.addResult
            .observe(this, Observer({ modifyComplete: Boolean? ->
                if (modifyComplete == true) {
                    if (activity is ManageGroupActivity) {
                        activity.onSupportNavigateUp()
                    }
                    val text: String = resources.getString(R.string.modify_group_success)
                    NotifBindingAdapters.showToast(activity, text)
                    viewModel.addResult.setValue(false)
                }
            }) as Observer<in Boolean>)

        val arguments = arguments
        if (arguments != null) {
            // Setting the class loader lets getParcelable rebuild the AppGroup.
            arguments.classLoader = GroupModifyArgs::class.java.classLoader
            // The key must be present; a null value under it means a new group is being created.
            if (!arguments.containsKey("extraAppGroup")) {
                throw IllegalArgumentException("Required argument \"extraAppGroup\" is missing and does not have an android:defaultValue")
            }
            val extraAppGroup: AppGroup? = arguments.getParcelable("extraAppGroup")
            if (extraAppGroup != null) {
                viewModel.selectedGroup = extraAppGroup
                viewModel.mode = ManageGroupViewModel.EditMode.EDIT
            } else {
                viewModel.selectedGroup = AppGroup()
                viewModel.mode = ManageGroupViewModel.EditMode.CREATE
            }
        }
        // Reset selected index to group's icon id.
        viewModel.selectedIndex = viewModel.selectedGroup?.iconId!!
        // The default group's display type cannot be changed.
        if (viewModel.selectedGroup?.isDefaultGroup!!) {
            binding.tilGroupDisplayType.setEnabled(false)
        }
        run {
            val items: Array<String> = resources.getStringArray(R.array.group_display_type_entries)
            val adapter = ArrayAdapter(requireContext(), R.layout.item_group_display_type_layout, items)
            // A null key listener blocks typing, so only dropdown choices can fill the field.
            binding.tilGroupDisplayType.getEditText()?.setKeyListener(null)
            val editText: AutoCompleteTextView? =
                binding.tilGroupDisplayType.getEditText() as? AutoCompleteTextView
            if (editText != null) {
                // items[0] is shown first, then replaced by the group's type, which must be a
                // valid index into items.
                editText.setText(items[0])
                val group: AppGroup? = viewModel.selectedGroup
                if (group != null) {
                    editText.setText(items[group.type])
                }
                editText.setAdapter(adapter)
            }
        }
        val title: String? = viewModel.selectedGroup?.groupName
        binding.tilGroupTitle.getEditText()?.setText(title)
        run {
            val context: Context = requireContext()
            val res: Resources = context.resources
            val iconWidth: Int = res.getDimensionPixelSize(R.dimen.group_icon_settings_width)
            val iconHeight: Int = res.getDimensionPixelSize(R.dimen.group_icon_settings_height)
            val size: Int = DatabaseHolder.iconResList.size
            // Checkers are added in list order and get equal fixed sizes, which the scroll
            // position below depends on.
            for (i in 0 until size) {
                // An icon's id is its index in the icon list, the value AppGroup.iconId keeps.
                val drawableRes: Int = DatabaseHolder.iconResList.get(i)
                val checker = DrawableTopChecker(context)
                checker.setWillNotDraw(false)
                checker.layoutParams = LinearLayout.LayoutParams(iconWidth, iconHeight)
                binding.appIconGroupContainer.addView(checker)
                checker.setEnableOutlineCircle(true)
                checker.setId(i)
                checker.setCenterDrawable(res, drawableRes)
                checker.setUseDefaultColor(context)
                checker.setVisibleCenterIcon(true)
                checker.setVisibleCenterText(false)
                val iconId: Int = i
                val group: AppGroup? = viewModel.selectedGroup
                if (group != null && iconId == group.iconId) {
                    // Found the group's icon.
                    selectedChecker = checker
                    selectedChecker!!.isChecked = true
                    // With equal widths, icon 3 at 48px wide starts at 144px; post defers the
                    // scroll until after layout.
                    val position = i * iconWidth
                    binding.iconPickerContainer.post { binding.iconPickerContainer.smoothScrollTo(position, 0) }
                }
                checker.invalidate()
                checker.setOnClickListener(this)
            }
        }
        // Seeds the picker with the group's stored hex color.
        viewModel.selectedGroup?.let { binding.colorPickerView.setInitialColor(Color.parseColor(it.color), false) };
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
