/*
 * Holds the ProgressWebView of the banner layout and keeps dirty-flag bookkeeping for a
 * BannerViewModel variable. executeBindings only consumes the flags and writes nothing to the web
 * view, which is exposed through the public webView field.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.view.fragment.banner.BannerViewModel;
import com.lanlalin.blockymods.view.widget.ProgressWebView;

public class BannerFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    public final ProgressWebView webView;

    private BannerViewModel mViewModel;
    /**
     * Bit 0x1 marks a view-model change and 0x2 a full rebind; invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public BannerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // One watchable local field, id 0, which onFieldChange routes to onChangeViewModel.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.webView = (ProgressWebView) bindings[0];
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 21 is the only one accepted; any other id returns false.
            case 21:
                setViewModel((BannerViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(BannerViewModel ViewModel) {
        // Only stores the reference: no observer is registered, no dirty bit is set and no rebind
        // is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((BannerViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Sets bit 0x1 only for field id 0, a change to the observable as a whole; other ids return
     * false.
     */
    private boolean onChangeViewModel(BannerViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole effect, which makes hasPendingBindings return false
        // until the next change.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Throws when the root's tag is not the banner layout marker, putting the tag in the message.
     */
    public static BannerFragmentBinding bind(View root, DataBindingComponent bindingComponent) {
        // root view must have a tag
        if (!"layout/fragment_banner_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new BannerFragmentBinding(bindingComponent, root);
    }
}
