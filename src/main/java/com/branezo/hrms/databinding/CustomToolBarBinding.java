/*
 * Maps the shared toolbar layout to fields: a FrameLayout root holding a Toolbar, its title text
 * and four image views. With no includes, mapBindings needs only the id table to fill a seven-slot
 * array. Slot 0 is the root, and slots 1 to 6 are the views in the order the table lists them.
 * ActivityHomeBinding receives an instance of this class in its header field when it maps its own
 * include, so the toolbar's views are reached through that field.
 */
package com.branezo.hrms.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.branezo.hrms.R;

/**
 * Binding for R.layout.custom_tool_bar with no variables; it only exposes the views that have ids.
 */
public class CustomToolBarBinding extends ViewDataBinding {
    /**
     * Null because the toolbar layout includes no other layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.attendance_chart, 3);
        sViewsWithIds.put(R.id.attendance_table, 4);
        sViewsWithIds.put(R.id.dlr_preview, 5);
        sViewsWithIds.put(R.id.emer_call, 6);
    }
    // views
    @NonNull
    public final ImageView attendanceChart;
    @NonNull
    public final ImageView attendanceTable;
    @NonNull
    public final ImageView dlrPreview;
    @NonNull
    public final ImageView emerCall;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;

    public CustomToolBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six ids put in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.attendanceChart = (ImageView) bindings[3];
        this.attendanceTable = (ImageView) bindings[4];
        this.dlrPreview = (ImageView) bindings[5];
        this.emerCall = (ImageView) bindings[6];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's layout tag after mapping has read it.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.toolbarTitle = (TextView) bindings[2];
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
    public static CustomToolBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of custom_tool_bar carries this tag; anything else throws and names the
        // tag it found.
        if (!"layout/custom_tool_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomToolBarBinding(bindingComponent, view);
    }
}
