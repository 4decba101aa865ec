/*
 * Static helpers for UI and device tasks. They cover px/dp/sp conversion through the context's
 * DisplayMetrics, connectivity checks through ConnectivityManager, screen and window queries,
 * RecyclerView spacing decorations, soft-keyboard control, toasts, and cache handling. The cache
 * helpers work as a group: getCacheSize adds getDirSize over the internal cache dir and, when
 * external storage is mounted, the external one, then formats the total with formatSize and
 * formatTwoDecimals; clearCache passes the same dirs to deleteRecursively. No state is kept
 * between calls.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.math.BigDecimal;

public final class DimenUtils {

    /**
     * 将px值转换为dp值，保证尺寸大小不变
     */
    public static float px2dp(Context context, float pxValue) {
        // density is pixels per dp. For example, at density 2.0, 48 px becomes 24 dp.
        final float scale = context.getResources().getDisplayMetrics().density;
        return pxValue / scale;
    }

    /**
     * 将px值转换为sp值，保证文字大小不变
     */
    public static float px2sp(Context context, float pxValue) {
        // scaledDensity includes the user's font-size setting, so the same px value gives a
        // smaller sp when fonts are enlarged.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return pxValue / fontScale;
    }

    /**
     * 将dp值转换为px值
     */
    public static float dp2px(Context context, float dpValue) {
        // A null context gives 0 px.
        if (context == null) {
            return 0;
        }
        // applyDimension multiplies by density, the inverse of px2dp. For example, 16 dp at
        // density 3.0 gives 48 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * 将sp值转换为px值
     */
    public static float sp2px(Context context, float spValue) {
        // Multiplies by scaledDensity, so the result follows the user's font scale.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spValue, context.getResources().getDisplayMetrics());
    }

    /**
     * 是否<span style="color: red;">已连接</span>移动网络（不一定可用）
     */
    public static boolean isMobileNetwork(Context context) {
        // True when any listed network is a connected mobile one, wherever it stands in the list.
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            Network[] networks = connectivityManager.getAllNetworks();
            if (networks.length <= 0) {
                return false;
            }
            NetworkInfo netInfo;
            for (Network network : networks) {
                //获取ConnectivityManager对象对应的NetworkInfo对象
                netInfo = connectivityManager.getNetworkInfo(network);
                if (netInfo == null) {
                    // A network without info is skipped, and the remaining networks are checked.
                    continue;
                } else if (netInfo.getState() == NetworkInfo.State.CONNECTED
                        && netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return true;
                }
            }
            return false;
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    public static boolean isNetworkAvailable(Context context) {
        // 获得connectivity管理器
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            // getAllNetworks exists only from API 21, so older releases scan the getAllNetworkInfo
            // list instead.
            if (Build.VERSION.SDK_INT < 21) {
                // 获取NetworkInfo对象
                NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
                if (networkInfo.length <= 0) {
                    return false;
                }
                for (NetworkInfo info : networkInfo) {
                    // Any connected entry counts, whatever its type; CONNECTED does not guarantee
                    // that the internet is reachable.
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            } else {
                Network[] networks = connectivityManager.getAllNetworks();
                if (networks.length <= 0) {
                    return false;
                }
                NetworkInfo netInfo;
                for (Network network : networks) {
                    //获取ConnectivityManager对象对应的NetworkInfo对象
                    netInfo = connectivityManager.getNetworkInfo(network);
                    if (netInfo == null) {
                        // As above, a network without info is skipped.
                        continue;
                    } else if (netInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context
                .CONNECTIVITY_SERVICE);
        // Only the Wi-Fi type is queried, so other connected networks do not count.
        NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.getState() == NetworkInfo.State.CONNECTED;
    }

    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
            return outMetrics.heightPixels;
        }
        return 0;
    }

    /**
     * 格式化为两位小数
     */
    public static String formatTwoDecimals(double value) {
        // Converting through Double.toString rounds the decimal as printed rather than the binary
        // value. For example, 2.675 gives "2.68", where new BigDecimal(2.675) would round to 2.67.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
            return outMetrics.widthPixels;
        }
        return 0;
    }

    public static boolean isFloatingActivity(Activity activity) {
        return activity.getWindow().isFloating();
    }

    public static boolean isFullScreen(Activity activity) {
        int flags = activity.getWindow().getAttributes().flags;
        // Tests only the FLAG_FULLSCREEN bit, so other flags set with it do not affect the result.
        if ((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            return true;
        }
        return false;
    }

    @Nullable
    public static Activity getActivity(Context context) {
        // Unwraps ContextWrapper layers through getBaseContext until an Activity appears. An
        // Application, or any chain without an Activity, ends the loop with null.
        for (; context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
        }
        return null;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimension by name at runtime, since it is not
        // in the public android.R.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * RecyclerView间隔，只支持中间隔
     */
    public static RecyclerView.ItemDecoration createGridSpacingDecoration(final int spanCount, final int spacing) {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getLayoutManager() == null) {
                    return;
                }
                // Only the first spanCount positions, the top row, get offsets; later rows get
                // none from this decoration.
                int position = parent.getChildAdapterPosition(view); // item position
                if (position >= 0 && position < spanCount) {
                    // 当前view
                    GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                    int spanIndex = layoutParams.getSpanIndex();
                    // The column count is read from the layout manager.
                    int columnCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
                    // Only half the spacing is placed above each top-row item.
                    outRect.top = spacing / 2;
                    // Left and right offsets put spacing between columns only. With 3 columns and
                    // spacing 30, the left/right pairs are 0/20, 10/10 and 20/0; one column gets 0/0.
                    outRect.left = spanIndex * spacing / columnCount;
                    outRect.right = spacing - (spanIndex + 1) * spacing / columnCount;
                }
            }
        };
    }

    /**
     * 显示软键盘
     */
    public static void showKeyboard(View view) {
        if (view == null) {
            Logger.log("view is null!!!");
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        if (manager == null) {
            return;
        }
        // The toggle only forces the keyboard when showSoftInput did not show it; after a shown
        // keyboard it would hide it again.
        if (!manager.showSoftInput(view, InputMethodManager.SHOW_FORCED)) {
            manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * Every item gets space above it, and only position totalCount - 1 also gets space below. For
     * example, with space 8 and 5 items, position 4 gets 8 above and 8 below.
     */
    public static void addVerticalSpacing(RecyclerView rv, final int space, final int totalCount) {
        RecyclerView.ItemDecoration vMarginDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                outRect.top = space;
                if (position == totalCount - 1) {
                    outRect.bottom = space;
                }
            }
        };
        rv.addItemDecoration(vMarginDecoration);
    }

    /**
     * 设置字体是否加粗，设置 TextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))无效
     */
    public static void setBold(TextView tv, boolean isBold) {
        if (tv != null) {
            // Fake bold is drawn by the Paint, so it also works for fonts without a bold face.
            Paint tp = tv.getPaint();
            if (tp != null) {
                tp.setFakeBoldText(isBold);
            }
        }
    }

    /**
     * 同 {@link LayoutInflater#inflate(int, ViewGroup, boolean)}，简化代码
     */
    public static View inflate(@LayoutRes int layoutId, @NonNull ViewGroup root, boolean attachToRoot) {
        // Uses root's context, so theme attributes resolve against it; with attachToRoot false,
        // root still supplies the layout params.
        return LayoutInflater.from(root.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /**
     * 清除应用缓存
     */
    public static void clearCache(Context context) {
        // 清除内部缓存
        deleteRecursively(context.getCacheDir());
        // 清除外部缓存
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // getExternalCacheDir can return null, which deleteRecursively treats as nothing to
            // delete.
            deleteRecursively(context.getExternalCacheDir());
        }
    }

    /**
     * @param bytes 字节数
     */
    public static String formatSize(double bytes) {
        // Each branch divides temp by 1024 once more to choose the unit, then recomputes the shown
        // value from bytes. For example, 1536 gives "1.50KB", and 500 gives "500.0Byte" because a
        // double concatenates with a decimal point.
        String newSize;
        double temp;
        //没有达到1kb
        if ((temp = bytes / 1024) < 1) {
            //用B表示
            newSize = bytes + "Byte";
        }
        //没有达到1Mb
        else if ((temp = temp / 1024) < 1) {
            //用KB表示
            newSize = formatTwoDecimals(bytes / 1024) + "KB";
        }
        //没有达到1Gb
        else if ((temp = temp / 1024) < 1) {

            //用MB表示
            newSize = formatTwoDecimals(bytes / 1024 / 1024) + "MB";
        }
        //没有达到1Tb
        else if ((temp = temp / 1024) < 1) {
            //用GB表示
            newSize = formatTwoDecimals(bytes / 1024 / 1024 / 1024) + "GB";
        }
        //只用TB表示
        else {
            //用TB表示
            newSize = formatTwoDecimals(bytes / 1024 / 1024 / 1024 / 1024) + "TB";
        }
        return newSize;
    }

    /**
     * 获取应用缓存大小
     */
    public static String getCacheSize(Context context) {
        long dirSize = getDirSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dirSize += getDirSize(context.getExternalCacheDir());
        }
        return formatSize(dirSize);
    }

    public static void showToast(Context context, @StringRes int stringRes) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, stringRes, Toast.LENGTH_SHORT).show();
    }

    public static void showToastText(Context context, String text) {
        // Null or empty text shows nothing, whereas showToast checks only the context.
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 递归删除所有缓存文件
     */
    public static boolean deleteRecursively(File dir) {
        // A null dir counts as already deleted.
        if (dir == null) {
            return true;
        }
        // 不是文件夹就删除
        if (!dir.isDirectory()) {
            return dir.delete();
        }
        // 是文件夹就递归删除
        String[] children = dir.list();
        // list() returns null when the directory cannot be read; deleting the directory itself is
        // then attempted directly.
        if (children == null) {
            return dir.delete();
        }
        // Directories are emptied but not deleted, so the folder tree remains. The loop stops at
        // the first child that fails and leaves the later children in place.
        for (String child : children) {
            boolean success = deleteRecursively(new File(dir, child));
            if (!success) {
                return false;
            }
        }
        return true;
    }

    /**
     * 递归获取缓存大小
     *
     * @return 是字节数，并非kb
     */
    public static long getDirSize(File dir) {
        if (dir == null) {
            return 0;
        }
        long dirSize = 0;
        // listFiles returns null for a plain file or a read error, so either case counts as 0
        // bytes.
        File[] files = dir.listFiles();
        if (files == null) {
            return 0;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                dirSize += getDirSize(file);
            } else {
                // Only file lengths are added; directory entries themselves contribute nothing.
                dirSize += file.length();
            }
        }
        return dirSize;
    }

    /**
     * 关闭软键盘
     */
    public static void hideKeyboard(View view) {
        if (view == null) {
            Logger.log("view is null!!!");
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Hides by the view's window token, so any view in the focused window works; flags 0
            // hides the keyboard however it was shown.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
