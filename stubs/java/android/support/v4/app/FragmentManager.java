// Stand-in for the support library's FragmentManager: runs committed transactions on the main
// thread, puts each fragment's view in its container, moves the fragments through the lifecycle
// with their host, and keeps a back stack. A child manager finds containers in its parent's view.
package android.support.v4.app;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    public static final int POP_BACK_STACK_INCLUSIVE = 1;
    static final int INITIALIZING = 0, CREATED = 1, STARTED = 2, RESUMED = 3;

    private final FragmentActivity mActivity;
    private final Fragment mParent;
    private final List<Fragment> mAdded = new ArrayList<>();
    private final List<FragmentTransaction> mBackStack = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mState;

    FragmentManager(FragmentActivity activity, Fragment parent) {
        mActivity = activity;
        mParent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(mAdded);
    }

    public int getBackStackEntryCount() {
        return mBackStack.size();
    }

    public void popBackStack() {
        mHandler.post(this::popBackStackImmediate);
    }

    public void popBackStack(final String name, final int flags) {
        mHandler.post(() -> {
            boolean inclusive = (flags & POP_BACK_STACK_INCLUSIVE) != 0;
            int index = mBackStack.size() - 1;
            while (index >= 0 && name != null && !name.equals(mBackStack.get(index).mName)) {
                index--;
            }
            if (name != null && index < 0) {
                return;
            }
            int keep = name == null ? (inclusive ? 0 : index) : (inclusive ? index : index + 1);
            while (mBackStack.size() > keep) {
                popBackStackImmediate();
            }
        });
    }

    public boolean popBackStackImmediate() {
        if (mBackStack.isEmpty()) {
            return false;
        }
        FragmentTransaction transaction = mBackStack.remove(mBackStack.size() - 1);
        // A pop removes every fragment the transaction named, including those of remove
        // operations, and re-adds only the fragments a replace displaced. The library reverses
        // each operation, so a removed fragment comes back.
        for (Object[] op : transaction.mOps) {
            remove((Fragment) op[2]);
        }
        for (Fragment fragment : transaction.mRemoved) {
            add(fragment.mContainerId, fragment);
        }
        return true;
    }

    void enqueue(final FragmentTransaction transaction) {
        mHandler.post(() -> execute(transaction));
    }

    private void execute(FragmentTransaction transaction) {
        for (Object[] op : transaction.mOps) {
            int containerId = (Integer) op[1];
            if (op[0] == null) {
                remove((Fragment) op[2]);
                continue;
            }
            if ((Boolean) op[0]) {
                for (Fragment fragment : new ArrayList<>(mAdded)) {
                    if (fragment.mContainerId == containerId) {
                        remove(fragment);
                        // Here a displaced fragment is fully destroyed and detached even when the
                        // transaction goes on the back stack, and a pop creates it again. The
                        // library only destroys its view and keeps it created.
                        transaction.mRemoved.add(fragment);
                    }
                }
            }
            add(containerId, (Fragment) op[2]);
        }
        if (transaction.mAddToBackStack) {
            mBackStack.add(transaction);
        }
    }

    private void add(int containerId, Fragment fragment) {
        fragment.mContainerId = containerId;
        fragment.mFragmentManager = this;
        mAdded.add(fragment);
        moveFragment(fragment, mState);
    }

    private void remove(Fragment fragment) {
        mAdded.remove(fragment);
        moveFragment(fragment, INITIALIZING);
    }

    private ViewGroup findContainer(int id) {
        View root = mParent != null ? mParent.mView : mActivity.getWindow().getDecorView();
        return root == null ? null : (ViewGroup) root.findViewById(id);
    }

    void moveTo(int state) {
        mState = state;
        for (Fragment fragment : new ArrayList<>(mAdded)) {
            moveFragment(fragment, state);
        }
    }

    private void moveFragment(Fragment fragment, int target) {
        while (fragment.mState < target) {
            switch (fragment.mState) {
                case INITIALIZING:
                    fragment.mActivity = mActivity;
                    fragment.onAttach(mActivity);
                    // onActivityCreated is never called between onViewCreated and onStart here, as
                    // it is in the library.
                    fragment.onCreate(null);
                    ViewGroup container = findContainer(fragment.mContainerId);
                    fragment.mView = fragment.onCreateView(LayoutInflater.from(mActivity), container, null);
                    if (fragment.mView != null) {
                        // When a nonzero container id matches no view, the view is left unattached
                        // here. The library throws IllegalArgumentException in that case.
                        if (container != null) {
                            container.addView(fragment.mView);
                        }
                        fragment.onViewCreated(fragment.mView, null);
                    }
                    break;
                case CREATED:
                    fragment.onStart();
                    break;
                case STARTED:
                    fragment.onResume();
                    break;
            }
            fragment.mState++;
            if (fragment.mChildFragmentManager != null) {
                fragment.mChildFragmentManager.moveTo(fragment.mState);
            }
        }
        while (fragment.mState > target) {
            fragment.mState--;
            if (fragment.mChildFragmentManager != null) {
                fragment.mChildFragmentManager.moveTo(fragment.mState);
            }
            switch (fragment.mState) {
                case STARTED:
                    fragment.onPause();
                    break;
                case CREATED:
                    fragment.onStop();
                    break;
                case INITIALIZING:
                    fragment.onDestroyView();
                    if (fragment.mView != null && fragment.mView.getParent() != null) {
                        ((ViewGroup) fragment.mView.getParent()).removeView(fragment.mView);
                    }
                    fragment.mView = null;
                    fragment.onDestroy();
                    fragment.onDetach();
                    fragment.mActivity = null;
                    fragment.mChildFragmentManager = null;
                    break;
            }
        }
    }
}
