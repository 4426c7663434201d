/*
 * Retrofit interface whose two methods send the same GET. The username fills {username} after the
 * "@", and the caller's User-Agent header is attached. Each returns the parsed UserResponseModel
 * as an RxJava Observable.
 */
package com.brabevo.network;

import com.brabevo.model.UserResponseModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface ApiServices  {


    @GET("node/share/user/@{username}")
    Observable<UserResponseModel> getProfile1(@Path("username") String username,
                                       @Header("User-Agent") String  userAgent);

    @GET("node/share/user/@{username}")
    Observable<UserResponseModel> getProfile(@Path("username") String username,
                                                       @Header("User-Agent") String userAgent);

}
