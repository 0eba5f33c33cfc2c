/*
 * Builds and runs file downloads that save into a temp folder inside the cache directory.
 * createDownloadThread and startDownload both wrap a RequestTask in a new thread, with timeouts
 * converted to milliseconds. The first returns the thread unstarted and uses the caller's handler;
 * the second starts it at once and reports to downloadHandler, which runs on the main looper.
 * getInstance and release manage the shared static instance and the handler's listener.
 */
package com.ironsource.sdk.k;

import android.os.Handler;

import com.ironsource.environment.e.LooperProvider;
import com.ironsource.sdk.h.DownloadFile;
import com.ironsource.sdk.utils.IronSourceStorageUtils;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import request.RequestParams;
import request.RequestTask;

/**
 * Keeps one shared downloader in instance, holding a cache directory, a config object and the last download
 * thread that startDownload(file, url) started.
 */
public final class FileDownloader {
    public final String cacheDirectory;
    /**
     * Built on the main looper, so startDownload results arrive there; release clears both the
     * handler and its listener.
     */
    public DownloadHandler downloadHandler;
    /**
     * Null until the first startDownload.
     */
    public Thread downloadThread;
    public final JSONObject config;
    public static FileDownloader instance;
    
    public FileDownloader(String cacheDirectory, JSONObject config) {
    	this.cacheDirectory = cacheDirectory;
    	this.downloadHandler = new DownloadHandler(LooperProvider.getMainLooper());
        this.config = config;
        // Deleting and then recreating the "temp" folder means every new instance starts with an
        // empty directory under this cache directory.
        IronSourceStorageUtils.deleteFolder(IronSourceStorageUtils.buildAbsolutePathToDirInCache(this.cacheDirectory, "temp"));
        IronSourceStorageUtils.makeDir(IronSourceStorageUtils.buildAbsolutePathToDirInCache(this.cacheDirectory, "temp"));
    }

    public Thread createDownloadThread(final DownloadFile file, final String url, int connectionTimeout, int readTimeout, final Handler handler) {
        // Timeouts are given in seconds. A value of zero or less falls back to the config, or to 5
        // if the config lacks the key, and is then converted to milliseconds (5 becomes 5000).
        if (connectionTimeout <= 0) {
            connectionTimeout = this.config.optInt("connectionTimeout", 5);
        }
        if (readTimeout <= 0) {
            readTimeout = this.config.optInt("readTimeout", 5);
        }
        RequestParams requestParams = new RequestParams(
        	file, url, 
        	(int) TimeUnit.SECONDS.toMillis(connectionTimeout), 
        	(int) TimeUnit.SECONDS.toMillis(readTimeout), 
        	IronSourceStorageUtils.buildAbsolutePathToDirInCache(this.cacheDirectory, "temp"));
        // The thread is returned unstarted, so the caller must start it.
        return new Thread(new RequestTask(requestParams, handler));
    }

    public final void startDownload(final DownloadFile file, final String url) {
    	// Unlike createDownloadThread, there are no per-call timeouts: each is always the config
    	// value, or 5 seconds when the key is missing.
    	int connectionTimeout = this.config.optInt("connectionTimeout", 5);
        int readTimeout = this.config.optInt("readTimeout", 5);
        RequestParams requestParams = new RequestParams(
        	file, 
        	url, 
        	(int)TimeUnit.SECONDS.toMillis(connectionTimeout), 
        	(int)TimeUnit.SECONDS.toMillis(readTimeout), 
        	IronSourceStorageUtils.buildAbsolutePathToDirInCache(this.cacheDirectory, "temp"));
        // Each call overwrites downloadThread, so isDownloading() only reports on the most recent thread.
        this.downloadThread = new Thread(new RequestTask(requestParams, this.downloadHandler));
        this.downloadThread.start();
        
    }

    /**
     * Only the first call's cacheDirectory and config are used. Later calls return the same instance
     * until release() clears instance.
     */
    public static synchronized FileDownloader getInstance(String cacheDirectory, LooperProvider mainLooperProvider, JSONObject config) {
        if(instance == null) {
        	instance = new FileDownloader(cacheDirectory, config);
        }
        return instance;
    }

    public final synchronized void release() {
        // Clearing instance lets the next getInstance build a new downloader, which empties temp
        // again; a thread already running is not stopped here.
        instance = null;
        if (this.downloadHandler != null) {
            // Detaches the listener from the handler, which a running RequestTask may still hold.
            this.downloadHandler.listener = null;
            this.downloadHandler = null;
        }
    }

    public final boolean isDownloading() {
        // False before any startDownload and after the last started thread ends; threads from
        // createDownloadThread are never counted here.
        return this.downloadThread != null && this.downloadThread.isAlive();
    }
}
