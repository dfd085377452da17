/*
 * Holds a float fraction alongside a value of any type T.
 */
package app.progress;

public class ProgressPair<T> {
    public float fraction;
    public T value;

    public ProgressPair(float fraction, T value) {
        this.fraction = fraction;
        this.value = value;
    }
}
