/*
 * Process-wide static slot for one shared Retrofit instance, null until assigned.
 */
package app.rx;

import retrofit2.Retrofit;

public final class RetrofitHolder {
    public static Retrofit retrofit;
}
