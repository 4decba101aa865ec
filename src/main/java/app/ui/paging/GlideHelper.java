package app.ui.paging;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import d.b.h0;
import d.b.i0;
import d.b.x0;

import java.io.File;

/**
 * Every method forwards to f.b.a.c_2, and this class keeps no state of its own.
 */
public final class GlideHelper {
	
	@i0 public static File getCacheFile(@h0 Context context, @h0 String resourcePath) {
		return f.b.a.c_2.a(context, resourcePath);
	}
	
	@i0 public static File getCacheDir(@h0 Context context) {
		return f.b.a.c_2.c(context);
	}
	
	/**
	 * These casts succeed only if the returned object is a GlideRequests; otherwise they throw
	 * ClassCastException.
	 */
	@h0 public static GlideRequests getRequestManager(@h0 Context context) {
		return (GlideRequests) f.b.a.c_2.e(context);
	}
	
	@h0 public static f.b.a.c_2 getGlide(@h0 Context context) {
		return f.b.a.c_2.a(context);
	}
	
	/**
	 * The annotation keeps lint from flagging calls to members marked for tests only. The same
	 * applies to the two methods below.
	 */
	@x0 @Deprecated @SuppressLint("VisibleForTests")
	public static void initGlide(f.b.a.c_2 glide) {
		f.b.a.c_2.a(glide);
	}
	
	@x0 @SuppressLint("VisibleForTests")
	public static void initGlideWithModules(@h0 Context context, @h0 f.b.a.d_2 module) {
		f.b.a.c_2.a(context, module);
	}
	
	@x0 @SuppressLint("VisibleForTests")
	public static void tearDownGlide() {
		f.b.a.c_2.j();
	}
	
	@h0 public static GlideRequests withActivity(@h0 Activity activity) {
		return (GlideRequests) f.b.a.c_2.a(activity);
	}
	
	@h0 public static GlideRequests withFragmentActivity(@h0 d.o.b.c_2 activity) {
		return (GlideRequests) f.b.a.c_2.a(activity);
	}
	
	@h0 public static GlideRequests withFragment(@h0 Fragment fragment) {
		return (GlideRequests) f.b.a.c_2.a(fragment);
	}
	
	/**
	 * This takes the platform android.app.Fragment, not the androidx Fragment that withFragment
	 * takes.
	 */
	@Deprecated @h0
	public static GlideRequests withLegacyFragment(@h0 android.app.Fragment fragment) {
		return (GlideRequests) f.b.a.c_2.a(fragment);
	}
	
	@h0 public static GlideRequests withView(@h0 View view) {
		return (GlideRequests) f.b.a.c_2.a(view);
	}
}
