// Stand-in for the B4X HttpUtils2 library's service: the shared OkHttp client that runs httpjob requests.
package com.ixsatra.betbetter;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class httputils2service {
public static OkHttpClient _hc = new OkHttpClient();
private static final ExecutorService _pool = Executors.newFixedThreadPool(4, r -> {
Thread t = new Thread(r, "httputils2service");
t.setDaemon(true);
return t;
});
// Runs the request off the main thread; success means a 2xx answer.
public static void _submitjob(final httpjob _job,final Request _req) {
_pool.execute(() -> {
try (Response _res = _hc.newCall(_req).execute()) {
byte[] _body = _res.body().bytes();
_job._complete(_res.isSuccessful(),_body,_res.isSuccessful() ? "" : "HTTP " + _res.code() + ": " + new String(_body,java.nio.charset.StandardCharsets.UTF_8));
} catch (IOException e) {
_job._complete(false,null,e.toString());
}
});
}
}
