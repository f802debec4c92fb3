/*
 * Binds the help fragment's menu items and footer text to a HelpViewModel by attaching five click
 * commands. The only listener watches the model object. A change to the model, or a new model
 * passed to setViewModel, sets bit 0x1, and the next executeBindings reads all five commands again
 * and re-attaches them. Nothing else is bound.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.help.HelpViewModel;
import com.lanlalin.blockymods.view.widget.MeItemView;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class FragmentHelpBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * textView17 is found by its resource id and stored at index 6, not by a binding tag. That is
     * why the constructor assigns titleText without clearing a tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.textView17, 6);
    }

    public final MeItemView faqItem;
    private final ConstraintLayout rootLayout;
    public final MeItemView contactItem;
    public final MeItemView feedbackItem;
    public final MeItemView aboutItem;
    public final TextView titleText;
    public final TextView footerText;
    private HelpViewModel viewModel;
    /**
     * Bit 0x1 marks the model (slot 0) and 0x2 marks a full invalidation; -1L lasts only until the
     * constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public FragmentHelpBinding(DataBindingComponent bindingComponent,
                               View view) {
        // One listener slot and seven views: the root and items at tags 0–5, plus the id-only
        // title at index 6.
        super(bindingComponent, view, 1);
        Object[] os = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) os[0];
        this.rootLayout.setTag(null);
        this.faqItem = (MeItemView) os[1];
        this.faqItem.setTag(null);
        this.contactItem = (MeItemView) os[2];
        this.contactItem.setTag(null);
        this.feedbackItem = (MeItemView) os[3];
        this.feedbackItem.setTag(null);
        this.aboutItem = (MeItemView) os[4];
        this.aboutItem.setTag(null);
        this.titleText = (TextView) os[6];
        this.footerText = (TextView) os[5];
        this.footerText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        switch (variableId) {
            // Variable id 122 is the only one accepted; any other id returns false.
            case 122:
                setViewModel(((HelpViewModel) (object)));
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(HelpViewModel viewModel) {
        // Slot 0 listens to the model, so a whole-model change reaches onChangeViewModel and sets
        // the same bit, 0x1, as this setter.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((HelpViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(HelpViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ReplyCommand viewModelWebVipReportFeedCommand = null;
        ReplyCommand viewModelWebGameBugCommand = null;
        ReplyCommand viewModelWebTribeBugCommand = null;
        HelpViewModel viewModel = this.viewModel;
        ReplyCommand viewModelShowContactUsCommand = null;
        ReplyCommand viewModelWebRecoverAccountCommand = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // With a null model all five commands stay null, and null is passed to clickCommand for
        // every view.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                viewModelWebGameBugCommand = viewModel.gameBugCommand;
            }
            if (viewModel != null) {
                viewModelShowContactUsCommand = viewModel.contactCommand;
            }
            if (viewModel != null) {
                viewModelWebVipReportFeedCommand = viewModel.vipBugCommand;
            }
            if (viewModel != null) {
                viewModelWebRecoverAccountCommand = viewModel.accountBugCommand;
            }
            if (viewModel != null) {
                viewModelWebTribeBugCommand = viewModel.tribeBugCommand;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The pairing goes by the model fields: faqItem gets vipBugCommand, contactItem gets
            // accountBugCommand, feedbackItem gets gameBugCommand, aboutItem gets tribeBugCommand
            // and footerText gets contactCommand.
            ViewBindingAdapters.clickCommand(this.faqItem, viewModelWebVipReportFeedCommand, false);



            ViewBindingAdapters.clickCommand(this.contactItem, viewModelWebRecoverAccountCommand, false);



            ViewBindingAdapters.clickCommand(this.feedbackItem, viewModelWebGameBugCommand, false);



            ViewBindingAdapters.clickCommand(this.aboutItem, viewModelWebTribeBugCommand, false);



            ViewBindingAdapters.clickCommand(this.footerText, viewModelShowContactUsCommand, false);
        }
    }

    public static FragmentHelpBinding bind(android.view.View view,
                                           DataBindingComponent bingComponent) {
        // A root without this layout's binding tag makes bind throw a RuntimeException before the
        // binding is created.
        if (!"layout/fragment_help_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHelpBinding(bingComponent, view);
    }

}
