package app.ui.paging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * RequestManager的子类，返回GlideRequest类型的请求构建器
 */
public class GlideRequests extends RequestManager {
    public GlideRequests(@NonNull Glide glide,
                         @NonNull Lifecycle lifecycle,
                         @NonNull RequestManagerTreeNode treeNode,
                         @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void c(@NonNull RequestOptions toSet) {
        if (toSet instanceof GlideOptions) {
            super.c(toSet);
        } else {
            super.c(new GlideOptions().a(toSet));
        }
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> e() {
        return (GlideRequest<Bitmap>) super.e();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> f() {
        return (GlideRequest<Drawable>) super.f();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> g() {
        return (GlideRequest<File>) super.g();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<GifDrawable> h() {
        return (GlideRequest<GifDrawable>) super.h();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> i() {
        return (GlideRequest<File>) super.i();
    }

    @NonNull
    @Override
    public synchronized GlideRequests b(@NonNull RequestOptions toApply) {
        return (GlideRequests) super.b(toApply);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> d(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.d(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> b(@Nullable Object model) {
        return (GlideRequest<File>) super.b(model);
    }

    @NonNull
    @CheckResult
    @SuppressWarnings({"unchecked"})
    @Override
    public <ResourceType> GlideRequest<ResourceType> a(@NonNull Class<ResourceType> resourceClass) {
        return new GlideRequest<>(this.glide, this, resourceClass, this.context);
    }

    @NonNull
    @Override
    public synchronized GlideRequests a(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.a(requestOptions);
    }

    @NonNull
    @Override
    public GlideRequests a(RequestListener<Object> requestListener) {
        return (GlideRequests) super.a(requestListener);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> a(@Nullable Bitmap model) {
        return (GlideRequest<Drawable>) super.a(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> a(@Nullable String model) {
        return (GlideRequest<Drawable>) super.a(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> a(@Nullable Uri model) {
        return (GlideRequest<Drawable>) super.a(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> a(@Nullable File model) {
        return (GlideRequest<Drawable>) super.a(model);
    }

    @NonNull
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<Drawable> a(@Nullable @RawRes @DrawableRes Integer model) {
        return (GlideRequest<Drawable>) super.a(model);
    }

    @CheckResult
    @Override
    @Deprecated
    public GlideRequest<Drawable> a(@Nullable URL model) {
        return (GlideRequest<Drawable>) super.a(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> a(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.a(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> a(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.a(model);
    }

}
