// Stand-in for the support library's FragmentTransaction: a list of add/replace/remove steps that
// the FragmentManager runs on the main thread after commit.
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    final FragmentManager mManager;
    final List<Object[]> mOps = new ArrayList<>();
    final List<Fragment> mRemoved = new ArrayList<>();
    boolean mAddToBackStack;
    String mName;

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        mOps.add(new Object[]{false, containerViewId, fragment});
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        mOps.add(new Object[]{true, containerViewId, fragment});
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        mOps.add(new Object[]{null, fragment.mContainerId, fragment});
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        mAddToBackStack = true;
        mName = name;
        return this;
    }

    /**
     * Returns 0 always, unlike the support library: back stack id, else negative.
     */
    public int commit() {
        mManager.enqueue(this);
        return 0;
    }

    /** The same as commit here: this stand-in keeps no saved state that a commit could lose. */
    public int commitAllowingStateLoss() {
        return commit();
    }
}
