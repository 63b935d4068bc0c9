package unnamed;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.L;
import com.airbnb.lottie.value.Keyframe;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation<K, A> {


    public interface UpdateListener {
        void onValueChanged();
    }

    final List<UpdateListener> listeners = new ArrayList<>(1);
    private boolean isDiscrete = false;

    private final Keyframes<K> keyframes;

    // 设置当前时刻
    private float progress = 0f;
    
    @Nullable
    private A cachedValue = null;
    private float startProgress = -1.0f;
    private float endProgress = -1.0f;

    BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = createKeyframes(keyframes);
    }

    public void addUpdateListener(UpdateListener listener) {
        listeners.add(listener);
    }

    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    public float getProgress() {
        return progress;
    }

    @FloatRange(from = 0f, to = 1f)
    private float getStartProgress() {
        if (startProgress == -1f) {
            startProgress = keyframes.getStartProgress();
        }
        return startProgress;
    }

    @FloatRange(from = 0f, to = 1f)
    float getEndProgress() {
        if (endProgress == -1f) {
            endProgress = keyframes.getEndProgress();
        }
        return endProgress;
    }

    /**
     * Returns the linear interpolation value for the current keyframe. This will
     * ignore the interpolator for the keyframe and only linearly interpolate the values.
     */

    float getLinearProgress() {
        if (isDiscrete) {
            return 0;
        }
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        return (progress - keyframe.getStartProgress()) /
                (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    /**
     * Clamps the progress to the keyframes' range and notifies the listeners
     * when the keyframes report a change.
     *
     * @param progress The new progress
     */

    public void setProgress(@FloatRange(from = 0f, to = 1f) float progress) {
        if (keyframes.isEmpty()) {
            return;
        }
        if (progress < getStartProgress()) {
            progress = getStartProgress();
        } else if (progress > getEndProgress()) {
            progress = getEndProgress();
        }

        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        if (keyframes.update(progress)) {
            notifyListeners();
        }
    }

    public void setIsDiscrete() {
        isDiscrete = true;
    }


    public A getValue() {
        // As an optimization to save allocations, allow getValue() to return the same value
        // for progress values that haven't changed.
        float interpolatedProgress = getInterpolatedProgress();
        if (valueCallback == null && keyframes.isValidFor(interpolatedProgress)) {
            return cachedValue;
        }
        cachedValue = getValueForKeyframe(getCurrentKeyframe(), interpolatedProgress);
        return cachedValue;
    }

    abstract A getValueForKeyframe(Keyframe<K> keyframe, float interpolatedProgress);

    protected float getInterpolatedProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        return keyframe.interpolator.getInterpolation(getLinearProgress());
    }

    protected Keyframe<K> getCurrentKeyframe() {
        L.beginSection("BaseKeyframeAnimation#getCurrentKeyframe");
        Keyframe<K> keyframe = keyframes.getCurrentKeyframe();
        L.endSection("BaseKeyframeAnimation#getCurrentKeyframe");
        return keyframe;
    }

    @Nullable
    protected ValueCallback<A> valueCallback;

    /**
     * Set a value callback to override the default value returned by getValue.
     */

    public void setValueCallback(@Nullable ValueCallback<A> valueCallback) {
        if (this.valueCallback != null) {
            this.valueCallback.setAnimation(null);
        }
        this.valueCallback = valueCallback;
        if (valueCallback != null) {
            valueCallback.setAnimation(this);
        }
    }

    //维护一类关键帧数组
    private static final class MultiKeyframes<T> implements Keyframes<T> {
        private final List<? extends Keyframe<T>> keyframes;
        @NonNull
        private Keyframe<T> currentKeyframe;

        private Keyframe<T> findKeyframe(float progress) {
            Keyframe<T> lastKeyframe = keyframes.get(keyframes.size() - 1);
            if (progress >= lastKeyframe.getStartProgress()) {
                return lastKeyframe;
            }

            for (int i = keyframes.size() - 2; i >= 1; i--) {
                Keyframe<T> k = keyframes.get(i);
                if (currentKeyframe == k) {
                    continue;
                }
                if (k.containsProgress(progress)) {
                    return k;
                }
            }
            return keyframes.get(0);
        }

        MultiKeyframes(List<? extends Keyframe<T>> keyframes) {
            this.keyframes = keyframes;
            currentKeyframe = findKeyframe(0f);
        }

        @NonNull
        @Override
        public Keyframe<T> getCurrentKeyframe() {
            return currentKeyframe;
        }

        @Override
        public float getStartProgress() {
            return keyframes.get(0).getStartProgress();
        }

        @Override
        public float getEndProgress() {
            return keyframes.get(keyframes.size() - 1).getEndProgress();
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public boolean update(float progress) {
            if (currentKeyframe.containsProgress(progress)) {
                return !currentKeyframe.isStatic();
            }
            currentKeyframe = findKeyframe(progress);
            return true;
        }

        private float lastProgress = -1f;
        private Keyframe<T> lastKeyframe = null;

        @Override
        public boolean isValidFor(float progress) {
            if (lastKeyframe == currentKeyframe && lastProgress == progress) {
                return true;
            }
            lastKeyframe = currentKeyframe;
            lastProgress = progress;
            return false;
        }
    }

    private static final class SingleKeyframe<T> implements Keyframes<T> {
        @NonNull
        private final Keyframe<T> keyframe;

        SingleKeyframe(List<? extends Keyframe<T>> keyframes) {
            keyframe = keyframes.get(0);
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public Keyframe<T> getCurrentKeyframe() {
            return keyframe;
        }

        @Override
        public float getStartProgress() {
            return keyframe.getStartProgress();
        }

        @Override
        public float getEndProgress() {
            return keyframe.getEndProgress();
        }

        @Override
        public boolean update(float progress) {
            return !keyframe.isStatic();
        }

        private float lastProgress = -1f;

        @Override
        public boolean isValidFor(float progress) {
            if (lastProgress == progress) {
                return true;
            }
            lastProgress = progress;
            return false;
        }
    }

    private static final class EmptyKeyframes<T> implements Keyframes<T> {

        @Override
        public boolean isEmpty() {
            return true;
        }

        @Override
        public Keyframe<T> getCurrentKeyframe() {
            throw new IllegalStateException("not implemented");
        }

        @Override
        public float getStartProgress() {
            return 0;
        }

        @Override
        public float getEndProgress() {
            return 1f;
        }

        @Override
        public boolean update(float progress) {
            return false;
        }

        @Override
        public boolean isValidFor(float progress) {
            throw new IllegalStateException("not implemented");
        }
    }

    private interface Keyframes<T> {
        boolean isEmpty();

        Keyframe<T> getCurrentKeyframe();

        @FloatRange(from = 0f, to = 1f)
        float getStartProgress();

        @FloatRange(from = 0f, to = 1f)
        float getEndProgress();

        boolean update(float progress);

        boolean isValidFor(float progress);
    }
    
    private static <T> Keyframes<T> createKeyframes(List<? extends Keyframe<T>> keyframes) {
        if (keyframes.isEmpty()) {
            return new EmptyKeyframes<>();
        }
        if (keyframes.size() == 1) {
            return new SingleKeyframe<>(keyframes);
        }
        return new MultiKeyframes<>(keyframes);
    }
}
