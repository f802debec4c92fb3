/*
 * Binds a week sign-in page, seven day cells and a title, to one WeekTaskViewModel supplied
 * through setItem or setVariable. Three observables are watched in numbered slots: the label field
 * (slot 0), the view model itself (slot 1) and its weekTask response (slot 2). Their change
 * callbacks only set bits in mDirtyFlags and return true. executeBindings later reads and clears
 * those bits, then refreshes just the day cells, the title, or both. All flag access is
 * synchronized on the instance, so change callbacks and the binding pass can run on different
 * threads without losing bits.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.binding.adapter.SignInItemBindAdapters;
import com.lanlalin.blockymods.entity.WeekTaskResponse;
import com.lanlalin.blockymods.view.dialog.adsreward.WeekTaskViewModel;
import com.lanlalin.blockymods.view.widget.SignInItemView;

import java.util.Map;

public class SignInPageBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it. Bits: 0x1 label,
     * 0x2 item, 0x4 weekTask replaced, 0x8 and 0x10 two weekTask properties, 0x20 full rebind.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout llRoot;
    private final SignInItemView day1;
    private final SignInItemView day2;
    private final SignInItemView day3;
    private final SignInItemView day4;
    private final SignInItemView day5;
    private final SignInItemView day6;
    private final SignInItemView day7;
    private final TextView tvTitle;
    private WeekTaskViewModel item;

    public SignInPageBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots, matching the three cases handled in
        // onFieldChange.
        super(bindingComponent, root, 3);
        // Nine views are looked up; each setTag(null) below clears the tag that was used to locate
        // that view.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout)bindings[0];
        this.llRoot.setTag(null);
        this.day1 = (SignInItemView)bindings[1];
        this.day1.setTag(null);
        this.day2 = (SignInItemView)bindings[2];
        this.day2.setTag(null);
        this.day3 = (SignInItemView)bindings[3];
        this.day3.setTag(null);
        this.day4 = (SignInItemView)bindings[4];
        this.day4.setTag(null);
        this.day5 = (SignInItemView)bindings[5];
        this.day5.setTag(null);
        this.day6 = (SignInItemView)bindings[6];
        this.day6.setTag(null);
        this.day7 = (SignInItemView)bindings[7];
        this.day7.setTag(null);
        this.tvTitle = (TextView)bindings[8];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so every view is filled even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 is inside all three masks tested in
                // executeBindings and so forces every view to refresh.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Any other variable id is reported as not handled by returning false, leaving the
            // binding unchanged.
            case 197:
                setItem((WeekTaskViewModel) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(WeekTaskViewModel Item) {
        // Moves the slot-1 listener to the new item before storing it, so changes on the old item
        // no longer mark this binding dirty.
        updateRegistration(1, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onItemChanged((WeekTaskViewModel) object, fieldId);
            case 2 :
                return onResponseChanged((WeekTaskResponse) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole observable changed, so the slot's bit is set.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onItemChanged(WeekTaskViewModel Item, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onResponseChanged(WeekTaskResponse Response, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            // Both property ids fall inside the 0x3e mask, so each leads to the same rebind of the
            // seven days as replacing the response.
            case 276 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 333 :
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemLabel = null;
        int ItemType = 0;
        WeekTaskResponse ItemWeekTask = null;
        int ResponseCount = 0;
        Map<java.lang.Integer, java.lang.Integer> ResponseTaskMap = null;
        java.lang.Integer TaskMapGetDay3 = null;
        java.lang.Integer TaskMapGetDay1 = null;
        WeekTaskViewModel item = this.item;
        java.lang.Integer TaskMapGetDay5 = null;
        java.lang.Integer TaskMapGetDay7 = null;
        java.lang.Integer TaskMapGetDay2 = null;
        java.lang.Integer TaskMapGetDay4 = null;
        java.lang.Integer TaskMapGetDay6 = null;
        ObservableField<java.lang.String> ItemLabelObservableField = null;

        if ((dirtyFlags & 0x3fL) != 0) {
                // 0x3e covers the item, the response and full-rebind bits. A label-only change
                // (0x1) fails this test, so the day cells are not recomputed.
                if ((dirtyFlags & 0x3eL) != 0) {
                    if (item != null) {
                        // read item.type
                        ItemType = item.type;
                        // read item.weekTask
                        ItemWeekTask = item.weekTask;
                    }
                    // Registering here keeps slot 2 following whichever weekTask the item
                    // currently holds, even after the item swaps it.
                    updateRegistration(2, ItemWeekTask);

                    if (ItemWeekTask != null) {
                        // read item.weekTask.count
                        ResponseCount = ItemWeekTask.getCount();
                        // read item.weekTask.taskMap
                        ResponseTaskMap = ItemWeekTask.getTaskMap();
                    }

                    // With no map, each day value stays null; with no item, type and count stay 0.
                    // Those defaults are what reach the day cells.
                    if ((ResponseTaskMap) != null) {
                        // read item.weekTask.taskMap.get(day)
                        TaskMapGetDay1 = ResponseTaskMap.get(1);
                        TaskMapGetDay2 = ResponseTaskMap.get(2);
                        TaskMapGetDay3 = ResponseTaskMap.get(3);
                        TaskMapGetDay4 = ResponseTaskMap.get(4);
                        TaskMapGetDay5 = ResponseTaskMap.get(5);
                        TaskMapGetDay6 = ResponseTaskMap.get(6);
                        TaskMapGetDay7 = ResponseTaskMap.get(7);
                    }
                }
                // 0x23 means label, item or full rebind. For example, a label change sets only
                // 0x1, so 0x1 & 0x23 is nonzero while 0x1 & 0x3e is zero, and only the title
                // updates.
                if ((dirtyFlags & 0x23L) != 0) {
                    if (item != null) {
                        // read item.label
                        ItemLabelObservableField = item.label;
                    }
                    updateRegistration(0, ItemLabelObservableField);

                    if (ItemLabelObservableField != null) {
                        // read item.label.get()
                        ItemLabel = ItemLabelObservableField.get();
                    }
                }
        }
        if ((dirtyFlags & 0x3eL) != 0) {
            // Each cell receives its own map entry (keyed 1 to 7) and its day string, plus the
            // count and type shared by all seven.
            SignInItemBindAdapters.setSignInItem(this.day1, TaskMapGetDay1, R.string.sign_in_1_day, ResponseCount, ItemType);
            SignInItemBindAdapters.setSignInItem(this.day2, TaskMapGetDay2, R.string.sign_in_2_day, ResponseCount, ItemType);
            SignInItemBindAdapters.setSignInItem(this.day3, TaskMapGetDay3, R.string.sign_in_3_day, ResponseCount, ItemType);
            SignInItemBindAdapters.setSignInItem(this.day4, TaskMapGetDay4, R.string.sign_in_4_day, ResponseCount, ItemType);
            SignInItemBindAdapters.setSignInItem(this.day5, TaskMapGetDay5, R.string.sign_in_5_day, ResponseCount, ItemType);
            SignInItemBindAdapters.setSignInItem(this.day6, TaskMapGetDay6, R.string.sign_in_6_day, ResponseCount, ItemType);
            SignInItemBindAdapters.setSignInItem(this.day7, TaskMapGetDay7, R.string.sign_in_7_day, ResponseCount, ItemType);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, ItemLabel);
        }
    }

    public static SignInPageBinding bind(View view,
        DataBindingComponent bindingComponent) {
        // Refuses to bind a view whose root tag does not name this layout, failing fast rather
        // than casting the wrong views.
        if (!"layout/content_sign_in_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SignInPageBinding(bindingComponent, view);
    }

}
