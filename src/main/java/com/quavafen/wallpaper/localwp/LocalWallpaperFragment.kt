package com.quavafen.wallpaper.localwp

import android.content.pm.PackageManager
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.beckonandroid.server.ctseligib.a.databinding.FragmentLocalWallpaperBinding
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.PermissionUtils
import com.rn.io.utils.PermissionStore
import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.dialog.FakeConfirmDialog
import com.quavafen.wallpaper.utils.PermissionHelper
import com.tools.base.utils.EventTracker
import com.obraren.tool.base.fragment.AbstractFragment

@Route(path = "/fake/localWP")
class LocalWallpaperFragment : AbstractFragment<FragmentLocalWallpaperBinding>() {

    private val requestCode = 666
    private var launchMode = 1

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentLocalWallpaperBinding {
        return FragmentLocalWallpaperBinding.inflate(inflater, parent, false)
    }

    override fun initView() {
        binding.firstEntry.setOnClickListener {
            launchMode = 1
            requestStoragePermission()
        }

        binding.secondEntry.setOnClickListener {
            launchMode = 2
            requestStoragePermission()
        }
    }

    override fun initData() {
    }

    private fun requestStoragePermission() {
        val permission = StringDecryptor.decrypt("")
        val granted = ContextCompat.checkSelfPermission(requireActivity(), permission) ==
            PackageManager.PERMISSION_GRANTED
        if (granted) {
            navigateToPreview()
            return
        }

        if (PermissionStore.getRequestCount(permission) > 0) {
            showSettingsDialog()
            return
        }

        FakeConfirmDialog(requireActivity(), StringDecryptor.decrypt("")).apply {
            setTitle(StringDecryptor.decrypt(""))
            setConfirmText(StringDecryptor.decrypt(""))
            setListener(object : FakeConfirmDialog.Callback {
                override fun onConfirm() {
                    EventTracker.track(
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt("")
                    )
                    PermissionHelper.request(object : PermissionUtils.SimpleCallback {
                        override fun onDenied() {
                            PermissionStore.record(StringDecryptor.decrypt(""))
                            showSettingsDialog()
                            EventTracker.track(
                                StringDecryptor.decrypt(""),
                                StringDecryptor.decrypt("")
                            )
                        }

                        override fun onGranted() {
                            PermissionStore.record(StringDecryptor.decrypt(""))
                            navigateToPreview()
                            EventTracker.track(
                                StringDecryptor.decrypt(""),
                                StringDecryptor.decrypt("")
                            )
                        }
                    })
                }
                override fun onCancel() {}
            })
        }.show()
    }

    private fun navigateToPreview() {
        ARouter.getInstance().build(StringDecryptor.decrypt(""))
            .withInt(StringDecryptor.decrypt(""), launchMode)
            .navigation()
    }

    private fun showSettingsDialog() {
        FakeConfirmDialog(requireActivity(), StringDecryptor.decrypt("")).apply {
            setCancelText(StringDecryptor.decrypt(""))
            setConfirmText(StringDecryptor.decrypt(""))
            setTitle(Html.fromHtml(StringDecryptor.decrypt("")))
            setListener(object : FakeConfirmDialog.Callback {
                override fun onConfirm() {
                    val intent = IntentUtils.getLaunchAppDetailsSettingsIntent(requireActivity().packageName)
                    requireActivity().startActivityForResult(intent, requestCode)
                }

                override fun onCancel() {}
            })
        }.show()
    }
}
