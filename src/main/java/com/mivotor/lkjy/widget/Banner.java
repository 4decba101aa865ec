/*
 * Shows a horizontal carousel that loops without end, snaps one page at a time and pages forward
 * every two seconds. setData wraps the items in BannerAdapter, which reports a huge count and maps
 * positions onto the list by modulo, then jumps to the middle so the user can swipe either way.
 * AutoScrollHandler posts a delayed message that smooth-scrolls one page and reschedules itself.
 * Touches, detachment and the app going to the background stop the loop, while a touch release or
 * the app returning restarts it. The last snapped position is a static field that every Banner
 * shares.
 */
package com.mivotor.lkjy.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.util.DimenUtils;

import butterknife.ButterKnife;

import java.lang.ref.SoftReference;
import java.util.List;

public class Banner extends RecyclerView {

    /**
     * banner 当前项
     */
    public static int currentPosition = NO_POSITION;

    public SnapHelper snapHelper;
    public AutoScrollHandler autoScrollHandler;
    public int pageWidth = 0;
    public int scrollDistance = 0;
    /**
     * When this is false, setAutoScrollEnabled cancels the pending page step and releasing a touch
     * no longer restarts paging.
     */
    public boolean autoScrollEnabled = true;
    public RecyclerView.SmoothScroller smoothScroller;
    /**
     * Milliseconds to travel one inch. At 480 dpi, 160 gives about 0.33 ms per pixel, so a
     * 1080-pixel page takes about 360 ms.
     */
    public float millisecondsPerInch = 160f;

    public interface ViewHolderFactory<T, VH extends BannerItemViewHolder<T>> {
        VH createViewHolder(@NonNull ViewGroup parent);
    }

    /**
     * Drives auto-scroll through delayed messages and follows the process lifecycle. It holds the
     * banner through a SoftReference, so a pending message does not keep the banner strongly
     * reachable. Each callback does nothing once that reference is cleared.
     */
    public static class AutoScrollHandler extends Handler implements LifecycleObserver {
        public SoftReference<Banner> bannerRef;

        public AutoScrollHandler(Banner banner) {
            bannerRef = new SoftReference<>(banner);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            Banner banner = bannerRef.get();
            if (banner == null) return;
            // move to the next page, then schedule the following step
            banner.smoothScrollToPosition(banner.getPosition() + 1);
            scheduleNext();
        }

        private void scheduleNext() {
            sendMessageDelayed(obtainMessage(), 2000L);
        }

        private void cancelScheduled() {
            // A null token removes every callback and message queued on this handler, which clears
            // any pending auto-scroll step.
            removeCallbacksAndMessages(null);
        }

        public static void stopAutoScroll(AutoScrollHandler autoScrollHandler) {
            autoScrollHandler.cancelScheduled();
        }

        public static void startAutoScroll(AutoScrollHandler autoScrollHandler) {
            // one pending step at a time, however often scrolling is started
            autoScrollHandler.cancelScheduled();
            autoScrollHandler.scheduleNext();
        }

        /**
         * A process-wide pause, meaning the whole app leaves the foreground, turns auto-scroll
         * off. The matching resume turns it back on even if setAutoScrollEnabled(false) had
         * disabled it before.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {
            Banner banner = bannerRef.get();
            if (banner == null) return;
            banner.setAutoScrollEnabled(false);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            Banner banner = bannerRef.get();
            if (banner == null) return;
            banner.setAutoScrollEnabled(true);
        }
    }

    public Banner(@NonNull Context context) {
        super(context);
        setUp();
    }

    public Banner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public Banner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    /**
     * Creates the one smooth scroller reused for every step, a horizontal LoopLayoutManager and a
     * PagerSnapHelper. It then creates the handler, which registers itself for lifecycle events.
     */
    private void setUp() {
        snapHelper = new PagerSnapHelper();
        smoothScroller = new LinearSmoothScroller(getContext()) {
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Returns milliseconds per pixel. The field is read on each call, so
                // setMillisecondsPerInch takes effect on the next scroll.
                return millisecondsPerInch / displayMetrics.densityDpi;
            }

            @Override
            public int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        setLayoutManager(new LoopLayoutManager(getContext()));
        snapHelper.attachToRecyclerView(this);
        autoScrollHandler = new AutoScrollHandler(this);
    }

    private void updateAutoScroll() {
        if (autoScrollHandler == null) return;
        if (autoScrollEnabled) AutoScrollHandler.startAutoScroll(autoScrollHandler);
        else AutoScrollHandler.stopAutoScroll(autoScrollHandler);
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        // align the first visible item to the snap position
        post(() -> {
            // This runs after the jump has been laid out, so child 0 and its width are real. A
            // nonzero snap distance is also saved as scrollDistance before the correcting
            // scrollBy.
            View itemView = getChildAt(0);
            if (itemView == null || getLayoutManager() == null) return;
            pageWidth = itemView.getWidth();
            int[] snapDistance = snapHelper.calculateDistanceToFinalSnap(getLayoutManager(), itemView);
            if (snapDistance != null && (snapDistance[0] != 0 || snapDistance[1] != 0)) {
                scrollDistance = Math.abs(snapDistance[0]);
                scrollBy(snapDistance[0], snapDistance[1]);
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // a banner shown again follows the process lifecycle again (a no-op while it still does)
        ProcessLifecycleOwner.get().getLifecycle().addObserver(autoScrollHandler);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels any pending step so the handler does not keep scrolling a banner that is off
        // screen.
        AutoScrollHandler.stopAutoScroll(autoScrollHandler);
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(autoScrollHandler);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A finger down stops paging so that a pending step does not fight the user's drag; the UP
        // case in onTouchEvent restarts it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) AutoScrollHandler.stopAutoScroll(autoScrollHandler);
        return super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (autoScrollEnabled && e.getAction() == MotionEvent.ACTION_UP) {
            AutoScrollHandler.startAutoScroll(autoScrollHandler);
        }
        return super.onTouchEvent(e);
    }

    public void setAutoScrollEnabled(boolean autoScrollEnabled) {
        this.autoScrollEnabled = autoScrollEnabled;
        updateAutoScroll();
    }

    public void setMillisecondsPerInch(float millisecondsPerInch) {
        this.millisecondsPerInch = millisecondsPerInch;
    }

    /**
     * 设置 banner 数据源
     *
     * @param items （*）数据源
     * @param factory （*）banner holder 工厂，产生对应类型的 banner holder。
     * @param <T> 数据源的数据类型
     * @param <VH> banner holder 的类型
     */
    public <T, VH extends BannerItemViewHolder<T>> void setData(List<T> items, ViewHolderFactory<T, VH> factory) {
        // Calls super directly because this class's setAdapter ignores every adapter.
        super.setAdapter(new BannerAdapter<>(items, factory));
        updateAutoScroll();
        if (currentPosition < 0 && !items.isEmpty()) {
            // Starts mid-range at a multiple of the list size, so the first page shows item 0. For
            // 3 items, 2147483647 / 3 / 2 * 3 = 1073741823, and 1073741823 % 3 = 0. A position
            // left by an earlier banner is kept as it is.
            currentPosition = Integer.MAX_VALUE / items.size() / 2 * items.size();
        }
        scrollToPosition(currentPosition);
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Records the snapped page after every scroll, so the next setData on any Banner
                // resumes from here.
                currentPosition = ((Banner)recyclerView).getPosition();
            }
        });
    }

    /**
     * Returns the adapter position of the view the snap helper would settle on, or 0 when there is
     * no layout manager or no snap view.
     */
    public int getPosition() {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) return 0;
        View snapItemView = snapHelper.findSnapView(layoutManager);
        if (snapItemView == null) return 0;
        return getChildAdapterPosition(snapItemView);
    }

    public class LoopLayoutManager extends LinearLayoutManager {
        public LoopLayoutManager(Context context) {
            super(context, RecyclerView.HORIZONTAL, false);
        }

        @Override
        public void smoothScrollToPosition(
                RecyclerView recyclerView,
                RecyclerView.State state,
                int position) {
            smoothScroller.setTargetPosition(position);
            // Sends every smooth scroll, including auto-scroll's, through the one smoothScroller,
            // so its speed and start snapping always apply.
            startSmoothScroll(smoothScroller);
        }
    }

    public class BannerAdapter<T, VH extends BannerItemViewHolder<T>> extends RecyclerView.Adapter<VH> {
        public List<T> items;
        public ViewHolderFactory<T, VH> factory;

        public BannerAdapter(List<T> items, ViewHolderFactory<T, VH> factory) {
            this.items = items;
            this.factory = factory;
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            // Folds the huge adapter position back onto the list. With 3 items, position
            // 1073741825 binds item 2.
            bindItem(position % items.size(), holder);
        }

        public List<T> getItems() {
            return items;
        }

        public void bindItem(int position, @NonNull VH holder) {
            holder.bind(getItems().get(position), position);
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return factory.createViewHolder(parent);
        }

        @Override
        public int getItemCount() {
            // Null or empty items give a count of 0, which also keeps the modulo in
            // onBindViewHolder from dividing by zero.
            if (items == null || items.size() == 0) return 0;
            // a huge count lets the banner loop without reaching an end
            return Integer.MAX_VALUE;
        }
    }

    public static abstract class BannerItemViewHolder<T> extends RecyclerView.ViewHolder {
        /**
         * Builds itemView from the layout id and parent with DimenUtils.inflate, then binds the
         * subclass's ButterKnife fields to that view.
         */
        public BannerItemViewHolder(@LayoutRes int layoutResId, @NonNull ViewGroup itemParentView) {
            super(DimenUtils.inflate(layoutResId, itemParentView, false));
            ButterKnife.bind(this, this.itemView);
        }

        /**
         * Receives the list item and its index in the list, not the adapter position.
         */
        public abstract void bind(T item, int position);
    }

    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        // adapters are only set through setData
    }
}
