/*
 * Static entry points for Glide's request managers, singleton and photo cache directories, plus
 * test hooks that install or discard the singleton. Every method returning GlideRequests casts
 * Glide's RequestManager, so it throws ClassCastException unless Glide hands back that subtype.
 */
package app.ui.paging;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Every method forwards to Glide, and this class keeps no state of its own.
 */
public final class GlideHelper {
	
	/**
	 * Both cache methods may return null, so callers must check before reading files.
	 */
	@Nullable public static File getCacheFile(@NonNull Context context, @NonNull String resourcePath) {
		return Glide.getPhotoCacheDir(context, resourcePath);
	}
	
	@Nullable public static File getCacheDir(@NonNull Context context) {
		return Glide.getPhotoCacheDir(context);
	}
	
	/**
	 * Requests made through this manager follow the lifecycle Glide picks for the given context;
	 * the activity, fragment and view overloads below tie them to that component instead.
	 */
	@NonNull public static GlideRequests getRequestManager(@NonNull Context context) {
		return (GlideRequests) Glide.with(context);
	}
	
	@NonNull public static Glide getGlide(@NonNull Context context) {
		return Glide.get(context);
	}
	
	@VisibleForTesting @Deprecated @SuppressLint("VisibleForTests")
	public static void initGlide(Glide glide) {
		Glide.init(glide);
	}
	
	@VisibleForTesting @SuppressLint("VisibleForTests")
	public static void initGlideWithModules(@NonNull Context context, @NonNull GlideBuilder builder) {
		Glide.init(context, builder);
	}
	
	@VisibleForTesting @SuppressLint("VisibleForTests")
	public static void tearDownGlide() {
		// Tests can tear down the singleton and then call initGlideWithModules so the next Glide
		// use runs with their builder.
		Glide.tearDown();
	}
	
	@NonNull public static GlideRequests withActivity(@NonNull Activity activity) {
		return (GlideRequests) Glide.with(activity);
	}
	
	@NonNull public static GlideRequests withFragmentActivity(@NonNull FragmentActivity activity) {
		return (GlideRequests) Glide.with(activity);
	}
	
	@NonNull public static GlideRequests withFragment(@NonNull Fragment fragment) {
		return (GlideRequests) Glide.with(fragment);
	}
	
	@Deprecated @NonNull
	public static GlideRequests withLegacyFragment(@NonNull android.app.Fragment fragment) {
		return (GlideRequests) Glide.with(fragment);
	}
	
	@NonNull public static GlideRequests withView(@NonNull View view) {
		return (GlideRequests) Glide.with(view);
	}
}
