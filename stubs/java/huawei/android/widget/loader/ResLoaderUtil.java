// Stand-in: the phone maker's resource loader: a dimension looked up by name (0 when absent).
package huawei.android.widget.loader;

import android.content.Context;

public final class ResLoaderUtil {
    private ResLoaderUtil() {
    }

    public static int getDimensionPixelSize(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", context.getPackageName());
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }
}
