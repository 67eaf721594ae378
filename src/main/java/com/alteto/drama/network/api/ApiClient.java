/*
 * Builds one shared Retrofit service and wraps each backend endpoint in a static method that
 * stamps the current time, computes a request signature and schedules the call. initRetrofit must
 * run before any request method, because every one of them calls through the retrofitApi field,
 * which stays null until then. The OkHttp client behind the service runs tokenInterceptor first,
 * which appends the stored token, memberId and app version to every URL, then loggingInterceptor,
 * then Stetho. Two signing schemes appear: video detail and list calls hash a UrlParams string
 * with Md5Utils, while the rest pass an ordered key/value map to RequestSigner. Every returned
 * stream does its network work on the RxJava IO scheduler and delivers results on the Android main
 * thread.
 */
package com.alteto.drama.network.api;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.alteto.drama.App;
import com.alteto.drama.network.RequestSigner;
import com.alteto.drama.util.Md5Utils;
import com.alteto.drama.util.NetworkUtils;
import com.alteto.drama.util.PersonalPrefs;
import com.alteto.drama.util.UrlParams;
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
import com.alteto.drama.network.Api;
import com.alteto.drama.network.model.bean.BaseEntity;
import com.orhanobut.logger.Logger;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Shared Retrofit proxy. It is null until initRetrofit assigns it, and each request method
     * below dereferences it directly, so a call made before initialization throws
     * NullPointerException.
     */
    private static Api retrofitApi;
    /**
     * Logs each outgoing request as one error-level line: the URL with the token query parameter
     * removed, followed by '?' and the body text when there is a body. It is added after
     * tokenInterceptor, so the URL it sees already carries token, memberId and version, and only
     * token is stripped.
     */
    private static final Interceptor loggingInterceptor = new Interceptor() {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Buffer requestBuffer = new Buffer();
            if (request.body() != null) {
                // Copies the body into a local buffer so it can be read for the log line;
                // chain.proceed below still sends the original request object.
                request.body().writeTo(requestBuffer);
            } else {
                Logger.d("LogTAG", "request.body() == null");
            }
            // the auth token is kept out of the log
            HttpUrl loggedUrl = request.url().newBuilder().removeAllQueryParameters("token").build();
            // For a JSON body the line reads like url?{"videoId":...}; for a multipart body
            // bodyToString yields the text null, so the line ends in ?null.
            Logger.e(loggedUrl + (request.body() != null ? "?" + bodyToString(request.body(), requestBuffer) : ""));
            return chain.proceed(request);
        }
    };

    /**
     * Reads the saved token and memberId from PersonalPrefs on every request, so a new login takes
     * effect on the next call without rebuilding the client. When nothing is stored both default
     * to empty strings and are still sent, e.g. ...&token=&memberId=&version=42.
     */
    public static Interceptor tokenInterceptor = new Interceptor() {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Buffer requestBuffer = new Buffer();
            if (request.body() != null) {
                request.body().writeTo(requestBuffer);
            }
            String token = PersonalPrefs.getInstance().getString("token", "");
            String memberId = PersonalPrefs.getInstance().getString("memberId", "");
            HttpUrl authorizedUrl = request.url().newBuilder()
                    .addQueryParameter("token", token)
                    .addQueryParameter("memberId", memberId)
                    .addQueryParameter("version", getAppVersion())
                    .build();
            // Rebuilds the request with only the URL replaced; method, headers and body carry over
            // from the original request.
            Request authorizedRequest = request.newBuilder().url(authorizedUrl).build();
            return chain.proceed(authorizedRequest);
        }
    };

    static {
        new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                if (!NetworkUtils.isNetworkAvailable(App.getAppContext())) {
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                    Logger.e("no network");
                }

                Response originalResponse = chain.proceed(request);
                if (NetworkUtils.isNetworkAvailable(App.getAppContext())) {
                    //有网的时候读接口上的@Headers里的配置，你可以在这里进行统一的设置
                    String cacheControl = request.cacheControl().toString();
                    return originalResponse.newBuilder()
                            .header("Cache-Control", cacheControl)
                            .removeHeader("Pragma")
                            .build();
                } else {
                    return originalResponse.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + 7200)
                            .removeHeader("Pragma")
                            .build();
                }
            }
        };
    }


    /**
     * Builds the OkHttp client with a disk response cache, automatic retry on connection failure
     * and three application interceptors. Application interceptors run in the order they are
     * added, so tokenInterceptor rewrites the URL before loggingInterceptor and Stetho see it;
     * reversing them would log and inspect URLs without the added parameters.
     */
    private static OkHttpClient createHttpClient() {
        // 20 * 1024 * 1024 = 20,971,520 bytes, the most the HttpCache directory may hold before
        // OkHttp evicts entries.
        int cacheSize = 20 * 1024 * 1024;
        // Reads the cache directory from App's context, so the application context must already be
        // set when this runs.
        File cacheDirectory = new File(App.getAppContext().getCacheDir(), "HttpCache");
        Cache cache = new Cache(cacheDirectory, cacheSize);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cache(cache)
                .retryOnConnectionFailure(true);
        builder.addInterceptor(tokenInterceptor).addInterceptor(loggingInterceptor)
                .addInterceptor(new StethoInterceptor());

        return builder.build();
    }

    /**
     * Fetches one video's details. The signature is the MD5 of the string UrlParams builds from
     * the same timestamp and video id passed to the call, so both come from ts here; the device
     * serial is sent as a parameter but is not part of the hashed string.
     */
    public static Flowable<BaseInfo<VideoDetailEntity>> getVideoDetail(String videoId) {
        long ts = System.currentTimeMillis();
        // Null when the SERIAL field cannot be read reflectively.
        String serial = getDeviceSerial();
        String url = UrlParams.buildVideoParams(ts, videoId);
        String signature = Md5Utils.md5(url);
        // Subscribing starts the request on the IO scheduler; the result arrives on the main
        // thread, so subscribers may update views directly.
        return retrofitApi.getVideoDetailInfo(ts, videoId, serial, signature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Must run once before any request method. The base URL comes from the api.base.url system
     * property, falling back to a fixed default; Retrofit requires it to end with a slash. Gson
     * converts bodies, and RxJava2CallAdapterFactory lets the Api interface return Flowable and
     * Observable types.
     */
    public static void initRetrofit() {
        retrofitApi = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "https://api.example/"))
                .client(createHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(Api.class);
    }


    /**
     * 获取最热榜数据
     *
     * @param page
     * @param pageSize
     * @param tagIds
     * @param filterTagIds
     * @return
     */
    public static Flowable<BaseListInfo<VideoListEntity>> getHottestVideoList(int page, int pageSize, List<String> tagIds, List<String> filterTagIds) {

        // The sort key hottest is both hashed into the signature and sent as the sort parameter,
        // while tagIds and filterTagIds are sent but not hashed.
        long ts = System.currentTimeMillis();
        String query = UrlParams.buildListParams(ts, page, pageSize, "hottest");
        String signature = Md5Utils.md5(query);
        return retrofitApi.getVideoListInfo(ts, page, pageSize, "hottest", tagIds, filterTagIds, signature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取热新数据
     *
     * @param page
     * @param pageSize
     * @param tagIds
     * @param filterTagIds
     * @return
     */
    public static Flowable<BaseListInfo<VideoListEntity>> getVideoList(int page, int pageSize, String sort, List<String> tagIds, List<String> filterTagIds) {
        // Same flow as getHottestVideoList with the sort key chosen by the caller; the hashed
        // string and the request use the same sort value and the same ts.
        long ts = System.currentTimeMillis();
        String query = UrlParams.buildListParams(ts, page, pageSize, sort);
        String signature = Md5Utils.md5(query);
        return retrofitApi.getVideoListInfo(ts, page, pageSize, sort, tagIds, filterTagIds, signature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 搜索
     *
     * @param keyword
     * @param page
     * @param pageSize
     * @return
     */
    public static Flowable<BaseEntity<SearchItem>> search(String keyword, int page, int pageSize) {
        long time = System.currentTimeMillis();
        // LinkedHashMap keeps insertion order, so RequestSigner receives ts, keyword, page, size
        // in exactly this order; the values mirror those passed to searchData, including the same
        // timestamp, and pageSize is keyed as size.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("ts", time);
        params.put("keyword", keyword);
        params.put("page", page);
        params.put("size", pageSize);
        String sign = RequestSigner.sign(params);
        return retrofitApi.searchData(time, keyword, page, pageSize, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 登录
     *
     * @param avatar
     * @param deviceId
     * @param email
     * @param gender
     * @param name
     * @param sourcetype
     * @return
     */
    public static Flowable<BaseInfo<UserEntity>> login(String deviceId, String name, String email, String gender, String avatar, int sourcetype) {
        long time = System.currentTimeMillis();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // Unlike the other maps, identifier is put ahead of ts here; the insertion order is what
        // RequestSigner iterates, so the key order written here is the order it signs.
        params.put("identifier", deviceId);
        params.put("ts", time);
        params.put("name", name);
        params.put("email", email);
        params.put("gender", gender);
        params.put("avatar", avatar);
        params.put("sourceType", sourcetype);
        // All seven request values are signed; null values are accepted by LinkedHashMap and go
        // into the map as they are.
        String sign = RequestSigner.sign(params);
        return retrofitApi.getLoginInfo(deviceId, time, name, email, gender, avatar, sourcetype, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 更改个人信息
     *
     * @param nickname
     * @param birthday
     * @param sex
     * @return
     */
    public static Flowable<BaseInfo<NewUserInfoEntity>> changeUserInfo(String nickname, String birthday, String sex) {
        long time = System.currentTimeMillis();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // Signs ts, nickname, birthday and sex in that order, matching the arguments passed to
        // getChangeUserInfo.
        params.put("ts", time);
        params.put("nickname", nickname);
        params.put("birthday", birthday);
        params.put("sex", sex);
        String sign = RequestSigner.sign(params);
        return retrofitApi.getChangeUserInfo(time, nickname, birthday, sex, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 更改头像
     *
     * @param body
     * @return
     */
    public static Flowable<BaseInfo<NewUserAvatarEntity>> changeAvatar(RequestBody body) {
        // Sends the caller-built body with only a timestamp; no signature is computed for this
        // request.
        long time = System.currentTimeMillis();
        return retrofitApi.getChangeAvatarInfo(time, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 退出登录
     *
     * @return
     */
    public static Flowable<BaseInfo> logout() {
        long time = System.currentTimeMillis();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // With no other arguments, the signature covers only the timestamp.
        params.put("ts", time);
        String sign = RequestSigner.sign(params);
        return retrofitApi.getLogoutInfo(time, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除历史记录中的某一条
     *
     * @param videoId
     * @return
     */
    public static Flowable<BaseInfo> deleteHistory(String videoId) {
        long time = System.currentTimeMillis();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // Signs ts and videoId with the same timestamp that is passed to deleteHistoryOne.
        params.put("ts", time);
        params.put("videoId", videoId);
        String sign = RequestSigner.sign(params);
        return retrofitApi.deleteHistoryOne(time, videoId, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 下架视频投诉
     *
     * @return
     */

    public static Flowable<BaseInfo> submitComplaint(String videoId, String reason, String otherReason) {

        // Builds a JSON body with videoId, complaintReason and otherReasonMsg, and signs only the
        // timestamp, so the body fields are not part of the signature. If building the JSON throws
        // JSONException, the stack trace is printed and the method returns null instead of a
        // stream.
        JSONObject jsonParams;
        try {
            jsonParams = new JSONObject();
            jsonParams.put("videoId", videoId);
            jsonParams.put("complaintReason", reason);
            jsonParams.put("otherReasonMsg", otherReason);
            // With no charset in the media type, OkHttp encodes the string as UTF-8; the type does
            // not contain multipart, so loggingInterceptor logs this body as text.
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonParams.toString());
            long ts = System.currentTimeMillis();
            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
            params.put("ts", ts);
            String sign = RequestSigner.sign(params);

            return retrofitApi.getComplaintInfo(body, ts, sign)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 意见反馈
     *
     * @param content
     * @param pic
     * @return
     */
    public static Flowable<BaseInfo> submitSuggestion(String content, String pic) {
        // Posts a JSON body built from content and pic together with just a timestamp and no
        // signature; returns null if building the JSON fails.
        long ts = System.currentTimeMillis();
        JSONObject jsonParams;
        try {
            jsonParams = new JSONObject();
            jsonParams.put("suggestion", content);
            jsonParams.put("complaintReason", pic);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonParams.toString());

            return retrofitApi.getSuggestionInfo(body, ts)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 消息列表
     *
     * @param page
     * @param size
     * @return
     */
    public static Observable<BaseEntity<List<Message>>> getNoticeList(int page, int size) {
        // Returns an Observable rather than a Flowable, matching the Api method's type; ts, page
        // and size are signed in that order.
        long ts = System.currentTimeMillis();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("ts", ts);
        params.put("page", page);
        params.put("size", size);
        String sign = RequestSigner.sign(params);
        return retrofitApi.noticeList(ts, page, size, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除所有消息
     *
     * @return
     */
    public static Observable<BaseEntity<Object>> clearAllNotices() {
        long ts = System.currentTimeMillis();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The signature covers only ts.
        params.put("ts", ts);
        String sign = RequestSigner.sign(params);
        return retrofitApi.clearAllNoticeRecord(ts, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 消息个数
     *
     * @return
     */
    public static Flowable<BaseEntity<MesCount>> getNoticeCount() {
        long ts = System.currentTimeMillis();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The signature covers only ts; the result is emitted on the main thread like the others.
        params.put("ts", ts);
        String sign = RequestSigner.sign(params);
        return retrofitApi.noticeCount(ts, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 历史记录列表
     *
     * @return
     */

    public static Flowable<BaseListInfo<History>> getHistoryList(int page, int size) {
        long ts = System.currentTimeMillis();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // Signs ts, page and size in that order, using the same timestamp sent to historylist.
        params.put("ts", ts);
        params.put("page", page);
        params.put("size", size);
        String sign = RequestSigner.sign(params);
        return retrofitApi.historylist(ts, page, size, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the buffered body as UTF-8 text unless the body has no content type or its type
     * contains multipart; in those cases it returns the literal text null. For example,
     * multipart/form-data; boundary=abc gives null, while application/json gives the JSON string.
     * readUtf8 drains the buffer, so the text can be read only once.
     */
    private static String bodyToString(final RequestBody request, Buffer requestBuffer) {

        if (request.contentType() != null && !request.contentType().toString().contains("multipart")) {
            // The bodies sent are JSON, not URL-encoded, so they are logged as they are.
            return requestBuffer.readUtf8();
        }
        return "null";
    }

    /**
     * Reads Build.SERIAL by reflection; if the field is missing or inaccessible, it prints the
     * stack trace and returns null, which is then passed on to the video detail request.
     */
    private static String getDeviceSerial() {
        String serial = null;
        try {
            serial = Build.class.getField("SERIAL").get(null).toString();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return serial;
    }

    /**
     * Returns the installed versionCode as decimal text, e.g. 42 becomes "42"; if the package
     * manager cannot find this package it returns "-1", so the version parameter still carries a
     * value.
     */
    private static String getAppVersion() {
        try {
            PackageInfo packageInfo = App.getAppContext().getPackageManager()
                    .getPackageInfo(App.getAppContext().getPackageName(), 0);
            return String.valueOf(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "-1";
        }
    }

    /**
     * 关注
     *
     * @param videoId
     * @return
     */
    public static Flowable<BaseInfo> getFavorite(String videoId) {
        // Signs ts and videoId; the same timestamp goes to the request, so the signed and sent
        // values match.
        long time = System.currentTimeMillis();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("ts", time);
        params.put("videoId", videoId);
        String sign = RequestSigner.sign(params);

        return retrofitApi.getFavoriteInfo(time, videoId, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 取消关注
     *
     * @return
     */
    public static Flowable<BaseInfo> cancelFavorite(String videoId) {
        // Uses the same signed keys as getFavorite and differs only in the Api method called.
        long time = System.currentTimeMillis();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("ts", time);
        params.put("videoId", videoId);
        String sign = RequestSigner.sign(params);

        return retrofitApi.getCancelFavoriteInfo(time, videoId, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 收藏列表
     *
     * @param page
     * @param size
     * @return
     */
    public static Flowable<BaseListInfo<SimpleVideoListEntity>> getFavoriteList(int page, int size) {
        // Signs ts, page and size in that order for the favorites page request.
        long time = System.currentTimeMillis();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("ts", time);
        params.put("page", page);
        params.put("size", size);
        String sign = RequestSigner.sign(params);
        return retrofitApi.getFavoriteListInfo(time, page, size, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除某条视频评论
     *
     * @param commentId
     * @return
     */
    public static Observable<BaseEntity<Object>> deleteComment(String commentId) {
        // Signs ts and commentId, with the same timestamp passed to deleteMyCommentsOne.
        long time = System.currentTimeMillis();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("ts", time);
        params.put("commentId", commentId);
        String sign = RequestSigner.sign(params);
        return retrofitApi.deleteMyCommentsOne(time, commentId, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 条单个视频评论列表
     *
     * @param videoId
     * @param page
     * @param size
     * @return
     */
    public static Observable<BaseEntity<List<CircleItem>>> getCommentList(String videoId, int page, int size) {
        // Signs ts, videoId, page and size in that order; changing the order in which the keys are
        // put changes what RequestSigner receives.
        long time = System.currentTimeMillis();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("ts", time);
        params.put("videoId", videoId);
        params.put("page", page);
        params.put("size", size);
        String sign = RequestSigner.sign(params);
        return retrofitApi.commentList(time, videoId, page, size, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 给某条评论点赞
     *
     * @param videoId
     * @param commentId
     * @return
     */
    public static Observable<BaseEntity<CommentLikeResult>> addLike(String videoId, String commentId) {
        // Both ids are signed along with ts, in the order videoId then commentId.
        long time = System.currentTimeMillis();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("ts", time);
        params.put("videoId", videoId);
        params.put("commentId", commentId);
        String sign = RequestSigner.sign(params);

        return retrofitApi.addLike(time, videoId, commentId, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 评论视频
     *
     * @param body
     * @return
     */
    public static Observable<BaseEntity<CircleItem>> postComment(CommentBody body) {
        // Only ts is signed; the CommentBody contents are not part of the signing map.
        long time = System.currentTimeMillis();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("ts", time);
        String sign = RequestSigner.sign(params);
        return retrofitApi.comment(body, time, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Signs ts, page and size, with pageSize keyed as size, and returns an Observable.
     */
    public static Observable<BaseEntity<List<MeCommnetItem>>> getMyComments(int page, int pageSize) {
        long time = System.currentTimeMillis();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("ts", time);
        params.put("page", page);
        params.put("size", pageSize);
        String sign = RequestSigner.sign(params);
        return retrofitApi.myComments(time, page, pageSize, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 查询单条视频评论数量
     *
     * @param videoId
     * @return
     */

    public static Observable<BaseEntity<CommentCount>> getCommentCount(String videoId) {
        // Signs ts and videoId with the same timestamp passed to commentCount.
        long time = System.currentTimeMillis();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("ts", time);
        params.put("videoId", videoId);
        String sign = RequestSigner.sign(params);
        return retrofitApi.commentCount(time, videoId, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
