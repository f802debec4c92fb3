/*
 * Turns four rows of the report layout into click targets, each calling one of a ReportViewModel's
 * four report-reason commands. There is a single observed slot, the view model, and two dirty
 * bits: 0x1 for a view-model change and 0x2 for a full refresh. executeBindings reattaches all
 * four commands whenever either bit is set.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.report.ReportViewModel;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class FragmentReportBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public final ConstraintLayout constraintLayout1;
    public final ConstraintLayout constraintLayout2;
    public final ConstraintLayout constraintLayout3;
    public final ConstraintLayout constraintLayout4;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // textView2 has an id instead of a binding tag, so this map tells mapBindings to place it
        // at index 5.
        sViewsWithIds.put(R.id.textView2, 5);
    }

    public final TextView textView2;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;
    private ReportViewModel mViewModel;

    public FragmentReportBinding(DataBindingComponent bindingComponent, View root) {
        // There is one observable slot (0), for the view model. The six binding entries cover the
        // root, the four rows and textView2.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        constraintLayout1 = (ConstraintLayout) bindings[1];
        constraintLayout1.setTag(null);
        constraintLayout2 = (ConstraintLayout) bindings[2];
        constraintLayout2.setTag(null);
        constraintLayout3 = (ConstraintLayout) bindings[3];
        constraintLayout3.setTag(null);
        constraintLayout4 = (ConstraintLayout) bindings[4];
        constraintLayout4.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // textView2's tag is left alone because the view was found by id, not by tag.
        textView2 = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-refresh bit and is covered by the 0x3 mask, so the constructor's call
            // makes the first pass attach all commands.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 185 is the only variable this layout takes; any other id returns false.
            case 185:
                setViewModel((ReportViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ReportViewModel viewModel) {
        // Registering slot 0 routes the view model's notifications to onChangeViewModel, which
        // sets the same 0x1 bit set here.
        updateRegistration(0, viewModel);
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ReportViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ReportViewModel viewModel, int fieldId) {
        // Only field id 0 is acted on. Other field ids leave the flags unchanged and return false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps notifications that arrive during the pass for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportViewModel viewModel = mViewModel;
        ReplyCommand reasonFourCommand = null;
        ReplyCommand reasonThreeCommand = null;
        ReplyCommand reasonOneCommand = null;
        ReplyCommand reasonTwoCommand = null;
        // Example: on a fresh binding, setViewModel leaves the bits at 0x3, so the commands are
        // read. A null model leaves all four as null, and they are passed on as null.
        if ((dirtyFlags & 0x3) != 0) {
            if (viewModel != null) {
                reasonOneCommand = viewModel.reportReason1Command;
                reasonTwoCommand = viewModel.reportReason2Command;
                reasonThreeCommand = viewModel.reportReason3Command;
                reasonFourCommand = viewModel.reportReason4Command;
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            // Rows map to reasons in order, from constraintLayout1 with reason 1 to
            // constraintLayout4 with reason 4.
            ViewBindingAdapters.clickCommand(this.constraintLayout1, reasonOneCommand, false);
            ViewBindingAdapters.clickCommand(this.constraintLayout2, reasonTwoCommand, false);
            ViewBindingAdapters.clickCommand(this.constraintLayout3, reasonThreeCommand, false);
            ViewBindingAdapters.clickCommand(this.constraintLayout4, reasonFourCommand, false);
        }
    }


    public static FragmentReportBinding bind(View view,
                                             DataBindingComponent bindingComponent) {
        // The root must carry this layout tag. Any other or missing tag throws rather than binding
        // the wrong layout.
        if (!"layout/fragment_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentReportBinding(bindingComponent, view);
    }
}
