/*
 * Connects the html screen's layout to an HtmlViewModel but leaves the WebView to the activity.
 * Only the WebView is exposed, through the public webView field. executeBindings just clears the
 * dirty flag, so setting or changing the model updates no view. The model itself is registered in
 * slot 0, so its change notices still mark the binding as pending.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import com.lanlalin.blockymods.R;

/**
 * Holds the web page of the html screen; the activity drives the WebView itself.
 * Dirty flag 0x1 marks a new view model, a change it reports or a change of a field read here;
 * any of them rebinds every view.
 */
public class ActivityHtmlBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The WebView is found by its id at index 1 rather than by a binding tag, so its own tag
        // is left untouched.
        sViewsWithIds.put(R.id.webView, 1);
    }

    private final android.widget.FrameLayout rootLayout;
    public final android.webkit.WebView webView;
    private com.lanlalin.blockymods.view.activity.html.HtmlViewModel viewModel;
    private long dirtyFlags = -1;

    public ActivityHtmlBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used only for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.webView = (android.webkit.WebView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 123 is this binding's variable id for the view model. Any other id is refused with
        // false.
        if (variableId == 123) {
            setViewModel((com.lanlalin.blockymods.view.activity.html.HtmlViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.lanlalin.blockymods.view.activity.html.HtmlViewModel viewModel) {
        // Registering before the model is stored drops the old model's listener, so only the
        // current model can mark this binding dirty.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public static ActivityHtmlBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without the "layout/activity_html_0" tag throws instead of being bound.
        if (!"layout/activity_html_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHtmlBinding(bindingComponent, view);
    }
}
