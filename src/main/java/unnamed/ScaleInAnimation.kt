package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.quavafen.template.StringDecryptor
import kotlin.jvm.JvmOverloads

class ScaleInAnimation @JvmOverloads constructor(private val fromScale: Float = DEFAULT_FROM) :
    ItemAnimation {
    companion object {
        private const val DEFAULT_FROM = 0.5f
    }

    override fun animators(view: View): Array<Animator> {
        val scaleX: ObjectAnimator = ObjectAnimator.ofFloat(view, StringDecryptor.decryptText(""), fromScale, 1f)
            .apply {
                duration = 300
                interpolator = DecelerateInterpolator()
            }

        val scaleY: ObjectAnimator = ObjectAnimator.ofFloat(view, StringDecryptor.decryptText(""), fromScale, 1f)
            .apply {
                duration = 300
                interpolator = DecelerateInterpolator()
            }

        return arrayOf(scaleX, scaleY)
    }
}
