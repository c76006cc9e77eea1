/*
 * Stand-in for the obfuscated name c.a.a.a.f.a_2, which the code uses for ARouter
 * (com.alibaba.android.arouter.launcher.ARouter 1.5.2, served): f() = getInstance(),
 * a(String) = build(path), a(Object) = inject(target), a(Class) = navigation(service).
 * Hands on to the real ARouter; only the members this app calls.
 */
package c.a.a.a.f;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public final class a_2 {

    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    public static a_2 f() {
        return INSTANCE;
    }

    /** ARouter.getInstance().build(path). */
    public Postcard a(String path) {
        return ARouter.getInstance().build(path);
    }

    /** ARouter.getInstance().inject(target): fills the target's @Autowired fields. */
    public void a(Object target) {
        ARouter.getInstance().inject(target);
    }

    /** ARouter.getInstance().navigation(service): the provider registered for that class. */
    public <T> T a(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }
}
