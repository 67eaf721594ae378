/*
 * Declares the Retrofit endpoints for videos, members, history, favourites, notices and comments.
 * Each method maps one path to a GET or POST and sends its arguments as URL query parameters, even
 * on POST; most also carry a ts timestamp and a sign. Payloads go as @Body: a raw RequestBody or a
 * CommentBody. Replies come in several envelopes: BaseInfo, which callers check against "200";
 * BaseListInfo; and BaseEntity, whose numeric code BaseObserver splits into success and failure.
 * Observable returns fit BaseObserver directly, while Flowable ones are subscribed with their own
 * subscribers.
 */
package com.alteto.drama.network;

import com.alteto.drama.entity.BaseInfo;
import com.alteto.drama.entity.BaseListInfo;
import com.alteto.drama.entity.CircleItem;
import com.alteto.drama.entity.CommentBody;
import com.alteto.drama.entity.CommentCount;
import com.alteto.drama.entity.CommentLikeResult;
import com.alteto.drama.entity.History;
import com.alteto.drama.entity.MeCommnetItem;
import com.alteto.drama.entity.MesCount;
import com.alteto.drama.entity.Message;
import com.alteto.drama.entity.NewUserAvatarEntity;
import com.alteto.drama.entity.NewUserInfoEntity;
import com.alteto.drama.entity.SearchItem;
import com.alteto.drama.entity.SimpleVideoListEntity;
import com.alteto.drama.entity.UserEntity;
import com.alteto.drama.entity.VideoDetailEntity;
import com.alteto.drama.entity.VideoListEntity;
import com.alteto.drama.network.model.bean.BaseEntity;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The HTTP API behind ApiClient. Query names equal the keys ApiClient signs.
 */
public interface Api {

    /**
     * Its VideoDetailEntity carries what the player screen reads: title, tags, episode count,
     * views, intro, favourite flag and YouTube ids.
     */
    @GET("video/detail")
    Flowable<BaseInfo<VideoDetailEntity>> getVideoDetailInfo(@Query("ts") long ts, @Query("videoId") String videoId,
                                                             @Query("serial") String serial, @Query("sign") String sign);

    /**
     * Retrofit repeats a list query once per element, for example tagIds=1&tagIds=2, and leaves
     * out a null list.
     */
    @GET("video/list")
    Flowable<BaseListInfo<VideoListEntity>> getVideoListInfo(@Query("ts") long ts, @Query("page") int page,
                                                             @Query("size") int size, @Query("sort") String sort,
                                                             @Query("tagIds") List<String> tagIds,
                                                             @Query("filterTagIds") List<String> filterTagIds,
                                                             @Query("sign") String sign);

    @GET("video/search")
    Flowable<BaseEntity<SearchItem>> searchData(@Query("ts") long ts, @Query("keyword") String keyword,
                                                @Query("page") int page, @Query("size") int size,
                                                @Query("sign") String sign);

    /**
     * All profile fields travel as query parameters; Retrofit drops any that are null.
     */
    @POST("member/login")
    Flowable<BaseInfo<UserEntity>> getLoginInfo(@Query("identifier") String identifier, @Query("ts") long ts,
                                                @Query("name") String name, @Query("email") String email,
                                                @Query("gender") String gender, @Query("avatar") String avatar,
                                                @Query("sourceType") int sourceType, @Query("sign") String sign);

    @POST("member/info")
    Flowable<BaseInfo<NewUserInfoEntity>> getChangeUserInfo(@Query("ts") long ts, @Query("nickname") String nickname,
                                                            @Query("birthday") String birthday, @Query("sex") String sex,
                                                            @Query("sign") String sign);

    /**
     * Takes only ts and no sign; the payload is the raw RequestBody.
     */
    @POST("member/avatar")
    Flowable<BaseInfo<NewUserAvatarEntity>> getChangeAvatarInfo(@Query("ts") long ts, @Body RequestBody body);

    @POST("member/logout")
    Flowable<BaseInfo> getLogoutInfo(@Query("ts") long ts, @Query("sign") String sign);

    @POST("history/delete")
    Flowable<BaseInfo> deleteHistoryOne(@Query("ts") long ts, @Query("videoId") String videoId, @Query("sign") String sign);

    /**
     * Sends the body together with ts and sign; suggestion below takes the body with ts only.
     */
    @POST("complaint")
    Flowable<BaseInfo> getComplaintInfo(@Body RequestBody body, @Query("ts") long ts, @Query("sign") String sign);

    @POST("suggestion")
    Flowable<BaseInfo> getSuggestionInfo(@Body RequestBody body, @Query("ts") long ts);

    /**
     * Notice and comment calls return Observable of BaseEntity, so a BaseObserver can handle them.
     */
    @GET("notice/list")
    Observable<BaseEntity<List<Message>>> noticeList(@Query("ts") long ts, @Query("page") int page,
                                                     @Query("size") int size, @Query("sign") String sign);

    @POST("notice/clear")
    Observable<BaseEntity<Object>> clearAllNoticeRecord(@Query("ts") long ts, @Query("sign") String sign);

    @GET("notice/count")
    Flowable<BaseEntity<MesCount>> noticeCount(@Query("ts") long ts, @Query("sign") String sign);

    @GET("history/list")
    Flowable<BaseListInfo<History>> historylist(@Query("ts") long ts, @Query("page") int page,
                                                @Query("size") int size, @Query("sign") String sign);

    /**
     * Add and cancel take the same parameters; the player's favourite toggle picks one from the
     * current flag.
     */
    @POST("favorite/add")
    Flowable<BaseInfo> getFavoriteInfo(@Query("ts") long ts, @Query("videoId") String videoId, @Query("sign") String sign);

    @POST("favorite/cancel")
    Flowable<BaseInfo> getCancelFavoriteInfo(@Query("ts") long ts, @Query("videoId") String videoId, @Query("sign") String sign);

    @GET("favorite/list")
    Flowable<BaseListInfo<SimpleVideoListEntity>> getFavoriteListInfo(@Query("ts") long ts, @Query("page") int page,
                                                                       @Query("size") int size, @Query("sign") String sign);

    @POST("comment/delete")
    Observable<BaseEntity<Object>> deleteMyCommentsOne(@Query("ts") long ts, @Query("commentId") String commentId,
                                                       @Query("sign") String sign);

    /**
     * Paged by page and size; the CircleItem list feeds the comment adapter.
     */
    @GET("comment/list")
    Observable<BaseEntity<List<CircleItem>>> commentList(@Query("ts") long ts, @Query("videoId") String videoId,
                                                         @Query("page") int page, @Query("size") int size,
                                                         @Query("sign") String sign);

    /**
     * Needs both the video id and the comment id; the result type carries the like outcome.
     */
    @POST("comment/like")
    Observable<BaseEntity<CommentLikeResult>> addLike(@Query("ts") long ts, @Query("videoId") String videoId,
                                                      @Query("commentId") String commentId, @Query("sign") String sign);

    /**
     * The CommentBody is serialized by Retrofit's converter as the request body.
     */
    @POST("comment/post")
    Observable<BaseEntity<CircleItem>> comment(@Body CommentBody body, @Query("ts") long ts, @Query("sign") String sign);

    @GET("comment/mine")
    Observable<BaseEntity<List<MeCommnetItem>>> myComments(@Query("ts") long ts, @Query("page") int page,
                                                           @Query("size") int size, @Query("sign") String sign);

    /**
     * Its count ends up in the player screen's setCommentCount.
     */
    @GET("comment/count")
    Observable<BaseEntity<CommentCount>> commentCount(@Query("ts") long ts, @Query("videoId") String videoId,
                                                     @Query("sign") String sign);
}
