/*
 * Requests the STORAGE permission group through utilcode's PermissionUtils and passes the grant or
 * denial to the caller's SimpleCallback.
 */
package com.quavafen.wallpaper.utils

import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils

/**
 * 权限申请: 通过 utilcode 的 PermissionUtils 申请存储权限, 结果回调给调用方
 */
object PermissionHelper {

    fun request(callback: PermissionUtils.SimpleCallback) {
        PermissionUtils.permission(PermissionConstants.STORAGE)
            .callback(callback)
            .request()
    }
}
