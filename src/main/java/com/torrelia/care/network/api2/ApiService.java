/*
 * Declares the Retrofit calls made through RetrofitClient's service. Relative paths resolve
 * against its base URL, and @Url methods take a whole address, though torrelia.api.url still
 * overrides the scheme, host and port. @Body objects pass through GsonRequestBodyConverter and are
 * encoded with AccountCodec. Typed answers, String included, are decoded and parsed by
 * GsonResponseBodyConverter, while ResponseBody answers come back raw from Retrofit's built-in
 * converter. Nothing is sent until a Call is executed or enqueued, and enqueued callbacks run on
 * the main thread.
 */
package com.torrelia.care.network.api2;

import com.torrelia.care.network.bean.GenerateUrlReq;
import com.torrelia.care.network.bean.GenerateUrlResp;
import com.torrelia.care.network.bean.PaidOrderReq;
import com.torrelia.care.network.bean.PaidOrderResp;
import com.torrelia.care.network.bean.PayForCardReq;
import com.torrelia.care.network.bean.PayForCardResp;
import com.torrelia.care.network.bean.PicBean;
import com.torrelia.care.network.bean.QRLoginReq;
import com.torrelia.care.network.bean.QRLoginResp;
import com.torrelia.care.network.bean.ShareToGroupReq;
import com.torrelia.care.network.bean.ShareToGroupResp;
import com.torrelia.care.network.bean.SuborderReqBean;
import com.torrelia.care.network.bean.SuborderRespBean;
import com.torrelia.care.network.bean.VersionInfo;
import com.torrelia.care.viewer.mediapush.bean.MediaGIFBean;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * A path without a leading slash is appended to the base URL's own path rather than replacing
     * it.
     */
    @POST("order/paidorder")
    Call<PaidOrderResp> paidOrder(@Body PaidOrderReq req);

    @POST("order/suborder")
    Call<SuborderRespBean> suborder(@Body SuborderReqBean req);

    @POST("order/payforcard")
    Call<PayForCardResp> payForCard(@Body PayForCardReq req);

    /**
     * Even as a String, the reply is decoded and parsed as JSON by the Gson converter, not
     * returned as raw text.
     */
    @GET
    Call<String> fetchText(@Url String p_url);

    @POST
    Call<GenerateUrlResp> generateUrl(@Url String p_url, @Body GenerateUrlReq p_generateUrlReq);
    @POST
    Call<ShareToGroupResp> shareToGroup(@Url String p_url,@Body ShareToGroupReq p_shareToGroupReq);
    /**
     * Confirms the sign-in that a QR code (p_url) asks for, with this user's id and token.
     */
    @POST
    Call<QRLoginResp> qrLogin(@Url String p_url, @Body QRLoginReq p_qrLoginReq);
    /**
     * 根据 soc 名称和项目名称请求名称
     */
    @GET("")
    Call<String> fetchByName(@Path("soc_name") String csocName,
                            @Path("project_name") String cprojectName);

    /**
     * 获取版本信息
     */
    @GET("")
    Call<VersionInfo> fetchVersionInfo(@Query("v") String cversion,
                                                @Query("lan") String clan,
                                                @Query("app") String capp,
                                                @Query("cid") String cprojectId);

    /**
     * 获取图片信息
     */
    @GET("")
    Call<PicBean> fetchPicInfo(@Query("type") String ctype,
                                        @Query("lan") String clan,
                                        @Query("app") String capp,
                                        @Query("v") String cversion,
                                        @Query("size") String csize,
                                        @Query("cid") String cprojectId);

    @GET
    Call<ResponseBody> downloadFile(@Url String p_url);


   /**
    * The three signing headers are sent exactly as passed, and a null value leaves that header
    * out.
    */
   @GET
    Call<ResponseBody> downloadGif(@Url String p_url,
                                @Header("x-amz-content-sha256") String xAmzContentSha256,
                                @Header("X-Amz-Date") String xAmzDate,
                                @Header("Authorization") String Authorization);


   @GET
    Call<MediaGIFBean> getGifInfo(@Url String p_url);


   @GET
    Call<ResponseBody> downloadStream(@Url String p_url);
}
