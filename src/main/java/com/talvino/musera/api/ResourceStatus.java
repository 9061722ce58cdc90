/*
 * States of a Resource: finished with data, failed, or still loading.
 */
package com.talvino.musera.api;

public enum ResourceStatus {
    SUCCESS, ERROR, LOADING
}
