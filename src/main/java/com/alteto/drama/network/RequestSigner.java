package com.alteto.drama.network;

import com.alteto.drama.util.Md5Utils;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestSigner {

    /**
     * MD5 of "key=value" pairs joined by '&' in insertion order (the UrlParams format); a null
     * value is written as "null".
     */
    public static String sign(LinkedHashMap<String, Object> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return Md5Utils.md5(query.toString());
    }
}
