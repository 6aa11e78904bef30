/*
 * Sends HTTP requests for the sync code and returns the response body as text. getStream issues a
 * form-encoded GET, POST or PUT through the Apache DefaultHttpClient, while uploadImage streams
 * one local file as a multipart POST over HttpURLConnection. Both catch their failures, log them
 * under the "imageIssue" tag and return an empty string, so a caller cannot tell an error from an
 * empty body. Each call opens and tears down its own client or connection, and no state is shared
 * between calls.
 */
package com.bratedex.polar.moderntrade.WorkManager.SyncUtils;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class NetworkStream {

    /**
     * httpMethodType selects the verb: 1 is GET, 2 is POST and 3 is PUT. For GET the pairs are
     * URL-encoded into a query string, so a URL ending in /items with pairs a=1 and b=2 becomes
     * /items?a=1&b=2. For POST and PUT they become a UTF-8 form body, and a null dataList sends no
     * parameters.
     */
    public String getStream(String impData, int httpMethodType, List<NameValuePair> dataList) {
        HttpResponse response = null;
        DefaultHttpClient httpclient = new DefaultHttpClient();
        try {
            if (httpMethodType == 2) {
                HttpPost httpPost = new HttpPost(impData);
                if (dataList != null)
                    httpPost.setEntity(new UrlEncodedFormEntity(dataList, "utf-8"));
                response = httpclient.execute(httpPost);

            } else if (httpMethodType == 1) {
                if (dataList != null) {
                    String paramString = URLEncodedUtils.format(dataList, "utf-8");
                    impData += "?" + paramString;

                }
                HttpGet httpGet = new HttpGet(impData);
                response = httpclient.execute(httpGet);
            } else if (httpMethodType == 3) {
                HttpPut httpPut = new HttpPut(impData);
                if (dataList != null)
                    httpPut.setEntity(new UrlEncodedFormEntity(dataList, "utf-8"));
                response = httpclient.execute(httpPut);
            }
            // The whole entity is read into a string without checking the HTTP status, so error
            // pages are returned just like normal bodies.
            return EntityUtils.toString(response.getEntity());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.e("imageIssue", e.getLocalizedMessage());
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            Log.e("imageIssue", e.getLocalizedMessage());
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("imageIssue", e.getLocalizedMessage());
        } finally {
            // A new client is created for every call, so its connection manager is shut down here
            // on both success and failure.
            httpclient.getConnectionManager().shutdown();
        }
        return "";
    }

    /**
     * Returns the server's reply only when the status is 200; any other status, or any exception,
     * leaves the result empty.
     */
    public String uploadImage(String urlPath, String imagePath) {
        HttpURLConnection connection = null;
        DataOutputStream outputStream = null;
        String result = "";
        int bytesRead, bytesAvailable, bufferSize;
        byte[] buffer;
        int maxBufferSize = 1 * 1024 * 1024;
        String attachmentName = "filUpload";
        // The full local path, not just the file name, is sent as the filename in the part header.
        String attachmentFileName = imagePath;
        String crlf = "\r\n";
        String twoHyphens = "--";
        String boundary = "*****";
        FileInputStream fileInputStream = null;
        InputStream mInputStream = null;
        try {
            fileInputStream = new FileInputStream(new File(imagePath));
            // open a URL connection
            URL url = new URL(urlPath);
            // Open a HTTP connection to the URL
            connection = (HttpURLConnection) url.openConnection();

            // Allow Inputs
            connection.setDoInput(true);

            // Allow Outputs
            connection.setDoOutput(true);

            // Don't use a cached copy.
            connection.setUseCaches(false);
            // Chunked mode streams the body in 4096-byte chunks, so the total length does not have
            // to be known before sending.
            connection.setChunkedStreamingMode(4096);
            // Use a post method.
            connection.setRequestMethod("POST");

            connection.setRequestProperty("Connection", "Keep-Alive");

            connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);

            outputStream = new DataOutputStream(connection.getOutputStream());
            // The body is built by hand as an opening boundary line, the part header, a blank
            // line, the raw file bytes, a CRLF and then the closing boundary with trailing
            // hyphens. With boundary ***** it starts with --***** and ends with --*****-- followed
            // by CRLF.
            outputStream.writeBytes(twoHyphens + boundary + crlf);
            outputStream.writeBytes("Content-Disposition: form-data; name=\"" + attachmentName + "\";filename=\""
                    + attachmentFileName + "\"" + crlf);
            outputStream.writeBytes(crlf);
            // create a buffer of at most maxBufferSize bytes
            bytesAvailable = fileInputStream.available();
            // Each read takes at most 1 MiB. The loop stops once available() reports 0, because
            // the next read then asks for 0 bytes and returns 0.
            bufferSize = Math.min(bytesAvailable, maxBufferSize);
            buffer = new byte[bufferSize];
            // read file and write it into form...
            bytesRead = fileInputStream.read(buffer, 0, bufferSize);

            while (bytesRead > 0) {
                outputStream.write(buffer, 0, bytesRead);
                bytesAvailable = fileInputStream.available();
                bufferSize = Math.min(bytesAvailable, maxBufferSize);
                bytesRead = fileInputStream.read(buffer, 0, bufferSize);

            }
            outputStream.writeBytes(crlf);
            outputStream.writeBytes(twoHyphens + boundary + twoHyphens + crlf);

            int serverResponseCode = 0;
            // getResponseCode completes the request and waits for the reply status before any
            // reply is read.
            serverResponseCode = connection.getResponseCode();

            int ch;
            if (serverResponseCode == 200) {
                mInputStream = connection.getInputStream();
                byte[] byteData = new byte[0];
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The reply is copied one byte at a time and then decoded with the platform
                // default charset.
                while ((ch = mInputStream.read()) != -1) {
                    baos.write(ch);
                }
                byteData = baos.toByteArray();
                baos.close();
                result = new String(byteData);
            }

            // close the streams //
            fileInputStream.close();
            outputStream.flush();
            outputStream.close();
            // Setting the stream to null after closing it stops the finally block from closing it
            // a second time.
            outputStream = null;
        } catch (Exception e) {
            Log.e("imageIssue",e.getLocalizedMessage());
        } finally {
            // These run on every path, so streams left open by an exception partway through still
            // get closed; null ones are skipped.
            closeQuietly(fileInputStream);
            closeQuietly(outputStream);
            closeQuietly(mInputStream);
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
