package com.quavafen.wallpaper.realpage.details.control

import android.app.Activity
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.rn.io.utils.PermissionStore
import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.quavafen.wallpaper.model.WallpaperOperateModel
import com.quavafen.wallpaper.realpage.details.vm.WallpaperViewModel
import com.quavafen.wallpaper.realpage.dialog.AdAskDialog
import com.quavafen.wallpaper.realpage.mine.MineViewModel
import com.quavafen.wallpaper.utils.PermissionHelper
import com.quavafen.wallpaper.utils.TraceUtils
import com.quavafen.wallpaper.utils.WallpaperRecordLoader
import com.quavafen.wallpaper.utils.WallpaperSetter
import com.quavafen.wallpaper.view.ToastUtils2
import com.tools.base.utils.EventTracker
import com.obraren.tool.network.response.IResponse
import java.io.File
import unnamed.DeviceInfo
import unnamed.DownloadCallback
import unnamed.ResultCallback
import unnamed.WallpaperSettings

/**
 * 壁纸控制器
 *
 * 负责壁纸设置相关业务逻辑。
 */
class WallpaperController(val activity: AppCompatActivity) : LifecycleObserver {

    /**
     * 设置壁纸请求的结果回调
     */
    class ResultResponse internal constructor(private val callback: ResultCallback,
                                              private val record: WallPaperSourceBean.RecordsBean) : IResponse<JSONObject> {
        override fun onSuccess(response: JSONObject) {
            val result: Boolean = response.getBoolean(StringDecryptor.decodeText(""))
            callback.onResult(result)

            WallpaperRecordLoader.getInstance().loadRecord(record, false) { }
        }

        override fun onFailure(code: String?, msg: String?) {
            ToastUtils2.showErrorToast(StringDecryptor.decodeText(""))
            callback.onResult(false)
        }
    }

    var currentRecord: WallPaperSourceBean.RecordsBean? = null
    private var lastClickTime: Long = 0

    var pendingRefresh = false
    var needResumeRefresh = false
    var dialogShown = false
    private var lastShowTime: Long = 0
    var adLoaded = false

    private var wallpaperId: Long = -100L
    private var fromType: Int = 1
    private var positionIndex: Int = -1
    private var tabPosition: Int = -1

    private var viewModel: WallpaperViewModel? = null
    private val mineViewModel = MineViewModel()
    private val dialogHelper: AdDialogHelper by lazy {
        AdDialogHelper(activity, tabPosition)
    }

    private val adController: AdController by lazy {
        AdController(activity, null)
    }


    fun init(wallpaperId: Long, fromType: Int, positionIndex: Int, tabPosition: Int) {
        activity.lifecycle.addObserver(this)

        viewModel = WallpaperViewModel(activity, 0)

        this.wallpaperId = wallpaperId
        this.fromType = fromType
        this.positionIndex = positionIndex
        this.tabPosition = tabPosition
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        if (needResumeRefresh) {
            mineViewModel.refresh()
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
    }

    /**
     * 设置当前壁纸并按类型应用
     */
    fun setRecordAndRefreshAd(record: WallPaperSourceBean.RecordsBean) {
        currentRecord = record
        refreshAd()
    }

    /**
     * 设置直接更新
     */
    fun setAndApplyWallpaper(record: WallPaperSourceBean.RecordsBean) {
        currentRecord = record
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }

        val sourceFlag = WallpaperSettings.getSourceFlag(activity)
        WallpaperSetter.getInstance().setWallpaperDirect(activity, record, sourceFlag, null)
    }

    /**
     * 应用壁纸
     */

    fun applyWallpaper(record: WallPaperSourceBean.RecordsBean) {
        currentRecord = record
        requestPermissionAndSet()
    }

    /**
     * 请求权限并设置壁纸
     */
    fun requestPermissionAndSet() {
        val permission: String = StringDecryptor.decodeText("")
        // 已获取权限: 直接设置
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            fetchAndSetWallpaper()
            return
        }
        //  被拒绝过: 弹出权限提示
        val needGoSetting = PermissionStore.getNeedGoSetting(permission)
        if (needGoSetting > 0L) {
            dialogHelper.showPermissionDialog()
            return
        }
        EventTracker.track(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
        PermissionHelper.request(object : PermissionUtils.SimpleCallback {
            override fun onDenied() {
                PermissionStore.remove(permission)
                dialogHelper.showPermissionDialog()
                EventTracker.track(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
            }

            override fun onGranted() {
                PermissionStore.remove(permission)
                fetchAndSetWallpaper()
                EventTracker.track(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
            }
        })
    }

    /**
     * 下载并设置当前壁纸，成功后弹出提示并上报
     */
    private fun fetchAndSetWallpaper() {
        WallpaperSetter.getInstance().setWallpaperAsync(currentRecord, object : DownloadCallback {
            override fun onSuccess(bean: WallPaperSourceBean.RecordsBean?, file: File?) {
                TraceUtils.markStep()
                val topActivity: Activity? = ActivityUtils.getTopActivity()
                if (topActivity != null && !topActivity.isDestroyed && !topActivity.isFinishing) {
                    if (topActivity is AppCompatActivity) {

                        val adAskDialog = AdAskDialog(topActivity, StringDecryptor.decodeText(""), "")

                        val type = StringDecryptor.decodeText("")
                        val title = StringDecryptor.decodeText("")

                        val appDecodeText = "EcXSONm/io3UdtfUQV+C0Q=="

                        val appDecodeText2 = "iD6BPPrLPEd/bAFqRH0/QQ=="

                        val content: String = if (bean?.type == 2) appDecodeText2 else appDecodeText

                        adAskDialog.setContent(5, type, title, StringDecryptor.decodeText(content), "")
                        adAskDialog.show()
                    }
                }
                if (bean != null) {
                    WallpaperOperateModel.recordOperation(bean.id, bean.type, DeviceInfo.getDeviceId(), null)
                }
            }

            override fun fail() {
                TraceUtils.markStep()
                ToastUtils2.showToast(StringDecryptor.decodeText(""))
            }
        }, false, WallpaperSetter.DEFAULT_FLAG)
    }

    /**
     * 设置壁纸（带回调）
     */
    fun setWallpaperWithCallback(record: WallPaperSourceBean.RecordsBean, isModel: Boolean, callback: ResultCallback) {
        currentRecord = record
        WallpaperOperateModel.setWallpaper(record.id, record.type, DeviceInfo.getDeviceId(), isModel, ResultResponse(callback, record))
    }

    /**
     * 按当前壁纸类型应用壁纸
     */
    fun refreshAd() {
        applyByType()
    }

    /**
     * 根据壁纸类型设置壁纸
     */
    private fun applyByType() {
        TraceUtils.markStep()
        val record = currentRecord ?: return

        when (record.type) {
            1 -> {
                val sourceType = WallpaperSettings.getSourceType(activity)
                val lockEnabled = WallpaperSettings.isFlagEnabled(activity)

                val lockFlag = if (lockEnabled) {
                    1
                } else {
                    0
                }

                WallpaperSetter.getInstance().setWallpaperFull(activity, record, sourceType, fromType, null, false, WallpaperSetter.TYPE_STATIC, lockFlag)
            }

            2 -> {
                WallpaperSetter.getInstance().setWallpaper(activity, record, fromType, null, false, 3)
            }
        }
    }
}
