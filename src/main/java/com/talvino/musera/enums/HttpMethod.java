/*
 * Two HTTP request methods, GET and POST.
 */
package com.talvino.musera.enums;

public enum HttpMethod {
    GET,
    POST
}
