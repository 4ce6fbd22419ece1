// Stand-in for the data-binding runtime's ViewDataBinding: the base of the generated bindings.
// mapBindings walks the layout and fills the bindings array with the root (slot 0), each view
// whose id the binding maps, and each included layout bound as its own binding class.
package android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {
    static final Map<View, ViewDataBinding> sBindings = new WeakHashMap<>();
    private final View mRoot;

    /**
     * bindingComponent and localFieldCount are dropped here. The library keeps both, and uses the
     * count to size its observed-field listeners.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapChildren(bindingComponent, root, bindings, includes, viewsWithIds);
        return bindings;
    }

    private static void mapChildren(DataBindingComponent bindingComponent, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            Object tag = child.getTag();
            int include = includes == null || !(tag instanceof String) ? -1 : includes.indexOf((String) tag);
            if (include >= 0) {
                bindings[includes.indexes[include]] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[include]);
                continue;
            }
            int index = viewsWithIds == null ? -1 : viewsWithIds.get(child.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = child;
            }
            mapChildren(bindingComponent, child, bindings, includes, viewsWithIds);
        }
    }

    protected void setRootTag(View view) {
        sBindings.put(view, this);
    }

    /**
     * Runs executeBindings at once, unlike the library, which schedules the rebind for the next
     * frame.
     */
    protected void requestRebind() {
        executeBindings();
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** The layouts included in a binding's layout: their names, binding slots and layout ids. */
    protected static class IncludedLayouts {
        String[] layouts = new String[0];
        int[] indexes;
        int[] layoutIds;

        public IncludedLayouts(int bindingCount) {
        }

        /**
         * bindingCount is ignored, and each call replaces the previous arrays. The library keeps a
         * separate set for each binding index.
         */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts = layouts;
            this.indexes = indexes;
            this.layoutIds = layoutIds;
        }

        int indexOf(String tag) {
            for (int i = 0; i < layouts.length; i++) {
                if (tag.equals("layout/" + layouts[i] + "_0")) {
                    return i;
                }
            }
            return -1;
        }
    }
}
