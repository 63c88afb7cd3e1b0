package com.welberix.common.network;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welberix.common.api.OrderApi;
import com.welberix.common.api.UserApi;
import com.welberix.common.app.BCApplication;
import com.welberix.common.util.SPUtils;
import com.welberix.common.widget.ResponseConverterFactory;
import com.welberix.zhong_lian_wang.R;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services the screens call. The server address is the system property
 * api.base_url when set, else the string resource base_url; each request carries the logged-in
 * user's token in the "token" header.
 */
public class ApiService {

    private static UserApi userService;
    private static OrderApi indexService;

    public static synchronized UserApi createUserService() {
        if (userService == null) {
            userService = createRetrofit().create(UserApi.class);
        }
        return userService;
    }

    public static synchronized OrderApi createIndexService() {
        if (indexService == null) {
            indexService = createRetrofit().create(OrderApi.class);
        }
        return indexService;
    }

    /**
     * The next createUserService builds a new service (and connection pool).
     */
    public static synchronized void refreshUserService() {
        userService = null;
    }

    public static synchronized void refreshClauseService() {
        indexService = null;
    }

    static String getBaseUrl() {
        String url = System.getProperty("api.base_url");
        if (TextUtils.isEmpty(url)) {
            url = BCApplication.mContext.getString(R.string.base_url);
        }
        return url;
    }

    /**
     * The address of the platform's H5 pages (news details and the like), ending in "#/": the system
     * property h5.base_url when set, else the string resource h5_base_url.
     */
    public static String getH5BaseUrl() {
        String url = System.getProperty("h5.base_url");
        if (TextUtils.isEmpty(url)) {
            url = BCApplication.mContext.getString(R.string.h5_base_url);
        }
        return url;
    }

    private static Retrofit createRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor())
                .build();
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(new ResponseConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * The token saved with the login ("bill_login_json"); "" when nobody is logged in.
     */
    static String getToken() {
        String json = SPUtils.getString("bill_login_json");
        if (TextUtils.isEmpty(json)) {
            return "";
        }
        JsonElement element = new JsonParser().parse(json);
        if (!element.isJsonObject()) {
            return "";
        }
        JsonObject login = element.getAsJsonObject();
        return login.has("token") && !login.get("token").isJsonNull() ? login.get("token").getAsString() : "";
    }

    static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String token = getToken();
            if (!TextUtils.isEmpty(token)) {
                request = request.newBuilder().header("token", token).build();
            }
            return chain.proceed(request);
        }
    }
}
