/*
 * Looks up the settings screen's rows, back control, exit control and push row once, when the
 * binding is built, so callers reuse the same view references. The private constructor leaves two
 * ways in: inflate builds a detached view tree, and bind wraps a tree that already exists.
 */
package com.drabedex.master.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.drabedex.master.R

class ActivitySettingBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * Each property is non-null and is checked as it is assigned, so bind throws a
     * NullPointerException if the layout lacks any of these ids.
     */
    val ivBack: View = rootView.findViewById(R.id.ivBack)
    val settingProtocol: View = rootView.findViewById(R.id.settingProtocol)
    val settingPolicy: View = rootView.findViewById(R.id.settingPolicy)
    val settingInfoList: View = rootView.findViewById(R.id.settingInfoList)
    val settingSdkList: View = rootView.findViewById(R.id.settingSdkList)
    val settingPermissions: View = rootView.findViewById(R.id.settingPermissions)
    val settingSystem: View = rootView.findViewById(R.id.settingSystem)
    val tvExit: View = rootView.findViewById(R.id.tvExit)
    val settingPush: View = rootView.findViewById(R.id.settingPush)

    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) = bind(inflater.inflate(R.layout.activity_setting, null, false))
        fun bind(view: View) = ActivitySettingBinding(view)
    }
}
