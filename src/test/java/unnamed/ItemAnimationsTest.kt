/*
 * Under Robolectric, checks that each item animation builds animators for a view with the expected
 * count, duration and decelerating interpolator, and that BaseMultiTypeAdapter maps view types to
 * layout ids.
 */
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
        // Each entry is animation, animator count and duration in ms: ScaleInAnimation gives two
        // of 300 ms, the other three one of 400 ms.
        val expected = listOf(Triple(ScaleInAnimation(), 2, 300L), Triple(SlideInAnimator(), 1, 400L),
            Triple(SlideInFromLeftAnimation(), 1, 400L), Triple(SlideUpAnimation(), 1, 400L))
        for ((animation, count, duration) in expected) {
            val animators = animation.animators(view)
            assertEquals(count, animators.size)
            for (animator in animators) {
                assertEquals(duration, animator.duration)
                assertTrue(animator.interpolator is DecelerateInterpolator)
            }
        }
    }

    private class Adapter : BaseMultiTypeAdapter<String>() {
        /**
         * An item's view type is its string length.
         */
        override fun getItemViewType(data: List<String>, position: Int) = data[position].length
    }

    @Test
    fun multiTypeAdapterLayouts() {
        // Layouts given as a list are indexed by view type, so type 0 maps to 11 and type 1 to 12.
        val adapter = Adapter().addItemLayouts(11, 12)
        assertEquals(12, adapter.getLayoutId(1))
        assertEquals(13, Adapter().addItemLayout(5, 13).getLayoutId(5))
        // Mixing the list form with the single-type form throws IllegalArgumentException in either
        // order, as does asking for a type with no layout.
        assertThrows { Adapter().addItemLayouts(1).addItemLayout(2, 3) }
        assertThrows { Adapter().addItemLayout(2, 3).addItemLayouts(1) }
        assertThrows { adapter.getLayoutId(7) }
    }

    private fun assertThrows(block: () -> Unit) {
        // Only IllegalArgumentException counts as a pass; the AssertionError raised when the block
        // returns is not caught here.
        try {
            block()
            throw AssertionError("no IllegalArgumentException")
        } catch (expected: IllegalArgumentException) {
        }
    }
}
