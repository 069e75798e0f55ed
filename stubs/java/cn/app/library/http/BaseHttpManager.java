// Stand-in for the unpublished base library cn.app.library: builds Retrofit services (Gson, RxJava 2, OkHttp) on api(),
// read anew for each createService call; every request passes through the subclass's getRequestBuilder hook and the
// subclass's logging interceptor.
package cn.app.library.http;

import java.io.IOException;

import cn.app.library.utils.GsonUtil;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseHttpManager {

    private OkHttpClient client;

    /** Base url, ending in "/". */
    public abstract String api();

    /** Adds the headers of every request. */
    public Request.Builder getRequestBuilder(Request.Builder builder) {
        return builder;
    }

    public Request.Builder getAppInitRequestBuilder(Request.Builder builder) {
        return builder;
    }

    public Request.Builder getWithCacheRequestBuilder(Request.Builder builder) {
        return builder;
    }

    public HttpLoggingInterceptor getHttpLoggingInterceptor() {
        return new HttpLoggingInterceptor();
    }

    public <T> T createService(Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(api())
                .client(client())
                .addConverterFactory(GsonConverterFactory.create(GsonUtil.newGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    private synchronized OkHttpClient client() {
        if (client == null) {
            HttpLoggingInterceptor logging = getHttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            return chain.proceed(getRequestBuilder(chain.request().newBuilder()).build());
                        }
                    })
                    .addInterceptor(logging)
                    .build();
        }
        return client;
    }
}
