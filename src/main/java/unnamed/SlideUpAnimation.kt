package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.quavafen.template.StringDecryptor

class SlideUpAnimation : ItemAnimation {
    override fun animators(view: View): Array<Animator> {
        return arrayOf(
            ObjectAnimator.ofFloat(view, StringDecryptor.decryptText(""), view.measuredHeight.toFloat(), 0f)
                .apply {
                    duration = 400
                    interpolator = DecelerateInterpolator(1.3f)
                }
        )
    }
}
