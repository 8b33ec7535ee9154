/*
 * Settings screen where each row responds to a debounced click by opening a web page, a system
 * screen or the main screen, and the push row's switch mirrors a stored boolean flag. All wiring
 * happens once, in initViews, called from onCreate. The layout only reaches the screen on the
 * first access to binding.
 */
package com.drabedex.master.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.switchmaterial.SwitchMaterial
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.drabedex.master.R
import com.drabedex.master.databinding.ActivitySettingBinding
import unnamed.SpHelper
import unnamed.StringDecoder
import unnamed.clickDebounce

/**
 *
 * 设置页面
 */
class AarSettingActivity : AppCompatActivity() {
    /**
     * Inflation and setContentView happen together on the first access, so the first touch of
     * binding inside initViews is what shows the layout. NONE skips locking; every access shown
     * runs on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySettingBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigning the flag, rather than or-ing it in, replaces any other visibility flags on the
        // decor view and requests dark status bar icons.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        super.onCreate(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        binding.ivBack.clickDebounce {
            finish()
        }
        binding.settingProtocol.clickDebounce {
            WebViewActivity.start(this, StringDecoder.decode(""), StringDecoder.decode(""))
        }
        binding.settingPolicy.clickDebounce {
            WebViewActivity.start(this, StringDecoder.decode(""), StringDecoder.decode(""))
        }
        binding.settingInfoList.clickDebounce {
            WebViewActivity.start(this, StringDecoder.decode(""), StringDecoder.decode(""))
        }
        binding.settingSdkList.clickDebounce {
            WebViewActivity.start(this, StringDecoder.decode(""), StringDecoder.decode(""))
        }
        binding.settingPermissions.clickDebounce {
            WebViewActivity.start(this, StringDecoder.decode(""), StringDecoder.decode(""))
        }
        binding.settingSystem.clickDebounce {
            // The action and the URI scheme both come from decoded strings. The app's own package
            // name is the scheme-specific part, with no fragment.
            val intent = Intent(StringDecoder.decode(""))
            val uri = Uri.fromParts(StringDecoder.decode(""), packageName, null)
            intent.data = uri
            startActivity(intent)
        }
        binding.tvExit.clickDebounce {
            finish()
            // This screen is finished first, then the main screen is started with a decoded
            // boolean extra set to true.
            startActivity(Intent(this, AarMainActivity::class.java).also { intent ->
                intent.putExtra(StringDecoder.decode(""), true)
            })
        }
        //默认开启
        val switchView =
            binding.settingPush.findViewById<SwitchMaterial>(R.id.switch_view).also {
                // A missing stored value reads as true.
                it.isChecked = SpHelper.getInstance().getBoolean(StringDecoder.decode(""), true)
            }
        // Every toggle is written back under the same decoded key and also reported to analytics
        // as a click on the switch.
        switchView.setOnCheckedChangeListener { view, isChecked ->
            SpHelper.getInstance().putBoolean(StringDecoder.decode(""), isChecked)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, AarSettingActivity::class.java)
            context.startActivity(intent)
        }
    }

}
