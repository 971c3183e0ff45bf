package com.google.ads;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Locale;

import com.google.ads.internal.d;
import com.google.ads.internal.g;
import com.google.ads.util.b;

public class r
  implements o
{
  @Override
  public void a(d adManager, HashMap<String, String> params, WebView webView)
  {
    String url = (String)params.get("u");
    if (url == null)
    {
      b.e("Could not get URL from click gmsg.");
      return;
    }
    g tracker = adManager.n();
    if (tracker != null)
    {
      Uri clickUri = Uri.parse(url);
      String host = clickUri.getHost();
      if ((host != null) && (host.toLowerCase(Locale.US).endsWith(".admob.com")))
      {
        String pathKey = null;
        String path = clickUri.getPath();
        if (path != null)
        {
          String[] segments = path.split("/");
          if (segments.length >= 4)
            pathKey = segments[2] + "/" + segments[3];
        }
        tracker.a(pathKey);
      }
    }
    n state = adManager.i();
    Context context = state.f.a();
    Uri targetUri = Uri.parse(url);
    try
    {
      al appender = state.s.a();
      if ((appender != null) && (appender.a(targetUri)))
        targetUri = appender.a(targetUri, context);
    }
    catch (am error)
    {
      b.e("Unable to append parameter to URL: " + url);
    }
    new Thread(new ae(targetUri.toString(), context)).start();
  }
}
