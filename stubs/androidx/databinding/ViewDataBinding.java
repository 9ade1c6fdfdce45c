/*
 * Stand-in for the androidx data-binding runtime, which no registry here serves: ViewDataBinding,
 * the base of every generated binding class. Written from what the project's binding classes and
 * their callers use: it finds the layout's views by tag and id, holds the lifecycle owner and the
 * observed LiveData, and runs the subclass's executeBindings on the main thread when a variable
 * or an observed value changes.
 */
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;
import org.melvirio.android.ascn.onlinecare.R;

public abstract class ViewDataBinding extends BaseObservable {

    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private static final String BINDING_TAG_PREFIX = "binding_";

    /** The root view of the layout. */
    public final View mRoot;

    /** The binding that includes this one; it runs this one's bindings with its own. */
    private ViewDataBinding mContainingBinding;

    private final LiveData<?>[] liveDataFields;
    private final Observer<?>[] liveDataObservers;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable rebind = this::executePendingBindings;
    private LifecycleOwner mLifecycleOwner;
    private LifecycleObserver startListener;
    private boolean pendingRebind;
    private boolean executing;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
        this.liveDataFields = new LiveData<?>[localFieldCount];
        this.liveDataObservers = new Observer<?>[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * Observed LiveData follow this owner, and bindings wait until it is started. Passing null
     * stops observing.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && startListener != null) {
            mLifecycleOwner.getLifecycle().removeObserver(startListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (startListener == null) {
                startListener = new LifecycleObserver() {
                    @OnLifecycleEvent(Lifecycle.Event.ON_START)
                    public void onStart() {
                        executePendingBindings();
                    }
                };
            }
            lifecycleOwner.getLifecycle().addObserver(startListener);
        }
        for (int i = 0; i < liveDataFields.length; i++) {
            if (liveDataFields[i] != null) {
                observe(i);
            }
        }
    }

    /**
     * Observes {@code liveData} as local field {@code localFieldId}, in place of what that field
     * observed before. Returns whether the field changed.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        if (liveDataFields[localFieldId] == liveData) {
            return false;
        }
        if (liveDataFields[localFieldId] != null) {
            liveDataFields[localFieldId].removeObserver(castObserver(liveDataObservers[localFieldId]));
        }
        liveDataFields[localFieldId] = liveData;
        liveDataObservers[localFieldId] = null;
        if (liveData != null) {
            observe(localFieldId);
        }
        return true;
    }

    private void observe(int localFieldId) {
        LiveData<?> liveData = liveDataFields[localFieldId];
        if (liveDataObservers[localFieldId] != null) {
            liveData.removeObserver(castObserver(liveDataObservers[localFieldId]));
        }
        Observer<Object> observer = value -> {
            if (onFieldChange(localFieldId, liveData, 0)) {
                requestRebind();
            }
        };
        liveDataObservers[localFieldId] = observer;
        if (mLifecycleOwner != null) {
            @SuppressWarnings("unchecked")
            LiveData<Object> data = (LiveData<Object>) liveData;
            data.observe(mLifecycleOwner, observer);
        }
    }

    @SuppressWarnings("unchecked")
    private static Observer<Object> castObserver(Observer<?> observer) {
        return (Observer<Object>) observer;
    }

    /** Makes {@code binding} an included part of this one. */
    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) {
            binding.mContainingBinding = this;
        }
    }

    /**
     * Schedules executePendingBindings on the main thread (once, however often it is asked);
     * an included binding asks the binding that contains it.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        mainHandler.post(rebind);
    }

    /** Runs the pending bindings now, unless the lifecycle owner is not started yet. */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
            return;
        }
        synchronized (this) {
            pendingRebind = false;
        }
        if (mLifecycleOwner != null && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        runBindings();
    }

    private void runBindings() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /** Runs an included binding's pending bindings as part of its container's. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.runBindings();
    }

    public static int getBuildSdkInt() {
        return SDK_INT;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    protected static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    /** Inflates and binds a layout; public because fragments call it directly. */
    public static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    /**
     * Finds the layout's views: the root (tag {@code layout/<name>_0}) in slot 0, views tagged
     * {@code binding_K} in slot K, views whose id is in {@code viewsWithIds} in the slot it gives,
     * and binds each included layout (tagged {@code layout/<included>_0}) found directly inside a
     * slot that {@code includes} names, storing its binding in the slot given there.
     */
    protected static Object[] mapBindings(Object bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapViews(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapViews(Object bindingComponent, View view, Object[] bindings, IncludedLayouts includes,
            SparseIntArray viewsWithIds, boolean isRoot) {
        if (view.getTag(R.id.dataBinding) instanceof ViewDataBinding) {
            return;
        }
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : null;
        int slot = -1;
        if (isRoot && tagText != null && tagText.startsWith("layout")) {
            slot = tagIndex(tagText, tagText.lastIndexOf('_') + 1);
        } else if (tagText != null && tagText.startsWith(BINDING_TAG_PREFIX)) {
            slot = tagIndex(tagText, BINDING_TAG_PREFIX.length());
        }
        if (slot >= 0) {
            if (bindings[slot] == null) {
                bindings[slot] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int idSlot = viewsWithIds.get(view.getId(), -1);
            if (idSlot >= 0 && bindings[idSlot] == null) {
                bindings[idSlot] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (slot >= 0 && includes != null && bindInclude(bindingComponent, child, bindings, includes, slot)) {
                continue;
            }
            mapViews(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    private static boolean bindInclude(Object bindingComponent, View child, Object[] bindings, IncludedLayouts includes,
            int parentSlot) {
        String[] layouts = includes.layouts[parentSlot];
        Object tag = child.getTag();
        if (layouts == null || !(tag instanceof String) || !((String) tag).endsWith("_0")) {
            return false;
        }
        String childTag = (String) tag;
        String name = childTag.substring(childTag.indexOf('/') + 1, childTag.length() - 2);
        for (int j = 0; j < layouts.length; j++) {
            if (layouts[j].equals(name)) {
                int slot = includes.indexes[parentSlot][j];
                if (bindings[slot] == null) {
                    bindings[slot] = DataBindingUtil.bind((DataBindingComponent) bindingComponent, child,
                            includes.layoutIds[parentSlot][j]);
                }
                return true;
            }
        }
        return false;
    }

    private static int tagIndex(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        try {
            return Integer.parseInt(tag.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Which layouts are included inside which slot, and where their bindings go. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
