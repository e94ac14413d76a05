/*
 * Wraps a single, lazily built Retrofit client for the themes server and hands out its typed
 * interface. The base URL is read from a system property when the client is first built, Gson
 * decodes the JSON replies, and enqueue callbacks are posted to the main looper so they run on the
 * UI thread. The three theme queries share the themes path and differ only in their query
 * parameters.
 */
package com.talnerix.launchers.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.talnerix.launchers.retrofit.model.CategoriesList;
import com.talnerix.launchers.retrofit.model.HomeList;
import com.talnerix.launchers.retrofit.model.LaunchersResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The themes server. Its address is the setting "launchers.server", by default the stub on this
 * machine.
 */
public class Service {

    /**
     * Built on the first getInstance call; the base URL is fixed from then on, so setting the
     * property afterwards changes nothing.
     */
    private static Service instance;
    private final ServiceInterface serviceInterface;

    public interface ServiceInterface {
        /**
         * limit and offset page through the results, for example limit 10 and offset 10 asks for
         * the second page of ten.
         */
        @GET("themes")
        Call<LaunchersResponse> getAll(@Query("limit") int limit, @Query("offset") int offset, @Query("app") int app);

        /**
         * Same path as getAll, narrowed by the best flag.
         */
        @GET("themes")
        Call<LaunchersResponse> getBest(@Query("limit") int limit, @Query("offset") int offset, @Query("app") int app, @Query("best") boolean best);

        /**
         * Same path as getAll, narrowed to one category id.
         */
        @GET("themes")
        Call<LaunchersResponse> getCategory(@Query("limit") int limit, @Query("offset") int offset, @Query("app") int app, @Query("category") int category);

        @GET("categories")
        Call<List<CategoriesList>> getCategories(@Query("app") int app);

        @GET("home")
        Call<List<HomeList>> getHome(@Query("package") String packageName);
    }

    private Service() {
        serviceInterface = new Retrofit.Builder()
                .baseUrl(System.getProperty("launchers.server", "http://127.0.0.1:8089/"))
                .addConverterFactory(GsonConverterFactory.create())
                // Retrofit picks the main thread by itself only on Dalvik; name it for other hosts.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ServiceInterface.class);
    }

    /**
     * synchronized so two threads calling at once cannot each build a client.
     */
    public static synchronized Service getInstance() {
        if (instance == null) instance = new Service();
        return instance;
    }

    public ServiceInterface getInterface() {
        return serviceInterface;
    }
}
