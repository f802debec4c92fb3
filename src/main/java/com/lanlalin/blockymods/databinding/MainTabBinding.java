/*
 * Binds a tab bar of five radio buttons and two indicator images to a MainViewModel. Three
 * observable fields of the model drive the views: hasChatRedPoint shows or hides firstImage,
 * hasUnreadRedPoint does the same for secondImage, and checkedTabId together with onTabChecked
 * drive the RadioGroup through RadioGroupBindingAdapters. Each field has a listener slot and a
 * dirty bit: 0x1 chat, 0x2 tab id, 0x4 unread, 0x8 model and 0x10 full invalidation. Setters and
 * change callbacks set bits and request a rebind. executeBindings then reads only the fields whose
 * bits are set and pushes the resulting values to the views.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.activity.main.MainViewModel;
import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class MainTabBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The radio buttons are found by id at indexes 4 to 8; indexes 0 to 3 (root, group and
        // both images) come from the layout's binding tags.
        sViewsWithIds.put(R.id.rb_1, 4);
        sViewsWithIds.put(R.id.rb_2, 5);
        sViewsWithIds.put(R.id.rb_3, 6);
        sViewsWithIds.put(R.id.rb_4, 7);
        sViewsWithIds.put(R.id.rb_5, 8);
    }

    // views
    private final android.widget.ImageView firstImage;
    private final android.widget.ImageView secondImage;
    public final android.widget.RadioButton radioButton1;
    public final android.widget.RadioButton radioButton2;
    public final android.widget.RadioButton radioButton3;
    public final android.widget.RadioButton radioButton4;
    public final android.widget.RadioButton radioButton5;
    private final android.widget.RadioGroup tabGroup;
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private MainViewModel viewModel;

    private long dirtyFlags = -1L;
    public MainTabBinding(DataBindingComponent bindingComponent, View root) {
        // Four observable slots: 0 is hasChatRedPoint, 1 is checkedTabId, 2 is hasUnreadRedPoint
        // and 3 is the view model.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.firstImage = (android.widget.ImageView) bindings[2];
        this.firstImage.setTag(null);
        this.secondImage = (android.widget.ImageView) bindings[3];
        this.secondImage.setTag(null);
        this.radioButton1 = (android.widget.RadioButton) bindings[4];
        this.radioButton2 = (android.widget.RadioButton) bindings[5];
        this.radioButton3 = (android.widget.RadioButton) bindings[6];
        this.radioButton4 = (android.widget.RadioButton) bindings[7];
        this.radioButton5 = (android.widget.RadioButton) bindings[8];
        this.tabGroup = (android.widget.RadioGroup) bindings[1];
        this.tabGroup.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask in executeBindings, so the next pass rereads all three fields
            // and reapplies every view.
            dirtyFlags = 0x10L;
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
        boolean variableSet = true;
        switch (variableId) {
            case 134 :
                setViewModel((MainViewModel) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MainViewModel viewModel) {
        // Slot 3 watches the model itself; bit 0x8 is in every mask, so replacing the model
        // refreshes the group and both images.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId selects the slot, and each handler acts only on fieldId 0; any
                // other fieldId returns false and leaves the flags unchanged.
                return onChangeFirstField((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeCountField((android.databinding.ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeSecondField((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModel((MainViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstField(android.databinding.ObservableField<Boolean> FirstField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCountField(android.databinding.ObservableField<Integer> CountField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSecondField(android.databinding.ObservableField<Boolean> SecondField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(MainViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each local keeps its default (0, false or null) when the model or a field is null, and
        // the views are then bound with those defaults.
        int viewModelHasChatRedPointViewVISIBLEViewINVISIBLE = 0;
        // field viewModel.hasChatRedPoint
        android.databinding.ObservableField<Boolean> FirstField = null;
        boolean viewModelHasChatRedPoint = false;
        // field viewModel.checkedTabId
        android.databinding.ObservableField<Integer> CountField = null;
        int common_android_adapter_ViewBinding_int_defaultValue_viewModelCheckedTabId = 0;
        // field viewModel.hasUnreadRedPoint
        android.databinding.ObservableField<Boolean> SecondField = null;
        boolean viewModelHasUnreadRedPoint = false;
        // field viewModel.onTabChecked
        ReplyCommand<RadioGroupBindingAdapters.CheckedDataWrapper> viewModelOnTabChecked = null;
        MainViewModel viewModel = this.viewModel;
        int viewModelHasUnreadRedPointViewVISIBLEViewINVISIBLE = 0;

        // 0x1f is the union of all five bits; the blocks inside narrow it per field.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x10 | 0x8 | 0x1: the chat indicator is recomputed on invalidation, on a new
            // model or on a hasChatRedPoint change, but not when only the tab id or the unread
            // flag changed.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasChatRedPoint
                        FirstField = viewModel.hasChatRedPoint;
                    }
                    // Re-registers slot 0 on the current field, so after a model swap the listener
                    // follows the new model's field.
                    updateRegistration(0, FirstField);


                    if (FirstField != null) {
                        // read viewModel.hasChatRedPoint.get()
                        viewModelHasChatRedPoint = android.databinding.DynamicUtil.safeUnbox(FirstField.get());
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelHasChatRedPoint) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read viewModel.hasChatRedPoint ? View.VISIBLE : View.INVISIBLE
                    viewModelHasChatRedPointViewVISIBLEViewINVISIBLE = ((viewModelHasChatRedPoint) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0x1a = 0x10 | 0x8 | 0x2; onTabChecked is read in the same block because it goes into
            // the same adapter call as the checked id.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.checkedTabId
                        CountField = viewModel.checkedTabId;
                        // read viewModel.onTabChecked
                        viewModelOnTabChecked = viewModel.onTabChecked;
                    }
                    updateRegistration(1, CountField);


                    if (CountField != null) {
                        // read viewModel.checkedTabId.get()
                        common_android_adapter_ViewBinding_int_defaultValue_viewModelCheckedTabId = android.databinding.DynamicUtil.safeUnbox(CountField.get());
                    }
            }
            // 0x1c = 0x10 | 0x8 | 0x4, the unread indicator's mask, built the same way as the chat
            // block above.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasUnreadRedPoint
                        SecondField = viewModel.hasUnreadRedPoint;
                    }
                    // Slot 2 follows the current hasUnreadRedPoint field, so its changes set bit
                    // 0x4.
                    updateRegistration(2, SecondField);


                    if (SecondField != null) {
                        // read viewModel.hasUnreadRedPoint.get()
                        viewModelHasUnreadRedPoint = android.databinding.DynamicUtil.safeUnbox(SecondField.get());
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelHasUnreadRedPoint) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read viewModel.hasUnreadRedPoint ? View.VISIBLE : View.INVISIBLE
                    viewModelHasUnreadRedPointViewVISIBLEViewINVISIBLE = ((viewModelHasUnreadRedPoint) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // Example: when only checkedTabId changes, dirtyFlags is 0x2. 0x2 & 0x1a is nonzero,
            // so the group is rebound, while 0x2 & 0x19 and 0x2 & 0x1c are 0, so neither image is
            // touched.
            RadioGroupBindingAdapters.onCheckedChangeListener(this.tabGroup, viewModelOnTabChecked, common_android_adapter_ViewBinding_int_defaultValue_viewModelCheckedTabId);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.firstImage.setVisibility(viewModelHasChatRedPointViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.secondImage.setVisibility(viewModelHasUnreadRedPointViewVISIBLEViewINVISIBLE);
        }
    }
    public static MainTabBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag does not name this layout.
        if (!"layout/main_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainTabBinding(bindingComponent, view);
    }
}
