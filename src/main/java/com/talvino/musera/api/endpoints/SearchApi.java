/*
 * Runs a global search by sending the query text, URL-encoded by Retrofit, as the SearchQuery
 * parameter.
 */
package com.talvino.musera.api.endpoints;

import com.talvino.musera.api.jsonModels.response.GlobalSearchResultModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchApi {

    @GET("api/SearchApi/Search")
    Call<GlobalSearchResultModel> search(@Query("SearchQuery")String query);
}
