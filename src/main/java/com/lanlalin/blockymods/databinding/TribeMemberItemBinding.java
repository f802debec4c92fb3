/*
 * Binds one tribe member row to a TribeMemberItemViewModel through a set of dirty bits.
 * setViewModel and the observable callbacks only set bits and request a rebind. executeBindings
 * later takes and clears those bits under the binding's lock, then refreshes only the view groups
 * whose mask overlaps them. Bit 1 marks a new view model, bit 2 a change of its roleText field,
 * bit 4 a field-304 notification from the view model and bit 8 a full invalidation. Member details
 * come from the view model's TribeMember, the tag text from roleText, and the tap and long-press
 * handlers from its two commands.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.fragment.tribehas.TribeMemberItemViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.RelativeLayoutBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.greendao.entity.TribeMember;

public class TribeMemberItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 8 before any
     * binding runs; every read and write of it happens while synchronized on this binding.
     */
    private long mDirtyFlags = -1L;
    public final ImageView headImage;
    public final TextView nickNameText;
    private final RelativeLayout itemLayout;
    private final TextView tagText;
    private final ImageView vipIcon;
    private final TextView statusText;
    public final TextView experienceText;
    private TribeMemberItemViewModel viewModel;

    public TribeMemberItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots this binding can register: slot 0 holds the view
        // model and slot 1 its roleText field, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Finds the seven tagged views of the row layout; each index below follows their order in
        // the layout, with the root RelativeLayout at 0.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.headImage = (ImageView) bindings[1];
        this.headImage.setTag((Object) null);
        this.nickNameText = (TextView) bindings[2];
        this.nickNameText.setTag((Object) null);
        this.itemLayout = (RelativeLayout) bindings[0];
        this.itemLayout.setTag((Object) null);
        this.tagText = (TextView) bindings[3];
        this.tagText.setTag((Object) null);
        this.vipIcon = (ImageView) bindings[4];
        this.vipIcon.setTag((Object) null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag((Object) null);
        this.experienceText = (TextView) bindings[6];
        this.experienceText.setTag((Object) null);
        // Stores this binding on the root view, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 8 alone matches every mask used in executeBindings (9,
            // 11 and 13), so the next pass rebinds all views regardless of earlier bits.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including the full-invalidation bit from the constructor, means
            // executeBindings has not yet consumed the changes.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Generic entry point keyed by variable id; only id 219 is routed to setViewModel, and
            // any other id returns false so the caller knows nothing was set.
            case 219:
                setViewModel((TribeMemberItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(TribeMemberItemViewModel viewModel) {
        // Moves observable slot 0 to the new view model, so change notifications now come from it
        // instead of any previously set model.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners of this binding that variable 219 changed, then schedules a rebind
        // instead of binding immediately.
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot passed to updateRegistration; returning true means a dirty
        // bit was set and the framework schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TribeMemberItemViewModel) object, fieldId);
            case 1:
                return onChangeName((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(TribeMemberItemViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole view model reported a change, which is treated like a
            // newly set model (bit 1) so every view group is refreshed.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            // A field-304 notification sets only bit 4, which lies in mask 13 alone, so the member
            // views refresh while the commands and tag text keep their last values.
            case 304:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeName(ObservableField<String> observableField, int fieldId) {
        switch (fieldId) {
            // Only whole-value changes of roleText (field id 0) mark bit 2; through mask 11 that
            // refreshes the tag text and nothing else.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing under the lock means changes arriving during binding
            // set fresh bits and cause another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String name = null;
        TribeMemberItemViewModel viewModel2 = this.viewModel;
        ReplyCommand operateCommand = null;
        ObservableField<String> rolename = null;
        ReplyCommand profileCommand = null;
        String statusLabel;
        int tribeRoleBg;
        String nickName;
        int roleVisibility;
        String experienceValue;
        int vipVisibility;
        Drawable vipDrawable;
        int tribeStatusColor;
        String headPic;
        // 15 is the union of all four bits, and every later mask (9, 11, 13) is a subset of it, so
        // when none is set no view below is touched.
        if ((15 & dirtyFlags) != 0) {
            // Mask 9 is bits 1 and 8: the commands are read only when the view model is replaced
            // or everything is invalidated, and a null view model leaves both null.
            if ((9 & dirtyFlags) != 0 && viewModel2 != null) {
                operateCommand = viewModel2.operateCommand;
                profileCommand = viewModel2.profileCommand;
            }
            if ((11 & dirtyFlags) != 0) {
                if (viewModel2 != null) {
                    rolename = viewModel2.roleText;
                }
                // Registering here keeps slot 1 pointed at the roleText of the current view model,
                // so later roleText changes reach onChangeName.
                updateRegistration(1, rolename);
                if (rolename != null) {
                    name = rolename.get();
                }
            }
            if ((13 & dirtyFlags) != 0) {
                // With no view model or no member, the numbers fall back to 0 and the strings to
                // null, so the row shows role 0, vip 0, status 0 and experience text "0".
                TribeMember member = viewModel2 != null ? viewModel2.getMember() : null;
                int status;
                int experience;
                int vip;
                int role;
                if (member != null) {
                    headPic = member.getHeadPic();
                    nickName = member.getNickName();
                    status = member.getStatus();
                    experience = member.getExperience();
                    vip = member.getVip();
                    role = member.getRole();
                } else {
                    role = 0;
                    vip = 0;
                    experience = 0;
                    status = 0;
                    nickName = null;
                    headPic = null;
                }
                tribeStatusColor = DisplayResourceUtils.getFriendStatusColor(status);
                statusLabel = DisplayResourceUtils.getFriendStatusLabel(status);
                experienceValue = String.valueOf(experience);
                boolean vipIsZero = vip == 0;
                vipDrawable = DisplayResourceUtils.getVipLevelIcon(vip);
                tribeRoleBg = DisplayResourceUtils.getTribeRoleBgColor(role);
                boolean memberRoleId0 = role == 0;
                if ((dirtyFlags & 13) != 0) {
                    dirtyFlags = vipIsZero ? dirtyFlags | 128 : dirtyFlags | 64;
                }
                if ((dirtyFlags & 13) != 0) {
                    dirtyFlags = memberRoleId0 ? dirtyFlags | 32 : dirtyFlags | 16;
                }
                // members without a role or vip level hide the tag and the vip icon
                roleVisibility = memberRoleId0 ? 8 : 0;
                // 8 and 0 are View.GONE and View.VISIBLE; for example role 2 with vip 0 gives a
                // visible tag and a hidden vip icon.
                vipVisibility = vipIsZero ? 8 : 0;
            } else {
                tribeRoleBg = 0;
                headPic = null;
                tribeStatusColor = 0;
                nickName = null;
                vipDrawable = null;
                vipVisibility = 0;
                experienceValue = null;
                roleVisibility = 0;
                statusLabel = null;
            }
        } else {
            tribeRoleBg = 0;
            headPic = null;
            tribeStatusColor = 0;
            nickName = null;
            vipDrawable = null;
            vipVisibility = 0;
            experienceValue = null;
            roleVisibility = 0;
            statusLabel = null;
        }
        if ((13 & dirtyFlags) != 0) {
            // Passes the default head mipmap for both image arguments of the shared loader, with
            // fixed flags and no click command.
            ImageViewBindingAdapters.loadImage(this.headImage, headPic, R.mipmap.ic_head_default, R.mipmap.ic_head_default, false, false, false, false, 0.0f, (ReplyCommand) null);
            TextViewBindingAdapter.setText(this.nickNameText, nickName);
            // The tag's colour and visibility follow the member's role under mask 13, while its
            // text follows roleText under mask 11, so the two can refresh at different times.
            ViewBindingAdapters.backgroundColor(this.tagText, tribeRoleBg);
            this.tagText.setVisibility(roleVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.vipIcon, vipDrawable);
            this.vipIcon.setVisibility(vipVisibility);
            TextViewBindingAdapter.setText(this.statusText, statusLabel);
            this.statusText.setTextColor(tribeStatusColor);
            TextViewBindingAdapter.setText(this.experienceText, experienceValue);
        }
        if ((9 & dirtyFlags) != 0) {
            // Tapping the head picture runs profileCommand and a long press on the whole row runs
            // operateCommand; both are replaced only under mask 9.
            ViewBindingAdapters.clickCommand(this.headImage, profileCommand, false);
            RelativeLayoutBindingAdapters.LongClick(this.itemLayout, operateCommand);
        }
        if ((11 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tagText, name);
        }
    }

    public static TribeMemberItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry the tag of this row layout; any other tag, including none,
        // throws a RuntimeException quoting the tag found.
        if ("layout/item_tribe_member_list_0".equals(view.getTag())) {
            return new TribeMemberItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
