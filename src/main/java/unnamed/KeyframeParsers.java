package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.*;
import com.airbnb.lottie.parser.*;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.List;

public class KeyframeParsers {

    private KeyframeParsers() {
    }

    @Nullable
    private static <T> List<Keyframe<T>> parseKeyframes(JsonReader reader, LottieComposition composition, ValueParser<T> valueParser) throws IOException {
        return KeyframeListParser.parse(reader, composition, 1, valueParser);
    }

    @Nullable
    private static <T> List<Keyframe<T>> parseKeyframesScaled(JsonReader reader, float scale, LottieComposition composition, ValueParser<T> valueParser) throws IOException {
        return KeyframeListParser.parse(reader, composition, scale, valueParser);
    }

    public static AnimatableFloatValue parseScalar(JsonReader reader, LottieComposition composition, boolean isDp) throws IOException {
        return new AnimatableFloatValue(parseKeyframesScaled(reader, isDp ? Utils.dpScale() : 1f, composition, FloatParser.INSTANCE::parse));
    }

    static AnimatableIntegerValue parseOpacity(JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatableIntegerValue(parseKeyframes(reader, composition, IntegerParser.INSTANCE::parse));
    }

    public static AnimatableFloatValue parseAnimatableScalar(JsonReader reader, LottieComposition composition) throws IOException {
        return parseScalar(reader, composition, true);
    }

    static AnimatableColorValue parseColor(JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatableColorValue(parseKeyframes(reader, composition, ColorParser.INSTANCE::parse));
    }

    static AnimatableShapeValue parsePath(JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatableShapeValue(parseKeyframesScaled(reader, Utils.dpScale(), composition, ShapeDataParser.INSTANCE::parse));
    }

    static AnimatablePointValue parsePoint(JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatablePointValue(parseKeyframesScaled(reader, Utils.dpScale(), composition, PointFParser.INSTANCE::parse));
    }

    static AnimatableScaleValue parseScale(JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatableScaleValue(parseKeyframes(reader, composition, ScaleXYParser.INSTANCE::parse));
    }

    static AnimatableGradientColorValue parseGradientColor(JsonReader reader, LottieComposition composition, int colorPoints) throws IOException {
        return new AnimatableGradientColorValue(parseKeyframes(reader, composition, new GradientColorParser(colorPoints)::parse));
    }


    static AnimatableTextFrame parseText(JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatableTextFrame(parseKeyframes(reader, composition, DocumentDataParser.INSTANCE::parse));
    }
}
