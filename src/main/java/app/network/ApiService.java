/*
 * Declares the HTTP endpoints, which Retrofit implements in ApiClient. Most methods return a plain
 * Call that a repository enqueues with ApiCallback. The three that return CallLiveData are adapted
 * by LiveDataCallAdapterFactory and start their request as soon as the method is called. Paths
 * begin with a slash, so Retrofit resolves them from the root of the base URL's host and drops any
 * path in the base URL. Boxed parameters may be null, and Retrofit leaves a null query or field
 * out of the request.
 */
package app.network;

import com.mivotor.lkjy.entities.City;
import com.mivotor.lkjy.entities.ClassroomData;
import com.mivotor.lkjy.entities.CollectionRecords;
import com.mivotor.lkjy.entities.CouponHistory;
import com.mivotor.lkjy.entities.FeedbackBody;
import com.mivotor.lkjy.entities.GoodsDetail;
import com.mivotor.lkjy.entities.GoodsList;
import com.mivotor.lkjy.entities.GoodsSource;
import com.mivotor.lkjy.entities.InstitutionDetails;
import com.mivotor.lkjy.entities.LibraryData;
import com.mivotor.lkjy.entities.LoginBody;
import com.mivotor.lkjy.entities.PurchaseHistory;
import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.ReviewBody;
import com.mivotor.lkjy.entities.ReviewList;
import com.mivotor.lkjy.entities.SearchResult;
import com.mivotor.lkjy.entities.SeriesList;
import com.mivotor.lkjy.entities.User;
import com.mivotor.lkjy.entities.UserResponse;
import com.mivotor.lkjy.entities.VersionInfo;
import com.mivotor.lkjy.entities.VipInfo;
import com.mivotor.lkjy.entities.WxPayResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * goodsId fills the path segment and userId goes in the query. For example, goodsId 12 and
     * userId 5 give /res/goods/12/source/list?userId=5, and ApiClient then appends its client and
     * platform parameters.
     */
    @GET("/res/goods/{goodsId}/source/list")
    CallLiveData<Resp<List<GoodsSource>>> getGoodsSources(@Path("goodsId") long goodsId,
            @Query("userId") long userId);

    /**
     * The body is serialized to JSON by the Gson converter set in ApiClient.
     */
    @POST("/client/user/login")
    CallLiveData<Resp<UserResponse>> login(@Body LoginBody loginBody);

    /**
     * The body is decoded straight into LibraryData, with no Resp type parameter around it.
     */
    @GET("/res/library")
    Call<LibraryData> getLibrary();

    @GET("/client/user/vip/info")
    Call<Resp<VipInfo>> getVipInfo(@Query("userId") long userId);

    /**
     * pageSize and page are boxed, so a null leaves that parameter out of the query.
     */
    @GET("/client/user/purchase/history")
    Call<Resp<PurchaseHistory>> getPurchaseHistory(@Query("userId") long userId,
            @Query("pageSize") Integer pageSize,
            @Query("page") Integer page);

    /**
     * Form-encoded, so the fields travel in the request body as key=value pairs rather than in the
     * URL.
     */
    @FormUrlEncoded
    @POST("/client/pay/alipay/order/create")
    Call<Resp<String>> createAlipayOrder(@Field("userId") long userId,
                                         @Field("commodityType") Integer commodityType,
                                         @Field("commodityId") Long commodityId);

    /**
     * The payment state comes back as a bare Integer inside Resp; its meaning is decided by the
     * server.
     */
    @GET("/client/pay/status/verify")
    Call<Resp<Integer>> verifyPayStatus(@Query("userId") long userId,
                                        @Query("commodityType") Integer commodityType,
                                        @Query("commodityId") Long commodityId,
                                        @Query("orderId") Long orderId);

    @GET("/res/goods/{goodsId}")
    Call<Resp<GoodsDetail>> getGoodsDetail(@Path("goodsId") long goodsId,
                                           @Query("userId") Long userId,
                                           @Query("pageSize") Integer pageSize,
                                           @Query("page") Integer page);

    /**
     * Although this is a POST, nickname and avatar are sent as query parameters, not in a body. A
     * null value is left out of the URL.
     */
    @POST("/client/user/{id}/info/update")
    Call<Resp> updateUserInfo(@Path("id") long id,
                                 @Query("nickname") String nickname,
                                 @Query("avatar") String avatar);

    @POST("/client/user/feedback")
    Call<Resp> sendFeedback(@Body FeedbackBody feedbackBody);

    @POST("/res/review/send")
    Call<Resp> sendReview(@Body ReviewBody reviewBody);

    /**
     * ClassroomRepository passes this Call to ApiCallback, which requires a Resp subtype, so
     * ClassroomData must extend Resp.
     */
    @GET("/res/classroom")
    Call<ClassroomData> getClassroomData(@Query("cityCode") Long cityCode);

    @GET("/res/review/list")
    Call<Resp<ReviewList>> getReviewList(@Query("goodsId") Long goodsId,
                                         @Query("pageSize") Integer pageSize,
                                         @Query("page") Integer page);

    /**
     * Every filter is boxed, so any combination can be omitted; only the non-null ones reach the
     * query string.
     */
    @GET("/res/goods/list")
    Call<Resp<GoodsList>> getGoodsList(@Query("userId") Long userId,
                                       @Query("catId") Long catId,
                                       @Query("seriesId") Long seriesId,
                                       @Query("librarySectionId") Long librarySectionId,
                                       @Query("onlyAudio") Integer onlyAudio,
                                       @Query("catType") Integer catType,
                                       @Query("pageSize") Integer pageSize,
                                       @Query("page") Integer page);

    @GET("/res/search/v1")
    Call<Resp<SearchResult>> search(@Query("keyword") String keyword);

    /**
     * The id is a String path segment; Retrofit URL-encodes it and rejects a null value.
     */
    @GET("/res/organization/{id}")
    Call<Resp<InstitutionDetails>> getInstitutionDetails(@Path("id") String id,
                                                         @Query("pageSize") Integer pageSize,
                                                         @Query("page") Integer page);

    /**
     * The caller supplies the Authorization header value, and the mobile number travels as the
     * form field target.
     */
    @FormUrlEncoded
    @POST("/client/user/sms/send")
    Call<Resp<String>> sendSmsCode(@Header("Authorization") String secret,
                                   @Field("target") String mobile);

    @GET("/client/user/app/version/info")
    Call<Resp<VersionInfo>> getAppVersionInfo();

    @GET("/client/user/info")
    Call<Resp<User>> getUserInfo(@Query("id") long id);

    @FormUrlEncoded
    @POST("/client/pay/wxpay/order/create")
    Call<Resp<WxPayResponse>> createWxPayOrder(@Field("userId") long userId,
                                               @Field("commodityType") Integer commodityType,
                                               @Field("commodityId") Long commodityId);

    /**
     * categoryId is primitive and is always sent; cityId, pageSize and page are dropped when null.
     */
    @GET("/res/series/list")
    Call<Resp<SeriesList>> getSeriesList(@Query("categoryId") long categoryId,
                                         @Query("cityId") Long cityId,
                                         @Query("pageSize") Integer pageSize,
                                         @Query("page") Integer page);

    @FormUrlEncoded
    @POST("/client/user/binding/mobile")
    Call<Resp> bindMobile(@Field("userId") long userId,
                                @Field("mobile") String mobile,
                                @Field("smsCode") String smsCode);

    @FormUrlEncoded
    @POST("/client/user/sms/secret")
    Call<Resp<String>> requestSmsSecret(@Field("mobile") String mobile);

    /**
     * As with getGoodsSources and login, the request starts when this method is called. The result
     * arrives as an ApiResult through the returned LiveData.
     */
    @GET("/res/city/list")
    CallLiveData<Resp<List<City>>> getCityList();

    @GET("/client/user/point/history")
    Call<Resp<CouponHistory>> getPointHistory(@Query("userId") long userId,
                                              @Query("pageSize") Integer pageSize,
                                              @Query("page") Integer page);

    @GET("/client/user/point/total")
    Call<Resp<Integer>> getPointTotal(@Query("userId") long userId);

    @GET("/client/user/collection/list")
    Call<Resp<CollectionRecords>> getCollections(@Query("userId") long userId,
                                                 @Query("type") Integer type,
                                                 @Query("pageSize") Integer pageSize,
                                                 @Query("page") Integer page);
}
