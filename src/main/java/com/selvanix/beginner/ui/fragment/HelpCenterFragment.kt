/*
 * Help-center screen: a menu of rows that each open an information activity, plus a button that
 * logs out. onActivityCreated sets the fragment itself as click listener on six views of the
 * inflated layout. onClick then dispatches on the clicked view's id, and ids not listed there are
 * ignored.
 */
package com.selvanix.beginner.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import app.api2.UserCache
import com.selvanix.beginner.R
import com.selvanix.beginner.app.util.ToastUtils
import com.selvanix.beginner.ui.activity.AboutActivity
import com.selvanix.beginner.ui.activity.ContractActivity
import com.selvanix.beginner.ui.activity.LoginActivity
import com.selvanix.beginner.ui.activity.LoginKonwActivity
import com.selvanix.beginner.ui.activity.PrivacyActivity
import com.selvanix.beginner.ui.activity.VideoKonwActivity
import logging.Logger

class HelpCenterFragment : Fragment(), View.OnClickListener {

    /**
     * This runs each time the view is created, which can happen more than once for one fragment
     * instance when it is re-attached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Logger.logFormat("onCreateView: ")
        return inflater.inflate(R.layout.fragment_help_center, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // requireView succeeds here because onCreateView has already returned the inflated layout.
        requireView().findViewById<RelativeLayout>(R.id.video_know).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.login_know).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rl_contract).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rl_privacy).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.about_know).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.log_off).setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.video_know -> {
                val intent = Intent(requireActivity(), VideoKonwActivity::class.java)
                // The two notice pages receive a key and a title extra; the key values are passed
                // as they stand.
                intent.putExtra("key", "KJXZ")
                intent.putExtra("title", "视频须知")
                startActivity(intent)

            }
            R.id.login_know -> {
                val intent = Intent(activity, LoginKonwActivity::class.java)
                intent.putExtra("key", "DLxz")
                intent.putExtra("title", "用户须知")
                startActivity(intent)
            }
            R.id.rl_contract -> {
                startActivity(Intent(requireActivity(), ContractActivity::class.java))
            }
            R.id.rl_privacy -> {
                startActivity(Intent(requireActivity(), PrivacyActivity::class.java))
            }
            R.id.about_know -> {
                startActivity(Intent(activity, AboutActivity::class.java))
            }
            R.id.log_off -> {
                // The cached user is cleared before the login screen opens, so that screen starts
                // without a stored user; this fragment's activity is not finished here.
                UserCache.getInstance().clearUser()
                ToastUtils.cancelMessage()
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
        }
    }
}
