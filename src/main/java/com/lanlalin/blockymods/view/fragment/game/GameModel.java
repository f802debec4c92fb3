/*
 * Network side of the game tab: it logs the device in as a visitor and reports the game engine
 * versions to the server. Both calls go out asynchronously through the web API classes. Only a
 * successful visitor login has an effect, storing the returned visitor and asking the recommend
 * list to refresh. Errors and server failures are dropped without any handling in both calls.
 */
package com.lanlalin.blockymods.view.fragment.game;

import android.content.Context;

import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.blockymods.entity.LoginRegisterAccountForm;
import com.lanlalin.blockymods.entity.VisitorCenter;
import com.lanlalin.blockymods.utils.CommonUtils;
import com.lanlalin.blockymods.web.AccountApi;
import com.lanlalin.blockymods.web.GameWebApi;
import com.lanlalin.common.base.model.IModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.lanlalin.greendao.entity.Visitor;

public class GameModel implements IModel {

    /**
     * 注册游客
     */
    public void registerVisitor(Context context) {
        //设置游戏游客登录参数
        LoginRegisterAccountForm loginRegisterAccountForm = new LoginRegisterAccountForm();
        // Only device info is put into the new form before it is sent.
        CommonUtils.fillDeviceInfo(context, loginRegisterAccountForm);
        requestVisitorLogin(context, loginRegisterAccountForm);
    }

    /**
     * 游客登录，成功后更新游客信息并刷新推荐
     */
    private void requestVisitorLogin(final Context context, final LoginRegisterAccountForm visitorForm){
        AccountApi.visitorLogin(context, visitorForm, new OnResponseListener<Visitor>() {
            @Override
            public void onSuccess(Visitor visitor) {
                updateVisitor(visitor);
            }

            @Override
            public void onError(int code, String message) {}

            @Override
            public void onServerError(int statusCode) {}

            // The visitor info is stored before the refresh message goes out, so a listener on the
            // token.tribe.recommend token reloads with the new visitor already in place.
            public void updateVisitor(Visitor visitor) {
                VisitorCenter.updateVisitorInfo(visitor);
                Messenger.getDefault().send(RefreshMsg.create(), "token.tribe.recommend");
            }
        });
    }

    public void reportEngineVersion(Context context){
        // The first engine version is sent as a string and the second is narrowed to int; every
        // callback is empty, so the reply has no effect.
        GameWebApi.getGameConfig(String.valueOf(EngineEnv.getInstance().getV1EngineVersion()), (int) EngineEnv.getInstance().getV2EngineVersion(), new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onServerError(int statusCode) {

            }
        });
    }
}
