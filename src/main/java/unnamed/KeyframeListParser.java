/*
 * Reads a Lottie property object and returns its keyframes. parse looks only at the k field. A k
 * that is an array starting with a number is one static value, and an array of objects is a list
 * of keyframes. Any other value is also parsed as one static value. parseKeyframe reads one
 * keyframe and builds its interpolator, and setEndFrames then links each keyframe to the next. The
 * passed ValueParser reads every value, with the scale handed through to it.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.PointFParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses a Lottie animatable property ({"k": ...}): a static value or a list of keyframes.
 */
public class KeyframeListParser {
    private static final float MAX_CP_VALUE = 100;
    private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    /**
     * Only k is selected, and any other name in the property object is skipped along with its
     * value.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("k");
    /**
     * Indexes 0 to 7, in this order, are the cases of the switch in parseKeyframe, so the order
     * here must match it.
     */
    private static final JsonReader.Options KEYFRAME_NAMES = JsonReader.Options.of("t", "s", "e", "o", "i", "h", "to", "ti");

    private KeyframeListParser() {
    }

    public static <T> List<Keyframe<T>> parse(JsonReader reader, LottieComposition composition, float scale, ValueParser<T> valueParser) throws IOException {
        List<Keyframe<T>> keyframes = new ArrayList<>();
        if (reader.peek() == JsonReader.Token.STRING) {
            composition.addWarning("Lottie doesn't support expressions.");
            return keyframes;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            if (reader.selectName(NAMES) != 0) {
                reader.skipName();
                reader.skipValue();
                continue;
            }
            if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                reader.beginArray();
                // The valueParser starts at the first number inside the array and must read to the
                // array's end, because endArray follows right after it.
                if (reader.peek() == JsonReader.Token.NUMBER) {
                    // a static value given as an array of numbers
                    keyframes.add(new Keyframe<>(valueParser.parse(reader, scale)));
                } else {
                    while (reader.hasNext()) {
                        keyframes.add(parseKeyframe(reader, composition, scale, valueParser));
                    }
                }
                reader.endArray();
            } else {
                // Any other token, such as a lone number or an object, becomes one static value.
                keyframes.add(new Keyframe<>(valueParser.parse(reader, scale)));
            }
        }
        reader.endObject();
        setEndFrames(keyframes);
        return keyframes;
    }

    private static <T> Keyframe<T> parseKeyframe(JsonReader reader, LottieComposition composition, float scale, ValueParser<T> valueParser) throws IOException {
        PointF cp1 = null;
        PointF cp2 = null;
        PointF pathCp1 = null;
        PointF pathCp2 = null;
        float startFrame = 0;
        T startValue = null;
        T endValue = null;
        boolean hold = false;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(KEYFRAME_NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.parse(reader, scale);
                    break;
                case 3:
                    cp1 = PointFParser.INSTANCE.parse(reader, scale);
                    break;
                case 4:
                    cp2 = PointFParser.INSTANCE.parse(reader, scale);
                    break;
                case 5:
                    // Only the integer 1 marks a hold keyframe; 0 or any other number does not.
                    hold = reader.nextInt() == 1;
                    break;
                case 6:
                    pathCp1 = PointFParser.INSTANCE.parse(reader, scale);
                    break;
                case 7:
                    pathCp2 = PointFParser.INSTANCE.parse(reader, scale);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        // Stays linear when hold is off and either o or i is missing.
        Interpolator interpolator = LINEAR_INTERPOLATOR;
        if (hold) {
            // A hold keeps its start value until the next keyframe, so any e that was read is
            // replaced by the start value.
            endValue = startValue;
        } else if (cp1 != null && cp2 != null) {
            // the out/in tangents were scaled with the values: bring them back to 0..1
            cp1.x = MiscUtils.clamp(cp1.x, -scale, scale);
            // Example: with scale 2, a JSON tangent of (0.5, 0.3) is read as (1.0, 0.6), passes
            // the clamps and divides back to (0.5, 0.3). An x read as 3 would be clamped to 2 and
            // end at 1.
            cp1.y = MiscUtils.clamp(cp1.y, -MAX_CP_VALUE, MAX_CP_VALUE);
            cp2.x = MiscUtils.clamp(cp2.x, -scale, scale);
            cp2.y = MiscUtils.clamp(cp2.y, -MAX_CP_VALUE, MAX_CP_VALUE);
            // The two points are the control points of a cubic curve running from (0,0) to (1,1).
            interpolator = PathInterpolatorCompat.create(cp1.x / scale, cp1.y / scale, cp2.x / scale, cp2.y / scale);
        }
        // The end frame is left null here and filled in later by setEndFrames.
        Keyframe<T> keyframe = new Keyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
        keyframe.pathCp1 = pathCp1;
        keyframe.pathCp2 = pathCp2;
        return keyframe;
    }

    /**
     * The JSON gives each keyframe its start only: each ends where the next starts.
     */
    private static <T> void setEndFrames(List<Keyframe<T>> keyframes) {
        int size = keyframes.size();
        // Example: starts of 0, 10 and 30 give the first two keyframes end frames of 10 and 30. A
        // keyframe with no e also takes the next keyframe's start value.
        for (int i = 0; i < size - 1; i++) {
            Keyframe<T> keyframe = keyframes.get(i);
            Keyframe<T> next = keyframes.get(i + 1);
            keyframe.endFrame = next.startFrame;
            // An e that was read is kept, even when it differs from the next start.
            if (keyframe.endValue == null && next.startValue != null) {
                keyframe.endValue = next.startValue;
            }
        }
        if (size > 1) {
            Keyframe<T> last = keyframes.get(size - 1);
            // A last keyframe that has both values is kept, with its end frame still null. A
            // single keyframe is never removed.
            if (last.startValue == null || last.endValue == null) {
                // the last one only gave the previous one its end frame
                keyframes.remove(size - 1);
            }
        }
    }
}
