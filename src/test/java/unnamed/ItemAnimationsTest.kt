package unnamed

import android.app.Application
import android.view.View
import android.view.animation.DecelerateInterpolator
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The animated property names are hidden strings (StringDecryptor.decryptText("")): not tested.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ItemAnimationsTest {

    @Test
    fun animationsGiveTheirAnimators() {
        val view = View(RuntimeEnvironment.getApplication())
        val expected = listOf<Pair<ItemAnimation, Pair<Int, Long>>>(
            ScaleInAnimation() to (2 to 300L),
            SlideInAnimator() to (1 to 400L),
            SlideInFromLeftAnimation() to (1 to 400L),
            SlideUpAnimation() to (1 to 400L)
        )
        for ((animation, countAndDuration) in expected) {
            val animators = animation.animators(view)
            assertEquals(countAndDuration.first, animators.size)
            for (animator in animators) {
                assertEquals(countAndDuration.second, animator.duration)
                assertTrue(animator.interpolator is DecelerateInterpolator)
            }
        }
    }

    private class Adapter : BaseMultiTypeAdapter<String>() {
        override fun getItemViewType(data: List<String>, position: Int) = data[position].length
    }

    @Test
    fun multiTypeAdapterLayouts() {
        val adapter = Adapter().addItemLayouts(11, 12)
        assertEquals(12, adapter.getLayoutId(1))
        assertEquals(13, Adapter().addItemLayout(5, 13).getLayoutId(5))
        assertThrows { Adapter().addItemLayouts(1).addItemLayout(2, 3) }
        assertThrows { Adapter().addItemLayout(2, 3).addItemLayouts(1) }
        assertThrows { adapter.getLayoutId(7) }
    }

    private fun assertThrows(block: () -> Unit) {
        try {
            block()
            throw AssertionError("no IllegalArgumentException")
        } catch (expected: IllegalArgumentException) {
        }
    }
}
