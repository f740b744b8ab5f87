// Stand-in for the Getui download SDK (not served): the downloads table and its status codes (190 pending,
// 192 running, 193 waiting to retry, 200 success, 4xx and 5xx failed).
package com.igexin.download;

import android.net.Uri;

public class Downloads {
	public static final Uri a = Uri.parse("content://" + DownloadProvider.AUTHORITY + "/download");

	public static boolean isStatusSuccess(int status) {
		return status >= 200 && status < 300;
	}

	public static boolean isStatusCompleted(int status) {
		return status >= 200 && status < 600;
	}
}
