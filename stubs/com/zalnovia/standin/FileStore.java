/*
 * Part of the stand-in server (see StandInServer): file storage as the OSS SDK and plain file
 * downloads see it. The STS token (alioss/oss/common/stsToken) names the bucket BUCKET and the
 * host https://files.example/BUCKET; the app's OSS endpoint goes through HTTPMgr.resolveUrl to
 * this server, an IP address, for which the SDK puts the bucket in the Host header and asks for
 * //<key>. PUT stores the body, GET (or HEAD) answers it, DELETE removes it, an unknown key is
 * OSS's NoSuchKey (404, XML). A file URL https://files.example/BUCKET/<key> resolves to
 * /BUCKET/<key>, the same object, so plain HTTP downloads get the same bytes. Nothing else is
 * checked (no signature, no expiry).
 */
package com.zalnovia.standin;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class FileStore {

    public static final String BUCKET = "zalnovia-files";
    public static final String HOST = "https://files.example/" + BUCKET;

    private static final Map<String, byte[]> OBJECTS = new ConcurrentHashMap<>();

    private FileStore() {
    }

    /** The STS token; also empties the store. */
    public static void register(StandInServer server) {
        OBJECTS.clear();
        server.handle("/alioss/oss/common/stsToken", (s, params, session) -> {
            if (session == null) {
                throw new StandInServer.Failure(403, "未登录");
            }
            JSONObject token = new JSONObject();
            token.put("Region", "oss-cn-shenzhen");
            token.put("Bucket", BUCKET);
            token.put("HomeDir", "android");
            token.put("Host", HOST);
            token.put("AccessKeyId", "STS.standin");
            token.put("AccessKeySecret", "standin");
            token.put("SecurityToken", "standin");
            token.put("Expiration", "2099-12-31 23:59:59");
            return token;
        });
    }

    /** True for the object paths, which StandInServer hands to serve() instead of its routes. */
    public static boolean isObjectPath(String path) {
        return path.startsWith("//") || path.startsWith("/" + BUCKET + "/");
    }

    public static MockResponse serve(RecordedRequest request) {
        java.util.List<String> segments = request.getRequestUrl().pathSegments();
        String key = String.join("/", segments.subList(1, segments.size()));
        switch (request.getMethod()) {
            case "PUT": {
                byte[] body = request.getBody().readByteArray();
                OBJECTS.put(key, body);
                // The ETag is the hex of Arrays.hashCode of the body, not the MD5 of the content
                // that OSS returns for a simple upload, so anything comparing it with an MD5 will
                // not match.
                return new MockResponse().setHeader("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"")
                        .setHeader("x-oss-request-id", "standin").setHeader("Content-Length", "0");
            }
            case "DELETE":
                OBJECTS.remove(key);
                return new MockResponse().setResponseCode(204).setHeader("x-oss-request-id", "standin");
            default: {
                byte[] body = OBJECTS.get(key);
                if (body == null) {
                    return new MockResponse().setResponseCode(404).setHeader("Content-Type", "application/xml")
                            .setHeader("x-oss-request-id", "standin")
                            .setBody("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code>"
                                    + "<Message>The specified key does not exist.</Message><RequestId>standin</RequestId>"
                                    + "<HostId>standin</HostId></Error>");
                }
                MockResponse response = new MockResponse().setHeader("Content-Type", "application/octet-stream")
                        .setHeader("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"")
                        .setHeader("x-oss-request-id", "standin");
                return "HEAD".equals(request.getMethod()) ? response.setHeader("Content-Length", body.length)
                        : response.setBody(new Buffer().write(body));
            }
        }
    }

    /** A stored object by key (e.g. what the app uploaded), or null. */
    public static byte[] get(String key) {
        return OBJECTS.get(key);
    }

    /** Stores an object as if uploaded; its URL is HOST + "/" + key. */
    public static void put(String key, byte[] content) {
        OBJECTS.put(key, content);
    }
}
