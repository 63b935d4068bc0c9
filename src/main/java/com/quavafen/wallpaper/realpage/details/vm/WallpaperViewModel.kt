package com.quavafen.wallpaper.realpage.details.vm

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel

/**
 * 壁纸详情页 ViewModel, position 为当前展示的下标
 */
class WallpaperViewModel(activity: AppCompatActivity, position: Int) : ViewModel()
