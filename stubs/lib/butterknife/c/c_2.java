/*
 * Stand-in for the obfuscated name butterknife.c.c_2, which the checked-in *_ViewBinding classes
 * subclass for butterknife.internal.DebouncingOnClickListener (butterknife-runtime 10.2.3, served):
 * their a(View) is the real doClick(View). Hands on to the real listener, which does the debouncing.
 */
package butterknife.c;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public abstract class c_2 extends DebouncingOnClickListener {

    @Override
    public void doClick(View v) {
        a(v);
    }

    public abstract void a(View v);
}
