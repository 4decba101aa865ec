package app.ui.paging;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import d.b.h0;
import d.b.i0;
import d.b.j_2;
import d.b.q;
import d.b.r;
import d.b.z;

import f.b.a.s.r.d.p;
import f.b.a.w.a;

/** request options whose chained calls return this type */
public final class GlideRequestOptions extends f.b.a.w.h_2 implements Cloneable {

  /**
   * Each factory below builds a new instance per call, so its result is never shared with other
   * callers.
   */
  @h0
  @j_2 public static GlideRequestOptions overrideSizeOf(int width, int height) {
    return new GlideRequestOptions().a(width, height);
  }

  @h0
  @j_2 public static GlideRequestOptions timeoutOf(int timeout) {
    return new GlideRequestOptions().d(timeout);
  }

  @h0
  @j_2 public static GlideRequestOptions priorityOf(@h0 f.b.a.i_2 priority) {
    return new GlideRequestOptions().a(priority);
  }

  @h0
  @j_2 public static GlideRequestOptions encodeFormatOf(@h0 Bitmap.CompressFormat format) {
    return new GlideRequestOptions().a(format);
  }

  @h0
  @j_2 public static GlideRequestOptions errorOf(@i0 Drawable drawable) {
    return new GlideRequestOptions().c(drawable);
  }

  @h0
  @j_2 public static GlideRequestOptions diskCacheStrategyOf(@h0 f.b.a.s.p.j_2 strategy) {
    return new GlideRequestOptions().a(strategy);
  }

  @h0
  @j_2 public static GlideRequestOptions sizeLimitOf(@z(from=0L) int size) {
    return new GlideRequestOptions().f(size);
  }

  @h0
  @j_2 public static GlideRequestOptions decodeTypeOf(@h0 Class<?> clazz) {
    return new GlideRequestOptions().a(clazz);
  }

  @h0
  @j_2 public static GlideRequestOptions skipMemoryCacheOf(boolean skip) {
    return new GlideRequestOptions().b(skip);
  }

  @h0
  @j_2 public static GlideRequestOptions placeholderOf(@i0 Drawable drawable) {
    return new GlideRequestOptions().a(drawable);
  }

  @h0
  @j_2 public static GlideRequestOptions frameOf(@z(from=0L) long value) {
    return new GlideRequestOptions().a(value);
  }

  @h0
  @j_2 public static <T> GlideRequestOptions setOptionOf(@h0 f.b.a.s.i_2<T> option, @h0 T value) {
    return new GlideRequestOptions().a(option, value);
  }

  @h0
  @j_2 public static GlideRequestOptions formatOf(@h0 f.b.a.s.b format) {
    return new GlideRequestOptions().a(format);
  }

  @h0
  @j_2 public static GlideRequestOptions placeholderResOf(@q int resource) {
    return new GlideRequestOptions().e(resource);
  }

  @h0
  @j_2 public static GlideRequestOptions errorResOf(@q int resource) {
    return new GlideRequestOptions().b(resource);
  }

  /**
   * The declared range for sizeMultiplier is 0.0 to 1.0.
   */
  @h0
  @j_2 public static GlideRequestOptions sizeMultiplierOf(@r(from=0.0, to=1.0) float sizeMultiplier) {
    return new GlideRequestOptions().a(sizeMultiplier);
  }

  @h0
  @j_2 public static GlideRequestOptions signatureOf(@h0 f.b.a.s.g_2 key) {
    return new GlideRequestOptions().a(key);
  }

  @h0
  @j_2 public static GlideRequestOptions transformOf(@h0 f.b.a.s.n<Bitmap> transformation) {
    return new GlideRequestOptions().b(transformation);
  }

  @h0
  @j_2 public static GlideRequestOptions downsampleOf(@h0 p strategy) {
    return new GlideRequestOptions().a(strategy);
  }

  /**
   * The declared range for quality is 0 to 100.
   */
  @h0
  @j_2 public static GlideRequestOptions qualityOf(@z(from=0L, to=100L) int quality) {
    return new GlideRequestOptions().a(quality);
  }

  /**
   * These fields are public and not final. Setting one to null makes its method build it again on
   * the next call, and any other assigned value is returned as it is.
   */
  public static GlideRequestOptions dontAnimateOptions;
  public static GlideRequestOptions dontTransformOptions;
  public static GlideRequestOptions centerCropOptions;
  public static GlideRequestOptions fitCenterOptions;
  public static GlideRequestOptions centerInsideOptions;
  public static GlideRequestOptions circleCropOptions;

  @h0
  @j_2 public static GlideRequestOptions dontAnimateOf() {
    // The object is built once, on the first call, and every later call hands the same instance to
    // every caller. This differs from the per-call factories above.
    if (dontAnimateOptions == null) {
      dontAnimateOptions = new GlideRequestOptions().b().a();
    }
    return dontAnimateOptions;
  }

  @h0
  @j_2 public static GlideRequestOptions centerCropOf() {
    // This uses the same lazy, shared pattern as dontAnimateOf.
    if (centerCropOptions == null) {
      centerCropOptions = new GlideRequestOptions().c().a();
    }
    return centerCropOptions;
  }

  @h0
  @j_2 public static GlideRequestOptions centerInsideOf() {
    if (centerInsideOptions == null) {
      centerInsideOptions = new GlideRequestOptions().d().a();
    }
    return centerInsideOptions;
  }

  @h0
  @j_2 public static GlideRequestOptions fitCenterOf() {
    if (fitCenterOptions == null) {
      fitCenterOptions = new GlideRequestOptions().h().a();
    }
    return fitCenterOptions;
  }

  @h0
  @j_2 public static GlideRequestOptions dontTransformOf() {
    if (dontTransformOptions == null) {
      dontTransformOptions = new GlideRequestOptions().f().a();
    }
    return dontTransformOptions;
  }

  @h0
  @j_2 public static GlideRequestOptions circleCropOf() {
    if (circleCropOptions == null) {
      circleCropOptions = new GlideRequestOptions().g().a();
    }
    return circleCropOptions;
  }

  /**
   * Each override only casts the base result, so chained calls keep returning GlideRequestOptions.
   * If the base returned another type, a ClassCastException would follow.
   */
  @Override
  @h0
  public GlideRequestOptions M() {
    return (GlideRequestOptions) super.M();
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions N() {
    return (GlideRequestOptions) super.N();
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions O() {
    return (GlideRequestOptions) super.O();
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions P() {
    return (GlideRequestOptions) super.P();
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions Q() {
    return (GlideRequestOptions) super.Q();
  }

  @Override
  @j_2 public GlideRequestOptions clone() {
    return (GlideRequestOptions) super.clone();
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions g() {
    return (GlideRequestOptions) super.g();
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions h() {
    return (GlideRequestOptions) super.h();
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions d(boolean value) {
    return (GlideRequestOptions) super.d(value);
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions f(@z(from=0L) int value) {
    return (GlideRequestOptions) super.f(value);
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions d(int value) {
    return (GlideRequestOptions) super.d(value);
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions e(@q int resource) {
    return (GlideRequestOptions) super.e(resource);
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions f() {
    return (GlideRequestOptions) super.f();
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions d() {
    return (GlideRequestOptions) super.d();
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions e() {
    return (GlideRequestOptions) super.e();
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions c(boolean value) {
    return (GlideRequestOptions) super.c(value);
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions c(@i0 Drawable drawable) {
    return (GlideRequestOptions) super.c(drawable);
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions c(@q int resource) {
    return (GlideRequestOptions) super.c(resource);
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions c() {
    return (GlideRequestOptions) super.c();
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions b(@i0 Drawable drawable) {
    return (GlideRequestOptions) super.b(drawable);
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions b(@q int resource) {
    return (GlideRequestOptions) super.b(resource);
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions b(boolean value) {
    return (GlideRequestOptions) super.b(value);
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions a(@r(from=0.0, to=1.0) float sizeMultiplier) {
    return (GlideRequestOptions) super.a(sizeMultiplier);
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions b() {
    return (GlideRequestOptions) super.b();
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions a(boolean value) {
    return (GlideRequestOptions) super.a(value);
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions b(@h0 f.b.a.s.n<Bitmap> transformation) {
    return (GlideRequestOptions) super.b(transformation);
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions a(@h0 f.b.a.s.p.j_2 strategy) {
    return (GlideRequestOptions) super.a(strategy);
  }

  @Override
  @Deprecated
  @SafeVarargs
  @h0
  @j_2 public final GlideRequestOptions b(@h0 f.b.a.s.n<Bitmap>... transformations) {
    return (GlideRequestOptions) super.b(transformations);
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions a(@h0 f.b.a.i_2 priority) {
    return (GlideRequestOptions) super.a(priority);
  }

  @Override
  @h0
  @j_2 public <Y> GlideRequestOptions b(@h0 Class<Y> clazz, @h0 f.b.a.s.n<Y> transformation) {
    return (GlideRequestOptions) super.b(clazz, transformation);
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions a(@i0 Drawable drawable) {
    return (GlideRequestOptions) super.a(drawable);
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions a(@i0 Resources.Theme theme) {
    return (GlideRequestOptions) super.a(theme);
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions a(int width, int height) {
    return (GlideRequestOptions) super.a(width, height);
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions a(@h0 f.b.a.s.g_2 key) {
    return (GlideRequestOptions) super.a(key);
  }

  @Override
  @h0
  @j_2 public <Y> GlideRequestOptions a(@h0 f.b.a.s.i_2<Y> option, @h0 Y value) {
    return (GlideRequestOptions) super.a(option, value);
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions a(@h0 Class<?> clazz) {
    return (GlideRequestOptions) super.a(clazz);
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions a(@h0 Bitmap.CompressFormat format) {
    return (GlideRequestOptions) super.a(format);
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions a(@z(from=0L, to=100L) int quality) {
    return (GlideRequestOptions) super.a(quality);
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions a(@z(from=0L) long value) {
    return (GlideRequestOptions) super.a(value);
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions a(@h0 f.b.a.s.b format) {
    return (GlideRequestOptions) super.a(format);
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions a(@h0 p strategy) {
    return (GlideRequestOptions) super.a(strategy);
  }

  @Override
  @SafeVarargs
  @h0
  @j_2 public final GlideRequestOptions a(@h0 f.b.a.s.n<Bitmap>... transformations) {
    return (GlideRequestOptions) super.a(transformations);
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions a(@h0 f.b.a.s.n<Bitmap> transformation) {
    return (GlideRequestOptions) super.a(transformation);
  }

  @Override
  @h0
  @j_2 public <Y> GlideRequestOptions a(@h0 Class<Y> clazz, @h0 f.b.a.s.n<Y> transformation) {
    return (GlideRequestOptions) super.a(clazz, transformation);
  }

  @Override
  @h0
  @j_2 public GlideRequestOptions a(@h0 a<?> other) {
    return (GlideRequestOptions) super.a(other);
  }

  @Override
  @h0
  public GlideRequestOptions a() {
    return (GlideRequestOptions) super.a();
  }
}
