package unnamed;

import com.airbnb.lottie.value.LottieFrameInfo;

/**
 * Frame data handed to a {@link ValueCallback}: start/end frames and values, keyframe and overall progress.
 */
public class FrameInfo<T> extends LottieFrameInfo<T> {
}
