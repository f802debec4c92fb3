/*
 * Keeps a tribe detail screen's views in step with a TribeDetailViewModel. The constructor finds
 * twelve views and calls invalidateAll to schedule a first full bind. After that, setViewModel and
 * the change callbacks from observed objects set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes those bits and clears them under the lock, re-reads only the values
 * whose inputs changed, and writes them to the views. Three observed slots share the bit field:
 * slot 0 is the tribeDetail field, slot 1 is joinButtonText and slot 2 is the view model itself.
 * If the view model is null during a bind, every view gets null or 0 values and the donate button
 * is hidden.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.binding.adapter.LabelsViewBindAdapters;
import com.lanlalin.blockymods.entity.TribeDetail;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.fragment.tribedetail.TribeDetailViewModel;
import com.lanlalin.blockymods.view.widget.LabelsView;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

public class FragmentTribeDetailBinding extends ViewDataBinding {

    /**
     * This layout has no included layouts. Only the rl_donate container is found by resource id,
     * and it lands at binding index 11.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes   = null;
    private static final android.util.SparseIntArray          sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_donate, 11);
    }

    private TribeDetailViewModel viewModel;
    /**
     * Pending-change bits are 0x1 for the tribe detail field, 0x2 for the join button text field,
     * 0x4 for the view model and 0x8 for a full invalidation. Every read and write takes this
     * object's lock. The -1 start value is overwritten with 0x8 by the constructor's invalidateAll
     * call.
     */
    private       long        mDirtyFlags       = -1L;
    private final ScrollView  scrollView;
    private final ImageView   avatarImage;
    private final Button      donateButton;
    private final ImageView   verifyIcon;
    private final TextView    nameText;
    private final TextView    expText;
    private final TextView    levelText;
    private final ImageView   levelIcon;
    private final LabelsView  labelsView;
    private final DataRecyclerView membersList;
    private final TextView    detailsText;
    /**
     * The only public view. It is found by id through sViewsWithIds rather than by tag, so its tag
     * is not cleared below.
     */
    public final LinearLayout donateLayout;

    public FragmentTribeDetailBinding(android.databinding.DataBindingComponent bindingComponent,
                                      View root) {
        // The 3 is the number of observable slots this binding can register. They match
        // localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        // mapBindings walks the root's view tree and returns the 12 views by index. Tagged views
        // land at their tag index, and rl_donate lands at 11 through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.scrollView = (ScrollView) bindings[0];
        // Each view found by tag has its tag cleared once the view is held in a field.
        this.scrollView.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.donateButton = (Button) bindings[10];
        this.donateButton.setTag(null);
        this.verifyIcon = (ImageView) bindings[2];
        this.verifyIcon.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.expText = (TextView) bindings[4];
        this.expText.setTag(null);
        this.levelText = (TextView) bindings[5];
        this.levelText.setTag(null);
        this.levelIcon = (ImageView) bindings[6];
        this.levelIcon.setTag(null);
        this.labelsView = (LabelsView) bindings[7];
        this.labelsView.setTag(null);
        this.membersList = (DataRecyclerView) bindings[8];
        this.membersList.setTag(null);
        this.detailsText = (TextView) bindings[9];
        this.detailsText.setTag(null);
        this.donateLayout = (LinearLayout) bindings[11];
        // setRootTag lets the root view be mapped back to this binding. invalidateAll comes last,
        // so the first bind runs only after every view field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x8 alone passes every mask in executeBindings (0xc,
            // 0xd, 0xe and 0x8), so the next pass refreshes every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a lone 0x8 from invalidateAll, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 218 is the variable id this binding accepts for its view model. Any other id returns
            // false, which tells the caller the variable is not used by this layout.
            case 218:
                setViewModel((com.lanlalin.blockymods.view.fragment.tribedetail.TribeDetailViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(com.lanlalin.blockymods.view.fragment.tribedetail.TribeDetailViewModel viewModel) {
        // Registers the model in slot 2 so its change notifications reach onChangeViewModel.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 passes the 0xc, 0xd and 0xe masks. A new view model therefore re-reads commands,
            // adapters, the detail and the button text.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that property 218 changed before the rebind is
        // requested.
        notifyPropertyChanged(218);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number that updateRegistration used: 0 is the tribeDetail field,
        // 1 is the joinButtonText field and 2 is the view model.
        switch (localFieldId) {
            case 0:
                return onChangeDetail((ObservableField<TribeDetail>) object, fieldId);
            case 1:
                return onChangeButtonText((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModel((com.lanlalin.blockymods.view.fragment.tribedetail.TribeDetailViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDetail(ObservableField<TribeDetail> Detail, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the detail as dirty. Any other id returns false and triggers no
            // rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeButtonText(ObservableField<String> ButtonText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(com.lanlalin.blockymods.view.fragment.tribedetail.TribeDetailViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared inside the lock. A change that arrives while views are
        // being written then sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCheckJoinableInt0 = false;
        android.graphics.drawable.Drawable verifyIconVerifyGetFreeVerifyVerifyIcon = null;
        java.lang.String detailHeadPicDetail = null;
        com.lanlalin.common.command.ReplyCommand viewModelJoinCommand = null;
        int viewModelCheckJoinableInt0ViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable detailLevelGetLevelDetailLevelIcon = null;
        com.lanlalin.blockymods.adapter.TribeDetailLabelsAdapter viewModelLabelsAdapter = null;
        java.lang.String detailCurrentTotalCountDetail = null;
        java.lang.String detailExperienceDetail = null;
        java.lang.String detailNameDetail = null;
        java.lang.String detailDetailDetail = null;
        com.lanlalin.blockymods.view.fragment.recommend.RecommendGameListLayout viewModelRecommendModel = null;
        com.lanlalin.blockymods.entity.TribeDetail detail = null;
        android.databinding.ObservableField<com.lanlalin.blockymods.entity.TribeDetail> viewModelTribeDetail = null;
        com.lanlalin.blockymods.view.fragment.tribedetail.TribeDetailViewModel viewModel = this.viewModel;
        java.lang.String buttonText = null;
        com.lanlalin.blockymods.view.fragment.tribedetail.TribeLeaderListModel viewModelLeaderModel = null;
        int detailLevel = 0;
        android.databinding.ObservableField<java.lang.String> viewModelJoinButtonText = null;
        int detailFreeVerify = 0;

        // 0xf covers all four bits. If none is set, no model value is read and the view writes
        // below see only default values.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc means a new view model or a full invalidation. Commands, adapters, list models
            // and joinability are not observed, so a detail or text change alone does not re-read
            // them.
            if ((dirtyFlags & 0xcL) != 0) {

                    // With a null view model these locals stay null and joinable stays false, so
                    // the donate button is set to GONE.
                    if (viewModel != null) {
                        // read viewModel.labelsAdapter
                        viewModelLabelsAdapter = viewModel.labelsAdapter;
                        // read viewModel.recommendModel
                        viewModelRecommendModel = viewModel.recommendModel;
                        // read viewModel.joinCommand
                        viewModelJoinCommand = viewModel.joinCommand;
                        // read viewModel.leaderModel
                        viewModelLeaderModel = viewModel.leaderModel;
                        // read viewModel.checkJoinable()
                        viewModelCheckJoinableInt0 = viewModel.isJoinable();
                    }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelCheckJoinableInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.checkJoinable() ? View.VISIBLE : View.GONE
                    viewModelCheckJoinableInt0ViewVISIBLEViewGONE = ((viewModelCheckJoinableInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xd means the detail field changed, the view model changed or a full invalidation
            // happened. For example, if only tribeDetail changes, dirtyFlags is 0x1. Then 0x1&0xc
            // is 0, so commands are left alone. 0x1&0xd is non-zero, so the detail views refresh.
            // 0x1&0xe is 0, so the button text stays as it was.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tribeDetail
                        viewModelTribeDetail = viewModel.tribeDetail;
                    }
                    // Re-registers slot 0 on whichever tribeDetail field the current view model
                    // holds, so a later set() on it calls onChangeDetail.
                    updateRegistration(0, viewModelTribeDetail);


                    if (viewModelTribeDetail != null) {
                        // read tribeDetail.get()
                        detail = viewModelTribeDetail.get();
                    }


                if ((dirtyFlags & 0xdL) != 0) {

                        // With a null detail the strings stay null and level and freeVerify stay
                        // 0. Both icon lookups below then run with 0.
                        if (detail != null) {
                            // read tribeDetail.Level
                            detailLevel = detail.getLevel();
                            // read tribeDetail.CurrentTotalCount
                            detailCurrentTotalCountDetail = detail.getCurrentTotalCount();
                            // read tribeDetail.HeadPic
                            detailHeadPicDetail = detail.getHeadPic();
                            // read tribeDetail.Name
                            detailNameDetail = detail.getName();
                            // read tribeDetail.Details
                            detailDetailDetail = detail.getDetails();
                            // read tribeDetail.FreeVerify
                            detailFreeVerify = detail.getFreeVerify();
                            // read tribeDetail.Experience
                            detailExperienceDetail = detail.getExperience();
                        }
                }
                    // read DisplayResourceUtils.getTribeLevelIcon(tribeDetailLevel)
                    detailLevelGetLevelDetailLevelIcon = DisplayResourceUtils.getTribeLevelIcon(detailLevel);
                    // read DisplayResourceUtils.getTribeAutoEnterIcon(tribeDetailFreeVerify)
                    verifyIconVerifyGetFreeVerifyVerifyIcon = DisplayResourceUtils.getTribeAutoEnterIcon(detailFreeVerify);
            }
            // 0xe means the button text field changed, the view model changed or a full
            // invalidation happened.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.joinButtonText
                        viewModelJoinButtonText = viewModel.joinButtonText;
                    }
                    // Slot 1 tracks joinButtonText the same way slot 0 tracks tribeDetail. A set()
                    // on it sets 0x2 and refreshes only the button label.
                    updateRegistration(1, viewModelJoinButtonText);


                    if (viewModelJoinButtonText != null) {
                        // read viewModel.joinButtonText.get()
                        buttonText = viewModelJoinButtonText.get();
                    }
            }
        }

        // Views are written only after every value has been read. Each group is written under the
        // same mask that computed its values, so no group sees half-read locals.
        if ((dirtyFlags & 0xdL) != 0) {

            // Loads the detail's head picture URL into the avatar, passing the tribe default head
            // mipmap in both resource positions of loadImage. A null URL from a missing detail is
            // passed through as is.
            ImageViewBindingAdapters.loadImage(this.avatarImage, detailHeadPicDetail, com.lanlalin.blockymods.R.mipmap.ic_tribe_default_head, com.lanlalin.blockymods.R.mipmap.ic_tribe_default_head, false, false, false, false, (float)0f, (ReplyCommand)null);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.verifyIcon, verifyIconVerifyGetFreeVerifyVerifyIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, detailNameDetail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.expText, detailExperienceDetail);
            // levelText shows the detail's current total count. The numeric level only selects the
            // levelIcon drawable.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, detailCurrentTotalCountDetail);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.levelIcon, detailLevelGetLevelDetailLevelIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailsText, detailDetailDetail);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.donateButton, buttonText);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Visibility follows isJoinable(): true gives VISIBLE and false gives GONE.
            this.donateButton.setVisibility(viewModelCheckJoinableInt0ViewVISIBLEViewGONE);
            ViewBindingAdapters.clickCommand(this.donateButton, viewModelJoinCommand, false);
            LabelsViewBindAdapters.setLabelsData(this.labelsView, viewModelLabelsAdapter, (LabelsView.LabelsViewListener)null, 0, 5, 15);
            // The member list gets the recommend model and the leader model, with a linear layout
            // manager in orientation 0 (horizontal) and no reversed layout.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.membersList, viewModelRecommendModel, viewModelLeaderModel, me.tatarka.bindingcollectionadapter.LayoutManagers.linear(0, false), false, (ReplyCommand)null, false, 0);
        }
        // Only a full invalidation sets 0x8. The add view on the labels view is hidden once per
        // invalidation, not on later model or field changes.
        if ((dirtyFlags & 0x8L) != 0) {

            LabelsViewBindAdapters.setAddViewVisible(this.labelsView, (java.lang.Boolean)false);
        }
    }

    public static FragmentTribeDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object realTag = view.getTag();
        // The root view must carry this layout's tag. Any other view, including one whose tag is
        // null, throws instead of being bound as this layout.
        if(!"layout/fragment_tribe_detail_0".equals(realTag)) {
            throw new RuntimeException("view tag isn't correct on view:" + realTag);
        }
        return new FragmentTribeDetailBinding(bindingComponent, view);
    }
}
