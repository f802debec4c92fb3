/*
 * Holds the bindable state of the tribe create/edit form and turns UI events into actions. Text
 * commands update the name and the introduction, with a running character count. The label dialog
 * appends to the labels list shown by the adapter, and the create and update commands pass the
 * current values to TribeCreateSubmitter. In edit mode the fields are prefilled from the
 * fragment's arguments. submitEnabled is shared with the submitter, which clears and restores it
 * around requests.
 */
package com.lanlalin.blockymods.view.fragment.tribecreate;

import android.app.Activity;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.adapter.TribeCreateLabelsAdapter;
import com.lanlalin.blockymods.databinding.TribeCreateFragmentBinding;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.TribeCenter;
import com.lanlalin.blockymods.utils.CommonUtils;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.EditTextDialog;
import com.lanlalin.blockymods.view.dialog.TribeCreateDialog;
import com.lanlalin.blockymods.view.widget.LabelsView;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

public class TribeCreateViewModel extends ViewModel {


    public boolean isCreate;
    private Activity activity;
    /** LabelsAdapter */
    public TribeCreateLabelsAdapter labelsAdapter;
    /** 是否允许提交 */
    public ObservableField<Boolean> submitEnabled = new ObservableField<>(true);
    /** 图标url */
    public ObservableField<String> tribeIconUrl = new ObservableField<>("");
    /** 部落名 */
    public ObservableField<String> tribeName = new ObservableField<>("");
    /** 部落介绍 */
    public ObservableField<String> introduction = new ObservableField<>("");
    /** 标签 */
    private List<String> labels = new ArrayList<>();
    /** 介绍的已输入字数提醒 */
    public ObservableField<String> introductionCount = new ObservableField<>("0/300");

    /**
     * Holds the same submitEnabled instance, so its changes reach the bound view.
     */
    private TribeCreateSubmitter submitter;

    public TribeCreateViewModel(Activity activity, TribeCreateFragment fragment, TribeCreateFragmentBinding binding, boolean isCreate) {
        this.activity = activity;
        this.isCreate = isCreate;
        // The adapter must exist before loadArguments runs, because loadArguments calls its
        // setData.
        labelsAdapter = new TribeCreateLabelsAdapter(activity, labels);
        submitter = new TribeCreateSubmitter(activity, fragment, submitEnabled);
        loadArguments(fragment, isCreate);
    }

    /**
     * Name changes go through TribeNameChangeAction, which casts each value to String and calls
     * setName.
     */
    public ReplyCommand<String> nameChangedCommand = new ReplyCommand<>(TribeNameChangeAction.of(this));
    final void setName(String name) {
        tribeName.set(name);
    }

    public ReplyCommand<String> introductionChangedCommand = new ReplyCommand<>(this::setIntroduction);
    final void setIntroduction(String introduction) {
        this.introduction.set(introduction);
        // String.valueOf turns null into "null", so the count uses length 4 then; otherwise it is
        // the text length, for example 5 for "hello".
        introductionCount.set(activity.getString(R.string.tribe_create_introduction_count, String.valueOf(introduction).length()));
    }

    public ReplyCommand iconClickCommand = new ReplyCommand<>(this::pickIcon);
    final void pickIcon() {
        if(submitter != null){
            submitter.openIconPicker();
        }
    }

    public ReplyCommand createCommand = new ReplyCommand<>(this::onCreateClick);
    final void onCreateClick() {
        if (submitter != null){
            // These name checks run before the submitter's own validation and reject surrogate
            // pairs, spaces and newlines. tribeName.get() must not be null here.
            if(CommonUtils.hasSurrogatePair(tribeName.get())){
                TipToastUtils.showNegativeTip(activity , R.string.has_illegal_character);
                return;
            }
            if (tribeName.get().contains(" ") || tribeName.get().contains("\n")) {
                TipToastUtils.showNegativeTip(activity, R.string.has_new_illegal_character);
                return;
            }
            // With at least 8000 golds, creation starts at once with payment choice 2. Otherwise a
            // confirm dialog appears, and onConfirmCreate submits with 1.
            if (AccountCenter.newInstance().golds.get() >= 8000L) {
                submitter.createTribe(labels, tribeName.get(), introduction.get(), 2);
            } else {
                TribeCreateDialog tribeCreateDialog = new TribeCreateDialog(activity);
                tribeCreateDialog.setTitleRes(R.string.tip)
                        .setDetails(activity.getString(R.string.tribe_sure_pay_60_diamond))
                        .setDetailsEnd(activity.getString(R.string.tribe_sure_pay_60_diamond_end))
                        .setConfirmListener(this::onConfirmCreate)
                        .show();
            }
            // Logged on both payment paths, but not when a name check returned early.
            TCAgent.onEvent(activity, "clan_build_click_inside");//在部落进入创建部落的流水
        }
    }

    final void onConfirmCreate(){
        submitter.createTribe(labels, tribeName.get(), introduction.get(), 1);
    }

    public ReplyCommand updateCommand = new ReplyCommand<>(this::onUpdateClick);
    final void onUpdateClick() {
        if(submitter != null){
            // Passes the current icon URL so the submitter can reuse it when no new icon was
            // cropped, along with the tribe ID held by TribeCenter.
            submitter.updateTribe(labels, tribeName.get(), introduction.get(), tribeIconUrl.get(), TribeCenter.newInstance().tribeClanId.get());
            TCAgent.onEvent(activity, "clan_more_edit_data_click");//编辑数据的点击数次
        }
    }

    public LabelsView.LabelsViewListener labelClickListener = this::addLabel;
    final void addLabel() {
        EditTextDialog inputDialog = new EditTextDialog(activity);
        inputDialog.setTitle(activity.getString(R.string.tribe_create_add_label))
                .setHint(activity.getString(R.string.tribe_create_add_label))
                .setMaxLength(8)
                .setListener(new EditTextDialog.OnInputDialogListener() {
                    @Override
                    public void onConfirm(String value) {
                        // Empty input is refused. Otherwise the label is appended with no
                        // duplicate or count check; the limit of 4 is applied at submit time.
                        if (!TextUtils.isEmpty(value)) {
                            labels.add(value);
                            labelsAdapter.setData(labels);
                        } else {
                            TipToastUtils.showNegativeTip(activity, R.string.tribe_label_empty);
                        }
                    }

                    @Override
                    public void onCancel(EditText editText) {

                    }
                }).show();
    }

    /**
     * Only edit mode reads arguments. Any exception, such as addAll failing on a missing
     * "tribe.labels" list, is printed and skips the remaining keys, while fields already set keep
     * their values.
     */
    private void loadArguments(TribeCreateFragment fragment, boolean isCreate) {
        if (!isCreate) {
            Bundle args = fragment.getArguments();
            if (args != null) {
                try {
                    tribeIconUrl.set(args.getString("tribe.ico.url"));
                    tribeName.set(args.getString("tribe.name"));
                    labels.addAll(args.getStringArrayList("tribe.labels"));
                    introduction.set(args.getString("tribe.introduction"));
                    labelsAdapter.setData(labels);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
