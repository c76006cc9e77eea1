/*
 * Stand-in for the obfuscated name butterknife.c.g_2, which the checked-in *_ViewBinding classes use
 * for butterknife.internal.Utils (butterknife-runtime 10.2.3, served): 3-arg a = findRequiredView,
 * 4-arg a = castView, c = findRequiredViewAsType. Hands on to the real Utils; only the members called.
 */
package butterknife.c;

import android.view.View;

import butterknife.internal.Utils;

public final class g_2 {

    private g_2() {
    }

    public static View a(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T a(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    public static <T> T c(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
