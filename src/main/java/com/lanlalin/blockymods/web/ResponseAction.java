/*
 * RxJava Action0 that, when called, asks ActivityWebApi to retry the campaign rank reward request
 * using the stored context and listener.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

//处理回调中的action
final class ResponseAction implements Action0 {

	private final Context context;
	private final OnResponseListener listener;

	private ResponseAction(Context context, OnResponseListener listener) {
		this.context = context;
		this.listener = listener;
	}

	/**
	 * Only way to build one, since the constructor is private.
	 */
	public static Action0 create(Context context, OnResponseListener onError) {
		return new ResponseAction(context, onError);
	}



	@Override
	public void call() {
		ActivityWebApi.retryCampaignRankReward(context, listener);
	}
}
