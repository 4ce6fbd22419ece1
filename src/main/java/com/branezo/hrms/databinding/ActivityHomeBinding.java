/*
 * Maps the home screen's layout to fields once, at construction: a DrawerLayout root holding a
 * RecyclerView and an included toolbar. The static tables tell mapBindings where each view goes in
 * a three-slot array. Slot 0 is the root, slot 1 is the view with id left_drawer, and slot 2 is
 * the binding of the included custom_tool_bar layout. The layout has no variables and
 * executeBindings is empty, so a rebind never changes a view and the fields serve only as handles
 * for the activity.
 */
package com.branezo.hrms.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import com.branezo.hrms.R;

/**
 * Binding for R.layout.activity_home with no variables; it only exposes the views that have ids and the
 * included layouts.
 */
public class ActivityHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots; the include sits inside slot 0, the root, and its binding goes in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"custom_tool_bar"}, new int[] {2}, new int[] {R.layout.custom_tool_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_drawer, 1);
    }
    // views
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final CustomToolBarBinding header;
    @NonNull
    public final RecyclerView leftDrawer;

    public ActivityHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observed fields, which is none because the layout has no
        // variables.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.drawerLayout = (DrawerLayout) bindings[0];
        // Clears the tag the layout put on the root, once mapBindings has read it.
        this.drawerLayout.setTag(null);
        this.header = (CustomToolBarBinding) bindings[2];
        this.leftDrawer = (RecyclerView) bindings[1];
        // Stores this binding on the root so it can be found again from the view.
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
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_home carries this tag; any other view, or one with no
        // tag, fails here.
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeBinding(bindingComponent, view);
    }
}
