/*
 * Shows the permission-denied dialog over the given activity, using FakeConfirmDialog with the
 * h_permission_ strings for its title, content and buttons.
 */
package com.quavafen.wallpaper.realpage.details.control

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.IntentUtils
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.dialog.FakeConfirmDialog

/**
 * 壁纸详情页弹窗
 */
class AdDialogHelper(val activity: AppCompatActivity, tabPosition: Int) {

    /**
     * 权限被拒绝后, 引导去系统设置开启权限
     */
    fun showPermissionDialog() {
        FakeConfirmDialog(activity, activity.getString(R.string.h_permission_content)).apply {
            setTitle(activity.getString(R.string.h_permission_title))
            setConfirmText(activity.getString(R.string.h_permission_confirm))
            setCancelText(activity.getString(R.string.h_permission_cancel))
            setListener(object : FakeConfirmDialog.Callback {
                override fun onConfirm() {
                    // FakeConfirmDialog has already dismissed the dialog before this runs; it
                    // opens this app's details page in system settings.
                    activity.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(activity.packageName))
                }

                // Cancel only closes the dialog.
                override fun onCancel() {}
            })
        }.show()
    }
}
