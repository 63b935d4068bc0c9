/*
 * Tests the keyframe parsers and BaseKeyframeAnimation against a hand-built LottieComposition at
 * xhdpi, where the density is 2 and so dp values double. JSON reaches the parsers through Lottie's
 * moshi JsonReader. The animation tests use a subclass that counts its computations and an update
 * listener that bumps changes, so each test can check the value as well as how often it was
 * computed and how often listeners heard of it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.animation.LinearInterpolator;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.ScaleXY;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "xhdpi")
public class LottieKeyframesTest {
    private final LottieComposition composition = new LottieComposition();
    private int changes;

    { // frames 0..100
        // At 30 fps over these frames, a keyframe at frame t sits at progress t / 100, which the
        // end progress checks below rely on.
        composition.init(new Rect(0, 0, 10, 10), 0f, 100f, 30f, new ArrayList<>(), new LongSparseArray<>(),
                new HashMap<>(), new HashMap<>(), new SparseArrayCompat<>(), new HashMap<>(), new ArrayList<>());
    }

    private static JsonReader json(String text) {
        return JsonReader.of(new Buffer().writeUtf8(text));
    }

    @Test
    public void parsesStaticAndAnimatedValues() throws IOException {
        // With the last argument true the static 5 is scaled by density to 10; the animated values
        // below, parsed with false, keep their raw 0 and 4.
        List<Keyframe<Float>> still = KeyframeParsers.parseScalar(json("{\"k\": 5}"), composition, true).getKeyframes();
        assertTrue(still.size() == 1 && still.get(0).isStatic());
        assertEquals(10f, still.get(0).startValue, 0f); // 5 dp at density 2

        String animated = "{\"a\":1,\"k\":[{\"t\":0,\"s\":[0],\"e\":[4],\"o\":{\"x\":[0.5],\"y\":[0]},\"i\":{\"x\":[0.5],\"y\":[1]}},"
                + "{\"t\":50,\"s\":[4],\"h\":1},{\"t\":75,\"s\":[8]},{\"t\":100}]}";
        List<Keyframe<Float>> frames = KeyframeParsers.parseScalar(json(animated), composition, false).getKeyframes();
        assertEquals(3, frames.size());
        assertEquals(4f, frames.get(0).endValue, 0f);
        // The first keyframe ends at the next one's t, 50, so its end progress is 50 / 100 = 0.5.
        assertEquals(0.5f, frames.get(0).getEndProgress(), 1e-6f);
        assertTrue(frames.get(0).interpolator.getInterpolation(0.25f) < 0.25f); // eased by the tangents
        assertEquals(4f, frames.get(1).endValue, 0f); // hold
        assertNull(frames.get(2).endValue); // {"t":100} only ends the one before

        // A point is scaled by density on both axes: [3, 4] becomes (6, 8).
        PointF point = KeyframeParsers.parsePoint(json("{\"k\":[3,4]}"), composition).getKeyframes().get(0).startValue;
        assertEquals(new PointF(6f, 8f), point);
    }

    @Test
    public void pathVerticesScaleWithDensityAndScaleFactorsDoNot() throws IOException {
        // Path vertices are scaled as well: (1, 2) becomes the initial point (2, 4), and (3, 4)
        // becomes the first curve's vertex (6, 8).
        ShapeData path = KeyframeParsers.parsePath(json("{\"k\":{\"c\":false,\"v\":[[1,2],[3,4]],"
                + "\"i\":[[0,0],[0,0]],\"o\":[[0,0],[0,0]]}}"), composition).getKeyframes().get(0).startValue;
        assertEquals(new PointF(2f, 4f), path.getInitialPoint());
        assertEquals(new PointF(6f, 8f), path.getCurves().get(0).getVertex());

        // Scale is given in percent and is not density-scaled: [100, 50] gives 1 and 0.5.
        ScaleXY scale = KeyframeParsers.parseScale(json("{\"k\":[100,50]}"), composition).getKeyframes().get(0).startValue;
        assertEquals(1f, scale.getScaleX(), 0f);
        assertEquals(0.5f, scale.getScaleY(), 0f);
    }

    // callers hand in the subclass: this one counts its computations
    private static class FloatAnimation extends BaseKeyframeAnimation<Float, Float> {
        int computed;

        FloatAnimation(List<? extends Keyframe<Float>> keyframes) {
            super(keyframes);
        }

        @Override
        Float getValueForKeyframe(Keyframe<Float> keyframe, float progress) {
            computed++;
            // A callback that returns null falls back to linear interpolation between the
            // keyframe's values; computed counts every call either way.
            Float value = valueCallback == null ? null : valueCallback.getValue(new LottieFrameInfo<>());
            return value != null ? value : MiscUtils.lerp(keyframe.startValue, keyframe.endValue, progress);
        }
    }

    private FloatAnimation animation() {
        // Values 0 to 10 over frames 10 to 50, then 10 to 20 over frames 50 to 90, so the
        // keyframes cover progress 0.1 to 0.9 of the composition.
        FloatAnimation animation = new FloatAnimation(Arrays.asList(
                new Keyframe<>(composition, 0f, 10f, new LinearInterpolator(), 10f, 50f),
                new Keyframe<>(composition, 10f, 20f, new LinearInterpolator(), 50f, 90f)));
        animation.addUpdateListener(() -> changes++);
        return animation;
    }

    @Test
    public void progressIsClampedAndListenersToldOnChange() {
        FloatAnimation animation = animation();
        animation.setProgress(0f);
        // Progress is clamped to that span: 0 becomes 0.1, and 1 becomes 0.9.
        assertEquals(0.1f, animation.getProgress(), 1e-6f);
        animation.setProgress(1f);
        assertEquals(0.9f, animation.getProgress(), 1e-6f);
        assertEquals(2, changes);
        // Setting the progress it already has notifies no listener.
        animation.setProgress(0.9f);
        assertEquals(2, changes);
        animation.setProgress(0.3f);
        // Progress 0.3 is frame 30, halfway through the first keyframe ((30 - 10) / 40 = 0.5), so
        // the value is 5.
        assertEquals(5f, animation.getValue(), 1e-4f);
        assertEquals(3, changes);
    }

    @Test
    public void valueIsCachedUnlessProgressChangesOrACallbackIsSet() {
        FloatAnimation animation = animation();
        animation.setProgress(0.7f);
        // 0.7 is frame 70, halfway through the second keyframe, giving 10 + 0.5 * 10 = 15.
        assertEquals(15f, animation.getValue(), 1e-4f);
        animation.getValue();
        // A second read at the same progress reuses the cached value.
        assertEquals(1, animation.computed);
        animation.setProgress(0.8f);
        // At 0.8, (80 - 50) / 40 = 0.75 gives 17.5 and a fresh computation.
        assertEquals(17.5f, animation.getValue(), 1e-4f);
        assertEquals(2, animation.computed);

        ValueCallback<Float> callback = new ValueCallback<>(42f);
        animation.setValueCallback(callback);
        assertEquals(42f, animation.getValue(), 0f);
        animation.getValue();
        // With a callback set nothing is cached: both reads compute, taking the count from 2 to 4.
        assertEquals(4, animation.computed);
        int before = changes;
        callback.setValue(1f);
        // Changing the callback's value notifies the listeners once.
        assertEquals(before + 1, changes);
    }

    @Test
    public void emptyKeyframesIgnoreProgress() {
        FloatAnimation animation = new FloatAnimation(Collections.emptyList());
        animation.addUpdateListener(() -> changes++);
        animation.setProgress(0.5f);
        // With no keyframes, progress stays 0 and no listener is called.
        assertEquals(0f, animation.getProgress(), 0f);
        assertEquals(0, changes);
    }

    @Test
    public void pointCallbackAddsItsOffset() {
        LottieFrameInfo<PointF> info = new LottieFrameInfo<>();
        info.set(0f, 10f, new PointF(0f, 0f), new PointF(10f, 20f), 0.5f, 0.5f, 0.5f);
        // The callback interpolates start (0, 0) to end (10, 20) at 0.5, giving (5, 10), then adds
        // the offset (1, 2) for (6, 12); built without a point, it throws
        // IllegalArgumentException.
        assertEquals(new PointF(6f, 12f), new PointValueCallback(new PointF(1f, 2f)).getValue(info));
        try {
            new PointValueCallback().getValue(info);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
