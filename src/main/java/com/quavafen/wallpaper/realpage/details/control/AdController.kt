package com.quavafen.wallpaper.realpage.details.control

import androidx.appcompat.app.AppCompatActivity

/**
 * Stand-in for the ad-service hook of the details page (the ad SDK is not part of this build):
 * takes the page and its close listener, loads and shows no ads.
 */
class AdController(activity: AppCompatActivity, closeListener: Runnable?)
