/*
 * Binds the main screen layout by collecting its views into the array built by mapBindings and
 * passing them to ActivityMainBinding. One click listener is wired onto nine buttons. setClick and
 * invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits under the object's lock and reapplies the listener when either bit is set.
 */
package test.com.carefulsupport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import test.com.carefulsupport.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to their slots in the bindings array, imageView1 to 10 and logListView to
        // 11, matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView1, 10);
        sViewsWithIds.put(R.id.logListView, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The twelve slots hold the root at 0, the nine buttons at 1 to 9 and the two ID-mapped
        // views at 10 and 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ListView) bindings[11]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[3]
            );
        this.btnClearLogs.setTag(null);
        this.btnExit.setTag(null);
        this.btnManualTest.setTag(null);
        this.btnStop.setTag(null);
        this.btnTestFromPreviousPosition.setTag(null);
        this.btnTestFromStart.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sendBundle.setTag(null);
        this.settings.setTag(null);
        this.testSms.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first executeBindings runs even if
        // setClick is never called and then sets a null listener on every button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending click bit, but 0x2 alone still
                // passes the 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 1 is known here; any other ID changes nothing and returns false.
        if (1 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Example: after construction the flags are 0x2, and this step makes them 0x3; the
            // next executeBindings sees 0x3 & 0x3 != 0, sets the listener on all nine buttons and
            // resets the flags to 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a setClick that runs during this
        // pass sets a fresh bit and requests another rebind rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;

        if ((dirtyFlags & 0x3L) != 0) {
            this.btnClearLogs.setOnClickListener(click);
            this.btnExit.setOnClickListener(click);
            this.btnManualTest.setOnClickListener(click);
            this.btnStop.setOnClickListener(click);
            this.btnTestFromPreviousPosition.setOnClickListener(click);
            this.btnTestFromStart.setOnClickListener(click);
            this.sendBundle.setOnClickListener(click);
            this.settings.setOnClickListener(click);
            this.testSms.setOnClickListener(click);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
