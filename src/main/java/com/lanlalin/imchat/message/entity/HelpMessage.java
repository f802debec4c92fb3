/*
 * Defines a chat message type whose only payload is a content string. The SDK turns it into JSON
 * bytes with encode and back with the byte-array constructor, and moves it between Android
 * components with writeToParcel and the Parcel constructor. encode always writes the same fixed
 * literal under "content".
 */
package com.lanlalin.imchat.message.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value is the type name both ends must share; the flags mark messages of this type as
 * stored and counted.
 */
@MessageTag(value = "app:help", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class HelpMessage extends MessageContent {
    private String content;

    public HelpMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
    }

    public HelpMessage() {

    }

    public HelpMessage(byte[] data) {
        // Content stays null when the JSON lacks the key or fails to parse, since both catches
        // swallow the error; UTF-8 is a standard charset, so the first catch is not expected to
        // run.
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {

        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            if (jsonObject.has("content")) {
                this.content = jsonObject.optString("content");
            }

        } catch (JSONException e) {

        }
    }

    @Override
    public byte[] encode() {

        // 要发送的消息内容
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", "这是一条消息内容");
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        byte[] result = null;
        try {
            result = jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only content crosses a Parcel, and the Parcel constructor reads exactly that one value
        // back, so both must change together.
        ParcelUtils.writeToParcel(dest, content);
    }

    public static final Parcelable.Creator<HelpMessage> CREATOR = new Parcelable.Creator<HelpMessage>() {
        @Override
        public HelpMessage createFromParcel(Parcel source) {
            return new HelpMessage(source);
        }

        @Override
        public HelpMessage[] newArray(int size) {
            return new HelpMessage[size];
        }
    };
}
