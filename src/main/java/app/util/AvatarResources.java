package app.util;

import com.mivotor.lkjy.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The built-in avatars. A user's numeric avatar is an index into AVATARS.
 */
public final class AvatarResources {
    public static final List<Integer> AVATARS = Collections.unmodifiableList(Arrays.asList(
            R.drawable.avatar_0,
            R.drawable.avatar_1,
            R.drawable.avatar_2,
            R.drawable.avatar_3,
            R.drawable.avatar_4,
            R.drawable.avatar_5));
}
