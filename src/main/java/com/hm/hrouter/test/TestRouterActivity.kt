/*
 * Test screen carrying the route path "/test/page"; it shows a single full-screen text view with
 * centered text, and tapping it finishes the activity.
 */
package com.hm.hrouter.test

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.hm.hrouter.facade.annotation.Route

@Route(path = "/test/page")
class TestRouterActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val textview = TextView(this)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        textview.layoutParams = params
        textview.text = "To Test"
        textview.gravity = Gravity.CENTER
        // The whole screen is the tap target, because the view fills its parent.
        textview.setOnClickListener { finish() }
        setContentView(textview)

    }
}
