/*
 * Binds a DressViewModel to a seventeen-view dress layout. The constructor captures the views from
 * the inflated root. setViewModel and the onChange handlers record each change as a bit in
 * mDirtyFlags, and executeBindings later reads those bits to push only the affected values into
 * the views. Bit 2 stands for the view model itself, and bits 1, 4, 8, 16, 32, 64 and 128 stand
 * for its map, fields and list, matching local field ids 0 to 7; bit 256 marks a full rebind. The
 * model's observables are registered inside executeBindings, so the listeners follow whatever
 * instances the current model holds.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ObservableMap;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanlalin.blockymods.binding.adapter.DressLoadingBindAdapters;
import com.lanlalin.blockymods.binding.adapter.DressRadioGroupBindAdapters;
import com.lanlalin.blockymods.view.fragment.dress.DressListViewModel;
import com.lanlalin.blockymods.view.fragment.dress.DressViewModel;
import com.lanlalin.blockymods.view.widget.DressLoadingView;
import com.lanlalin.blockymods.view.widget.DressRadioGroup;
import com.lanlalin.clothes.EchoesGLSurfaceView;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewGroupBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewPagerBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

import me.tatarka.bindingcollectionadapter.BindingViewPagerAdapter;

public class FragmentDressBinding extends ViewDataBinding {
    /**
     * Both are null, so mapBindings is given no included layouts and no separately id-mapped
     * views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView ivTabFour;
    public final ImageView ivTabOne;
    public final ImageView ivTabThree;
    public final ImageView ivTabTwo;
    private final ImageView ivSave;
    /**
     * Starts with all bits set only until the constructor's invalidateAll overwrites it with 256.
     * It is read and written under the object's lock because listener callbacks can mark changes
     * while executeBindings runs.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView1;
    private final ImageView mboundView10;
    private final ImageView mboundView11;
    private final ImageView mboundView12;
    private final DressLoadingView mboundView13;
    private final DressRadioGroup mboundView14;
    private final ViewPager mboundView15;
    private final LinearLayout mboundView16;
    private final ImageView mboundView2;
    private final RelativeLayout mboundView3;
    private final LinearLayout mboundView9;
    private DressViewModel viewModel;

    public FragmentDressBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 is the number of local observable slots, ids 0 to 7, that updateRegistration and
        // onFieldChange use below.
        super(bindingComponent, root, 8);
        // mapBindings returns the 17 views indexed by binding position. Each view is cast to its
        // known type and has its tag cleared once it has been mapped.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (DressLoadingView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (DressRadioGroup) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (ViewPager) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Binding positions follow the layout rather than the field names: ivSave is at 7, and the
        // four tab images are at 8, 5, 4 and 6.
        this.ivSave = (ImageView) bindings[7];
        this.ivSave.setTag(null);
        this.ivTabFour = (ImageView) bindings[6];
        this.ivTabFour.setTag(null);
        this.ivTabOne = (ImageView) bindings[8];
        this.ivTabOne.setTag(null);
        this.ivTabThree = (ImageView) bindings[4];
        this.ivTabThree.setTag(null);
        this.ivTabTwo = (ImageView) bindings[5];
        this.ivTabTwo.setTag(null);
        // Links the root view to this binding; invalidateAll then schedules the first full binding
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because every mask tested in executeBindings
            // includes bit 256, so this one bit makes every section run.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings stay pending as long as any dirty bit, tracked or full-rebind, is still
            // set.
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 81 is accepted, and its value is cast to DressViewModel, so an object
        // of another type throws ClassCastException. Every other id returns false so the caller
        // knows the variable is not handled here.
        switch (variableId) {
            case 81:
                setViewModel((DressViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(DressViewModel ViewModel) {
        // Moves the slot-1 listener to the new model, or drops it for null, before storing the
        // model, so changes on the old model no longer dirty this binding.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 2 is part of every mask in executeBindings except the full-rebind-only 256, so
            // replacing the model rereads every model-dependent value.
            this.mDirtyFlags |= 2;
        }
        // Notifies observers of this binding that variable 81 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes listener callbacks by local slot: slot n sets dirty bit 1<<n and returns true so
        // that a rebind is requested. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNames((ObservableMap) object, fieldId);
            case 1:
                return onChangeViewModel((DressViewModel) object, fieldId);
            case 2:
                return onChangeViewModelState((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelTab((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelLoading((ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelPosition((ObservableField) object, fieldId);
            case 6:
                return onChangeViewModelItems((ObservableList) object, fieldId);
            case 7:
                return onChangeViewModelVisible((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelNames(ObservableMap<Long, String> viewModelNames, int fieldId) {
        // Only fieldId 0 counts as a change; any other property id is ignored and no rebind is
        // asked for. The other handlers below apply the same rule.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * A change event on the model sets the same bit as setViewModel, so every model-dependent
     * section reruns.
     */
    private boolean onChangeViewModel(DressViewModel ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelState(ObservableField<Integer> viewModelState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelTab(ObservableField<DressRadioGroup.Tab> viewModelTab, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelLoading(ObservableField<Boolean> viewModelLoading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelPosition(ObservableField<Integer> viewModelPosition, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Bit 64 reaches only the pager-adapter section, whose mask is 322 (256|64|2).
     */
    private boolean onChangeViewModelItems(ObservableList<DressListViewModel> viewModelItems, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Bit 128 reaches the section with mask 386, which reads viewModel.ready.
     */
    private boolean onChangeViewModelVisible(ObservableField<Boolean> viewModelVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Each low bit marks one observed field as changed; bit 256 requests a full rebind.
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DressViewModel viewModel = this.viewModel;
        // These defaults (null, 0, false) are what the views receive when the model or one of its
        // observables is null.
        String viewModelNamesTabOne = null;
        String viewModelNamesTabTwo = null;
        String viewModelNamesTabThree = null;
        String viewModelNamesTabFour = null;
        String viewModelNamesPrevious = null;
        String viewModelNamesNext = null;
        String viewModelNamesShuffle = null;
        String viewModelNamesSave = null;
        ReplyCommand viewModelTabOneCommand = null;
        ReplyCommand viewModelTabTwoCommand = null;
        ReplyCommand viewModelTabThreeCommand = null;
        ReplyCommand viewModelTabFourCommand = null;
        ReplyCommand viewModelPreviousCommand = null;
        ReplyCommand viewModelNextCommand = null;
        ReplyCommand viewModelShuffleCommand = null;
        ReplyCommand viewModelSaveCommand = null;
        ReplyCommand<DressRadioGroup.Tab> viewModelTabChangeCommand = null;
        ReplyCommand<Integer> viewModelScrollChangedCommand = null;
        EchoesGLSurfaceView viewModelSurfaceView = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<DressListViewModel> viewModelItemBinding = null;
        ObservableList<DressListViewModel> viewModelItems = null;
        DressRadioGroup.Tab viewModelTabValue = null;
        int viewModelPositionValue = 0;
        boolean viewModelReadyValue = false;
        int stateOneVisibility = 0;
        int stateTwoVisibility = 0;
        int loadingVisibility = 0;
        int readyVisibility = 0;
        // 511 is bits 1 through 256 together, so the read phase runs when any tracked input
        // changed.
        if ((dirtyFlags & 511) != 0) {
            // Mask 258 is the model bit or the full rebind. The commands and the surface view are
            // plain fields, reread only when the model is replaced or changes as a whole.
            if ((dirtyFlags & 258) != 0 && viewModel != null) {
                viewModelShuffleCommand = viewModel.shoesCommand;
                viewModelScrollChangedCommand = viewModel.tabPositionCommand;
                viewModelTabOneCommand = viewModel.scarfCommand;
                viewModelNextCommand = viewModel.pantsCommand;
                viewModelSaveCommand = viewModel.wingCommand;
                viewModelTabTwoCommand = viewModel.crownCommand;
                viewModelTabThreeCommand = viewModel.glassCommand;
                viewModelSurfaceView = viewModel.glView;
                viewModelTabChangeCommand = viewModel.tabCommand;
                viewModelTabFourCommand = viewModel.hatCommand;
                viewModelPreviousCommand = viewModel.topsCommand;
            }
            // Mask 259 adds bit 1, so the image names are reread when the slotStates map changes.
            // updateRegistration moves slot 0 to the current map, or removes the listener when the
            // map is null.
            if ((dirtyFlags & 259) != 0) {
                ObservableMap<Long, String> viewModelNames;
                if (viewModel != null) {
                    viewModelNames = viewModel.slotStates;
                } else {
                    viewModelNames = null;
                }
                updateRegistration(0, viewModelNames);
                // Entries are looked up by fixed Long keys; a missing key leaves that name null,
                // and null is then passed to loadImage.
                if (viewModelNames != null) {
                    viewModelNamesTabFour = viewModelNames.get(13L);
                    viewModelNamesTabTwo = viewModelNames.get(4L);
                    viewModelNamesSave = viewModelNames.get(14L);
                    viewModelNamesShuffle = viewModelNames.get(10L);
                    viewModelNamesNext = viewModelNames.get(9L);
                    viewModelNamesTabOne = viewModelNames.get(15L);
                    viewModelNamesPrevious = viewModelNames.get(8L);
                    viewModelNamesTabThree = viewModelNames.get(11L);
                }
            }
            if ((dirtyFlags & 262) != 0) {
                ObservableField<Integer> viewModelState;
                if (viewModel != null) {
                    viewModelState = viewModel.tabIndex;
                } else {
                    viewModelState = null;
                }
                updateRegistration(2, viewModelState);
                // safeUnbox turns a null field or a null value into 0, so a missing tabIndex
                // behaves like any index other than 1 or 2.
                int viewModelStateInt = DynamicUtil.safeUnbox(viewModelState != null ? viewModelState.get() : null);
                boolean viewModelStateIsOne = viewModelStateInt == 1;
                boolean viewModelStateIsTwo = viewModelStateInt == 2;
                if ((dirtyFlags & 262) != 0) {
                    if (viewModelStateIsOne) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                if ((dirtyFlags & 262) != 0) {
                    if (viewModelStateIsTwo) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
                // Worked values: tabIndex 1 gives stateOneVisibility 0 (VISIBLE) and
                // stateTwoVisibility 8 (GONE), and 2 gives the reverse. Any other value, including
                // 0 from null, gives 8 for both.
                if (viewModelStateIsOne) {
                    stateOneVisibility = 0;
                } else {
                    stateOneVisibility = 8;
                }
                stateTwoVisibility = viewModelStateIsTwo ? 0 : 8;
            }
            // Mask 322 reads the item binding and the list together. With a null model both stay
            // null, and slot 6 is unregistered.
            if ((dirtyFlags & 322) != 0) {
                if (viewModel != null) {
                    viewModelItemBinding = viewModel.itemBinding;
                    viewModelItems = viewModel.slotItems;
                }
                updateRegistration(6, viewModelItems);
            }
            if ((dirtyFlags & 266) != 0) {
                ObservableField<DressRadioGroup.Tab> viewModelTab;
                if (viewModel != null) {
                    viewModelTab = viewModel.tab;
                } else {
                    viewModelTab = null;
                }
                // Slot 3 now follows the model's current tab field, so a later set on it adds bit
                // 8 and reruns only selectTab (mask 266).
                updateRegistration(3, viewModelTab);
                if (viewModelTab != null) {
                    viewModelTabValue = viewModelTab.get();
                }
            }
            if ((dirtyFlags & 274) != 0) {
                ObservableField<Boolean> viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                } else {
                    viewModelLoading = null;
                }
                updateRegistration(4, viewModelLoading);
                boolean viewModelLoadingValue = DynamicUtil.safeUnbox(viewModelLoading != null ? viewModelLoading.get() : null);
                if ((dirtyFlags & 274) != 0) {
                    if (viewModelLoadingValue) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
                // Loading inverts visibility. For example, setting loading to true sets bit 16,
                // which matches only mask 274, so only this read and the mboundView2 update run,
                // giving 8 (GONE). False or null gives 0.
                loadingVisibility = viewModelLoadingValue ? 8 : 0;
            }
            if ((dirtyFlags & 290) != 0) {
                ObservableField<Integer> viewModelPosition;
                if (viewModel != null) {
                    viewModelPosition = viewModel.tabPosition;
                } else {
                    viewModelPosition = null;
                }
                updateRegistration(5, viewModelPosition);
                // A null field or value unboxes to 0, so the pager is moved to page 0.
                viewModelPositionValue = DynamicUtil.safeUnbox(viewModelPosition != null ? viewModelPosition.get() : null);
            }
            if ((dirtyFlags & 386) != 0) {
                ObservableField<Boolean> viewModelReady;
                if (viewModel != null) {
                    viewModelReady = viewModel.ready;
                } else {
                    viewModelReady = null;
                }
                updateRegistration(7, viewModelReady);
                viewModelReadyValue = DynamicUtil.safeUnbox(viewModelReady != null ? viewModelReady.get() : null);
                if ((dirtyFlags & 386) != 0) {
                    if (viewModelReadyValue) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                // ready true shows mboundView16 (0), and false or null hides it (8). The same
                // boolean is passed to setLoading on mboundView13.
                readyVisibility = viewModelReadyValue ? 0 : 8;
            }
        }
        // Each image view gets its name string plus fixed values for the other loadImage arguments
        // and no callback command.
        if ((dirtyFlags & 259) != 0) {
            ImageViewBindingAdapters.loadImage(this.ivTabOne, viewModelNamesTabOne, 0, 0, false, false, false, false, 0.0f, (ReplyCommand) null);
            ImageViewBindingAdapters.loadImage(this.ivTabTwo, viewModelNamesTabTwo, 0, 0, false, false, false, false, 0.0f, (ReplyCommand) null);
            ImageViewBindingAdapters.loadImage(this.ivTabThree, viewModelNamesTabThree, 0, 0, false, false, false, false, 0.0f, (ReplyCommand) null);
            ImageViewBindingAdapters.loadImage(this.ivTabFour, viewModelNamesTabFour, 0, 0, false, false, false, false, 0.0f, (ReplyCommand) null);
            ImageViewBindingAdapters.loadImage(this.mboundView10, viewModelNamesPrevious, 0, 0, false, false, false, false, 0.0f, (ReplyCommand) null);
            ImageViewBindingAdapters.loadImage(this.mboundView11, viewModelNamesNext, 0, 0, false, false, false, false, 0.0f, (ReplyCommand) null);
            ImageViewBindingAdapters.loadImage(this.mboundView12, viewModelNamesShuffle, 0, 0, false, false, false, false, 0.0f, (ReplyCommand) null);
            ImageViewBindingAdapters.loadImage(this.ivSave, viewModelNamesSave, 0, 0, false, false, false, false, 0.0f, (ReplyCommand) null);
        }
        if ((dirtyFlags & 258) != 0) {
            // With a null model, every command here is null and is passed to clickCommand as such.
            ViewBindingAdapters.clickCommand(this.ivTabOne, viewModelTabOneCommand, false);
            ViewBindingAdapters.clickCommand(this.ivTabTwo, viewModelTabTwoCommand, false);
            ViewBindingAdapters.clickCommand(this.ivTabThree, viewModelTabThreeCommand, false);
            ViewBindingAdapters.clickCommand(this.ivTabFour, viewModelTabFourCommand, false);
            // The model's surface view is handed to addView on the FrameLayout mboundView1
            // whenever the model changes or a full rebind runs.
            ViewGroupBindingAdapters.addView(this.mboundView1, viewModelSurfaceView);
            ViewBindingAdapters.clickCommand(this.mboundView10, viewModelPreviousCommand, false);
            ViewBindingAdapters.clickCommand(this.mboundView11, viewModelNextCommand, false);
            ViewBindingAdapters.clickCommand(this.mboundView12, viewModelShuffleCommand, false);
            DressRadioGroupBindAdapters.setTabChangeCommand(this.mboundView14, viewModelTabChangeCommand);
            // Of the three scroll command arguments, only the middle one is set, to the model's
            // tabPositionCommand; the other two are null.
            ViewPagerBindingAdapters.onScrollChangeCommand(this.mboundView15, (ReplyCommand) null, viewModelScrollChangedCommand, (ReplyCommand) null);
            ViewBindingAdapters.clickCommand(this.ivSave, viewModelSaveCommand, false);
        }
        if ((dirtyFlags & 386) != 0) {
            DressLoadingBindAdapters.setLoading(this.mboundView13, viewModelReadyValue);
            this.mboundView16.setVisibility(readyVisibility);
        }
        if ((dirtyFlags & 266) != 0) {
            DressRadioGroupBindAdapters.selectTab(this.mboundView14, viewModelTabValue);
        }
        // Bit 256 is set only by invalidateAll, so these constant radio-group settings and the
        // offscreen page limit of 8 are applied on full rebinds, never on ordinary field changes.
        if ((dirtyFlags & 256) != 0) {
            DressRadioGroupBindAdapters.setShowAllVisible(this.mboundView14, false);
            DressRadioGroupBindAdapters.setCurrentVisible(this.mboundView14, true);
            DressRadioGroupBindAdapters.setMoneyTypeVisible(this.mboundView14, false);
            ViewPagerBindingAdapters.setOffscreenPageLimit(this.mboundView15, 8);
        }
        if ((dirtyFlags & 322) != 0) {
            // Gives the pager an adapter built from the model's item binding and slot list,
            // passing no adapter factory and no page titles.
            me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.setAdapter(this.mboundView15, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemBinding), viewModelItems,
                    (me.tatarka.bindingcollectionadapter.factories.BindingViewPagerAdapterFactory) null, (BindingViewPagerAdapter.PageTitles) null);
        }
        if ((dirtyFlags & 290) != 0) {
            // Runs after the adapter section, so on a full rebind the page index is applied to the
            // pager once its items are set in the same pass.
            ViewPagerBindingAdapters.setCurrentItem(this.mboundView15, viewModelPositionValue, false);
        }
        if ((dirtyFlags & 274) != 0) {
            this.mboundView2.setVisibility(loadingVisibility);
        }
        // mboundView3 follows tabIndex 2 and mboundView9 follows tabIndex 1, using the
        // visibilities worked out above.
        if ((dirtyFlags & 262) != 0) {
            this.mboundView3.setVisibility(stateTwoVisibility);
            this.mboundView9.setVisibility(stateOneVisibility);
        }
    }

    public static FragmentDressBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag equals this layout's binding tag. Any other tag, including
        // null, raises RuntimeException naming the tag that was found.
        if ("layout/fragment_dress_0".equals(view.getTag())) {
            return new FragmentDressBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
