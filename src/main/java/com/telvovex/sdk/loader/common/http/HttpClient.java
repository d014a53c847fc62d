/*
 * Sends a blocking HTTP GET or POST and returns the response body as one string. request picks the
 * method from a prefix on the URL string, doRequest builds the connection and reads the body, and
 * createConnection applies the shared timeouts and settings. The static block turns off keep-alive
 * for the whole process, because it sets a JVM-wide system property.
 */
package com.telvovex.sdk.loader.common.http;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpClient {

    static {
        // Disable HTTP KeepAlive.
        System.setProperty("http.keepAlive", "false");
    }

    /**
     * The input must start with "GET:" or "POST:", and that prefix is stripped to get the URL. For
     * example, "GET:" loses its four characters and "POST:" loses five. Any other prefix skips the
     * request and returns an empty string.
     */
    public static String request(String methodAndUrl, String params) throws Exception {
        String result = "";
        String method = "";
        String urlInput = "";
        if (methodAndUrl.startsWith("GET:")){
            method = "GET";
            urlInput = methodAndUrl.substring(4);
            result = doRequest(method, urlInput, params);
        } else if (methodAndUrl.startsWith("POST:")){
            method = "POST";
            urlInput = methodAndUrl.substring(5);
            result = doRequest(method, urlInput, params);
        }
        return result;
    }


    private static String doRequest(String method, String urlInput, String params) throws Exception {
        InputStream is = null;
        BufferedReader br = null;
        String result = null;
        HttpURLConnection connection;
        URL url;
        try {
            // With non-empty params, GET appends them after a question mark as a query string,
            // while POST writes them as a plain-text request body.
            if (params != null && !"".equals(params)) {
                if ("GET".equals(method)) {
                    url = new URL(urlInput + "?" + params);
                    // 打开和URL之间的连接
                    connection = createConnection(url);

                    connection.setRequestMethod(method);
                    connection.setDoInput(true);

                } else if ("POST".equals(method)) {
                    url = new URL(urlInput);
                    connection = createConnection(url);
                    connection.setRequestMethod(method);
                    connection.setRequestProperty("content-type", "text/plain");
                    connection.setDoOutput(true);
                    connection.setDoInput(true);

                    PrintWriter out = new PrintWriter(connection.getOutputStream());
                    out.write(params);
                    out.flush();
                } else {
                    connection = null;
                }
            } else {
                url = new URL(urlInput);
                connection = createConnection(url);

                connection.setRequestMethod(method);
                connection.setDoInput(true);
                connection.connect();
            }
            is = connection.getInputStream();
            // 定义BufferedReader输入流来读取URL的响应
            br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            StringBuffer buffer = new StringBuffer();
            String line = "";
            // readLine drops line terminators, so a multi-line body comes back joined without
            // newlines.
            while ((line = br.readLine()) != null) {
                buffer.append(line);
            }
            result = buffer.toString();
        } catch (Exception e) {
            throw e;
        } finally {
            // Closing is best effort. Any exception here is swallowed, including the one raised
            // when is is still null because the connection failed early, so the original exception
            // is the one that propagates.
            try {
                is.close();
                br.close();
            } catch (Exception e2) {
            }
        }
        return result;
    }


    /**
     * Every connection gets 10-second connect and read timeouts and no caching, and redirect
     * responses are not followed.
     */
    private static HttpURLConnection createConnection(URL url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setUseCaches(false);
        connection.setInstanceFollowRedirects(false);
        return connection;
    }
}
