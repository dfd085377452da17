/*
 * Stand-in for the skeleton-screen library's list skeleton (not served by any registry here), with
 * the members the app calls: placeholder rows take the list's place while its data loads.
 */
package placeholder;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A skeleton over a list: while shown, the list displays placeholder rows instead of its own
 * adapter; hide gives the list its adapter back.
 */
public class PlaceholderDialog {

    private static final int ROW_COUNT = 10;

    private final RecyclerView recyclerView;
    private final int layoutRes;
    private final boolean animated;
    private final long duration;
    private final int colorRes;
    private RecyclerView.Adapter<?> actualAdapter;
    private boolean showing;

    PlaceholderDialog(RecyclerView recyclerView, int layoutRes, boolean animated, long duration, int colorRes) {
        this.recyclerView = recyclerView;
        this.layoutRes = layoutRes;
        this.animated = animated;
        this.duration = duration;
        this.colorRes = colorRes;
    }

    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        actualAdapter = recyclerView.getAdapter();
        recyclerView.setAdapter(new PlaceholderAdapter());
    }

    public void hide() {
        if (!showing) {
            return;
        }
        showing = false;
        recyclerView.setAdapter(actualAdapter);
        actualAdapter = null;
    }

    private class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
            if (colorRes != 0) {
                row.setBackgroundColor(ContextCompat.getColor(parent.getContext(), colorRes));
            }
            if (animated) {
                ObjectAnimator pulse = ObjectAnimator.ofFloat(row, "alpha", 1f, 0.4f);
                pulse.setDuration(duration);
                pulse.setRepeatMode(ValueAnimator.REVERSE);
                pulse.setRepeatCount(ValueAnimator.INFINITE);
                row.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        pulse.start();
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        pulse.cancel();
                        v.setAlpha(1f);
                    }
                });
            }
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return ROW_COUNT;
        }
    }
}
