/*
 * Shows one month as a seven-column grid of sign-in day cells, Monday first, padded with
 * placeholder cells before the first day and after the last so the final row is full. setMonth or
 * either setSignInfo stores the year and month, then setupDays rebuilds the days list and
 * refreshItems grows or hides grid children to match, binding each cell and its click handler. The
 * days list and the grid children share indices, and getDayIndex maps a day of the month to that
 * index. A separate status view is placed over the cell whose status is "doing", and updateStatus
 * or markDoingDone change one cell in place.
 */
package com.ralrelio.xiaodupi.controller.main.school.sign

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.GridLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import java.util.Calendar
import unnamed.CheckDateItem
import unnamed.ClickInvoker
import unnamed.DensityUtils
import unnamed.Logger
import unnamed.SignInCalendarModel
import unnamed.ViewCalendarSignInBinding

@SuppressLint("SetTextI18n")
class CalendarSignInView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewCalendarSignInBinding.inflate(LayoutInflater.from(context), this)

    private val days: MutableList<CheckDateItem> = mutableListOf()
    /**
     * Receives a copy of days at the start of each setupDays call, before the list is rebuilt.
     */
    private var previousDays: MutableList<CheckDateItem> = mutableListOf()

    private var month = 1
    private var year = 2021
    private var firstDayOffset = 0
    private var clickDayListener: ((CheckDateItem) -> Unit)? = null

    /**
     * Read only when createItemView builds a new cell, so setItemWidth affects cells added after
     * the call, not existing ones.
     */
    private var itemWidth = DensityUtils.dpToPx(30)


    private var showStatus: Boolean = true

    /**
     * Cells hidden by refreshItems are set GONE, so they are not counted here.
     */
    private fun getGridSize(): Int {
        return binding.glCalendar.children.count {
            !it.isGone
        }
    }

    /**
     * Title defaults to hidden and the status view to shown; year and month start at the current
     * date, with one added because Calendar.MONTH counts from zero.
     */
    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            unnamed.R.styleable.CalendarSignInView
        )

        val isShowTitle = typedArray.getBoolean(
            unnamed.R.styleable.CalendarSignInView_showTitle,
            false
        )

        showStatus = typedArray.getBoolean(unnamed.R.styleable.CalendarSignInView_showStatus, true)

        binding.tvTitle.isVisible = isShowTitle

        typedArray.recycle()

        val calendar = Calendar.getInstance()
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH) + 1
    }


    fun updateStatus(status: String, day: Int) {
        // Assumes days was built for the current year and month with one item per day starting at
        // day 1; a day outside the list makes days[index] throw.
        val index = getDayIndex(day)
        val item = days[index]
        item.status = status
        (binding.glCalendar.getChildAt(index) as? CalendarSignInItemView)?.setData(
            item,
            showStatus
        )

        updateStatusView()
    }

    fun createItemView() = CalendarSignInItemView(context).apply {
        layoutParams = GridLayout.LayoutParams().apply {
            this.width = itemWidth
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    // Position of the given day of the month in the grid, after the leading empty cells
    fun getDayIndex(day: Int): Int {
        val weekOffset = getWeekdayOffset(year, month)
        // Example: a month starting on Wednesday has offset 3, so two placeholders fill indices 0
        // and 1 and day 1 lands at 1 + 3 - 2 = 2.
        return day + weekOffset - 2
    }

    // Weekday of the first day of the month, Monday = 1 ... Sunday = 7
    fun getWeekdayOffset(y: Int, m: Int): Int {
        val calendar = Calendar.getInstance()
        // The month argument is one-based, so it is shifted to Calendar's zero-based month.
        calendar.set(y, m - 1, 1)

        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

        // Calendar.SUNDAY is 1 and MONDAY is 2, so subtracting one gives Monday 1 through Saturday
        // 6, and Sunday is moved to 7.
        return if (dayOfWeek == Calendar.SUNDAY) {
            7
        } else {
            dayOfWeek - 1
        }
    }

    fun isAllDone(): Boolean {
        val currentItem = days.firstOrNull { !it.isPlaceholder && it.status == "doing" }
        // Also true for an empty list or one holding only placeholders.
        return currentItem == null
    }


    fun setupDays(year: Int, month: Int, activityCalenderList: List<CheckDateItem>) {
        firstDayOffset = getWeekdayOffset(year, month)

        previousDays.clear()
        previousDays.addAll(days)
        days.clear()

        val offsetItems = mutableListOf<CheckDateItem>()
        // Runs firstDayOffset - 1 times: none for a Monday start, six for a Sunday start.
        for (i in 1 until firstDayOffset) {
            val place = CheckDateItem(0, "")
            val newItem = place.apply {
                isPlaceholder = true
            }
            offsetItems.add(newItem)
        }

        days.addAll(offsetItems)
        days.addAll(activityCalenderList)
        // Fill the last week with empty cells
        val afterSize = if (days.size % 7 == 0) {
            0
        } else {
            7 - days.size % 7
        }
        for (i in 1..afterSize) {
            val place = CheckDateItem(0, "")
            val newItem = place.apply {
                isPlaceholder = true
            }
            days.add(newItem)
        }

        refreshItems(days)
        // Runs after refreshItems because it reads the positions of the bound cell views.
        updateStatusView()
    }

    fun setMonth(y: Int, m: Int, dayList: List<CheckDateItem>) {
        month = m
        year = y

        // No zero padding, so March 2021 shows as 2021.3.
        binding.tvTitle.text = "$year.$month"
        setupDays(y, m, dayList)
    }

    fun setTitleVisible(isVisible: Boolean) {
        binding.tvTitle.isVisible = isVisible
    }


    fun markDoingDone() {
        val currentDoing = days.firstOrNull { !it.isPlaceholder && it.status == "doing" }
        if (currentDoing != null) {
            // The new status no longer matches "doing", so updateStatus hides the status view
            // unless another day is still doing.
            updateStatus("DONE", currentDoing.day)
        }
    }

    fun refreshItems(data: List<CheckDateItem>) {
        val now = data.size
        val old = binding.glCalendar.childCount
        Logger.d("test_calendar", "month:$month, now:$now, old:$old")
        // Views are never removed: extra children are set GONE and later reused by index.
        if (now > old) {
            for (i in 1..(now - old)) {
                val item = createItemView()
                binding.glCalendar.addView(item)
            }
        } else if (now < old) {
            for (i in (now + 1)..old) {
                val item = binding.glCalendar.getChildAt(i - 1)
                item.isVisible = false
            }
        }

        data.forEachIndexed { index, checkDateItem ->
            val view = binding.glCalendar.getChildAt(index) as CalendarSignInItemView
            view.setData(checkDateItem, showStatus)
            // Replaced on every refresh so the listener captures this index's item; clicks are
            // dropped when ClickInvoker.onClick returns true or the cell is hidden.
            view.setOnClickListener { clicked ->
                if (ClickInvoker.onClick(clicked)) {
                    return@setOnClickListener
                }
                if (!view.isVisible) {
                    return@setOnClickListener
                }
                clickDayListener?.invoke(checkDateItem)
            }
        }
    }

    fun updateStatusView() {
        if (showStatus && isAllDone() == false) {
            // If several days are "doing", the last one sets the final position.
            days.forEachIndexed { index, day ->
                if (!day.isPlaceholder && day.status == "doing") {
                    val item = binding.glCalendar.getChildAt(index) as CalendarSignInItemView
                    binding.viewStatus.run {
                        val lp = layoutParams as ConstraintLayout.LayoutParams
                        // Cell bounds are layout positions, so they are only meaningful once the
                        // grid has been laid out; the view sits 18dp left of the cell's right edge
                        // and 5dp above its top.
                        lp.marginStart = item.right - DensityUtils.dpToPx(18)
                        lp.topMargin = item.top - DensityUtils.dpToPx(5)
                        layoutParams = lp
                        isVisible = true
                    }
                }
            }
        } else {
            // Invisible rather than GONE, so the view keeps its space in the layout.
            binding.viewStatus.isInvisible = true
        }
    }

    fun setClickDayListener(clickDayListener: (CheckDateItem) -> Unit) {
        this.clickDayListener = clickDayListener
    }

    fun setItemWidth(width: Int) {
        itemWidth = width
    }

    fun setSignInfo(days: List<CheckDateItem>) {
        // Keeps the stored year and month and only replaces the day list.
        setMonth(year, month, days)
    }

    // The model's date is "year-month"
    fun setSignInfo(calendarModel: SignInCalendarModel) {
        // Example: "2021-03" splits into year 2021 and month 3; a string without a dash returns
        // without any change, and a non-numeric part makes toInt throw.
        val parts = calendarModel.month.split("-")
        if (parts.size < 2) {
            return
        }
        year = parts[0].toInt()
        month = parts[1].toInt()
        setMonth(year, month, calendarModel.checkDateList)
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

}
