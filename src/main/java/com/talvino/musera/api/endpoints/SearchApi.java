package com.talvino.musera.api.endpoints;

import com.talvino.musera.api.jsonModels.response.GlobalSearchResultModel;

import d.b_2;
import d.c.f;
import d.c.t;

public interface SearchApi {

    @f(a = "api/SearchApi/Search")
    b_2<GlobalSearchResultModel> search(@t(a = "SearchQuery")String query);
}
