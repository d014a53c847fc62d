/*
 * Handles download-complete broadcasts for the loader's own package download. It matches the
 * broadcast's ID against the one held by LoaderUpgradeStore, then reads that download's status and
 * local file from DownloadManager. On success it asks the store whether the file's MD5 matches
 * before marking the download finished. A mismatch or a non-successful status has SdkLoader remove
 * the download.
 */
package com.telvovex.sdk.loader.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.telvovex.sdk.loader.SdkLoader;
import com.telvovex.sdk.loader.loader.LoaderUpgradeStore;
import com.telvovex.sdk.loader.util.Logger;
import com.telvovex.sdk.loader.util.Md5Util;

import java.io.File;

public class LoaderUpgradeCompleteReceiver extends BroadcastReceiver {

	private SdkLoader loaderContext;
	private DownloadManager downloadManager;
	private LoaderUpgradeStore upgradeStore;
	public LoaderUpgradeCompleteReceiver(SdkLoader loaderContext, DownloadManager downloadManager)
	{
		this.loaderContext = loaderContext;
		this.downloadManager = downloadManager;
		// The store is fetched once here, so the receiver uses that same instance for its whole
		// life.
		this.upgradeStore = loaderContext.getUpdater();
	}
	
	@Override
	public void onReceive(final Context context, Intent intent) {
		// getLongExtra returns -1 when the intent carries no download ID.
		long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
		long targetDownloadId = upgradeStore.getDownloadId();
		if (downloadId == targetDownloadId)
		{
			// -3: no status could be read for the download
			int status = -3;
			String localUri = null;
			DownloadManager.Query query = new DownloadManager.Query();
			query.setFilterById(targetDownloadId);
			Cursor cursor = downloadManager.query(query);
			if (cursor != null && cursor.moveToFirst())
			{
				status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
				localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
			}
			if (cursor != null) cursor.close();
			
			// Returning here leaves the download and the stored ID untouched, unlike a
			// non-successful status, which removes the download.
			if (status == -3) return;
			if (status == DownloadManager.STATUS_SUCCESSFUL)
			{
				Uri uri = Uri.parse(localUri);
				File file = new File(uri.getPath());
				String fileMd5 = Md5Util.fileMd5(file);
				if (upgradeStore.isMd5Match(fileMd5)) {
					upgradeStore.markDownloadFinished(uri.getPath());
					Logger.log("loading", "sdk download finish");
				} else
				{
					Logger.log("loading", "sdk md5 not match");
					loaderContext.removeDownload(targetDownloadId);
				}
			} else
			{		
				// 下载失败
				loaderContext.removeDownload(targetDownloadId);
			}
		}
	}

}
