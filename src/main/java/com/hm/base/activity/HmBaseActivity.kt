/*
 * A base activity that places every screen inside a shared shell layout with an action bar, an
 * empty/error container and a child slot, into which the subclass layout is inflated and
 * data-bound. onCreate works out the layout id and then calls the hooks in a fixed order: the
 * lifecycle listener, createObserver, initView, initData, initListener. Lifecycle callbacks are
 * passed on to LifecycleManager's current listener, and onDestroy removes the activity from
 * ActivityRegistry. The progress and dismiss methods share one ProgressDialog field, and other
 * helpers set the title, the status bar and toasts.
 */
package com.hm.base.activity

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.hm.base.R
import com.hm.base.utils.LifecycleManager
import com.hm.base.utils.StatusBarUtils
import com.hm.base.view.ActionBarView
import registry.ActivityRegistry

/**
 * A layout id of 0 (the default) means onCreate asks getLayoutId() instead, so a non-zero
 * constructor argument wins over the override.
 */
abstract class HmBaseActivity<VB : ViewDataBinding> @JvmOverloads constructor(
    @LayoutRes private var mLayoutId: Int = 0
) : AppCompatActivity() {

    /**
     * This is assigned only in onCreate when the resolved layout id is non-zero and the restore is
     * not intercepted; reading it in any other case throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: VB

    /**
     * Both shell views are looked up in onCreate, and the getters below use !!, so calling them
     * before onCreate throws.
     */
    private var mLayoutError: FrameLayout? = null
    private var mActionBarView: ActionBarView? = null

    /**
     * 错误界面
     * @return
     */
    fun getEmptyOrErrorView(): FrameLayout {
        return mLayoutError!!
    }

    /**
     * 标题
     * @return
     */
    fun getActionBarView(): ActionBarView {
        return mActionBarView!!
    }

    open fun getLayoutId() = 0

    /**
     * When this returns true and the activity is recreated from saved state, onCreate calls
     * noEmptyBundle and returns before it inflates anything or runs any hook.
     */
    open fun getIntercept() = false

    abstract fun initData()

    open fun initView() {
    }

    open fun initListener() {
    }

    /**
     * 关闭等待框
     */
    fun dismissDialog() {
        if (dialog != null) {
            // The dialog is only released when it was showing;
            // otherwise the same instance is kept for reuse.
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
                dialog = null
            }
        }
    }

    /**
     * 隐藏NavigationBar
     */
    fun hideActionBar() {
        getActionBarView().visibility = View.GONE
    }

    /**
     * 隐藏错误界面
     */
    fun hideEmptyOrErrorView() {
        if (mLayoutError != null) {
            mLayoutError!!.visibility = View.GONE
        }
    }

    /**
     * 隐藏NavigationBar 返回按钮
     */
    fun hideLeftMenu() {
        mActionBarView!!.hideLeftBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature must be requested before any content is set, so it comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        val layoutBaseChild = findViewById<ViewGroup>(R.id.layout_base_child)
        mLayoutError =
            findViewById(R.id.layout_empty_or_error)
        mActionBarView = findViewById(R.id.action_bar)
        if (mLayoutId == 0) {
            mLayoutId = getLayoutId()
        }
        // The shell views are already found at this point, so the action bar and error view still
        // work even when the restore is intercepted.
        if (savedInstanceState != null && getIntercept()) {
            noEmptyBundle()
            return
        }
        if (mLayoutId != 0) {
            val view = layoutInflater.inflate(mLayoutId, null)
            layoutBaseChild.addView(view)
            // The !! fails if bind returns null for the inflated view.
            mBinding = DataBindingUtil.bind(view)!!
        }
        LifecycleManager.currentListener()?.onActivityCreated(savedInstanceState, this)
        createObserver()
        initView()
        initData()
        initListener()
    }

    open fun noEmptyBundle() {
        //处理Activity被系统回收后重写启动
    }

    override fun onDestroy() {
        super.onDestroy()
        // Exceptions from the listener or the registry are printed and swallowed so that
        // destruction still completes.
        try {
            LifecycleManager.currentListener()?.onDestroy()
            ActivityRegistry.unregister(this)
            ActivityRegistry.release(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        LifecycleManager.currentListener()?.onPause()
    }

    override fun onRestart() {
        super.onRestart()
        LifecycleManager.currentListener()?.onRestart()
    }

    override fun onStart() {
        super.onStart()
        LifecycleManager.currentListener()?.onStart()
    }

    override fun onStop() {
        super.onStop()
        LifecycleManager.currentListener()?.onStop()
    }


    /**
     * The dialog is created lazily once and reused by progressDialog and progressDialogs; it is
     * cleared only when dismissDialog closes a showing dialog.
     */
    protected var dialog: ProgressDialog? = null

    /**
     * 显示等待框
     * @param messageId
     */
    fun progressDialog(messageId: Int) {
        if (dialog == null) {
            dialog = ProgressDialog(this)
            dialog!!.setCanceledOnTouchOutside(false)
        }
        dialog!!.setMessage(getString(messageId))
        // Skipping show while finishing avoids opening a dialog window for an activity that is
        // going away.
        if (!isFinishing) {
            dialog!!.show()
        }
    }

    /**
     * Works like progressDialog, but always uses the loading_label string as the message.
     */
    fun progressDialogs() {
        if (dialog == null) {
            dialog = ProgressDialog(this)
            dialog!!.setCanceledOnTouchOutside(false)
        }
        dialog!!.setMessage(getString(R.string.loading_label))
        if (!isFinishing) {
            dialog!!.show()
        }
    }

    open fun createObserver() {

    }

    /**
     * 设置标题
     * @param title
     */
    fun setBarTitle(title: String) {
        mActionBarView!!.visibility = View.VISIBLE
        mActionBarView!!.setBarTitle(title)
    }

    /**
     * 设置不浸入模型时状态栏样式
     * @param dark  状态栏显示模式
     * @param color 状态栏背景颜色
     */
    fun setDarkTitle(dark: Boolean, color: Int, title: String) {
        // color is a resource id resolved through ContextCompat.getColor. A failure at any step is
        // printed, and the later steps are skipped; for example, a bad color id leaves the title
        // unset.
        try {
            //设置状态栏显示模式
            StatusBarUtils.setDarkMode(this, dark)
            //设置状态栏背景颜色
            StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, color))
            setBarTitle(title)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces whatever the container held with this one view and makes it visible;
     * hideEmptyOrErrorView only hides it and keeps its children.
     */
    fun setEmptyOrError(view: View) {
        if (mLayoutError != null) {
            mLayoutError!!.visibility = View.VISIBLE
        }
        if (mLayoutError != null) {
            mLayoutError!!.removeAllViews()
        }
        if (mLayoutError != null) {
            mLayoutError!!.addView(view)
        }
    }

    fun showToast(message: String) {
        // Posting through runOnUiThread lets both toast overloads be called from background
        // threads.
        runOnUiThread {
            Toast.makeText(this@HmBaseActivity, message, Toast.LENGTH_SHORT).show()
        }
    }

    fun showToast(messageId: Int) {
        runOnUiThread {
            Toast.makeText(this@HmBaseActivity, messageId, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 使状态栏透明
     *
     * @param dark
     * @param isTop 是否给标题栏加上状态栏高度的上边距
     */
    fun translucentWindow(dark: Boolean, isTop: Boolean = false) {

        try {
            //设置状态栏为透明
            StatusBarUtils.setTranslucent(this, ContextCompat.getColor(this, R.color.color_30b5ff),dark)
            if (isTop) {
                // The cast requires the action bar's layout params to be
                // LinearLayout.LayoutParams; otherwise the exception is caught and printed below.
                val layoutParams =
                        mActionBarView?.layoutParams as LinearLayout.LayoutParams
                // A top margin equal to the status bar height pushes the action bar below the
                // translucent status bar.
                layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this)
                mActionBarView?.layoutParams = layoutParams
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
