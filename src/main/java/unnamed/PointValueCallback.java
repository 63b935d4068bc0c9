package unnamed;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieFrameInfo;

public class PointValueCallback extends ValueCallback<PointF> {
    private final PointF point = new PointF();

    public PointValueCallback() {
    }

    public PointValueCallback(@NonNull PointF value) {
        super(value);
    }

    @Override
    public final PointF getValue(LottieFrameInfo<PointF> frameInfo) {
        point.set(
                MiscUtils.lerp(
                        frameInfo.getStartValue().x,
                        frameInfo.getEndValue().x,
                        frameInfo.getOverallProgress()
                ),
                MiscUtils.lerp(
                        frameInfo.getStartValue().y,
                        frameInfo.getEndValue().y,
                        frameInfo.getOverallProgress()
                )
        );
        PointF offset = getOffset(frameInfo);
        point.offset(offset.x, offset.y);
        return point;
    }

    /**
     * Return an offset value that is added to the interpolated point.
     * <p>
     * Default behavior will return {@link #value}.
     * <p>
     * frameInfo - Object with current frame information. You should not modify this directly.
     */
    public PointF getOffset(LottieFrameInfo<PointF> frameInfo) {
        if (value == null) {
            throw new IllegalArgumentException("You must provide a static value in the constructor " +
                    ", call setValue, or override getValue.");
        }
        return value;
    }
}
