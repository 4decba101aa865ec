/*
 * Glide request options that keep their own type through every chained call, with static factories
 * that start a chain from one setting. Factories that take arguments build a new instance each
 * time, while the six no-argument factories return one shared, lazily built instance per setting,
 * locked with autoClone. Every override calls the RequestOptions method and casts the result back;
 * the cast holds because those methods return this object or a clone, and a clone keeps the
 * runtime class. Callers can therefore mix factories and chained calls, for example
 * centerCropOf().override(200, 100), without casting.
 */
package app.ui.paging;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/** request options whose chained calls return this type */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

  @NonNull
  @CheckResult public static GlideRequestOptions overrideSizeOf(int width, int height) {
    // Width and height are in pixels; Glide loads at that size rather than the target view's size.
    return new GlideRequestOptions().override(width, height);
  }

  @NonNull
  @CheckResult public static GlideRequestOptions overrideOf(int size) {
    // One value sets both sides, so overrideOf(300) equals overrideSizeOf(300, 300).
    return new GlideRequestOptions().override(size);
  }

  @NonNull
  @CheckResult public static GlideRequestOptions priorityOf(@NonNull Priority priority) {
    // Higher priority requests are started before lower ones still waiting in the queue.
    return new GlideRequestOptions().priority(priority);
  }

  @NonNull
  @CheckResult public static GlideRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
    return new GlideRequestOptions().encodeFormat(format);
  }

  @NonNull
  @CheckResult public static GlideRequestOptions placeholderOf(@Nullable Drawable drawable) {
    // The placeholder shows while the load runs; a null drawable leaves none.
    return new GlideRequestOptions().placeholder(drawable);
  }

  @NonNull
  @CheckResult public static GlideRequestOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
    // The strategy decides whether source data, decoded resources, both or neither are written to
    // disk.
    return new GlideRequestOptions().diskCacheStrategy(strategy);
  }

  @NonNull
  @CheckResult public static GlideRequestOptions timeoutOf(@IntRange(from=0L) int timeout) {
    // The value is in milliseconds and applies to the HTTP fetch, so 5000 waits five seconds.
    return new GlideRequestOptions().timeout(timeout);
  }

  @NonNull
  @CheckResult public static GlideRequestOptions decodeTypeOf(@NonNull Class<?> clazz) {
    // Chooses the class the resource is decoded into, such as Bitmap or a GIF drawable.
    return new GlideRequestOptions().decode(clazz);
  }

  @NonNull
  @CheckResult public static GlideRequestOptions skipMemoryCacheOf(boolean skip) {
    // With true, the memory cache is neither read nor written, but the disk cache still applies.
    return new GlideRequestOptions().skipMemoryCache(skip);
  }

  @NonNull
  @CheckResult public static GlideRequestOptions errorOf(@Nullable Drawable drawable) {
    // The error drawable shows when the load fails.
    return new GlideRequestOptions().error(drawable);
  }

  @NonNull
  @CheckResult public static GlideRequestOptions frameOf(@IntRange(from=0L) long value) {
    // The frame time is in microseconds for video sources, so frameOf(2_000_000) picks the frame
    // at two seconds.
    return new GlideRequestOptions().frame(value);
  }

  @NonNull
  @CheckResult public static <T> GlideRequestOptions setOptionOf(@NonNull Option<T> option, @NonNull T value) {
    // Sets any typed Option; a later set with the same option replaces the earlier value.
    return new GlideRequestOptions().set(option, value);
  }

  @NonNull
  @CheckResult public static GlideRequestOptions formatOf(@NonNull DecodeFormat format) {
    // DecodeFormat picks the bitmap config, such as RGB_565 to halve memory compared with
    // ARGB_8888.
    return new GlideRequestOptions().format(format);
  }

  @NonNull
  @CheckResult public static GlideRequestOptions placeholderResOf(@DrawableRes int resource) {
    return new GlideRequestOptions().placeholder(resource);
  }

  @NonNull
  @CheckResult public static GlideRequestOptions errorResOf(@DrawableRes int resource) {
    return new GlideRequestOptions().error(resource);
  }

  @NonNull
  @CheckResult public static GlideRequestOptions sizeMultiplierOf(@FloatRange(from=0.0, to=1.0) float sizeMultiplier) {
    // The multiplier scales the target size before loading, so 0.5 on a 200 by 100 view loads at
    // 100 by 50.
    return new GlideRequestOptions().sizeMultiplier(sizeMultiplier);
  }

  @NonNull
  @CheckResult public static GlideRequestOptions signatureOf(@NonNull Key key) {
    // The key joins the cache key, so changing it makes Glide treat cached results as stale for
    // this request.
    return new GlideRequestOptions().signature(key);
  }

  @NonNull
  @CheckResult public static GlideRequestOptions transformOf(@NonNull Transformation<Bitmap> transformation) {
    // Unlike the optional forms further down, a required transform fails the load for resource
    // types it cannot handle.
    return new GlideRequestOptions().transform(transformation);
  }

  @NonNull
  @CheckResult public static GlideRequestOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
    // The downsample strategy sets how the source is scaled down toward the target size while
    // decoding.
    return new GlideRequestOptions().downsample(strategy);
  }

  @NonNull
  @CheckResult public static GlideRequestOptions qualityOf(@IntRange(from=0L, to=100L) int quality) {
    // Quality from 0 to 100 applies when bitmaps are encoded in lossy formats such as JPEG.
    return new GlideRequestOptions().encodeQuality(quality);
  }

  /**
   * Cache fields for the no-argument factories; each stays null until its factory first runs.
   */
  public static GlideRequestOptions dontAnimateOptions;
  public static GlideRequestOptions dontTransformOptions;
  public static GlideRequestOptions centerCropOptions;
  public static GlideRequestOptions fitCenterOptions;
  public static GlideRequestOptions centerInsideOptions;
  public static GlideRequestOptions circleCropOptions;

  @NonNull
  @CheckResult public static GlideRequestOptions centerCropOf() {
    if (centerCropOptions == null) {
      // autoClone locks the shared instance, so a chained call on it returns a changed copy and
      // centerCropOf() keeps returning plain center-crop options.
      centerCropOptions = new GlideRequestOptions().centerCrop().autoClone();
    }
    return centerCropOptions;
  }

  @NonNull
  @CheckResult public static GlideRequestOptions centerInsideOf() {
    // This uses the same lazy, shared pattern as centerCropOf.
    if (centerInsideOptions == null) {
      centerInsideOptions = new GlideRequestOptions().centerInside().autoClone();
    }
    return centerInsideOptions;
  }

  @NonNull
  @CheckResult public static GlideRequestOptions circleCropOf() {
    if (circleCropOptions == null) {
      circleCropOptions = new GlideRequestOptions().circleCrop().autoClone();
    }
    return circleCropOptions;
  }

  @NonNull
  @CheckResult public static GlideRequestOptions fitCenterOf() {
    if (fitCenterOptions == null) {
      fitCenterOptions = new GlideRequestOptions().fitCenter().autoClone();
    }
    return fitCenterOptions;
  }

  @NonNull
  @CheckResult public static GlideRequestOptions dontAnimateOf() {
    if (dontAnimateOptions == null) {
      // dontAnimate makes animated sources such as GIFs decode as static images.
      dontAnimateOptions = new GlideRequestOptions().dontAnimate().autoClone();
    }
    return dontAnimateOptions;
  }

  @NonNull
  @CheckResult public static GlideRequestOptions dontTransformOf() {
    if (dontTransformOptions == null) {
      // dontTransform drops every transformation, including ones Glide would apply by default from
      // an ImageView's scale type.
      dontTransformOptions = new GlideRequestOptions().dontTransform().autoClone();
    }
    return dontTransformOptions;
  }

  @Override
  @NonNull
  public GlideRequestOptions lock() {
    // Once locked, changing the object throws IllegalStateException unless autoClone was called,
    // which sends changes to a copy instead.
    return (GlideRequestOptions) super.lock();
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions optionalCenterCrop() {
    // The optional forms apply the transform only to resource types it supports and leave other
    // types untouched instead of failing.
    return (GlideRequestOptions) super.optionalCenterCrop();
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions optionalCenterInside() {
    return (GlideRequestOptions) super.optionalCenterInside();
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions optionalCircleCrop() {
    return (GlideRequestOptions) super.optionalCircleCrop();
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions optionalFitCenter() {
    return (GlideRequestOptions) super.optionalFitCenter();
  }

  @Override
  @CheckResult public GlideRequestOptions clone() {
    // Copies every setting into a new, unlocked instance; Object.clone keeps the subclass, so the
    // cast holds.
    return (GlideRequestOptions) super.clone();
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions dontTransform() {
    return (GlideRequestOptions) super.dontTransform();
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions fitCenter() {
    return (GlideRequestOptions) super.fitCenter();
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean value) {
    // Lets source fetches run on an unbounded thread pool rather than the default fixed-size one.
    return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(value);
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions timeout(@IntRange(from=0L) int value) {
    return (GlideRequestOptions) super.timeout(value);
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions override(int value) {
    return (GlideRequestOptions) super.override(value);
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions placeholder(@DrawableRes int resource) {
    return (GlideRequestOptions) super.placeholder(resource);
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions dontAnimate() {
    return (GlideRequestOptions) super.dontAnimate();
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions circleCrop() {
    return (GlideRequestOptions) super.circleCrop();
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions disallowHardwareConfig() {
    // Keeps Glide from decoding into hardware bitmaps, whose pixels cannot be read or drawn in
    // software.
    return (GlideRequestOptions) super.disallowHardwareConfig();
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions useAnimationPool(boolean value) {
    return (GlideRequestOptions) super.useAnimationPool(value);
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions placeholder(@Nullable Drawable drawable) {
    return (GlideRequestOptions) super.placeholder(drawable);
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions fallback(@DrawableRes int resource) {
    // Fallback shows when the model is null; error covers failed loads, and placeholder shows
    // while loading.
    return (GlideRequestOptions) super.fallback(resource);
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions centerInside() {
    return (GlideRequestOptions) super.centerInside();
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions fallback(@Nullable Drawable drawable) {
    return (GlideRequestOptions) super.fallback(drawable);
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions error(@DrawableRes int resource) {
    return (GlideRequestOptions) super.error(resource);
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions skipMemoryCache(boolean value) {
    return (GlideRequestOptions) super.skipMemoryCache(value);
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions sizeMultiplier(@FloatRange(from=0.0, to=1.0) float sizeMultiplier) {
    return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions centerCrop() {
    return (GlideRequestOptions) super.centerCrop();
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions onlyRetrieveFromCache(boolean value) {
    // With true, a load not already in the memory or disk cache fails instead of fetching the
    // source.
    return (GlideRequestOptions) super.onlyRetrieveFromCache(value);
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.transform(transformation);
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideRequestOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  @Deprecated
  @SafeVarargs
  @NonNull
  @CheckResult public final GlideRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
    return (GlideRequestOptions) super.transforms(transformations);
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions priority(@NonNull Priority priority) {
    return (GlideRequestOptions) super.priority(priority);
  }

  @Override
  @NonNull
  @CheckResult public <Y> GlideRequestOptions transform(@NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
    // The transform applies only to resources of the given class, for example Bitmap or a GIF
    // drawable type.
    return (GlideRequestOptions) super.transform(clazz, transformation);
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions error(@Nullable Drawable drawable) {
    return (GlideRequestOptions) super.error(drawable);
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions theme(@Nullable Resources.Theme theme) {
    // The theme resolves theme attributes in drawable resources that Glide loads.
    return (GlideRequestOptions) super.theme(theme);
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions override(int width, int height) {
    return (GlideRequestOptions) super.override(width, height);
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions signature(@NonNull Key key) {
    return (GlideRequestOptions) super.signature(key);
  }

  @Override
  @NonNull
  @CheckResult public <Y> GlideRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
    return (GlideRequestOptions) super.set(option, value);
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions decode(@NonNull Class<?> clazz) {
    return (GlideRequestOptions) super.decode(clazz);
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
    return (GlideRequestOptions) super.encodeFormat(format);
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions encodeQuality(@IntRange(from=0L, to=100L) int quality) {
    return (GlideRequestOptions) super.encodeQuality(quality);
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions frame(@IntRange(from=0L) long value) {
    return (GlideRequestOptions) super.frame(value);
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions format(@NonNull DecodeFormat format) {
    return (GlideRequestOptions) super.format(format);
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideRequestOptions) super.downsample(strategy);
  }

  @Override
  @SafeVarargs
  @NonNull
  @CheckResult public final GlideRequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
    // Several transformations run in the order given, each on the previous result.
    return (GlideRequestOptions) super.transform(transformations);
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.optionalTransform(transformation);
  }

  @Override
  @NonNull
  @CheckResult public <Y> GlideRequestOptions optionalTransform(@NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
    return (GlideRequestOptions) super.optionalTransform(clazz, transformation);
  }

  @Override
  @NonNull
  @CheckResult public GlideRequestOptions apply(@NonNull BaseRequestOptions<?> other) {
    // Copies only the values set in other onto this object; values other leaves unset keep their
    // current setting here.
    return (GlideRequestOptions) super.apply(other);
  }

  @Override
  @NonNull
  public GlideRequestOptions autoClone() {
    // Also locks the instance, which suits options shared by many requests, as the cached factory
    // instances are.
    return (GlideRequestOptions) super.autoClone();
  }
}
