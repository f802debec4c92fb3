/*
 * Full-screen dialog that lists one integral chest's rewards, tracks the chosen one and opens the
 * chest for it. Rows report taps through Messenger. updateSelection writes the pick into
 * selectedId, which the list model and every row share, and sets canOpen. Opening goes through
 * ChestOpener: a result that needs transforming leads, after the user clicks in a transform
 * dialog, to a second request with the transform flag, and any other result shows its reward at
 * once. After a successful open the dialog cancels itself and unregisters.
 */
package com.lanlalin.blockymods.campaign.chest.dialog.integral;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.DialogIntegralBinding;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.ChestCenter;
import com.lanlalin.blockymods.entity.ChestOpenBox;
import com.lanlalin.blockymods.interfaces.OnViewClickListener;
import com.lanlalin.blockymods.utils.DialogUtils;
import com.lanlalin.blockymods.view.dialog.CampaignIntegralRewardDialog;
import com.lanlalin.blockymods.view.fragment.more.MoreRequests;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.common.interfaces.OnDataListener;
import com.lanlalin.common.messenger.Messenger;
import com.tendcloud.tenddata.TCAgent;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 积分宝箱。价格是积分
 */
public class IntegralDialog extends FullScreenDialog {
    // 奖励列表
    public IntegralListModel listModel;
    public IntegralListLayout listLayout;

    private Context context;

    // 开启条件的文字
    public ObservableField<String> conditionText;

    // 关闭
    public ReplyCommand closeCommand;

    // 开启宝箱
    public ReplyCommand refreshCommand;

    // 可以开Box
    public ObservableField<Boolean> canOpen;
    private final ChestOpener opener;
    /**
     * The integral passed to the constructor serves as the chest id for loading rewards, the item
     * id for open requests, the minimum integral in updateSelection and the analytics label.
     */
    private int requiredIntegral;

    // 选中的奖励。
    private ObservableField<Integer> selectedId;

    // 选中的奖励的图片。
    private ObservableField<String> selectedImgUrl;

    public IntegralDialog(@NonNull Context context, int integral) {
        super(context);
        this.listLayout = new IntegralListLayout();

        this.closeCommand = new ReplyCommand(new Action0() {
            @Override
            public void call() {
                dismissDialog();
            }
        });

        this.refreshCommand = new ReplyCommand(new Action0() {
            @Override
            public void call() {
                loadRewards();
            }
        });
        // -1 is the value updateSelection treats as nothing selected, so canOpen starts false
        // until a reward is chosen.
        this.canOpen = new ObservableField<>(false);
        this.selectedId = new ObservableField<>(-1);
        this.selectedImgUrl = new ObservableField<>();
        this.conditionText = new ObservableField<>();
        this.context = context;
        this.requiredIntegral = integral;

        this.initView();

        // 注册消息
        registerMessages();

        opener = new ChestOpener();
        // Must come after registerMessages: a completed load pre-selects the first reward by
        // sending its id on the selector token, and only a registered dialog receives it.
        this.listModel = new IntegralListModel(context, R.string.no_data, this.selectedId, integral);
        this.conditionText.set(context.getString(R.string.condition, integral));
    }

    private void initView() {
        DialogIntegralBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_integral, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    /**
     * 注册消息
     */
    public void registerMessages() {
        Messenger.getDefault().register(this, "token.item.selector", Integer.class, new Action1() {
            @Override
            public void call(Object obj) {
                updateSelection((Integer) obj);
            }
        });

        // Click messages carry the image URL of a newly chosen reward; a deselect sends none, so
        // the previous URL stays.
        Messenger.getDefault().register(this, "token.item.click", String.class, new Action1() {
            @Override
            public void call(Object obj) {
                setSelectedImage((String) obj);
            }
        });
    }

    // 更新选择
    private void updateSelection(Integer id) {
        // The id is stored before canOpen is judged. Example: logged in, chest integral 120 and
        // requiredIntegral 100 sets canOpen true; with integral 80 the true branch is not taken.
        this.selectedId.set(id);
        if (id == -1) {
            // 没有选中的奖励
            this.canOpen.set(false);
        } else {
            // 确保 an id is selected 且 login 且 integral在需求范围内
            if (AccountCenter.newInstance().login.get()
                    && ChestCenter.newInstance().integral.get() >= requiredIntegral) {
                this.canOpen.set(true);
            }
        }
    }

    private void setSelectedImage(String imgUrl) {
        this.selectedImgUrl.set(imgUrl);
    }

    // 关闭
    final void dismissDialog() {
        if (this.isShowing()) {
            this.cancel();
            Messenger.getDefault().unregister(this);
        }
    }

    final void loadRewards() {
        // needTransFormAgain 0 marks the first open request; the current selectedId is sent as the
        // reward id.
        this.opener.openBox(context, requiredIntegral, selectedId.get(),
                0, new OnDataListener<ChestOpenBox>() {
                    @Override
                    public void onSuccess(ChestOpenBox data) {
                        onOpenResult(data);
                    }
                });
    }

    final void onOpenResult(final ChestOpenBox box) {
        // Balances refresh before the reward is handled: diamond or gold results post the
        // money-refresh token, and a vip result refetches user info.
        if ("diamond".equals(box.getType()) || "gold".equals(box.getType())) {

            // update money
            Messenger.getDefault().sendNoMsg("token.refresh.money");

        } else if ("vip".equals(box.getType())) {
            new MoreRequests().fetchUserInfo(context);
        }

        // handleBox opens its dialogs on the stored context before this dialog is cancelled below;
        // the transform click still uses this dialog's opener and selectedId afterwards.
        this.handleBox(box);
        if (this.isShowing()) {
            this.cancel();
            Messenger.getDefault().unregister(this);
        }

    }

    /**
     * 处理OpenBox的结果。主要关于是否需要转化界面。
     */
    private void handleBox(final ChestOpenBox box) {
        // A flag of 1 means the result must be transformed; the box is marked with
        // setOpenBox(false) before the transform dialog gets it.
        if (box.getNeedTransform() == 1) {
            box.setOpenBox(false);

            DialogUtils.newsInstant().showChestTransformDialog(context, box, new OnViewClickListener() {
                @Override
                public void onClick() {
                    openBox(box);
                }
            });

        } else {
            this.showReward(box.getImgUrl(), box.getName());
        }
    }

    final void openBox(final ChestOpenBox box) {
        // needTransFormAgain 1 requests the transformation, reusing the same item and reward ids
        // as the first request.
        this.opener.openBox(context, requiredIntegral, selectedId.get(), 1, new OnDataListener() {
            @Override
            public void onSuccess(Object data) {
                onTransformed(box, (ChestOpenBox) data);
            }
        });
    }

    private void onTransformed(ChestOpenBox box, ChestOpenBox obj) {
        // Title and image come from getNow() of the box returned by the first request.
        this.showReward(box.getNow().getImgUrl(), box.getNow().getName());
    }

    // 展示拿到的奖励
    private void showReward(String imgUrl, String title) {
        new CampaignIntegralRewardDialog(this.context)
                .addReward(imgUrl, title)
                .show();
        
        // Every shown reward, direct or transformed, posts the integral-status refresh and logs
        // one analytics event labelled with requiredIntegral.
        Messenger.getDefault().sendNoMsg("token.refresh.integral.status");
        TCAgent.onEvent(this.context, "open_integral_box", String.valueOf(this.requiredIntegral));
    }
}
