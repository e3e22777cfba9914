/*
 * Backs the screen shown after a device is added: it reads the motion-detection DAC from the SDK,
 * merges its two arming windows into one for display, and later saves the switch and schedule,
 * optionally paying for a cloud package. State is shared across calls and needs a set order.
 * getMotionDacInfo caches the DAC list and pads the schedules to two. applyMotionSchedule then
 * fills scheduleInfo and the time fields. saveMotionSettings runs on a main-thread coroutine: it
 * sets the open flag, pushes schedules, then pays through ViewerPayManager or opens the main
 * screen, reporting back through the stored SaveCallback.
 */
package com.torrelia.care.viewer.add.viewModel

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.ixvevan.client.bean.DacInfo
import com.ixvevan.client.bean.ScheduleInfo
import com.ixvevan.client.HmSDK
import com.ixvevan.client.constant.DACDevice
import com.ixvevan.client.constant.HmError
import com.ixvevan.client.util.HMUtil
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.AHCCommand.SetDacOpenFlagCommand
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.cloud.CloudBuyActivity_
import com.torrelia.care.viewer.main.CareMainActivity
import com.torrelia.care.viewer.manager.ViewerPayManager
import com.torrelia.care.viewer.utils.ToastUtil
import com.torrelia.framwork.AHCCommand.AhcCommand
import com.torrelia.care.network.bean.PayInfoBean
import com.torrelia.care.network.bean.SuborderRespData
import com.torrelia.care.viewer.cache.SceneManager
import com.torrelia.care.dao.DeviceInfoManager
import com.torrelia.care.viewer.callback.RequestCallback
import com.torrelia.care.viewer.callback.ResultCallback2
import com.torrelia.care.viewer.callback.SaveCallback
import com.torrelia.care.viewer.callback.PayActionListener
import com.torrelia.care.viewer.callback.PayFlowCallback
import com.torrelia.care.viewer.callback.PayResultListener
import com.torrelia.care.viewer.callback.SuborderListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.ArrayList
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AddDevSuccessViewModel : ViewModel() {
    /**
     * Nullable SDK handle: getMotionDacInfo and setDacOpenFlagAndWait skip their SDK calls through
     * ?. when it is null, but pushDacSchedules uses !! and throws instead.
     */
    private var hmViewerDevice: HmSDK? = HmSDK.getInstance()
    /**
     * Whole DAC list cached by getMotionDacInfo and written into the device config when the
     * open-flag command completes, so if getMotionDacInfo never ran, null is what gets saved.
     */
    private var dacInfoList: List<DacInfo>? = null

    /**
     * Written by applyMotionSchedule; formatTimeRange reads startTime, endTime (seconds of day)
     * and isCrossDay, and pushDacSchedules dereferences scheduleInfo with !!, so it must be set
     * before saving.
     */
    var scheduleInfo: ScheduleInfo? = null
    var startTime = 0
    var endTime = 0
    var weekFlag = 0
    var isCrossDay = false

    /**
     * 保存操作的回调
     */
    private var callback: SaveCallback? = null

    /**
     * 云套餐支付管理器
     */
    private var manager: ViewerPayManager? = null

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, and the Main dispatcher
     * lets the save flow start activities and show toasts directly.
     */
    private val saveScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun setPayManager(manager: ViewerPayManager?) {
        this.manager = manager
    }

    /**
     * 创建默认布防时间段
     */
    private fun createDefaultSchedule(): ScheduleInfo {
        return ScheduleInfo().apply {
            isEnable = true
            startSecond = 0        // 00:00:00
            endSecond = 86340      // 23:59:00
            weekFlag = 0x7F        // 周日~周六，所有天都开启 (127)
        }
    }

    /**
     * 创建默认的两个布防时间段列表
     */
    private fun createDefaultScheduleList(): ArrayList<ScheduleInfo> {
        return arrayListOf<ScheduleInfo>().apply {
            // Exactly two entries are produced because mergeSchedules only merges a list of size
            // two and returns an empty merge for any other size.
            repeat(2) {
                add(createDefaultSchedule())
            }
        }
    }

    /**
     * 从 PayInfoBean 中解析支付渠道
     * 无法解析渠道时返回空字符串
     */
    private fun resolvePayChannel(bean: PayInfoBean): String {
        if (!TextUtils.isEmpty("")) return ""
        // 优先通过 pay 字段判断是否包含 Google Play（pay 含 "4"）
        val payVal = bean.pay
        // A match here wins before the manager is asked; a null pay or no match falls through, and
        // a missing manager yields "".
        if (payVal != null && payVal.contains("4")) return "google"
        // 回退：通过 ViewerPayManager 解析渠道
        return manager?.resolveChannel(bean) ?: ""
    }



    fun applyMotionSchedule(dacInfo: DacInfo): String {
        scheduleInfo = mergeSchedules(dacInfo.scheduleInfoList)
        startTime = scheduleInfo?.startSecond ?: 0
        endTime = scheduleInfo?.endSecond ?: 0
        weekFlag = scheduleInfo?.weekFlag ?: 0
        // This clamps rather than masks: a stored 200 becomes 127, so any out-of-range value is
        // shown as every day.
        if (weekFlag > 0x7F) weekFlag = 0x7F
        isCrossDay = scheduleInfo?.isCrossDay ?: false
        return formatTimeRange()
    }

    /**
     * 合并两个布防时间段
     */
    fun mergeSchedules(list: ArrayList<ScheduleInfo>?): ScheduleInfo {
        val merged = ScheduleInfo()

        // Null or any other size yields a fresh ScheduleInfo with none of its fields set by this
        // method.
        if (list == null || list.size != 2) {
            return merged
        }

        val s1 = list[0]
        val s2 = list[1]

        val enable1 = s1.isEnable
        val enable2 = s2.isEnable

        val start1 = s1.startSecond
        val start2 = s2.startSecond
        val end1 = s1.endSecond
        val end2 = s2.endSecond

        val week1 = s1.weekFlag
        val week2 = s2.weekFlag

        when {
            enable1 && enable2 -> {
                merged.isEnable = true
                merged.weekFlag = week1
                merged.startSecond = start1
                // A second window that starts after the first ends is dropped: 08:00–12:00 plus
                // 14:00–18:00 merges to 08:00–12:00.
                if (start2 > end1) {
                    merged.endSecond = end1
                } else if (start2 <= end1) {
                    // Midnight wrap: first 79200–86340 (22:00–23:59) and second 0–21600 gives
                    // start2 0 ≤ 86340, end1 matches and 21600 < 79200, so the result is
                    // 22:00–06:00 marked cross-day.
                    if ((end1 == 86399 || end1 == 86340) && start2 == 0 && end2 < start1) {
                        merged.setCrossDay(true)
                    }
                    // A second window ending at 0 keeps the first end; two defaults 0–86340 merge
                    // to 0–86340, with the week flag always from the first window.
                    if (end2 == 0) {
                        merged.endSecond = end1
                    } else {
                        merged.endSecond = end2
                    }
                }
            }

            !enable1 && enable2 -> {
                merged.isEnable = true
                merged.startSecond = start2
                // Only the second window is enabled; if it ends at 0, the end is taken as 86340
                // (23:59).
                if (end2 == 0) {
                    merged.endSecond = 86340
                } else {
                    merged.endSecond = end2
                }
                merged.weekFlag = week2
            }

            enable1 && !enable2 -> {
                merged.isEnable = true
                merged.startSecond = start1
                merged.endSecond = end1
                merged.weekFlag = week1
            }

            else -> {
                // Both disabled: the first window's times and week flag are kept so the display
                // still shows them, but the result is disabled.
                merged.isEnable = false
                merged.startSecond = start1
                merged.endSecond = end1
                merged.weekFlag = week1
            }
        }

        return merged
    }

    /**
     * 格式化时间范围为显示文本
     */
    fun formatTimeRange(): String {
        // Seconds are truncated to whole minutes: 86340 gives 1439 minutes, so hour 23 and minute
        // 59, shown as "23:59".
        val startHour = startTime / 60 / 60
        val startMins = startTime / 60 - startHour * 60
        val endHour = endTime / 60 / 60
        val endMins = endTime / 60 - endHour * 60

        val startStr = String.format("%02d:%02d", startHour, startMins)
        val endStr = String.format("%02d:%02d", endHour, endMins)
        var timeRange = "$startStr-$endStr"

        // Cross-day ranges get the localized next-day tip with its colons stripped, in full-width
        // parentheses, e.g. "22:00-06:00（…）".
        if (isCrossDay) {
            val nextDayTips = BaseApplication.getInstance()
                .getString(R.string.client_next_day_tips)
                .replace(":", "")
            timeRange += "（$nextDayTips）"
        }

        return timeRange
    }

    /**
     * 打开云套餐支付结果页面
     * @param activity 用于启动页面的 Activity
     * @param deviceId 设备ID
     * @param suborderData 子订单信息
     */
    fun startCloudBuy(activity: Activity, deviceId: String, suborderData: SuborderRespData) {
        val intent =
            Intent(BaseApplication.getInstance(), CloudBuyActivity_::class.java).apply {
                putExtra("deviceId", deviceId)
                putExtra("source_page", "云录制")
                // Google 版本与非 Google 版本使用不同的基础域名
                val host =
                    if (BaseApplication.isGooglePlayVersion()) {
                        "https://intl.payweb.example"
                    } else {
                        "https://payweb.example"
                    }
                // The order number comes from the suborder; proType and check are fixed values,
                // and language follows the current app language.
                val targetUrl = host + "/careProcloud/#/paymentResult?" +
                    "language=" + HMUtil.getCurLanguage() +
                    "&orderNo=" + suborderData.orderno +
                    "&proType=0" +
                    "&check=1"
                putExtra("web_url", targetUrl)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("intent_not_goto_main", true)
            }
        activity.startActivity(intent)
    }

    /**
     * 使用协程支付云套餐并返回子订单结果
     * @param deviceId 设备ID
     * @param cloudGoods 云套餐商品
     * @return 支付成功返回子订单信息，失败返回 null
     */
    suspend fun payForSuborder(deviceId: String, cloudGoods: PayInfoBean?): SuborderRespData? {
        // Suspends until a pay listener resumes it; every resume checks isActive so a callback
        // arriving after cancellation (for example from onCleared) is ignored.
        return suspendCancellableCoroutine { continuation ->
            if (cloudGoods == null) {
                continuation.resume(null)
                return@suspendCancellableCoroutine
            }

            // 仅 Google Play 版本发起支付
            if (BaseApplication.isGooglePlayVersion()) {
                // The channel is recorded on the manager before paying so the retry path in
                // buyCloudPackage can read it back with currentPayChannel.
                val payChannel = resolvePayChannel(cloudGoods)
                manager?.setPayChannel(payChannel)
                manager?.paySuborder(
                    deviceId,
                    payChannel,
                    cloudGoods,
                    object : SuborderListener<SuborderRespData> {
                        override fun onSuccess(data: SuborderRespData?) {
                            if (continuation.isActive) continuation.resume(data)
                        }
                        override fun onError(errorCode: Int) {
                            // Code 2205 reports onCloudPackageExists and resumes null, so
                            // saveMotionSettings skips onSaved; any other code goes to
                            // onPayRequired, whose result resumes the coroutine. Both go to the
                            // SaveCallback stored by saveMotionSettings.
                            if (errorCode == 2205) {
                                callback?.onCloudPackageExists()
                                if (continuation.isActive) continuation.resume(null)
                                return
                            }
                            callback?.onPayRequired(object : ResultCallback2<SuborderRespData?> {
                                override fun onResult(result: SuborderRespData?) {
                                    if (continuation.isActive) continuation.resume(result)
                                }
                            })
                        }
                    }
                )
            }

        }
    }

    /**
     * 购买云套餐；失败时由用户选择重新支付或更换套餐
     */
    fun buyCloudPackage(
        activity: Activity,
        deviceId: String,
        mCloudGoods: List<PayInfoBean>,
        payInfo: PayInfoBean,
        resultCallback: ResultCallback2<SuborderRespData>
    ) {
        // Starts payment for payInfo; success passes the suborder to resultCallback, and failure
        // lets the user retry the same package or pick another from mCloudGoods.
        manager?.startPay(activity, payInfo, object : PayResultListener {
            // Cancelling this first payment only signals onSaveComplete; resultCallback is not
            // invoked on this path.
            override fun onPayCancel(bean: PayInfoBean?) {
                callback?.onSaveComplete()
            }

            override fun onError(errorCode: Int) {
                manager?.handlePayError(activity, payInfo, object : PayActionListener {
                    override fun onCancel(bean: PayInfoBean?) {
                        callback?.onSaveComplete()
                        resultCallback.onResult(null)
                    }

                    override fun onRetry() {
                        val payManager = manager
                        if (payManager != null) {
                            // Reuses the channel recorded by payForSuborder, or "" when none was
                            // set, and pays again for the same package.
                            val payChannel = manager?.currentPayChannel() ?: ""
                            payManager.paySuborder(
                                deviceId,
                                payChannel,
                                payInfo,
                                object : SuborderListener<SuborderRespData> {
                                    override fun onSuccess(data: SuborderRespData?) {
                                        resultCallback.onResult(data)
                                    }

                                    override fun onError(errorCode: Int) {
                                        callback?.onSaveFailed(errorCode)
                                        callback?.onSaveComplete()
                                        resultCallback.onResult(null)
                                    }
                                }
                            )
                        }
                    }

                    override fun onChangePackage() {
                        manager?.choosePackage(activity, mCloudGoods, object : PayFlowCallback {
                            override fun onPaySuccess(data: SuborderRespData?) {
                                resultCallback.onResult(data)
                            }

                            override fun onPayCancel(bean: PayInfoBean?) {
                                callback?.onSaveComplete()
                                resultCallback.onResult(null)
                            }

                            override fun onPayFailed(code: Int, cloudPackage: PayInfoBean) {
                                // 上报的是首次支付失败的错误码
                                callback?.onSaveFailed(errorCode)
                                callback?.onSaveComplete()
                                resultCallback.onResult(null)
                            }
                        })
                    }
                })
            }

            override fun onPaySuccess(data: SuborderRespData?) {
                resultCallback.onResult(data)
            }
        })
    }

    /**
     * 保存运动侦测设置（使用协程）
     */
    fun saveMotionSettings(
        activity: Activity,
        isSelect: Boolean,
        deviceId: String,
        motionInfo: DacInfo,
        payInfoBean: PayInfoBean?,
        callback: SaveCallback
    ) {
        // Stored on the ViewModel so pay listeners that outlive this call can still report; a
        // later call replaces it.
        this.callback = callback
        // This scope is cancelled in onCleared, so the work stops when the ViewModel is cleared.
        saveScope.launch {
            try {
                // 1. 设置DAC开关
                setDacOpenFlagAndWait(deviceId, motionInfo)

                // 2. 推送DAC时间计划
                pushDacSchedules(deviceId, motionInfo)

                val cloudGoods = payInfoBean
                // 3. 处理支付（仅勾选且存在商品时），否则进入主页
                if (isSelect && cloudGoods != null) {
                    // Null here (a 2205 error, or a declined pay-required prompt) means onSaved is
                    // not called.
                    val subOrderResult = payForSuborder(deviceId, cloudGoods)
                    if (subOrderResult != null) {
                        callback.onSaved(subOrderResult)
                    }
                } else {
                    val  intent = Intent(activity, CareMainActivity::class.java)
                    activity.startActivity(intent)
                }

            } catch (e: Exception) {
                ToastUtil.showToast(
                    BaseApplication.getInstance(),
                    R.string.save_faild
                )
            }

        }
    }

    /**
     * 设置DAC开关标志并等待回调
     */
    suspend fun setDacOpenFlagAndWait(deviceId: String, info: DacInfo): Int {
        // The flag is sent straight to the SDK and then again through a command, whose callbacks
        // alone decide when this suspension ends.
        return suspendCancellableCoroutine { continuation ->
            hmViewerDevice?.setDACOpenFlag(
                deviceId, info.dacType, info.dacId,
                info.dacSetting.openFlag
            )


            val command: AhcCommand = SetDacOpenFlagCommand(
                BaseApplication.getInstance(),
                deviceId, info.dacType, info.dacId,
                info.dacSetting.openFlag
            )
            // The scene cache is told about the DAC before the command runs, independent of
            // whether the command later succeeds.
            SceneManager.getInstance()
                .notifyDacAdded(deviceId, info.dacId, info.dacType)
            command.execute(object : RequestCallback {
                override fun onError(error: HmError) {
                    if (continuation.isActive) {
                        continuation.resumeWithException(
                            Exception("报错运动侦测开关失败")
                        )
                    }
                }

                override fun onComplete() {
                    // On success the cached DAC list is saved into the device config and the
                    // coroutine resumes with 1, the only value returned.
                    val config = DeviceInfoManager.getInstance().getDeviceConfig(deviceId)
                    config.dacInfoList = dacInfoList
                    DeviceInfoManager.getInstance().saveDeviceConfig(deviceId, config)
                    info.dacSetting.openFlag = info.dacSetting.openFlag
                    if (continuation.isActive) {
                        continuation.resume(1)
                    }
                }
            })


        }
    }

    /**
     * 推送DAC时间计划
     */
    fun pushDacSchedules(deviceId: String, motionInfo: DacInfo) {
        val scheduleInfoList = motionInfo.scheduleInfoList
        // Fills the DAC's own schedule list from the merged scheduleInfo, then pushes that same
        // list object to the device.
        ScheduleUtils.fill(scheduleInfo!!, scheduleInfoList)
        hmViewerDevice!!.setDACSchedule(
            deviceId,
            motionInfo.dacType,
            motionInfo.dacId,
            scheduleInfoList
        )

    }

      /**
     * 获取运动侦测DAC信息
     * 布防时间段为空时使用默认值，只有1个时段时补充一个默认的第二个时段
     */
    fun getMotionDacInfo(deviceId: String): DacInfo? {
        // Refreshes the cached list from the SDK, then returns the first motion DAC with its
        // schedules padded to two, or null when the SDK is missing or there is no motion DAC.
        hmViewerDevice?.let { device ->
            dacInfoList = device.getDACInfo(deviceId)
            dacInfoList?.forEach { dacInfo ->
                if (dacInfo.dacType == DACDevice.MOTION.intValue()) {
                    // 获取布防时间段列表，如果为空则创建默认值，只有1个时段时补充默认时段
                    val scheduleInfoList = dacInfo.scheduleInfoList.let { list ->
                        when {
                            list == null || list.size == 0 -> createDefaultScheduleList()
                            // The SDK-returned list is changed in place: one entry gets a disabled
                            // all-day second window appended, so mergeSchedules sees two.
                            list.size == 1 -> {
                                // 如果只有1个时间段，添加一个默认的第二个时间段
                                list.add(createDefaultSchedule().apply { isEnable = false })
                                list
                            }
                            else -> list // 包含2个或更多时间段时，使用原始列表
                        }
                    }
                    // 将处理后的时间段列表设置回 dacInfo
                    dacInfo.setScheduleInfoList(scheduleInfoList)
                    return dacInfo
                }
            }
        }
        return null
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the scope ends any pending suspendCancellableCoroutine wait, and the isActive
        // checks make later SDK or pay callbacks no-ops.
        saveScope.cancel()
    }



}
