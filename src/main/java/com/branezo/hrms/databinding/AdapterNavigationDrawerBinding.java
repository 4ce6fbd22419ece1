/*
 * Data-binding class for the adapter_navigation_drawer layout that maps the layout's views into
 * final fields once, at construction, so adapters can reach them without findViewById. The layout
 * declares no variables or observable fields, so the dirty-flag cycle runs but binds nothing.
 * Instances come from the static inflate and bind factories, and the bind path rejects a view
 * whose root tag does not name this layout.
 */
package com.branezo.hrms.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branezo.hrms.R;

public class AdapterNavigationDrawerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to a slot in the array returned by mapBindings; slot 0 is the untagged root
        // LinearLayout, so these slots run from 1 to 5.
        sViewsWithIds.put(R.id.rel_content, 1);
        sViewsWithIds.put(R.id.icon_img, 2);
        sViewsWithIds.put(R.id.nav_item_text, 3);
        sViewsWithIds.put(R.id.arrow_img, 4);
        sViewsWithIds.put(R.id.bottom_seperator, 5);
    }
    /**
     * Starts with every bit set, then invalidateAll narrows it to 1; zero means no rebind is
     * pending.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView arrowImg;
    @NonNull
    public final View bottomSeperator;
    @NonNull
    public final ImageView iconImg;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView navItemText;
    @NonNull
    public final RelativeLayout relContent;

    public AdapterNavigationDrawerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five ids registered above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.arrowImg = (ImageView) bindings[4];
        this.bottomSeperator = (View) bindings[5];
        this.iconImg = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag below then ties the root view to
        // this binding.
        this.mboundView0.setTag(null);
        this.navItemText = (TextView) bindings[3];
        this.relContent = (RelativeLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are written and read under the same lock, so a rebind requested here sees the flag
        // that executeBindings later clears.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variables exist in this layout, so every id is accepted and ignored.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending flags; with no expressions to evaluate, nothing else
            // follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    @NonNull
    public static AdapterNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterNavigationDrawerBinding>inflate(inflater, R.layout.adapter_navigation_drawer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then routes through bind so the tag
        // check still applies.
        return bind(inflater.inflate(R.layout.adapter_navigation_drawer, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterNavigationDrawerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterNavigationDrawerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout lacks this tag and is rejected with a
        // RuntimeException naming the tag it carries.
        if (!"layout/adapter_navigation_drawer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterNavigationDrawerBinding(bindingComponent, view);
    }
}
