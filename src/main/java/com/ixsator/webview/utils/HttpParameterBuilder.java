package com.ixsator.webview.utils;

import android.net.Uri;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds the parts of a Retrofit @PartMap upload: text fields and files.
 */
public class HttpParameterBuilder {
    private final Map<String, RequestBody> params = new LinkedHashMap<>();

    public static HttpParameterBuilder newBuilder() {
        return new HttpParameterBuilder();
    }

    public HttpParameterBuilder addParameter(String key, String value) {
        params.put(key, RequestBody.create(MediaType.parse("text/plain"), value));
        return this;
    }

    /**
     * One part per file, all named key. The filename goes into the map key
     * ("key\"; filename=\"name"), which also keeps the keys unique.
     */
    public HttpParameterBuilder addFilesByUri(String key, List<Uri> uris) {
        for (int i = 0; i < uris.size(); i++) {
            File file = new File(uris.get(i).getPath());
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            params.put(key + "\"; filename=\"" + i + "_" + file.getName(), RequestBody.create(mediaType, file));
        }
        return this;
    }

    public Map<String, RequestBody> bulider() {
        return params;
    }
}
