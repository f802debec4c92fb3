/*
 * Drives the decoration detail screen. When given a decoration, it builds a GL preview, sets the
 * expiry text, creates the recommendation list and requests the full decoration data. The enabled
 * field works as a busy flag: it is false while a load or purchase request is pending and is set
 * back to true in every callback. buy maps the server's result codes to dialogs or toasts and
 * marks the item owned when the purchase succeeds. Lifecycle calls go to the GL view when it
 * exists.
 */
package com.lanlalin.blockymods.view.activity.good;

import android.content.Context;
import android.databinding.ObservableField;
import android.util.Log;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.ShopDecorationInfo;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.OneButtonDialog;
import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;
import com.lanlalin.blockymods.view.fragment.recharge.RechargeFragment;
import com.lanlalin.blockymods.view.fragment.recommend.RecommendGameListLayout;
import com.lanlalin.clothes.EchoesGLSurfaceView;
import com.lanlalin.clothes.EchoesMainHandler;
import com.lanlalin.clothes.EchoesRenderer;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.TemplateUtils;

@Deprecated
public class GoodViewModel extends ViewModel {
    /**
     * Stays null when the constructor gets no decoration, so the lifecycle methods check for null
     * first.
     */
    public EchoesGLSurfaceView glView;
    public ShopDecorationInfo decoration;
    public ObservableField<String> expireText = new ObservableField<>();

    public RecommendListModel recommendList;
    public RecommendGameListLayout recommendModel = new RecommendGameListLayout();
    /**
     * Starts as true. buy and the constructor set it to false while a request is pending, and each
     * response callback sets it back to true.
     */
    public ObservableField<Boolean> enabled = new ObservableField<>(true);

    /**
     * With a null decoration, context, glView and recommendList stay null and enabled stays true.
     */
    public GoodViewModel(Context context, ShopDecorationInfo decoration) {

        if (decoration != null) {
            this.context = context;
            this.decoration = decoration;
            glView = new EchoesGLSurfaceView(context);
            glView.setEchoesRenderer(new EchoesRenderer(context, "china"));
            glView.setMainHandler(new EchoesMainHandler(context, glView, AccountCenter.newInstance().sex.get()));
            // An expire value of 0 shows the "forever" text. Any other value is formatted into
            // good_details_day, so 7 gives that string filled with 7.
            expireText.set(decoration.getExpire() == 0 ? context.getString(R.string.good_details_day_forever) : context.getString(R.string.good_details_day, decoration.getExpire()));
            recommendList = new RecommendListModel(context, decoration.getId(), R.string.good_no_recommend);
            init();
            loadDecoration(decoration.getId());
            // Clears the flag after the details request has been sent. loadDecoration's success,
            // error and server-error callbacks all set it back to true.
            enabled.set(false);
        }
    }

    /**
     * Set only by the constructor, and only when a decoration is given.
     */
    Context context;

    /**
     * Field initializers run before the constructor body, so this command is ready even when the
     * constructor skips setup. Firing it calls buy through BuyAction.
     */
    public ReplyCommand buyCommand = new ReplyCommand<>(BuyAction.create(this));

    private void init() {

    }

    final void buy() {
        // Items whose hasPurchase is already 1 are not bought again, and the call does nothing.
        if (decoration.getHasPurchase() != 1) {
            enabled.set(false);
            new DecorationRepository().requestDecoration(context, decoration.getId(), new OnResponseListener() {
                @Override
                public void onSuccess(Object o) {
                    new OneButtonDialog(context).setDetailsText(R.string.good_buy_success).show();
                    enabled.set(true);
                    // Marks the item owned locally and pushes the change through notifyData, so
                    // bound views update without reloading.
                    decoration.setHasPurchase(1);
                    decoration.notifyData(decoration);
                }

                @Override
                public void onError(int code, String message) {
                    enabled.set(true);
                    // 5002 is an invalid item id, 5004 sold out, 5006 not enough diamonds (with an
                    // offer to recharge), 5007 not enough gold, and 5008 already owned. Any other
                    // code is shown as a toast with the number in it.
                    switch (code) {
                        case 5002:
                            new OneButtonDialog(context).setDetailsText(R.string.good_invalid_good_id).show();
                            break;
                        case 5004:
                            new OneButtonDialog(context).setDetailsText(R.string.good_is_sell_out).show();
                            break;
                        case 5006:
                            new TwoButtonDialog(context).setSureText(R.string.good_goto_recharge)
                                    .setDetails(R.string.good_diamonds_not_enough)
                                    .setConfirmListener(new TwoButtonDialog.OnTwoButtonDialogClickListener() {
                                        @Override
                                        public void onClick() {
                                            navigateToRecharge();
                                        }

                                        final void navigateToRecharge() {
                                            // Opens RechargeFragment through TemplateUtils with
                                            // the recharge title and history icon.
                                            TemplateUtils.startTemplate(context, RechargeFragment.class,
                                                    context.getString(R.string.me_recharge), R.mipmap.ic_recharge_history);
                                        }
                                    }).show();
                            break;
                        case 5007:
                            TipToastUtils.showNegativeTip(context, R.string.gold_not_enough);
                            break;
                        case 5008:
                            new OneButtonDialog(context).setDetailsText(R.string.good_have_clothes).show();
                            // Already owning the item gets the same local update as a successful
                            // purchase, so the item shows as bought.
                            decoration.setHasPurchase(1);
                            decoration.notifyData(decoration);
                            break;
                        default:
                            TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, code));
                            break;
                    }
                }

                @Override
                public void onServerError(int code) {
                    enabled.set(true);
                    TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
                }
            });
        }
    }


    /**
     * Fetches the full decoration. On success the response is merged into the current decoration,
     * the preview gets the item's parts, and buying is re-enabled. On either error path buying is
     * only re-enabled.
     */
    private void loadDecoration(long id) {
        new DecorationRepository().requestDecorationInfo(context, id, new OnResponseListener<ShopDecorationInfo>() {
            @Override
            public void onSuccess(ShopDecorationInfo o) {
                updateDecoration(o);
            }

            public void updateDecoration(ShopDecorationInfo o) {
                decoration.notifyData(o);
                applyParts();
                enabled.set(true);
            }

            @Override
            public void onError(int code, String message) {
                enabled.set(true);
            }

            @Override
            public void onServerError(int code) {
                enabled.set(true);
            }
        });
    }

    // The resource id has the form "<part>.<value>"
    private void applyParts() {
        // The id is split on dots and the first two pieces go to the preview, so "a.b.c" gives
        // changeParts("a", "b"). A null id, an id without a dot, or a preview error is caught and
        // ignored, and the preview stays as it was.
        try {
            String[] parts = decoration.getResourceId().split("\\.");
            glView.changeParts(parts[0], parts[1]);
            Log.e("decorationInfo", decoration.getResourceId());
        } catch (Exception ignored) {
        }
    }

    /**
     * Maps a category code to its dress icon, and any code not listed falls back to
     * ic_dress_cloth_nor. The long is cast to int first, so 8 selects the jacket icon.
     */
    public int getCategoryIcon(long category) {
        int res = R.mipmap.ic_dress_cloth_nor;
        switch ((int) category) {
            case 8:
                res = R.mipmap.ic_dress_cloth_jacket;
                break;
            case 9:
                res = R.mipmap.ic_dress_cloth_pants;
                break;
            case 10:
                res = R.mipmap.ic_dress_cloth_shoes;
                break;
            case 2:
                res = R.mipmap.ic_dress_hair_nor;
                break;
            case 11:
                res = R.mipmap.ic_dress_ornaments_head;
                break;
            case 12:
                res = R.mipmap.ic_dress_ornaments_face;
                break;
            case 13:
                res = R.mipmap.ic_dress_ornaments_shoulder;
                break;
            case 14:
                res = R.mipmap.ic_dress_ornaments_back;
                break;
            case 3:
                res = R.mipmap.ic_dress_ornaments_nor;
                break;
            case 4:
                res = R.mipmap.ic_dress_emoticon_nor;
                break;
            case 5:
                res = R.mipmap.ic_dress_action_nor;
                break;
            default:
                break;
        }
        return res;
    }

    /**
     * The pause, resume and destroy methods below forward to the GL view only when one was
     * created.
     */
    @Override
    public void onPause() {
        if (glView != null) {
            glView.onPause();
        }
    }

    @Override
    public void onResume() {
        if (glView != null) {
            glView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        if (glView != null) {
            glView.onDestroy();
        }
    }
}
