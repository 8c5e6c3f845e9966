/*
 * Lets the user pick an area, type a detailed address and submit both through the activity-scoped
 * BookViewModel. onActivityCreated gets the view model, feeds its area list into the spinner
 * adapter and starts the area load. onViewCreated wires the submit button, whose handler checks
 * both inputs before calling submitBook. The view model comes from the activity, so its area list
 * and submit result are shared with anything else using that activity.
 */
package com.selvanix.beginner.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.selvanix.beginner.R
import com.selvanix.beginner.app.util.DateFormatter
import com.selvanix.beginner.app.util.ToastUtils
import com.selvanix.beginner.model.entity.Area
import com.selvanix.beginner.viewmodel.BookViewModel
import java.util.Date

class PostFragment : Fragment() {
    /**
     * Starts empty and is filled only by the area observer; the spinner shows each Area through
     * its toString.
     */
    private val areaAdapter by lazy { ArrayAdapter<Area>(requireActivity(), android.R.layout.simple_spinner_item, ArrayList<Area>()) }

    private lateinit var viewModel: BookViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_post, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val spArea = requireView().findViewById<Spinner>(R.id.sp_area)
        spArea.adapter = areaAdapter
        requireView().findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            // selectedItem is null while the adapter is still empty, such as before the area list
            // arrives, and this check catches that case.
            val area = requireView().findViewById<Spinner>(R.id.sp_area).selectedItem as Area?
            if (null == area) {
                ToastUtils.showText("区域不能为空")
                return@setOnClickListener
            }
            val tvLoc = requireView().findViewById<EditText>(R.id.ed_location)
            val location = tvLoc.text.toString()
            if (location.isBlank()) {
                ToastUtils.showText("详细地址不能为空")
                return@setOnClickListener
            }
            // The parts are joined with no separator, so an area that prints as A and a location
            // of 12 Road become the fixed prefix followed by A12 Road.
            val fullLocation = "浙江省温州市$area$location"
            viewModel.submitBook("1", fullLocation, DateFormatter.formatDate(Date(), "yyyy-MM-dd"))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onViewCreated, and it has to run before any click reaches the submit
        // handler, because viewModel is lateinit.
        viewModel = ViewModelProvider(requireActivity()).get(BookViewModel::class.java)
        // Each emission replaces what the adapter holds.
        viewModel.areaListData.observe(viewLifecycleOwner, Observer { areas ->
            areaAdapter.clear()
            areaAdapter.addAll(areas)
        })
        viewModel.loadAreas()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
