/*
 * Adds a signature and a seconds timestamp to each outgoing request. intercept gathers the
 * request's parameters into a map, skipping names that isSignExcluded matches. For GET these are
 * query pairs. For POST they are form fields, multipart part names with their bodies, or the
 * top-level fields of a JSON body. It then adds tstamp and signs the map with SignUtils.sign. A
 * POST form body gets sign and tstamp appended inside it; every other request gets them through
 * its HttpRequest builder. The rebuilt request then proceeds down the chain.
 */
package unnamed;

import com.gz91.test.SignUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okio.Buffer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SignInterceptor implements Interceptor {
    public static boolean isSignExcluded(String s) {
        // Names left out of the signature: the exact names listed plus any name starting with
        // imageNameArr or idsdel, so "idsdel[3]" is excluded too.
        return Intrinsics.areEqual(s, "_") || Intrinsics.areEqual(s, "hfcontent") || Intrinsics.areEqual(s, "htcontent") || Intrinsics.areEqual(s, "shtxt") || Intrinsics.areEqual(s, "shurl") || StringsKt.startsWith(s, "imageNameArr", false) || StringsKt.startsWith(s, "idsdel", false) || s.equals("idsup") || s.equals("scodeout") || s.equals("idfa") || s.equals("mac") || s.equals("imei") || s.equals("requirement") || s.equals("introduction") || s.equals("p_pingjia") || s.equals("work_reason") || s.equals("androidid") || s.equals("dark_css_app");
    }

    @Override
    public final Response intercept(Chain chain) {
        DiagramPipeline diagramPipeline = chain.request;
        // The clock is shifted by the stored server time offset, then cut to whole seconds, e.g.
        // 125_400 ms minus 400 gives "125".
        long adjustedMillis = System.currentTimeMillis() - SourceInfo.instance.get().timeOffset;
        String timestamp = Long.valueOf(adjustedMillis / 1000).toString();
        HashMap hashMap = new HashMap();
        // tstamp goes in first, so a request parameter also named tstamp replaces it in the signed
        // map.
        hashMap.put("tstamp", timestamp);
        String method = (String) diagramPipeline.method;
        RequestBody requestBody = (RequestBody) diagramPipeline.body;
        HttpRequest httpRequest = (HttpRequest) diagramPipeline.httpRequest;
        if (Intrinsics.areEqual(method, "GET")) {
            List pairs = httpRequest.pairs;
            List pairList = httpRequest.pairs;
            // Pairs alternate name and value, so count is half the list size: [a, 1, b, 2] gives 2
            // parameters, and an odd trailing name is ignored.
            int count = pairs != null ? pairs.size() / 2 : 0;
            for (int i = 0; i < count; i++) {
                if (pairList == null) {
                    throw new IndexOutOfBoundsException();
                }
                int index = i * 2;
                Object nameObject = pairList.get(index);
                nameObject.getClass();
                String name = (String) nameObject;
                if (!isSignExcluded(name)) {
                    if (pairList == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    int valueIndex = index + 1;
                    String value = (String) pairList.get(valueIndex);
                    // A parameter with a null value is signed as an empty string.
                    if (value == null) {
                        value = "";
                    }
                    hashMap.put(name, value);
                }
            }
        } else if (Intrinsics.areEqual(method, "POST")) {
            if (requestBody instanceof FormBody) {
                FormBody formBody = (FormBody) requestBody;
                List names = formBody.names;
                int fieldCount = names.size();
                for (int i = 0; i < fieldCount; i++) {
                    String name = (String) names.get(i);
                    if (!isSignExcluded(name)) {
                        // Form values are signed after passing through StringUtils2.decode; names
                        // are used as stored.
                        hashMap.put(name, StringUtils2.decode(0, 0, (String) formBody.values.get(i), 3));
                    }
                }
            } else if (requestBody instanceof MultipartBody) {
                for (ScopeConfigPair part : (List<ScopeConfigPair>) ((MultipartBody) requestBody).parts) {
                    String disposition = ((MultipartPart) part.config).headers.get("Content-Disposition");
                    if (disposition != null) {
                        // The part name is the first quoted name="..." value in
                        // Content-Disposition; parts without that header or without a match are
                        // not signed.
                        Pattern pattern = Pattern.compile("name=\"(.*?)\"");
                        pattern.getClass();
                        Matcher matcher = pattern.matcher(disposition);
                        matcher.getClass();
                        MatchData matchData = Interpolation.find(matcher, 0, disposition);
                        if (matchData != null) {
                            String name = (String) ((GroupList) matchData.groups()).get(1);
                            if (name != null && !isSignExcluded(name)) {
                                // Part bodies are signed by their toString form.
                                hashMap.put(name, ((MultipartPart) part.config).body.toString());
                            }
                        }
                    }
                }
            } else if (requestBody != null) {
                // Any other body is read in full as UTF-8 and parsed as JSON; only a top-level
                // object contributes fields.
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                String bodyText = buffer.readUtf8();
                UtilityHelpers.configure(new Policy(13));
                try {
                    ParseContext2 parseContext2 = ParseContext2.DEFAULT;
                    parseContext2.getClass();
                    JsonElement jsonElement = (JsonElement) parseContext2.parse(JsonElementSerializer.INSTANCE, bodyText);
                    if (jsonElement instanceof JsonObject) {
                        for (Map.Entry entry : (Set<Map.Entry>) ((Map) jsonElement).entrySet()) {
                            String key = (String) entry.getKey();
                            JsonElement value = (JsonElement) entry.getValue();
                            if (!isSignExcluded(key)) {
                                // Primitive values are signed by getContent, and nested objects or
                                // arrays by their toString text.
                                hashMap.put(key, value instanceof JsonPrimitive ? ((JsonPrimitive) value).getContent() : value.toString());
                            }
                        }
                    }
                } catch (Exception e) {
                    // A parse failure is only logged, and the request is still signed with
                    // whatever fields were collected before it.
                    String message = KeyParser.computeTriangleArea("Failed to parse JSON body: ", e.getMessage());
                    TaggedLog logger = LogProvider.logger;
                    logger.error("AuthInterceptor");
                    logger.log(message);
                }
            }
        }
        String sign = SignUtils.sign(hashMap);
        sign.getClass();
        String requestMethod = (String) diagramPipeline.method;
        // Only a POST with a form body carries the signature inside the body; the form is rebuilt
        // with decoded names and values, then sign and tstamp.
        if (Intrinsics.areEqual(requestMethod, "POST") && (requestBody instanceof FormBody)) {
            FormBodyBuilder formBuilder = new FormBodyBuilder(2);
            FormBody formBody = (FormBody) requestBody;
            List names = formBody.names;
            int fieldCount = names.size();
            for (int i = 0; i < fieldCount; i++) {
                formBuilder.add(StringUtils2.decode(0, 0, (String) names.get(i), 3), StringUtils2.decode(0, 0, (String) formBody.values.get(i), 3));
            }
            formBuilder.add("sign", sign);
            formBuilder.add("tstamp", timestamp);
            requestBody = new FormBody(formBuilder.names, formBuilder.values);
        } else {
            // Every other request, including a POST with a JSON or multipart body, carries sign
            // and tstamp as HttpRequest parameters instead.
            HttpRequestBuilder builder = httpRequest.newBuilder();
            builder.add("sign", sign);
            builder.add("tstamp", timestamp);
            httpRequest = builder.build();
        }
        // The new request keeps the original method and uses the body and HttpRequest, either of
        // which may have been replaced above.
        PermissionRequest requestBuilder = diagramPipeline.newBuilder();
        requestBuilder.target = httpRequest;
        requestBuilder.method(requestMethod, requestBody);
        return chain.proceed(new DiagramPipeline(requestBuilder));
    }
}
