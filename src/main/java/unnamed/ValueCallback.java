package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.value.LottieFrameInfo;

/**
 * Overrides the value of a {@link BaseKeyframeAnimation}.
 */
public class ValueCallback<T> {
    /**
     * Set by setAnimation; while it is null, setValue only stores the value.
     */
    @Nullable
    BaseKeyframeAnimation<?, ?> animation;
    @Nullable
    protected T value = null;

    public ValueCallback() {
    }

    public ValueCallback(@NonNull T staticValue) {
        value = staticValue;
    }

    /**
     * Override this if you haven't set a static value in the constructor or with setValue.
     */
    @Nullable
    public T getValue(LottieFrameInfo<T> frameInfo) {
        // Without an override this returns the static value, or null if none was set.
        return value;
    }

    /**
     * The attached animation's listeners are told, so the new value takes effect; with none
     * attached the value is only stored.
     */
    public final void setValue(@Nullable T value) {
        this.value = value;
        if (animation != null) {
            animation.notifyListeners();
        }
    }

    public final void setAnimation(@Nullable BaseKeyframeAnimation<?, ?> animation) {
        this.animation = animation;
    }
}
