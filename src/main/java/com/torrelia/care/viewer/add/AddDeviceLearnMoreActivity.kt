/*
 * Shows a details screen with a custom title bar, whose body text is the account_prompt_guide1
 * string filled in with the userID extra from the launching intent.
 */
package com.torrelia.care.viewer.add

import android.os.Bundle
import android.view.Window
import android.widget.TextView

import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.BaseActivity

/**
 * 了解详情
 */
open class AddDeviceLearnMoreActivity : BaseActivity() {
    private var account: String? = ""
    private fun initData() {
        account = intent.getStringExtra("userID")
        val config = resources.getString(R.string.account_prompt_guide1)
        // A missing extra leaves account null, which format writes as "null" for a %s placeholder.
        val content = config.format(account)
        findViewById<TextView>(R.id.content_text).text = content
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this precedes super.onCreate
        // and setContentView.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_device_learn_more_activity)
        customTitleBar(R.layout.custom_title_bar_main, R.string.understanding_details, 0, 0, 2)
        initData()
    }
}
