package com.ironsource.sdk.k;

import android.os.Handler;

import com.ironsource.environment.e.a;
import com.ironsource.sdk.utils.IronSourceStorageUtils;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import request.RequestParams;
import request.RequestTask;

/**
 * Keeps one shared instance in e, holding a cache key, a config object and the last download
 * thread that a(request, url) started.
 */
public final class d_2 {
    public final String b;
    public c_2 a_4;
    public Thread d;
    public final JSONObject c;
    public static d_2 e;
    
    public d_2(String cacheKey, JSONObject config) {
    	this.b = cacheKey;
    	this.a_4 = new c_2(a.a());
        this.c = config;
        // Deleting and then recreating the "temp" folder means every new instance starts with an
        // empty directory under this cache key.
        IronSourceStorageUtils.deleteFolder(IronSourceStorageUtils.buildAbsolutePathToDirInCache(this.b, "temp"));
        IronSourceStorageUtils.makeDir(IronSourceStorageUtils.buildAbsolutePathToDirInCache(this.b, "temp"));
    }

    public Thread a(final com.ironsource.sdk.h.c_2 connectionRequest, final String url, int connectionTimeout, int readTimeout, final Handler handler) {
        // Timeouts are given in seconds. A value of zero or less falls back to the config, or to 5
        // if the config lacks the key, and is then converted to milliseconds (5 becomes 5000).
        if (connectionTimeout <= 0) {
            connectionTimeout = this.c.optInt("connectionTimeout", 5);
        }
        if (readTimeout <= 0) {
            readTimeout = this.c.optInt("readTimeout", 5);
        }
        RequestParams requestParams = new RequestParams(
        	connectionRequest, url, 
        	(int) TimeUnit.SECONDS.toMillis(connectionTimeout), 
        	(int) TimeUnit.SECONDS.toMillis(readTimeout), 
        	IronSourceStorageUtils.buildAbsolutePathToDirInCache(this.b, "temp"));
        // The thread is returned unstarted, so the caller must start it.
        return new Thread(new RequestTask(requestParams, handler));
    }

    public final void a(final com.ironsource.sdk.h.c_2 connectionRequest, final String url) {
    	int connectionTimeout;
    	int readTimeout;
    	connectionTimeout = this.c.optInt("connectionTimeout", 5);
        readTimeout = this.c.optInt("readTimeout", 5);
        RequestParams connectionRequestParams = new RequestParams(
        	connectionRequest, 
        	url, 
        	(int)TimeUnit.SECONDS.toMillis(connectionTimeout), 
        	(int)TimeUnit.SECONDS.toMillis(readTimeout), 
        	IronSourceStorageUtils.buildAbsolutePathToDirInCache(this.b, "temp"));
        // Each call overwrites d, so b() only reports on the most recent thread.
        this.d = new Thread(new RequestTask(connectionRequestParams, this.a_4));
        this.d.start();
        
    }

    /**
     * Only the first call's cacheKey and config are used. Later calls return the same instance
     * until a() clears e.
     */
    public static synchronized d_2 a(String cacheKey, a mainLooperProvider, JSONObject config) {
        if(e == null) {
        	e = new d_2(cacheKey, config);
        }
        return e;
    }

    public final synchronized void a() {
        e = null;
        if (this.a_4 != null) {
            this.a_4.a = null;
            this.a_4 = null;
        }
    }

    public final boolean b() {
        return this.d != null && this.d.isAlive();
    }
}
