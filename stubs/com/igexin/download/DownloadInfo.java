// Stand-in for the Getui download SDK (not served): one row of the downloads table as the service keeps it.
package com.igexin.download;

public class DownloadInfo {
	public int mId;
	public String mUri;
	public boolean mNoIntegrity;
	public String mHint;
	public String mFileName;
	public String mMimeType;
	public int mDestination;
	public int mVisibility;
	public int mControl;
	public int mStatus;
	public int mNumFailed;
	public int mRetryAfter;
	public int mRedirectCount;
	public long mLastMod;
	public long mCreateMod;
	public String mExtras;
	public String mCookies;
	public String mUserAgent;
	public String mReferer;
	public int mTotalBytes;
	public int mCurrentBytes;
	public String mETag;
	public String mData9;
	public boolean mMediaScanned;
	public volatile boolean mHasActiveThread;
	public boolean mNotice;

	public DownloadInfo(int id, String uri, boolean noIntegrity, String hint, String fileName,
			String mimeType, int destination, int visibility, int control, int status,
			int numFailed, int retryAfter, int redirectCount, long lastMod, long createMod,
			String extras, String cookies, String userAgent, String referer, int totalBytes,
			int currentBytes, String etag, String data1, String data2, String data3, String data4,
			String data5, String data6, String data7, String data8, String data9, long data10,
			int webIcon, boolean mediaScanned) {
		mId = id;
		mUri = uri;
		mNoIntegrity = noIntegrity;
		mHint = hint;
		mFileName = fileName;
		mMimeType = mimeType;
		mDestination = destination;
		mVisibility = visibility;
		mControl = control;
		mStatus = status;
		mNumFailed = numFailed;
		mRetryAfter = retryAfter;
		mRedirectCount = redirectCount;
		mLastMod = lastMod;
		mCreateMod = createMod;
		mExtras = extras;
		mCookies = cookies;
		mUserAgent = userAgent;
		mReferer = referer;
		mTotalBytes = totalBytes;
		mCurrentBytes = currentBytes;
		mETag = etag;
		mData9 = data9;
		mMediaScanned = mediaScanned;
	}

	// A download needs a network, and one that is not roaming.
	public boolean canUseNetwork(boolean networkAvailable, boolean roaming) {
		return networkAvailable && !roaming;
	}

	// When a failed download may try again: after its server's retry-after (seconds), else after
	// 30 s doubled for each earlier failure, counted from its last change.
	public long restartTime() {
		if (mRetryAfter > 0) {
			return mLastMod + mRetryAfter * 1000L;
		}
		return mLastMod + (30000L << Math.min(Math.max(mNumFailed - 1, 0), 10));
	}

	// A new row: unless paused (control 1), new, pending, running or due for a retry.
	public boolean isReadyToStart(long now) {
		return mControl == 0 && (mStatus == 0 || mStatus == 190 || mStatus == 192
				|| (mStatus == 193 && restartTime() <= now));
	}

	// A known row: as a new one, but one already running is left alone.
	public boolean isReadyToRestart(long now) {
		return mStatus != 192 && isReadyToStart(now);
	}

	// A finished download shown with a completion notice (visibility 1).
	public boolean hasCompletionNotification() {
		return Downloads.isStatusCompleted(mStatus) && mVisibility == 1;
	}
}
