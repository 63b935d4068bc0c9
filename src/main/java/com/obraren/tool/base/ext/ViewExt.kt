package com.obraren.tool.base.ext

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Gives [view] a rounded background filled with a left-to-right gradient from [startColor] to
 * [endColor] and outlined in [strokeColor]; [strokeWidth] and [radius] are in dp. Colours are
 * parsed by Color.parseColor and sizes by toFloat, so each must hold a value.
 */
fun setRoundBackground(
    view: View,
    startColor: String,
    endColor: String,
    strokeColor: String,
    strokeWidth: String,
    radius: String
) {
    val density = view.resources.displayMetrics.density
    val drawable = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
    )
    // Converts dp to px, for example "1.5" at density 2.0 gives 3 px. toInt truncates toward zero.
    drawable.setStroke((strokeWidth.toFloat() * density).toInt(), Color.parseColor(strokeColor))
    // The radius stays a float and is not truncated.
    drawable.cornerRadius = radius.toFloat() * density
    view.background = drawable
}
