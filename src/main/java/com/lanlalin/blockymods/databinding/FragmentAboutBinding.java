/*
 * Binds the about fragment layout to an AboutViewModel. setViewModel registers the model and marks
 * it dirty, and executeBindings later copies its gameCode, appVersion and region fields into three
 * text views. mDirtyFlags holds bit 0x1 for the model, 0x2, 0x4 and 0x8 for the three fields and
 * 0x10 for a full invalidation; setters and change callbacks only set bits, while executeBindings
 * takes and clears them under the lock. The static bind method checks the root's tag before
 * building the binding.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.about.AboutViewModel;

public class FragmentAboutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids to slots 4 to 7 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.aboutusiv, 4);
        sViewsWithIds.put(R.id.textView8, 5);
        sViewsWithIds.put(R.id.tv_about_all, 6);
        sViewsWithIds.put(R.id.tv_about_bottom, 7);
    }

    /**
     * These four views come from the id slots 4 to 7 and are exposed but never set by
     * executeBindings; mboundView1 to mboundView3 are the views that receive data.
     */
    public final ImageView aboutUsIv;
    public final TextView allTextView;
    public final TextView bottomTextView;
    public final TextView headerTextView;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x10, which masks
     * 0x13, 0x15 and 0x19 all include, so the first pass sets all three views.
     */
    private long mDirtyFlags = -1L;
    private AboutViewModel mViewModel;

    public FragmentAboutBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the number of observable slots: 0 for the view model and 1 to 3 for its three
        // fields.
        super(bindingComponent, root, 4);
        // Eight slots: 0 to 3 hold the root and the three data views, 4 to 7 the views found by
        // id.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.aboutUsIv = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.headerTextView = (TextView) bindings[5];
        this.allTextView = (TextView) bindings[6];
        this.bottomTextView = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 2 is accepted, and its value is cast to AboutViewModel; other ids
        // return false.
        switch (variableId) {
                case 2 :
                    setViewModel((AboutViewModel) variable);
                    return true;
                default:
                    return false;
                }
    }

    public void setViewModel(AboutViewModel ViewModel) {
        // Unlike its fields, the model itself is registered in slot 0, so a change notice for it
        // with fieldId 0 sets bit 0x1, and all three fields are then re-read and re-registered.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1 to 3 are registered in executeBindings: 1 for appVersion, 2 for gameCode, 3 for
        // region.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AboutViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelBottom((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler here sets its bit (0x1, 0x2, 0x4 or 0x8) only for fieldId 0 and otherwise
     * returns false with the flags unchanged.
     */
    private boolean onChangeViewModel(AboutViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelBottom(ObservableField<String> ViewModelBottom, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared under one lock, so a change during binding is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelContentGet = null;
        com.lanlalin.blockymods.view.fragment.about.AboutViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> ViewModelTitle = null;
        java.lang.String ViewModelTitleGet = null;
        int ViewModelBottomViewGONEViewVISIBLE = 0;
        java.lang.String ViewModelBottomGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x13 is appVersion's bit 0x2 plus 0x1 (model) and 0x10 (full invalidation); gameCode
            // uses 0x15 and region 0x19 the same way.
            if ((dirtyFlags & 0x13L) != 0) {
                    if (viewModel != null) {
                        ViewModelTitle = viewModel.appVersion;
                    }
                    updateRegistration(1, ViewModelTitle);

                    if (ViewModelTitle != null) {
                        ViewModelTitleGet = ViewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                    android.databinding.ObservableField<java.lang.String> ViewModelContent = null;
                    if (viewModel != null) {
                        ViewModelContent = viewModel.gameCode;
                    }
                    updateRegistration(2, ViewModelContent);

                    if (ViewModelContent != null) {
                        ViewModelContentGet = ViewModelContent.get();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    android.databinding.ObservableField<java.lang.String> ViewModelBottom = null;
                    if (viewModel != null) {
                        ViewModelBottom = viewModel.region;
                    }
                    updateRegistration(3, ViewModelBottom);

                    if (ViewModelBottom != null) {
                        ViewModelBottomGet = ViewModelBottom.get();
                    }

                    // the bottom text is hidden while it has no value
                    boolean ViewModelBottomGetJavaLangObjectNull = ViewModelBottomGet == null;
                if ((dirtyFlags & 0x19L) != 0) {
                    if (ViewModelBottomGetJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // Example: region holding null gives GONE along with null text, while any
                    // non-null value gives VISIBLE.
                    ViewModelBottomViewGONEViewVISIBLE = ViewModelBottomGetJavaLangObjectNull ? View.GONE : View.VISIBLE;
            }
        }
        // mboundView1 shows gameCode and mboundView2 shows appVersion, each set only when its own
        // mask matches.
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, ViewModelContentGet);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, ViewModelTitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, ViewModelBottomGet);
            this.mboundView3.setVisibility(ViewModelBottomViewGONEViewVISIBLE);
        }
    }

    public static FragmentAboutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag, or a RuntimeException quoting the tag found is
        // thrown; a matching view is passed to the constructor.
        if (!"layout/fragment_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAboutBinding(bindingComponent, view);
    }
}
