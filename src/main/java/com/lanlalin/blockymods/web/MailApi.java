/*
 * Declares the mailbox service, which lists mails, checks for new ones, changes mail status and
 * claims attachments. Every call is a Retrofit Observable of HttpResponse sent with userId and
 * Access-Token headers.
 */
package com.lanlalin.blockymods.web;

import com.lanlalin.blockymods.entity.MailInfo;
import com.lanlalin.common.base.web.HttpResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import rx.Observable;

public interface MailApi {
    /**
     * Each element of ids becomes its own ids query value, so {3, 7} gives ids=3&ids=7, and
     * Retrofit skips null elements. A list of MailInfo comes back.
     */
    @PUT("/mailbox/api/v1/mail")
    Observable<HttpResponse<List<MailInfo>>> updateMailStatus(
            @Query("status") int status,
            @Query("ids") Long[] ids,
            @Header("userId") long userId,
            @Header("Access-Token") String token);

    /**
     * 领取邮件附件
     */
    @PUT("/mailbox/api/v1/mail/attachment")
    Observable<HttpResponse<String>> claimMailAttachment(
            @Query("mailId") long mailId,
            @Header("userId") long userId,
            @Header("Access-Token") String token);


    @GET("/mailbox/api/v1/mail")
    Observable<HttpResponse<List<MailInfo>>> listMails(
            @Header("userId") long userId,
            @Header("Access-Token") String token);

    /**
     * The data is only a Boolean.
     */
    @GET("/mailbox/api/v1/mail/new")
    Observable<HttpResponse<Boolean>> hasNewMail(
            @Header("userId") long userId,
            @Header("Access-Token") String token);
}
