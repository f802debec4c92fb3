/*
 * Binds the report-detail form. An edit text forwards text changes to the view model's
 * textChangedCommand, a button runs submitCommand, and textView1 displays the observable
 * textCounter string. Slot 0 observes the view model and slot 1 observes textCounter, mapped to
 * dirty bits 0x1 and 0x2, with 0x4 as the full-refresh bit. executeBindings takes and clears the
 * bits, re-reads the commands only for 0x1 or 0x4, and re-reads the counter text for any bit.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.reportdetail.ReportDetailViewModel;
import com.lanlalin.common.binding.adapter.EditTextBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class FragmentReportDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public final EditText editText;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These three views have ids rather than binding tags and are placed at indexes 4 to 6.
        // Their tags are not cleared in the constructor.
        sViewsWithIds.put(R.id.textView2, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.textView3, 6);
    }

    private final ScrollView scrollView;
    private final TextView textView1;
    public final TextView textView2;
    private final Button button;
    public final RecyclerView recyclerView;
    public final TextView textView3;
    private long mDirtyFlags = -1L;
    private ReportDetailViewModel mViewModel;

    public FragmentReportDetailBinding(DataBindingComponent bindingComponent, View root) {
        // There are two observable slots: 0 is the view model and 1 is its textCounter field.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        editText = (EditText) bindings[1];
        editText.setTag(null);
        scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        textView1 = (TextView) bindings[2];
        textView1.setTag(null);
        button = (Button) bindings[3];
        button.setTag(null);
        recyclerView = (RecyclerView) bindings[5];
        textView2 = (TextView) bindings[4];
        textView3 = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-refresh bit, and every mask in executeBindings includes it, so the
            // first pass binds everything.
            mDirtyFlags = 4;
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
            // Id 184 is the only variable accepted; other ids return false.
            case 184:
                setViewModel((ReportDetailViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ReportDetailViewModel viewModel) {
        // Slot 0 routes the model's notifications to onChangeViewModel, which sets the same 0x1
        // bit.
        updateRegistration(0, viewModel);
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 is the textCounter field registered during executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ReportDetailViewModel) object, fieldId);
            case 1:
                return onChangeDetailText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ReportDetailViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeDetailText(ObservableField<String> detailText, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // A counter change sets 0x2, which reaches only the text update, not the
                    // commands.
                    mDirtyFlags |= 0x2;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps notifications that arrive mid-pass for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportDetailViewModel viewModel = mViewModel;
        ReplyCommand<String> editTextViewModelTextChangedCommand = null;
        String detailTextGet = null;
        ReplyCommand submitCommand = null;
        // Example: a textCounter update gives 0x2. The outer block runs but the 0x5 block does
        // not, so only textView1 is refreshed while editText and button keep their commands.
        if ((dirtyFlags & 0x7) != 0) {
            if ((dirtyFlags & 0x5) != 0) {
                if (viewModel != null) {
                    submitCommand = viewModel.submitCommand;
                    editTextViewModelTextChangedCommand = viewModel.textChangedCommand;
                }
            }
            ObservableField<String> detailText = null;
            if (viewModel != null) {
                // textCounter is read for any dirty bit. Re-registering slot 1 each time keeps the
                // observer on the field of the current view model.
                detailText = viewModel.textCounter;
            }
            updateRegistration(1, detailText);
            detailTextGet = detailText != null ? detailText.get() : null;
        }
        if ((dirtyFlags & 0x5) != 0) {
            // Only the text-changed command is supplied; the other two command arguments are null.
            EditTextBindingAdapters.editTextCommand(this.editText, (ReplyCommand) null, (ReplyCommand) null, editTextViewModelTextChangedCommand);
            ViewBindingAdapters.clickCommand(this.button, submitCommand, false);
        }
        if ((dirtyFlags & 0x7) != 0) {
            // textView1 gets the counter text, which is null when there is no view model or the
            // field holds nothing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, detailTextGet);
        }
    }


    public static FragmentReportDetailBinding bind(View view,
                                                   DataBindingComponent bindingComponent) {
        // The root must carry this layout tag, or a RuntimeException naming the actual tag is
        // thrown.
        if (!"layout/fragment_report_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentReportDetailBinding(bindingComponent, view);
    }
}
