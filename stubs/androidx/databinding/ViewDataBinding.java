/*
 * Stands in for androidx.databinding's runtime (androidx.databinding:databinding-runtime, not served):
 * the members of ViewDataBinding that the project's binding classes and their callers use.
 */
package androidx.databinding;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

/**
 * Base class of the binding classes: holds the root view, runs {@link #executeBindings()} when the
 * binding is dirty (at once through {@link #executePendingBindings()}, or on the next main-loop turn
 * through {@link #requestRebind()}) and follows its lifecycle owner.
 */
public abstract class ViewDataBinding {

    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final int BINDING_NUMBER_START = BINDING_TAG_PREFIX.length();

    /** The binding component this binding was made with, or null. */
    protected final DataBindingComponent mBindingComponent;

    /** The binding of the layout that includes this one, or null; its rebinds run this one's. */
    public ViewDataBinding mContainingBinding;

    private final View mRoot;
    private final Handler mUIThreadHandler;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private LifecycleOwner mLifecycleOwner;
    private OnStartListener mOnStartListener;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            if (!mRoot.isAttachedToWindow()) {
                // wait until the root is attached again
                mRoot.removeOnAttachStateChangeListener(mRootAttachedListener);
                mRoot.addOnAttachStateChangeListener(mRootAttachedListener);
                return;
            }
            executePendingBindings();
        }
    };

    private final View.OnAttachStateChangeListener mRootAttachedListener =
            new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    mRebindRunnable.run();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            };

    /**
     * @param bindingComponent a {@link DataBindingComponent} or null
     * @param root the root view of the layout
     * @param localFieldCount the number of observable fields the layout listens to (none are
     *                        registered in this runtime, as no generated code registers any)
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = checkAndCastToBindingComponent(bindingComponent);
        mRoot = root;
        if (Looper.myLooper() == null) {
            throw new IllegalStateException("DataBinding must be created in view's UI Thread");
        }
        mUIThreadHandler = new Handler(Looper.myLooper());
    }

    private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
        if (bindingComponent == null) {
            return null;
        }
        if (!(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must"
                    + " be an instance of DataBindingComponent.");
        }
        return (DataBindingComponent) bindingComponent;
    }

    // A binding class of a layout with no expressions (the plain ones written here) keeps these defaults.

    /** Marks every expression of the layout dirty and asks for a rebind. */
    public void invalidateAll() {
    }

    /** True while some expression still has to be written to the views. */
    public boolean hasPendingBindings() {
        // Always false here, where the real ViewDataBinding declares it abstract. A binding class
        // that keeps this default makes executePendingBindings return before executeBindings, so
        // it never writes anything to its views.
        return false;
    }

    /** Writes the dirty expressions to the views. */
    protected void executeBindings() {
    }

    /** Called when the observable at {@code localFieldId} changes; true if that dirties the layout. */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Sets the lifecycle owner; while it is not started, rebinds wait for its ON_START. */
    @MainThread
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mOnStartListener != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                mOnStartListener = new OnStartListener(this);
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * Writes the pending changes to the views now. Called on an included binding while its
     * containing binding runs its bindings, it runs the included binding's own (as executeBindingsOn).
     */
    public void executePendingBindings() {
        if (mContainingBinding == null || mContainingBinding.mIsExecutingPendingBindings) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Asks for {@link #executePendingBindings()} on the next main-loop turn (once, however often asked). */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        final LifecycleOwner owner = mLifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return; // runs at ON_START
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // Always posts to a Handler on the looper of the thread that built the binding. On API 16
        // and later the real class posts a Choreographer frame callback instead, so there the
        // rebind waits for the next frame rather than the next message.
        mUIThreadHandler.post(mRebindRunnable);
    }

    /**
     * Releases the listeners that the binding holds on observable fields. This runtime registers
     * none (no generated code calls updateRegistration), so there is nothing to release.
     */
    public void unbind() {
    }

    /** The outermost view of the layout. */
    @NonNull
    public View getRoot() {
        return mRoot;
    }

    /** The binding stored on a root view by its binding's constructor, or null. */
    static ViewDataBinding getBinding(View v) {
        if (v != null) {
            Object binding = v.getTag(androidx.databinding.library.R.id.dataBinding);
            if (binding instanceof ViewDataBinding) {
                return (ViewDataBinding) binding;
            }
        }
        return null;
    }

    /** Inflates {@code layoutId} and returns its binding, through {@link DataBindingUtil}. */
    public static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkAndCastToBindingComponent(bindingComponent));
    }

    /**
     * Walks the view tree under {@code root} and returns the views (and included bindings) that the
     * binding class needs, at the indexes that it expects: the root at 0 (or at the number of its
     * "layout/..._N" tag), views tagged "binding_N" at N, views whose id is in {@code viewsWithIds} at
     * the mapped index, and the bindings of included layouts at the indexes of {@code includes}.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds,
            boolean isRoot) {
        final int indexInIncludes;
        final ViewDataBinding existingBinding = getBinding(view);
        if (existingBinding != null) {
            return;
        }
        Object objTag = view.getTag();
        final String tag = (objTag instanceof String) ? (String) objTag : null;
        boolean isBound = false;
        int layoutIndex = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            final int underscoreIndex = tag.lastIndexOf('_');
            if (underscoreIndex > 0 && isNumeric(tag, underscoreIndex + 1)) {
                layoutIndex = parseTagInt(tag, underscoreIndex + 1);
            }
        }
        // The real runtime places a root by index only through its "layout/<name>_N" tag. A root
        // without one falls through to the "binding_" and id checks there, while here it always
        // takes slot 0.
        if (layoutIndex < 0 && isRoot && (tag == null || !tag.startsWith(BINDING_TAG_PREFIX))) {
            // the root of a binding layout is bindings[0]; its tag here is the text that its
            // mapper checks rather than "layout/<name>_0"
            layoutIndex = 0;
        }
        if (layoutIndex >= 0) {
            // An index at or past the array length is skipped here. The real runtime writes
            // bindings[index] with no range check, so the same tag ends in an out-of-bounds error
            // there.
            if (layoutIndex < bindings.length && bindings[layoutIndex] == null) {
                bindings[layoutIndex] = view;
            }
            indexInIncludes = includes == null ? -1 : layoutIndex;
            isBound = true;
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)
                && isNumeric(tag, BINDING_NUMBER_START)) {
            int tagIndex = parseTagInt(tag, BINDING_NUMBER_START);
            if (tagIndex < bindings.length && bindings[tagIndex] == null) {
                bindings[tagIndex] = view;
            }
            isBound = true;
            indexInIncludes = includes == null ? -1 : tagIndex;
        } else {
            indexInIncludes = -1;
        }
        if (!isBound) {
            final int id = view.getId();
            if (id > 0 && viewsWithIds != null) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && index < bindings.length && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }

        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            final int count = viewGroup.getChildCount();
            int minInclude = 0;
            for (int i = 0; i < count; i++) {
                final View child = viewGroup.getChildAt(i);
                boolean isInclude = false;
                if (indexInIncludes >= 0 && indexInIncludes < includes.layoutIds.length
                        && includes.layoutIds[indexInIncludes] != null
                        && child.getTag() instanceof String) {
                    String childTag = (String) child.getTag();
                    int includeCount = includes.includeCount(indexInIncludes);
                    for (int j = minInclude; j < includeCount && !isInclude; j++) {
                        final int layoutId = includes.layoutIds[indexInIncludes][j];
                        // Here an include is matched one child at a time and bound as a single
                        // view. The real runtime also matches merge includes, whose sibling
                        // children it binds together through the View[] form of
                        // DataBindingUtil.bind.
                        ViewDataBinding included = bindInclude(bindingComponent, child, childTag,
                                includes.layoutName(indexInIncludes, j, child.getResources()), layoutId);
                        if (included != null) {
                            isInclude = true;
                            minInclude = j + 1;
                            int index = includes.bindingIndex(indexInIncludes, j);
                            if (index < bindings.length) {
                                bindings[index] = included;
                            }
                        }
                    }
                }
                if (!isInclude) {
                    mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
                }
            }
        }
    }

    /**
     * The binding of an included layout whose root is {@code child}, or null if the child is not
     * that include: its tag is "layout/<name>_0", or the text that the layout's mapper checks.
     */
    private static ViewDataBinding bindInclude(DataBindingComponent bindingComponent, View child,
            String childTag, String layoutName, int layoutId) {
        if (childTag.startsWith("layout") && childTag.endsWith("_0") && childTag.indexOf('/') > 0) {
            CharSequence name = childTag.subSequence(childTag.indexOf('/') + 1, childTag.length() - 2);
            if (layoutName != null && TextUtils.equals(name, layoutName)) {
                return DataBindingUtil.bind(bindingComponent, child, layoutId);
            }
            return null;
        }
        if (childTag.startsWith(BINDING_TAG_PREFIX)) {
            return null;
        }
        // Only here is a child with any other tag tried as the include, with the mapper's
        // IllegalArgumentException taken as no match. The real runtime binds an include only when
        // its tag has the "layout/<name>_0" form.
        try {
            return DataBindingUtil.bind(bindingComponent, child, layoutId);
        } catch (IllegalArgumentException notThisLayout) {
            return null; // the layout's mapper refused the tag
        }
    }

    private static boolean isNumeric(String tag, int startIndex) {
        int length = tag.length();
        if (length == startIndex) {
            return false;
        }
        for (int i = startIndex; i < length; i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static int parseTagInt(String str, int startIndex) {
        final int end = str.length();
        int val = 0;
        for (int i = startIndex; i < end; i++) {
            val *= 10;
            char c = str.charAt(i);
            val += (c - '0');
        }
        return val;
    }

    /** The layouts included in a layout, per binding index of the view that holds the includes. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        /**
         * Where {@code layouts} or {@code indexes} are shorter than {@code layoutIds} (the first
         * commit's tables lost them), a layout's name is its resource entry name and the includes
         * take the binding indexes that follow {@code index}, in order.
         */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        int includeCount(int index) {
            return layoutIds[index] == null ? 0 : layoutIds[index].length;
        }

        String layoutName(int index, int include, Resources resources) {
            String[] names = layouts[index];
            if (names != null && include < names.length && names[include] != null) {
                return names[include];
            }
            try {
                return resources.getResourceEntryName(layoutIds[index][include]);
            } catch (Resources.NotFoundException e) {
                return null;
            }
        }

        int bindingIndex(int index, int include) {
            int[] bindingIndexes = indexes[index];
            if (bindingIndexes != null && include < bindingIndexes.length) {
                return bindingIndexes[include];
            }
            return index + 1 + include;
        }
    }

    /** Runs the pending bindings when the lifecycle owner starts. */
    private static class OnStartListener implements LifecycleEventObserver {
        final WeakReference<ViewDataBinding> mBinding;

        OnStartListener(ViewDataBinding binding) {
            mBinding = new WeakReference<>(binding);
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event != Lifecycle.Event.ON_START) {
                return;
            }
            ViewDataBinding dataBinding = mBinding.get();
            if (dataBinding != null) {
                dataBinding.executePendingBindings();
            }
        }
    }
}
