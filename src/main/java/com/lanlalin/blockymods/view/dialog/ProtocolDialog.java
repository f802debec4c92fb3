/*
 * Shows a full-screen agreement text read from a bundled asset, and closes on the confirm button.
 * The constructor stores the host context and calls initView, which finds the views and starts
 * loadProtocolText. That method builds an RxJava Observable from ProtocolSubscribeAction with this
 * dialog, subscribes on the io scheduler and delivers results on the main thread, where onNext
 * puts the text into detailsText. readProtocol does the reading and emits one string, then
 * completion, to the Subscriber it is given.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.content.res.AssetManager;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanlalin.blockymods.FlavorConfig;
import com.lanlalin.blockymods.R;
import com.lanlalin.common.dialog.FullScreenDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProtocolDialog extends FullScreenDialog implements View.OnClickListener{

    private TextView detailsText;

    private Button sureButton;

    private Context hostContext;

    public ProtocolDialog(@NonNull Context context) {
        super(context);
        // Assigned before initView because initView starts the background read, and readProtocol
        // opens the assets through hostContext.
        hostContext = context;
        initView();
    }

    public void initView() {
        setContentView(R.layout.dialog_protocol);

        detailsText = (TextView) findViewById(R.id.tvDetails);

        sureButton = (Button) findViewById(R.id.btnSure);

        sureButton.setOnClickListener(this);

        loadProtocolText();
    }

    /**
     * 读取文件
     */
    private void loadProtocolText() {
        // Errors that reach onError are only logged, so detailsText keeps whatever text the layout
        // gave it.
        Observable.create(ProtocolSubscribeAction.of(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
            @Override
            public void onCompleted() {
                //暂无操作
            }

            @Override
            public void onError(Throwable e) {
                Log.e("NexFragment", "读取数据失败。。。" + e.toString());
            }

            @Override
            public void onNext(String data) {
                showText(data);
            }

            public void showText(String data){
                detailsText.setText(data);
            }
        });
    }

    final void readProtocol (Subscriber<? super String> subscriber){
        StringBuilder showText = new StringBuilder();
        String strLine = "";
        try {
            AssetManager assetMg = hostContext.getResources().getAssets();
            // The asset name depends on the FlavorConfig.isChinaBuild flag, and either file is
            // decoded as UTF-8.
            InputStream read = FlavorConfig.isChinaBuild ?
                    assetMg.open("blockman_online_protocol_zh.txt") : assetMg.open("blockman_online_protocol.txt");
            InputStreamReader inputreader = new InputStreamReader(read, "UTF-8");
            BufferedReader buffreader = new BufferedReader(inputreader);
            while ((strLine = buffreader.readLine()) != null) {
                // Every line gets a newline appended, so the result always ends with one: lines a
                // and b give a, newline, b, newline.
                showText.append(strLine).append("\n");
            }
            buffreader.close();
            inputreader.close();
            read.close();
            subscriber.onNext(showText.toString());
            subscriber.onCompleted();
        } catch (IOException e) {
            // On an IOException the accumulated text is dropped and strLine is emitted instead.
            // That is its initial value if opening failed, or the last line read otherwise.
            // Completion follows, so an I/O failure never reaches onError.
            Log.e("NexFragment", "读取数据失败。。。" + e.toString());
            subscriber.onNext(strLine);
            subscriber.onCompleted();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSure:
                dismiss();
                break;
            default:
        }
    }
}
