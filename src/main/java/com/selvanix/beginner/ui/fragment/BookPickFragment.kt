/*
 * Lets the user pick a pickup date and submit it through the activity-scoped BookViewModel. The
 * calendar listener writes the chosen day as text into tv_date. The submit button reads that text
 * back, rejects a blank value with a toast and otherwise passes it to submitBook. No date field is
 * kept, so the TextView is the only store of the selection.
 */
package com.selvanix.beginner.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvanix.beginner.R
import com.selvanix.beginner.app.util.ToastUtils
import com.selvanix.beginner.viewmodel.BookViewModel
import logging.Logger
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BookPickFragment : Fragment() {

    private lateinit var viewModel : BookViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pick, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<CalendarView>(R.id.cal_date).firstDayOfWeek = Calendar.MONDAY
        // Setting minDate to the current time stops the calendar from offering any earlier day.
        requireView().findViewById<CalendarView>(R.id.cal_date).minDate = Date().time
        requireView().findViewById<CalendarView>(R.id.cal_date).setOnDateChangeListener { _, year, month, dayOfMonth ->
            Logger.log("%d\t%d\t%d",year,month,dayOfMonth)
            // CalendarView reports months from zero, so month is incremented: month 0 and day 5
            // give "-01-05" after the year.
            requireView().findViewById<TextView>(R.id.tv_date).text = String.format(Locale.CHINA,"%d-%02d-%02d",year,month+1,dayOfMonth)
        }
        requireView().findViewById<TextView>(R.id.tv_submit).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val date = requireView().findViewById<TextView>(R.id.tv_date).text.toString()
                // The text is blank when no day has been picked, so the toast is shown and nothing
                // is submitted.
                if (date.isBlank()) {
                    ToastUtils.showText("领书日期不能为空")
                    return
                }
                viewModel.submitBook("0","",date)
            }

        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The model is taken from the host activity's provider, so it is the same instance other
        // fragments of that activity get; it is assigned here, before any click can reach onClick.
        viewModel = ViewModelProvider(requireActivity()).get(BookViewModel::class.java)
    }
}
