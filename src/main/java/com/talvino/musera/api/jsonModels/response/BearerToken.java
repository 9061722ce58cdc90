/*
 * Token response whose snake_case fields match the OAuth 2.0 token keys; getAccessToken and
 * getRefreshToken expose two of them under camel-case names.
 */
package com.talvino.musera.api.jsonModels.response;

public class BearerToken {

    private String access_token;
    private String token_type;
    private String refresh_token;
    private int expires_in;

    public String getAccessToken() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getRefreshToken() {
        return refresh_token;
    }

    public int getExpires_in() {
        return expires_in;
    }
}
