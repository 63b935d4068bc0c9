package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

import com.quavafen.template.StringDecryptor

class SlideInAnimator : ItemAnimation {
    override fun animators(view: View): Array<Animator> {
        val objectAnimator = ObjectAnimator.ofFloat(view, StringDecryptor.decryptText(""), view.rootView.width.toFloat(), 0f)
        objectAnimator.duration = 400L
        objectAnimator.interpolator = DecelerateInterpolator(1.8f)
        return arrayOf(objectAnimator)
    }
}
