/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method names a PHP script
 * resolved against the Retrofit instance's base URL and returns an RxJava Single that emits one
 * parsed response or an error. Nothing is sent until a Single is subscribed, and each subscription
 * sends a fresh request. Most calls post form-encoded fields whose keys must match the server's
 * names exactly. Two post an object body through the configured converter, and one passes values
 * in the URL query. The interface holds no state, so calls are linked only by the ids the caller
 * passes, such as id_order.
 */
package com.project.fotograpp.data.api

import com.project.fotograpp.model.Bank
import com.project.fotograpp.model.Cart
import com.project.fotograpp.model.DataToken
import com.project.fotograpp.model.Followed
import com.project.fotograpp.model.MyDownloadPhoto
import com.project.fotograpp.model.Photos
import com.project.fotograpp.model.ResponseAddAlbum
import com.project.fotograpp.model.ResponseAddCart
import com.project.fotograpp.model.ResponseAddComment
import com.project.fotograpp.model.ResponseAddFollow
import com.project.fotograpp.model.ResponseAddOrder
import com.project.fotograpp.model.ResponseAddReport
import com.project.fotograpp.model.ResponseAllFollow
import com.project.fotograpp.model.ResponseCart
import com.project.fotograpp.model.ResponseCheckEmail
import com.project.fotograpp.model.ResponseCheckNoHp
import com.project.fotograpp.model.ResponseComment
import com.project.fotograpp.model.ResponseDelete
import com.project.fotograpp.model.ResponseDetailPhoto
import com.project.fotograpp.model.ResponseDownloadPhoto
import com.project.fotograpp.model.ResponseEditPhoto
import com.project.fotograpp.model.ResponseEditPofile
import com.project.fotograpp.model.ResponseEvent
import com.project.fotograpp.model.ResponseFav
import com.project.fotograpp.model.ResponseForgotPassword
import com.project.fotograpp.model.ResponseLike
import com.project.fotograpp.model.ResponseLogin
import com.project.fotograpp.model.ResponseMyAlbum
import com.project.fotograpp.model.ResponseNews
import com.project.fotograpp.model.ResponseNotification
import com.project.fotograpp.model.ResponseNotificationNew
import com.project.fotograpp.model.ResponseOrderDetail
import com.project.fotograpp.model.ResponsePaymentStatus
import com.project.fotograpp.model.ResponsePaymentStatusTopUp
import com.project.fotograpp.model.ResponsePhoto
import com.project.fotograpp.model.ResponseRegister
import com.project.fotograpp.model.ResponseToken
import com.project.fotograpp.model.ResponseTopup
import com.project.fotograpp.model.ResponseUpdateDataBank
import com.project.fotograpp.model.ResponseUpdateNotification
import com.project.fotograpp.model.ResponseWithdraw
import com.project.fotograpp.model.UploadPhoto
import com.project.fotograpp.model.Users
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit.create implements this at runtime. A malformed method, such as a form-encoded one with
 * no Field, fails when that method is first used, not at compile time.
 */
interface BaseApiService{

    /**
     * List endpoints like this one expect the response body to parse as an array. An empty array
     * yields an empty list, and a non-array body ends the Single with a conversion error.
     */
    @GET("news.php")
    fun getNews(): Single<MutableList<ResponseNews>>

    @GET("bank.php")
    fun getBank(): Single<MutableList<Bank>>

    @GET("event.php")
    fun getEvent(): Single<MutableList<ResponseEvent>>

    /**
     * FormUrlEncoded sends the fields as key=value pairs in the request body and URL-encodes each
     * value, so characters like & or = in a password arrive intact.
     */
    @FormUrlEncoded
    @POST("login.php")
    fun getLogin(@Field("username") username: String,
             @Field("password") password: String): Single<ResponseLogin>

    /**
     * Sends data as one object in the request body through the converter, not as form fields. The
     * form-encoded uploadFoto overload below posts to the same script, and Kotlin picks between
     * the two by argument types.
     */
    @POST("uploadfoto.php")
    fun uploadFoto(@Body data: UploadPhoto): Single<ResponsePhoto>

    /**
     * Also sends an object body, so the request carries whatever properties DataToken serializes
     * to.
     */
    @POST("update_token.php")
    fun sendToken(@Body data: DataToken): Single<ResponseToken>

    /**
     * Both password and confirm_password are sent as given, and this method does not compare them.
     */
    @FormUrlEncoded
    @POST("register.php")
    fun getRegister(@Field("firstname") firstname: String,
                    @Field("lastname") lastname: String,
                    @Field("username") username: String,
                    @Field("password") password: String,
                    @Field("no_hp") no_hp: String,
                    @Field("email") email: String,
                    @Field("confirm_password") confirm_password: String): Single<ResponseRegister>

    /**
     * Amount travels as a String, so any formatting or range check on the number happens before
     * the call. An empty string is posted as an empty value.
     */
    @FormUrlEncoded
    @POST("topup.php")
    fun insertTopup(@Field("user_id") userId: String,
                    @Field("amount") amount: String,
                    @Field("bank_name") bankName: String,
                    @Field("bank_account") bankAccount: String,
                    @Field("no_account") noAccount: String): Single<ResponseTopup>

    /**
     * The password is posted in the same form body as the amount on every withdrawal request.
     */
    @FormUrlEncoded
    @POST("withdraw.php")
    fun insertWithdraw(@Field("user_id") userId: String,
                       @Field("password") password: String,
                    @Field("amount") amount: String): Single<ResponseWithdraw>

    @FormUrlEncoded
    @POST("updatedatadiri.php")
    fun getUpdateDataDiri(@Field("user_id") userId: String,
                          @Field("email") email: String,
                          @Field("first_name") firstName: String,
                          @Field("last_name") lastName: String): Single<ResponseEditPofile>

    /**
     * The Int id is sent as its decimal text; for example, 42 becomes id_notification=42.
     */
    @FormUrlEncoded
    @POST("updatenotification.php")
    fun sendReadStatusNotification(@Field("id_notification") idNotif: Int): Single<ResponseUpdateNotification>

    /**
     * The keys passwordlama and passwordbaru carry the old and new password. The reply is parsed
     * into ResponseUpdateDataBank, the same type getUpdateDataBank returns.
     */
    @FormUrlEncoded
    @POST("changepassword.php")
    fun getUpdateDataPassword(@Field("user_id") userId: String,
                              @Field("passwordlama") oldPassword: String,
                              @Field("passwordbaru") newPassword: String): Single<ResponseUpdateDataBank>

    @FormUrlEncoded
    @POST("updatedataakun.php")
    fun getUpdateDataBank(@Field("user_id") userId: String,
                          @Field("bank_name") bankName: String,
                          @Field("bank_account") bankAccount: String,
                          @Field("no_account") noAccount: String): Single<ResponseUpdateDataBank>


    /**
     * create_date is passed through as plain text, so the date format is whatever the caller
     * builds.
     */
    @FormUrlEncoded
    @POST("addalbum.php")
    fun getAddAlbum(@Field("title") title: String,
                    @Field("description") desc: String,
                    @Field("user_id") userId: String,
                    @Field("create_date") dateCreate: String): Single<ResponseAddAlbum>

    /**
     * The album is identified only by the generic key id.
     */
    @FormUrlEncoded
    @POST("deletealbum.php")
    fun getDeletedAlbum(@Field("id") idAlbum: String): Single<ResponseDelete>

    /**
     * Avatar and cover uploads post image_path as plain text, and no file content is part of these
     * requests.
     */
    @FormUrlEncoded
    @POST("uploadfotoavatar.php")
    fun uploadFotoAvatar(@Field("user_id") userId: String,
                         @Field("image_path") imagePath: String): Single<ResponsePhoto>

    @FormUrlEncoded
    @POST("uploadfotocover.php")
    fun uploadFotoCover(@Field("user_id") userId: String,
                         @Field("image_path") imagePath: String): Single<ResponsePhoto>

    /**
     * Unlike most ids here, id_order_detail is typed Int. The reply reuses ResponsePhoto.
     */
    @FormUrlEncoded
    @POST("deletemydownload.php")
    fun getDeletedMyDownload(@Field("id_order_detail") idOrderDetail: Int): Single<ResponsePhoto>

    @FormUrlEncoded
    @POST("addcart.php")
    fun getAddCart(@Field("user_id") userId: String,
                   @Field("photo_id") photoId: String): Single<ResponseAddCart>

    /**
     * Posts to the same script as the object-body uploadFoto, but as form fields. The image is
     * referenced by the image_path string, and its size goes as text in image_size.
     */
    @FormUrlEncoded
    @POST("uploadfoto.php")
    fun uploadFoto(@Field("album_id") albumId: String,
                   @Field("type") albumType: String,
                   @Field("caption") caption: String,
                   @Field("price") price: String,
                   @Field("latitude") latitude: String,
                   @Field("longitude") longitude: String,
                   @Field("image_path") imageFile: String,
                   @Field("image_size") size: String): Single<ResponsePhoto>

    /**
     * The keys here differ from uploadFoto: albums_id, foto and a capitalised Price. Form keys are
     * sent exactly as written, so changing their case changes the key the server receives.
     */
    @FormUrlEncoded
    @POST("editFoto.php")
    fun getEditPhoto(@Field("user_id") userId: String,
                    @Field("photo_id") photoId: String,
                    @Field("albums_id") albumsId: String,
                     @Field("Price") price: String,
                     @Field("caption") caption: String,
                     @Field("longitude") longitude: String,
                     @Field("latitude") latitude: String,
                     @Field("foto") imageFile: String): Single<ResponseEditPhoto>

    @FormUrlEncoded
    @POST("deletephoto.php")
    fun getDeletedPhoto(@Field("photo_id") photoId: String): Single<ResponseDelete>

    /**
     * Adding, deleting and checking a favourite all send the same user_id and photo_id pair and
     * parse into ResponseFav.
     */
    @FormUrlEncoded
    @POST("addfav.php")
    fun getAddFav(@Field("user_id") userId: String,
                   @Field("photo_id") photoId: String): Single<ResponseFav>

    @FormUrlEncoded
    @POST("deletefav.php")
    fun getDeletedFav(@Field("user_id") userId: String,
                   @Field("photo_id") photoId: String): Single<ResponseFav>

    /**
     * user_id and subtotal are Int here, while getAddOrderDetail takes user_id as a String. On the
     * wire an Int 5 and a String "5" both become user_id=5.
     */
    @FormUrlEncoded
    @POST("addorder.php")
    fun getAddOrder(@Field("id_order") idOrder: String,
                     @Field("user_id") userId: Int,
                   @Field("subtotal") subtotal: Int): Single<ResponseAddOrder>

    /**
     * A detail row is tied to its order by sending the same id_order value used in getAddOrder,
     * e.g. getAddOrder("A1", 5, 20000) then getAddOrderDetail("A1", "5", 7, "20000"). The
     * parameter idOrderDetail fills that id_order key.
     */
    @FormUrlEncoded
    @POST("addorderdetail.php")
    fun getAddOrderDetail(@Field("id_order") idOrderDetail: String,
                          @Field("user_id") userIdDetail: String,
                          @Field("photo_id") photoIdDetail: Int,
                          @Field("price") price: String): Single<ResponseAddOrder>

    @FormUrlEncoded
    @POST("cekfav.php")
    fun getCheckFav(@Field("user_id") userId: String,
                   @Field("photo_id") photoId: String): Single<ResponseFav>

    @FormUrlEncoded
    @POST("ceknohp.php")
    fun getCheckNoHp(@Field("username") username: String,
                     @Field("no_hp") no_hp: String): Single<ResponseCheckNoHp>

    /**
     * The cart entry is addressed by kode_cart, not by the user and photo ids that getAddCart
     * sends.
     */
    @FormUrlEncoded
    @POST("deletecart.php")
    fun getDeletedCart(@Field("kode_cart") kode_cart: String): Single<ResponseCart>

    @FormUrlEncoded
    @POST("cekemail.php")
    fun getCheckEmail(@Field("email") email: String): Single<ResponseCheckEmail>

    @FormUrlEncoded
    @POST("lupapassword.php")
    fun getForgotPassword(@Field("username") username: String): Single<ResponseForgotPassword>

    /**
     * Comment posting uses the keys id_foto and user_comment_id, which getCommentPhoto repeats as
     * query parameters.
     */
    @FormUrlEncoded
    @POST("addComment.php")
    fun getAddCommentPhoto(@Field("id_foto") photoId: String,
                           @Field("text") comment: String,
                           @Field("user_comment_id") userId: String): Single<ResponseAddComment>

    /**
     * A GET cannot be form-encoded, so these values go into the URL query string, URL-encoded,
     * e.g. listComment.php?id_foto=12&user_comment_id=3.
     */
    @GET("listComment.php")
    fun getCommentPhoto(@Query("id_foto") photoId: String,
                        @Query("user_comment_id") userId: String): Single<ResponseComment>

    /**
     * Follow add, check and delete all send the user_id and user_id_follow pair and parse into
     * ResponseAddFollow.
     */
    @FormUrlEncoded
    @POST("addfollow.php")
    fun getAddFollow(@Field("user_id") user_id: String,
                     @Field("user_id_follow") user_id_follow: String): Single<ResponseAddFollow>

    @FormUrlEncoded
    @POST("checkfollow.php")
    fun getCheckFollow(@Field("user_id") user_id: String,
                       @Field("user_id_follow") user_id_follow: String): Single<ResponseAddFollow>

    /**
     * Like add, check and delete mirror the favourite calls: they are keyed by user_id and
     * photo_id and parsed into ResponseLike.
     */
    @FormUrlEncoded
    @POST("addlike.php")
    fun getAddLike(@Field("user_id") userId: String,
                   @Field("photo_id") photoId: String): Single<ResponseLike>

    /**
     * user_id and user_download are separate fields, so this request carries two user ids
     * alongside photo_id.
     */
    @FormUrlEncoded
    @POST("downloadfoto.php")
    fun getDownloadPhoto(@Field("photo_id") photoId: String,
                   @Field("user_id") userId: String,
                         @Field("user_download") userDownload: String): Single<ResponseDownloadPhoto>

    /**
     * The photo id is sent under the key photo, next to informant and reason.
     */
    @FormUrlEncoded
    @POST("addReport.php")
    fun getAddReport(@Field("photo") photoId: String,
                     @Field("informant") informant: String,
                     @Field("reason") reason: String): Single<ResponseAddReport>

    @FormUrlEncoded
    @POST("deletelike.php")
    fun getDeletedLike(@Field("user_id") user_id: String,
                           @Field("photo_id") photo_id: String): Single<ResponseLike>

    @FormUrlEncoded
    @POST("deletefollows.php")
    fun getDeletedFollow(@Field("user_id") user_id: String,
                         @Field("user_id_follow") user_id_follow: String): Single<ResponseAddFollow>

    @FormUrlEncoded
    @POST("ceklike.php")
    fun getCheckLike(@Field("user_id") user_id: String,
                     @Field("photo_id") photo_id: String): Single<ResponseLike>

    /**
     * Album lists arrive as arrays of ResponseMyAlbum. This one posts to userprofilealbum.php
     * rather than myalbum.php.
     */
    @FormUrlEncoded
    @POST("userprofilealbum.php")
    fun getUserAlbumWithPhoto(@Field("user_id") user_id: String): Single<MutableList<ResponseMyAlbum>>

    /**
     * getMyAlbumWithPhoto and getMyAlbumPhoto send the identical request to myalbum.php and parse
     * the same type.
     */
    @FormUrlEncoded
    @POST("myalbum.php")
    fun getMyAlbumWithPhoto(@Field("user_id") user_id: String): Single<MutableList<ResponseMyAlbum>>

    @FormUrlEncoded
    @POST("myalbum.php")
    fun getMyAlbumPhoto(@Field("user_id") user_id: String): Single<MutableList<ResponseMyAlbum>>

    @FormUrlEncoded
    @POST("spinneralbum.php")
    fun getMyAlbum(@Field("user_id") userId: String): Single<MutableList<ResponseMyAlbum>>

    /**
     * Every filter is sent as text. An empty title or create_date is still posted, as an empty
     * value.
     */
    @FormUrlEncoded
    @POST("searchalbum.php")
    fun getSearchMyAlbum(@Field("user_id") user_id: String,
                         @Field("title") title: String,
                         @Field("create_date") create_date: String): Single<MutableList<ResponseMyAlbum>>

    /**
     * myfoto, sold, fav, recent and photoalbum all parse into arrays of Photos, so the same model
     * reads each list.
     */
    @FormUrlEncoded
    @POST("myfoto.php")
    fun getMyPhoto(@Field("user_id") user_id: String): Single<MutableList<Photos>>

    @FormUrlEncoded
    @POST("mydownload.php")
    fun getMyDownload(@Field("user_id") user_id: String): Single<MutableList<MyDownloadPhoto>>

    @FormUrlEncoded
    @POST("sold.php")
    fun getSold(@Field("user_id") user_id: String): Single<MutableList<Photos>>

    @FormUrlEncoded
    @POST("fav.php")
    fun getFav(@Field("user_id") user_id: String): Single<MutableList<Photos>>

    /**
     * getMyProfile and getUsers send the same request to myprofile.php. The profile comes back as
     * a list of Users rather than a single object.
     */
    @FormUrlEncoded
    @POST("myprofile.php")
    fun getMyProfile(@Field("user_id") user_id: String): Single<MutableList<Users>>

    @FormUrlEncoded
    @POST("myprofile.php")
    fun getUsers(@Field("user_id") user_id: String): Single<MutableList<Users>>

    @FormUrlEncoded
    @POST("recent.php")
    fun getRecent(@Field("user_id") user_id: String): Single<MutableList<Photos>>

    @FormUrlEncoded
    @POST("photoalbum.php")
    fun getPhotoAlbum(@Field("album_id") album_id: String): Single<MutableList<Photos>>

    @FormUrlEncoded
    @POST("detailFoto.php")
    fun getDetailPhoto(@Field("foto_id") foto_id: String): Single<ResponseDetailPhoto>

    @FormUrlEncoded
    @POST("cart.php")
    fun getCart(@Field("user_id") user_id: String): Single<MutableList<Cart>>

    @FormUrlEncoded
    @POST("following.php")
    fun getFollowing(@Field("user_id") user_id: String): Single<MutableList<Followed>>

    @FormUrlEncoded
    @POST("follower.php")
    fun getFollower(@Field("user_id") user_id: String): Single<MutableList<Followed>>

    /**
     * The parameter from_id fills the user_id key, and username carries the search text.
     */
    @FormUrlEncoded
    @POST("searchuser.php")
    fun getSearch(@Field("user_id") from_id: String,
                  @Field("username") username: String): Single<MutableList<Followed>>

    /**
     * Unlike the neighbouring follow lists, followall.php replies with a single ResponseAllFollow
     * object.
     */
    @FormUrlEncoded
    @POST("followall.php")
    fun getAllFollowed(@Field("user_id") from_id: String): Single<ResponseAllFollow>

    @FormUrlEncoded
    @POST("followed.php")
    fun getUsersNotIn(@Field("user_id") from_id: String): Single<MutableList<Followed>>

    /**
     * receiver is a String here but an Int in the next two notification calls, where the Int
     * arrives as its decimal text.
     */
    @FormUrlEncoded
    @POST("notification.php")
    fun getMessageNotif(@Field("receiver") receiver: String): Single<ResponseNotification>

    @FormUrlEncoded
    @POST("notificationandroidnew.php")
    fun getNotification(@Field("receiver") receiver: Int): Single<MutableList<ResponseNotificationNew>>

    @FormUrlEncoded
    @POST("isnotreadnotification.php")
    fun getMessageNotifNotRead(@Field("receiver") receiver: Int): Single<MutableList<ResponseNotification>>

    /**
     * Reuses ResponseUpdateDataBank as its reply type.
     */
    @FormUrlEncoded
    @POST("updatemessagenotif.php")
    fun getUpdateMessageNotif(@Field("receiver") receiver: String): Single<ResponseUpdateDataBank>

    /**
     * Order and top-up payment statuses parse into different types: ResponsePaymentStatus and
     * ResponsePaymentStatusTopUp.
     */
    @FormUrlEncoded
    @POST("paymentstatus.php")
    fun getPaymentStatus(@Field("user_id") user_id: String): Single<MutableList<ResponsePaymentStatus>>

    @FormUrlEncoded
    @POST("paymentstatustopup.php")
    fun getPaymentStatusTopUp(@Field("user_id") user_id: String): Single<MutableList<ResponsePaymentStatusTopUp>>

    /**
     * getTransaction and getTransactionTopUp call different scripts, but both parse their arrays
     * into ResponsePaymentStatus.
     */
    @FormUrlEncoded
    @POST("transaction.php")
    fun getTransaction(@Field("user_id") user_id: String): Single<MutableList<ResponsePaymentStatus>>

    @FormUrlEncoded
    @POST("transactiontopup.php")
    fun getTransactionTopUp(@Field("user_id") user_id: String): Single<MutableList<ResponsePaymentStatus>>

    /**
     * Order history is read as an array of ResponseOrderDetail.
     */
    @FormUrlEncoded
    @POST("transactionorderhistory.php")
    fun getTransactionOrderDetail(@Field("user_id") user_id: String): Single<MutableList<ResponseOrderDetail>>


}
