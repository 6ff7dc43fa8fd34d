/*
 * Stand-in for Fast Android Networking (com.androidnetworking), which no registry here serves: a
 * small working replacement that POSTs a form over OkHttp and answers on the main thread.
 */
package com.androidnetworking.common;

/** The priority of a request. Kept on the request; OkHttp runs every call alike. */
public enum Priority {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}
