package com.teltebex.notif.ui.activity.search

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.format.DateFormat
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.notif.loader.LinkFilter
import app.notif.loader.PackageFilter
import app.notif.loader.SearchFilter
import app.notif.loader.TimeFilter
import app.viewmodel.factory.SearchModelFactory
import app.databinding2.NotifSearchBinding
import app.manufacture.list.NotifDetailsAdapter
import app.ui.listeners.NotifListeners
import app.ui.main.SecurityTabActivity
import app.search.chips.ChipRemoveListener
import app.search.chips.GenreChipRemoveListener
import com.google.android.material.chip.Chip
import com.teltebex.notif.NotifTrackerApp
import com.teltebex.notif.R
import com.teltebex.notif.data.database.NotifTrackerDatabase
import com.teltebex.notif.data.model.search.SearchNotifModel
import com.teltebex.notif.widget.calendar.dateTimePicker.PickType
import com.teltebex.notif.widget.calendar.dateTimePicker.fragment.PrimeDatePickerBottomSheet
import com.teltebex.notif.widget.calendar.prime.PrimeCalendar
import com.teltebex.notif.widget.calendar.prime.common.CalendarFactory
import com.teltebex.notif.widget.calendar.prime.common.CalendarType
import com.teltebex.notif.util.NotifBindingAdapters
import java.util.Date

/**
 * Search screen that builds filters as chips (text, apps, time, link). Each change marks the view
 * model dirty, which rebuilds the SQL query that pages the notification list.
 */
class SearchNotifActivity : SecurityTabActivity(), View.OnClickListener,
    PrimeDatePickerBottomSheet.OnDayPickedListener {
    lateinit var binding: NotifSearchBinding
    lateinit var viewModel: SearchNotifModel
    var datePickerSheet: PrimeDatePickerBottomSheet? = null
    lateinit var adapter: NotifDetailsAdapter

    override fun onCreate(args: android.os.Bundle?) {
        super.onCreate(args)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_search_notif
        )
        binding.setLifecycleOwner(this)

        val database = NotifTrackerDatabase.getInstance(applicationContext)
        val notifTrackerDao = database.notifTrackerDao()
        val appDao = NotifTrackerDatabase.getInstance(applicationContext).appDao()
        val viewModelFactory =
            SearchModelFactory(
                applicationContext,
                notifTrackerDao,
                appDao
            )
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(SearchNotifModel::class.java)

        binding.searchEditText.addTextChangedListener(ConditionTextWatcher { text ->
            addTextCondition(text)
        })

        binding.backImageView.setOnClickListener(this)
        binding.appButton.setOnClickListener(this)
        binding.timeButton.setOnClickListener(this)
        binding.linkButton.setOnClickListener(this)

        binding.backImageView.setImageResource(R.drawable.ic_arrow_back)
        // The keyboard is only requested when the screen has no conditions. The delay lets the
        // focus request settle first. Failures are logged and do not crash the screen.
        if (viewModel.conditions.isEmpty()) {
            binding.searchEditText.requestFocus()
            binding.searchEditText.postDelayed(
                {
                    val editText = binding.searchEditText
                    try {
                        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                150
            )
        }

        // A tap broadcasts the notification's package, pending-intent key and content hash. A long
        // press copies the title and text, and returning true consumes the press.
        val listeners = NotifListeners(
            { notif ->
                val intent = Intent("ACTION_CLICK_NOTIF")
                intent.putExtra("extra_pkg_name", notif.packageName)
                intent.putExtra("extra_data", notif.pendingIntentKey)
                intent.putExtra("extra_hash_ct", notif.hashContent.toString())
                sendBroadcast(intent)
            },
            { _ -> },
            { notif ->
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(notif.title, notif.text))
                NotifBindingAdapters.notifyCopied(this)
                true
            })
        adapter = NotifDetailsAdapter(listeners)

        // The adapter starts in loading mode until the first page arrives.
        adapter.loading = true
        binding.notifList.setAdapter(adapter)
        binding.notifList.setLayoutManager(LinearLayoutManager(applicationContext))

        viewModel.pagedNotifs.observe(
            this, { notifs ->
                @Suppress("UNCHECKED_CAST")
                adapter.submitList(notifs as PagedList<Any>)
                // An empty page sets loading to true, and the loading observer then shows the
                // empty state instead of the list.
                val isEmpty: Boolean = notifs.isEmpty()
                viewModel.setLoading(isEmpty)
            })

        viewModel.dirty.observe(this, { dirty: Boolean ->
            if (dirty) {
                // Comparing with TRUE treats a null LiveData value as false.
                val hasConditions: Boolean =
                    java.lang.Boolean.TRUE == this.viewModel.hasConditions.value
                if (hasConditions) {
                    // Rebuilds the search query from all active conditions.
                    val model = viewModel
                    // Conditions are joined with AND, so a notification must match all of them.
                    // Results come newest first.
                    val sqlBuilder = StringBuilder()
                    sqlBuilder.append("SELECT * FROM notif_table ")
                    if (!model.conditions.isEmpty()) {
                        sqlBuilder.append(" WHERE ")
                        sqlBuilder.append(model.conditions[0].toSql())
                        val size = model.conditions.size
                        for (index in 1 until size) {
                            sqlBuilder.append(" AND ")
                            sqlBuilder.append(model.conditions[index].toSql())
                        }
                    }
                    model.query.postValue(sqlBuilder.append(" ORDER BY time DESC ").toString())
                } else {
                    showEmptyState()
                }
                // Resetting dirty keeps the same change from rebuilding the query again.
                viewModel.dirty.setValue(false)
            }
        })

        // The icon is only animated once viewModel.connected is set. With no conditions left, it
        // falls back to the loading state.
        viewModel.hasConditions.observe(this, { hasConditions: Boolean ->
            if (viewModel.connected) {
                animateNavigationIcon(hasConditions)
                if (!hasConditions) {
                    viewModel.setLoading(true)
                }
            }
        })

        val lifecycle1: Lifecycle = this.lifecycle
        // The view model receives this activity's lifecycle events.
        lifecycle1.addObserver(viewModel)

        val args1: Intent? = getIntent()
        // The icon switches to the cross whenever the extra is present, even if the list is null
        // or empty and no condition is added.
        if (args1 != null && args1.hasExtra("extra_apps")) {
            val apps: java.util.ArrayList<String>? = args1.getStringArrayListExtra("extra_apps")
            if (apps != null && !apps.isEmpty()) {
                addAppCondition(apps)
            }
            animateNavigationIcon(true)
        }

        viewModel.loading.observe(this, { loading: Boolean ->
            val loadingState: Boolean = java.lang.Boolean.TRUE == viewModel.loading.value
            if (loadingState) {
                showEmptyState()
            } else {
                binding.notifList.setVisibility(View.VISIBLE)
                binding.emptyContainer.setVisibility(View.INVISIBLE)
            }
        })
    }

    private fun showEmptyState() {
        // INVISIBLE rather than GONE keeps both views' layout space while they swap.
        binding.emptyContainer.setVisibility(View.VISIBLE)
        binding.notifList.setVisibility(View.INVISIBLE)
    }

    private fun addTextCondition(query: String) {
        if (!TextUtils.isEmpty(query)) {
            val searchFilter = SearchFilter(query)
            // The returned index places the chip so that chip order matches the order of
            // viewModel.conditions. The replace and clear-all paths depend on that alignment.
            val index: Int = viewModel.addCondition(searchFilter)
            val containerView: ViewGroup =
                binding.conditionChipGroup
            val context = containerView.context
            val chip = Chip(context)
            val textLayout =
                SpannableStringBuilder(searchFilter.value)
            chip.setText(SpannableString.valueOf(textLayout))
            chip.isClickable = true
            chip.isCheckable = false
            chip.isChipIconVisible = false
            chip.isCloseIconVisible = true
            chip.setChipBackgroundColor(
                ContextCompat.getColorStateList(
                    context,
                    R.color.search_chip_color
                )
            )
            if (chip.isCloseIconVisible) {
                chip.setOnCloseIconClickListener(
                    ChipRemoveListener(
                        this,
                        chip,
                        searchFilter
                    )
                )
            }
            binding.conditionChipGroup.addView(chip, index)
        }
    }

    private fun addAppCondition(packageNames: ArrayList<String>) {
        val appFilter = PackageFilter(this, packageNames)
        val viewByIdBase: View? =
            binding.conditionChipGroup.findViewById(R.id.condition_app_id)
        // Only one app condition may exist. An earlier one is removed by the chip's position,
        // which relies on chips and conditions sharing the same order in the group and in the
        // list.
        if (viewByIdBase != null) {
            val i: Int = binding.conditionChipGroup.indexOfChild(viewByIdBase)
            binding.conditionChipGroup.removeViewAt(i)
            if (i < viewModel.conditions.size) {
                viewModel.conditions.removeAt(i)
            }
            this.viewModel.dirty.setValue(true)
        }

        val index: Int = viewModel.addCondition(appFilter)

        val containerView: ViewGroup =
            binding.conditionChipGroup
        val context: Context = containerView.context
        val chip = Chip(context)

        val textLayout = SpannableStringBuilder()
        val res = context.resources
        val iconToShow = res.getInteger(R.integer.config_max_app_condition_icon_show)
        var i = iconToShow

        for (packageName in appFilter.packageNames) {
            val dr = Drawable.createFromPath(NotifBindingAdapters.getAppIconPath(context, packageName))
            if (dr != null) {
                // Placeholder text; its last character is replaced by the app icon span.
                textLayout.append("   i")

                val iconSize = res.getInteger(R.integer.config_app_icon_size)
                // This lifts the icon by an eighth of its size, using integer division. Example: a
                // size of 48 gives -6, so the icon spans -6 to 42 instead of 0 to 48.
                val iconTop = -iconSize / 8
                // Width and height are capped at the drawable's intrinsic size, so small icons are
                // not stretched up to iconSize.
                dr.setBounds(
                    0,
                    iconTop,
                    iconSize.coerceAtMost(dr.intrinsicWidth),
                    iconSize.coerceAtMost(dr.intrinsicHeight) + iconTop
                )
                val span = ImageSpan(dr, ImageSpan.ALIGN_BOTTOM)
                // The placeholder is four characters, and the span starts one past its beginning,
                // so it covers the last three. Example: on an empty builder the length becomes 4,
                // start is 4 - 4 + 1 = 1, and the icon covers indices 1..4 while index 0 stays a
                // visible space before it.
                val start = textLayout.length - 4 + 1
                textLayout.setSpan(span, start, textLayout.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // The counter drops for every package, even when its icon could not be loaded.
            // Example: with iconToShow = 3 and 5 packages, the loop stops after the third package,
            // and i becomes 5 - 3 = 2, giving a "2 more" style suffix. With exactly 3 packages i
            // becomes 0 and no suffix is added. With fewer than 3 the loop ends with no suffix. If
            // iconToShow is 0 or less, i never reaches 0, so every icon is shown.
            i--
            if (i == 0) {
                i = appFilter.packageNames.size - iconToShow
                if (i > 0) {
                    textLayout.append(
                        res.getQuantityString(
                            R.plurals.app_condition_counter,
                            i,
                            i
                        )
                    )
                }
                break
            }
        }

        chip.text = SpannableString.valueOf(textLayout)
        chip.isClickable = true
        chip.isCheckable = false
        chip.isChipIconVisible = false
        chip.isCloseIconVisible = true
        chip.setChipBackgroundColor(
            ContextCompat.getColorStateList(
                context,
                R.color.search_chip_color
            )
        )

        if (chip.isCloseIconVisible()) {
            chip.setOnCloseIconClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    binding.conditionChipGroup.removeView(chip)
                    viewModel.removeCondition(appFilter)
                }
            })
            // Tapping the chip body reopens the picker. Its result goes through addAppCondition,
            // which replaces this chip.
            chip.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    startActivityForResult(
                        Intent(this@SearchNotifActivity, SearchAppConditionActivity::class.java),
                        789
                    )
                }
            })
        }

        // This fixed ID is how addAppCondition finds the chip it replaces.
        chip.setId(R.id.condition_app_id)

        binding.conditionChipGroup.addView(chip, index)
    }

    private fun addTimeCondition(start: PrimeCalendar, end: PrimeCalendar) {
        // These calls change the caller's calendars in place. They widen the range to whole days,
        // from the start of the first day to the end of the last.
        start.setToStartTimeOfDate()
        end.setToEndTimeOfDate()
        val timeFilter =
            TimeFilter(TimeFilter.SearchTime(start.timeInMillis, end.timeInMillis))
        val viewByIdBase: View? =
            binding.conditionChipGroup.findViewById(R.id.condition_time_id)
        if (viewByIdBase != null) {
            val i: Int = binding.conditionChipGroup.indexOfChild(viewByIdBase)
            binding.conditionChipGroup.removeViewAt(i)
            if (i < viewModel.conditions.size) {
                viewModel.conditions.removeAt(i)
            }
            this.viewModel.dirty.setValue(true)
        }
        val index: Int = viewModel.addCondition(timeFilter)

        val containerView: ViewGroup =
            binding.conditionChipGroup
        val context = containerView.context
        val chip = Chip(context)

        val timeCondition = timeFilter.value
        val startT = Date(timeCondition.from)
        val endT = Date(timeCondition.to)

        val text: String
        // The local calendar day is compared through Date's year/month/date getters. A range
        // within one day uses the single-date format.
        if (startT.year == endT.year && startT.month == endT.month && startT.date == endT.date) {
            val startF = DateFormat.format(
                NotifTrackerApp.getInstance().getString(R.string.search_single_date_format),
                startT
            ).toString()
            text = String.format(
                NotifTrackerApp.getInstance().getString(
                    R.string.time_search_condition_single_day_display_format,
                    startF
                )
            )
        } else {
            val startF = DateFormat.format(
                NotifTrackerApp.getInstance().getString(R.string.search_time_condition_format),
                startT
            ).toString()
            val endF = DateFormat.format(
                NotifTrackerApp.getInstance().getString(R.string.search_time_condition_format),
                endT
            ).toString()
            text = String.format(
                NotifTrackerApp.getInstance().getString(
                    R.string.time_search_condition_range_date_display_format,
                    startF,
                    endF
                )
            )
        }

        chip.text = SpannableString.valueOf(text)
        chip.isClickable = true
        chip.isCheckable = false
        chip.isChipIconVisible = true
        chip.isCloseIconVisible = true
        chip.chipIcon = context.getDrawable(R.drawable.ic_calendar)
        chip.setChipBackgroundColor(
            ContextCompat.getColorStateList(
                context,
                R.color.search_chip_color
            )
        )

        if (chip.isCloseIconVisible()) {
            chip.setOnCloseIconClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    binding.conditionChipGroup.removeView(chip)
                    viewModel.removeCondition(timeFilter)
                }
            })
            // A new pick goes through addTimeCondition, which replaces this chip through its ID.
            chip.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    showDatePicker()
                }
            })
        }

        // This fixed ID is how addTimeCondition finds the chip it replaces.
        chip.setId(R.id.condition_time_id)

        binding.conditionChipGroup.addView(chip, index)
    }

    /**
     * The tag is what onResume uses to find the sheet again after recreation.
     */
    private fun showDatePicker() {
        val now: PrimeCalendar =
            CalendarFactory.newInstance(CalendarType.CIVIL)
        datePickerSheet = PrimeDatePickerBottomSheet.newInstance(
            now,
            null,
            null,
            PickType.RANGE_START,
            typefacePath = "fonts/Roboto-Regular.ttf"
        )
        datePickerSheet?.setOnDateSetListener(this)
        val datePickerSheet3: PrimeDatePickerBottomSheet? = datePickerSheet
        datePickerSheet3?.show(
            supportFragmentManager,
            "PrimeDatePickerBottomSheet"
        )
    }

    private fun animateNavigationIcon(toCross: Boolean) {
        val animatedVectorDrawableCompat =
            AnimatedVectorDrawableCompat.create(
                this,
                if (toCross) R.drawable.vector_back_to_cross else R.drawable.vector_cross_to_back
            )
        binding.backImageView.setImageDrawable(animatedVectorDrawableCompat)
        animatedVectorDrawableCompat?.start()
    }

    override fun onResume() {
        super.onResume()
        // After recreation the fragment manager restores the sheet by its tag, but the listener
        // reference is gone. It is looked up again here so that picks still reach this activity.
        datePickerSheet = supportFragmentManager
            .findFragmentByTag("PrimeDatePickerBottomSheet") as?
                    PrimeDatePickerBottomSheet
        datePickerSheet?.setOnDateSetListener(this)
    }

    override fun onSingleDayPicked(singleDay: PrimeCalendar) {
        val date: PrimeCalendar = singleDay
        date.setToStartTimeOfDate()
        // Clones the day so the end-of-day change does not also move the start.
        val endTime = date.clone()
        endTime.setToEndTimeOfDate()
        addTimeCondition(date, endTime)
    }

    override fun onRangeDaysPicked(startDay: PrimeCalendar, endDay: PrimeCalendar) {
        addTimeCondition(startDay, endDay)
    }

    override fun onClick(v: View?) {
        val id: Int? = v?.id
        if (id != R.id.backImageView) {
            if (id != R.id.appBtn) {
                if (id != R.id.timeBtn) {
                    // The link button toggles. The first press adds a LinkFilter chip, and a
                    // second press removes the chip and every LinkFilter in the list.
                    if (id == R.id.linkBtn) {
                        val cond = LinkFilter()
                        val viewById: View? =
                            binding.conditionChipGroup.findViewById(R.id.condition_link_id)
                        if (viewById == null) {
                            val index: Int = viewModel.addCondition(cond)

                            val containerView: ViewGroup =
                                binding.conditionChipGroup
                            val context: Context = containerView.context
                            val chip = Chip(context)
                            val textLayout = SpannableStringBuilder()
                            textLayout.append(" ")
                            textLayout.append(context.getString(R.string.has_link_condition))
                            chip.text = SpannableString.valueOf(textLayout)
                            chip.isClickable = true
                            chip.isCheckable = false
                            chip.isChipIconVisible = true
                            chip.isCloseIconVisible = true
                            chip.chipIcon = context.getDrawable(R.drawable.ic_link)
                            chip.setChipBackgroundColor(
                                ContextCompat.getColorStateList(
                                    context,
                                    R.color.search_chip_color
                                )
                            )

                            if (chip.isCloseIconVisible()) {
                                chip.setOnCloseIconClickListener(
                                    GenreChipRemoveListener(
                                        this,
                                        chip,
                                        cond
                                    )
                                )
                            }

                            chip.setId(R.id.condition_link_id)
                            binding.conditionChipGroup.addView(chip, index)
                        } else {
                            binding.conditionChipGroup.removeView(viewById)
                            if (!viewModel.conditions.isEmpty()) {
                                val iterator = viewModel.conditions.iterator()
                                while (iterator.hasNext()) {
                                    val next = iterator.next()
                                    if (next is LinkFilter) {
                                        iterator.remove()
                                        // refreshState runs once per removed LinkFilter.
                                        viewModel.refreshState()
                                    }
                                }
                            }
                        }
                    }
                } else {
                    showDatePicker()
                }
            } else {
                startActivityForResult(
                    Intent(this, SearchAppConditionActivity::class.java),
                    789
                )
            }
        } else {
            // Back first clears every condition and only leaves the screen when none remain.
            // removeViews assumes that the first conditions.size children of the group are exactly
            // the condition chips.
            if (!viewModel.conditions.isEmpty()) {
                binding.conditionChipGroup.removeViews(0, viewModel.conditions.size)
                viewModel.conditions.clear()
                viewModel.hasConditions.setValue(false)
            } else {
                onBackPressed()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK. Request code 789 is shared by the app button and a tap on the
        // app chip.
        if (resultCode == -1) {
            if (requestCode == 789 && data != null) {
                val stringArrayListExtra: java.util.ArrayList<String> =
                    data.getStringArrayListExtra("extra_apps")
                // An empty selection leaves the current app condition in place.
                if (!stringArrayListExtra.isEmpty()) {
                    addAppCondition(stringArrayListExtra)
                }
            }
        }
    }

    /**
     * Turns typing into conditions. A condition is submitted as soon as the field contains a
     * space. The whole field is trimmed and then cleared. Example: typing "foo " submits "foo".
     * Pasting "a b" submits "a b" as one condition. A lone " " trims to empty, is ignored by
     * addTextCondition, and still clears the field.
     */
    class ConditionTextWatcher(
        var onTextSubmitted: (String) -> Unit
    ) : TextWatcher {
        var isUpdating = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (isUpdating) {
                return
            }

            // s.clear() fires afterTextChanged again on the same watcher. The flag makes that
            // nested call return at once.
            isUpdating = true

            if (s != null && s.indexOf(" ", 0, false) != -1) {
                onTextSubmitted(s.trim().toString())
                s.clear()
            }

            isUpdating = false
        }
    }
}
