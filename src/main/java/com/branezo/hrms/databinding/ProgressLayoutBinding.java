/*
 * Wraps the progress layout, whose only mapped view is its LinearLayout root. Both lookup tables
 * are null, so mapBindings fills a one-slot array with just the root, which becomes lnrProgress.
 * ActivityLoginBinding gets an instance of this class as prgrsBar through its include.
 */
package com.branezo.hrms.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import com.branezo.hrms.R;

/**
 * Binding for R.layout.progress_layout with no variables; it only exposes the views that have ids.
 */
public class ProgressLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout lnrProgress;

    public ProgressLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot is enough because only the root is mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.lnrProgress = (LinearLayout) bindings[0];
        // Unlike the other bindings here, the root is exposed publicly, as lnrProgress.
        this.lnrProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @NonNull
    public static ProgressLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without the progress_layout tag makes bind throw.
        if (!"layout/progress_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProgressLayoutBinding(bindingComponent, view);
    }
}
