/*
 * Shows a full-screen purchase offer for up to three Christmas products, with this object bound as
 * the layout's view model and a per-second discount countdown. The constructor copies the first
 * three list entries into separate fields for the layout, inflates the view, starts the countdown
 * and records an analytics event. Each buy command maps to a list index. Depending on that
 * product's status code, it either asks the server for the reward type and opens payment on
 * success, or shows a failure tip. The countdown Timer is cancelled and cleared on stop or cancel,
 * and it is created again on the next start if it was cleared.
 */
package com.lanlalin.blockymods.campaign.christmas.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ChristmasBuyDialogBinding;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasProductInfo;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.ActivityWebApi;
import com.lanlalin.blockymods.campaign.christmas.web.error.ChristmasErrorHandler;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.common.utils.DateUtils;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ChristmasBuyDialog extends FullScreenDialog {

    /**
     * Source list for buyProduct; indexes 0, 1 and 2 belong to the first, second and third buy
     * commands.
     */
    public List<ChristmasProductInfo> productList;
    /**
     * Set only when the list has at least three entries; otherwise all three stay null, while the
     * buy commands still read productList directly.
     */
    public ChristmasProductInfo firstProduct;
    public ChristmasProductInfo secondProduct;
    public ChristmasProductInfo thirdProduct;

    /**
     * Starts empty, so no countdown text shows before the first tick rewrites it.
     */
    public ObservableField<String> discountTime = new ObservableField<>("");
    /**
     * Set to true only when a positive remaining time was passed in.
     */
    public ObservableField<Boolean> countdownVisible = new ObservableField<>(false);
    /**
     * Milliseconds left, lowered by 1000 per tick on the Timer's own thread; the value is kept
     * across stop and start, so a restarted countdown resumes from it.
     */
    private long remainingTime;
    /**
     * Null whenever no countdown is running; startCountdown, onStart, onStop and cancel use null
     * to decide whether to create or cancel it.
     */
    private Timer countdownTimer;

    public ReplyCommand closeCommand = new ReplyCommand(this::closeIfShowing);
    public ReplyCommand buyFirstCommand = new ReplyCommand(this::buyFirstProduct);
    public ReplyCommand buySecondCommand = new ReplyCommand(this::buySecondProduct);
    public ReplyCommand buyThirdCommand = new ReplyCommand(this::buyThirdProduct);

    public ChristmasBuyDialog(@NonNull Context context, List<ChristmasProductInfo> buyList, long remainingTime) {
        super(context);
        this.productList = buyList;
        this.remainingTime = remainingTime;

        // A list of two entries fills none of these fields, but buySecondProduct still works
        // through buyProduct's own bounds check.
        if (productList != null && productList.size() >= 3) {
            this.firstProduct = productList.get(0);
            this.secondProduct = productList.get(1);
            this.thirdProduct = productList.get(2);
        }
        initView();
        // Starting the countdown here, before the dialog is shown, means onStart finds a timer
        // already set and does not create a second one.
        startCountdown();
        TCAgent.onEvent(context, "gift_win_time");
    }

    final void buyFirstProduct() {
        buyProduct(0);
    }

    final void buySecondProduct() {
        buyProduct(1);
    }

    final void buyThirdProduct() {
        buyProduct(2);
    }

    public void initView() {
        ChristmasBuyDialogBinding binding
                = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.dialog_christmas_buy, null, false);
        binding.setViewModel(this);
        this.setContentView(binding.getRoot());
    }

    /**
     * Does nothing when remainingTime is zero or negative, so countdownTimer stays null. Example:
     * with 5000 passed in, the first tick after 1 s shows the text for 4000, and later ticks show
     * 3000, 2000, 1000 and 0.
     */
    private void startCountdown() {
        if (remainingTime > 0) {
            countdownVisible.set(true);
            countdownTimer = new Timer();
            countdownTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Once the value reaches zero the Timer keeps firing, but this check stops
                    // further decrements and text updates.
                    if (remainingTime > 0) {
                        remainingTime -= 1000;
                        discountTime.set(context.getString(R.string.christmas_discount_time,
                                DateUtils.DayFormatDuring(remainingTime)));
                    }
                }
            }, 1000, 1000); // delay 1 second, period 1 second
        }
    }

    final void closeIfShowing() {
        if (isShowing()) {
            cancel();
        }
    }

    /**
     * A null list or an index past its end does nothing.
     */
    private void buyProduct(final int i) {
        if (productList != null && productList.size() > i) {
            ChristmasProductInfo product = productList.get(i);

            // Status 0 goes to the server before payment, 1 and 2 show different negative tips,
            // and any other status does nothing.
            switch (product.getStatus()) {
                case 0:
                    ActivityWebApi.getChristmasRewardsOfType(context, product.getProductId(), new OnResponseListener() {
                        @Override
                        public void onSuccess(Object o) {
                            // Payment opens only after the server call succeeds. It receives the
                            // product id, a fixed tag string and the current account's user id
                            // converted to text.
                            ActivityNavigator.showGoogleDialog(context, product.getProductId(),
                                                               "token.recharge.pay",
                                                               String.valueOf(AccountCenter.newInstance().userId.get()));
                        }

                        @Override
                        public void onError(int code, String message) {
                            // Application error codes and HTTP failures go to separate handlers.
                            ChristmasErrorHandler.showError(context, code);
                        }

                        @Override
                        public void onServerError(int code) {
                            ChristmasErrorHandler.showHttpError(context, code);
                        }
                    });
                    break;
                case 1:
                    TipToastUtils.showNegativeTip(context, R.string.christmas_buy_failure_has_product);
                    break;
                case 2:
                    TipToastUtils.showNegativeTip(context, R.string.christmas_buy_failure);
                    break;
            }
        }
    }

    /**
     * Stops the countdown together with the dialog, so the Timer thread does not keep ticking
     * after the dialog is cancelled.
     */
    @Override
    public void cancel() {
        super.cancel();
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null; // Release reference to allow garbage collection
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Creates a timer only if onStop or cancel cleared the earlier one.
        if (countdownTimer == null) {
            startCountdown();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }
}
