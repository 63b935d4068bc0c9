/*
 * Implementations return the animators to run on a given item view.
 */
package unnamed

import android.animation.Animator
import android.view.View

/**
 * 列表条目的入场动画
 */
interface ItemAnimation {
    fun animators(view: View): Array<Animator>
}
