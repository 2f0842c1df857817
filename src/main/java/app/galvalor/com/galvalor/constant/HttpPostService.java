/*
 * Declares the app's server endpoints as a Retrofit interface. Each method maps to one request
 * under ConstantClass.URL_CENTER, where the fixed query string in the path names the controller
 * action. Each method returns an RxJava Observable that carries the response body as a String.
 * Retrofit sends the request only when the Observable is subscribed. Plain values go as
 * URL-encoded form fields, while calls that upload files use multipart bodies.
 */
package app.galvalor.com.galvalor.constant;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface HttpPostService {


    /**
     * The credentials travel percent-encoded in the form body, not in the fixed URL.
     */
    @FormUrlEncoded
    @POST(ConstantClass.URL_CENTER + "/userController.do?login")
    Observable<String> getLogin(@Field("tel") String tel,
                                @Field("password") String password);

    /**
     * The unnamed MultipartBody.Part must already carry its own form name and file body; each of
     * the three strings becomes a separate named part.
     */
    @Multipart
    @POST(ConstantClass.URL_CENTER + "/userController.do?register")
    Observable<String> getRegist(@Part MultipartBody.Part imageurl,
                                @Part("username") String name,
                                @Part("password") String pwd,
                                @Part("tel") String tel);


    /**
     * The gender is an int and is sent as its own part beside the image and the text parts; the
     * type value is passed through as given.
     */
    @Multipart
    @POST(ConstantClass.URL_CENTER + "/userController.do?babyregister")
    Observable<String> addBBInfor(@Part MultipartBody.Part imageurl,
                                 @Part("userid") String userId,
                                 @Part("bbgender") int gender,
                                 @Part("bbname") String bbName,
                                 @Part("bbtime") String birthDay,
                                 @Part("type") String type);


    /**
     * This is the only GET and it takes no parameters, so its result depends on the server alone.
     */
    @GET(ConstantClass.URL_CENTER+"/bbGetDataController.do?findAllBbMmsCs")
    Observable<String> mamaS();


    /**
     * Each element of partList is added as its own part, so one post can carry any number of
     * files, including none.
     */
    @Multipart
    @POST(ConstantClass.URL_CENTER+"/commentController.do?setArticle")
    Observable<String> addRiJi(@Part List<MultipartBody.Part> partList,
                               @Part("context") String content,
                               @Part("type") String type,
                               @Part("userid") String userId);

    @FormUrlEncoded
    @POST(ConstantClass.URL_CENTER + "/commentController.do?setfollow")
    Observable<String> setFollow(@Field("followid") String followId,
                                 @Field("userid") String userId);



    /**
     * The page and count are sent as integers; how the server numbers pages is not set here.
     */
    @FormUrlEncoded
    @POST(ConstantClass.URL_CENTER+"/commentController.do?findAllArticles")
    Observable<String> findAll(@Field("page") int page,
                               @Field("count") int count);

    /**
     * Retrofit writes the parts in parameter order, so the id comes before the image here, unlike
     * registration.
     */
    @Multipart
    @POST(ConstantClass.URL_CENTER + "/userController.do?updateuserinfo")
    Observable<String> updateUserInfor(@Part("id") String id,
                                       @Part MultipartBody.Part imageurl,
                                       @Part("username") String name);

    @FormUrlEncoded
    @POST(ConstantClass.URL_CENTER+"/userController.do?findBbInfo")
    Observable<String> findBBInfor(@Field("userid") String id);

    @FormUrlEncoded
    @POST(ConstantClass.URL_CENTER+"/commentController.do?findAllFollows")
    Observable<String> findMyFollows(@Field("userid") String id);


    /**
     * The item is deleted by its own id, not by a user id.
     */
    @FormUrlEncoded
    @POST(ConstantClass.URL_CENTER+"/commentController.do?deleteArticle")
    Observable<String> deleteMyHomeInfor(@Field("id") String id);


    @FormUrlEncoded
    @POST(ConstantClass.URL_CENTER+"/commentController.do?findArticleUserIds")
    Observable<String> findMyHomeInfor(@Field("userid") String id);


    @FormUrlEncoded
    @POST(ConstantClass.URL_CENTER+"/commentController.do?findFollowsAllArticles")
    Observable<String> guanZhu(@Field("userid") String id);


    @FormUrlEncoded
    @POST(ConstantClass.URL_CENTER+"/commentController.do?isfollow")
    Observable<String> checkIsFollow(@Field("followid") String followId,
                                     @Field("userid") String userId);


    /**
     * The old and the new password travel in the same form body, under passwordold and
     * passwordnew.
     */
    @FormUrlEncoded
    @POST(ConstantClass.URL_CENTER+"/userController.do?updatepassword")
    Observable<String> updatePwd(@Field("id") String id,
                                 @Field("passwordold") String pwdOld,
                                 @Field("passwordnew") String pwdNew);


    @FormUrlEncoded
    @POST(ConstantClass.URL_CENTER+"/commentController.do?tofindArticleUserIds")
    Observable<String> findOtherHome(@Field("userid") String id,
                                    @Field("followid") String followId);


    @FormUrlEncoded
    @POST(ConstantClass.URL_CENTER+"/commentController.do?toAllFollows")
    Observable<String> toAllFollows(@Field("followid") String id);

    /**
     * The first argument, myId, goes in the field id, and userId goes in userid.
     */
    @FormUrlEncoded
    @POST(ConstantClass.URL_CENTER+"/commentController.do?updatelike")
    Observable<String> clickLike(@Field("id") String myId,
                                 @Field("userid") String userId);

}
