/*
 * Android service that keeps an in-memory list of DownloadInfo entries that mirror rows of the
 * Downloads.a content provider. onCreate builds the list and registers a content observer on that
 * URI. Each start request calls a(), which sets the update flag and starts the worker thread f
 * once. Cursor rows are turned into list entries by the five-argument a (insert at an index) and b
 * (refresh in place); b(int) drops an entry. When network, Wi-Fi and the running-download limit
 * allow, an entry gets status 192, which a(int) counts as running, and a g thread is started.
 * Otherwise the row is set to 190. List indices are expected to follow the positions of the cursor
 * rows.
 */
package com.igexin.download;

import android.app.Service;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.CharArrayBuffer;
import android.database.Cursor;
import android.os.IBinder;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

public class DownloadService extends Service
{
  /**
   * Set to true under the service lock by a() on every update request.
   */
  boolean e;
  /**
   * DownloadInfo entries, addressed by index by every per-entry method below.
   */
  ArrayList c;
  private d_2 b;
  /**
   * Media-scanner object used through reflection. onCreate sets it to null, and no code in this
   * class assigns it.
   */
  Object h_2;
  boolean g;
  static boolean a = false;
  e f;
  f d;
  /**
   * Scratch buffers for the string comparison in a(String, Cursor, String): j receives the column
   * text, i receives the old string's chars.
   */
  CharArrayBuffer i;
  CharArrayBuffer j;

  @Override
  public IBinder onBind(Intent intent)
  {
    // Binding is refused, so clients can only start this service.
    throw new UnsupportedOperationException("Cannot bind to Download Manager Service");
  }

  @Override
  public void onCreate()
  {
    super.onCreate();
    try
    {
      // The list is created by reflection. Where that fails, a plain ArrayList serves.
      this.c = (ArrayList)Class.forName("com.google.android.collect.Lists").getMethod("newArrayList", new Class[0]).invoke(null, new Object[0]);
    }
    catch (ClassNotFoundException | SecurityException | NoSuchMethodException | IllegalArgumentException | IllegalAccessException | InvocationTargetException ignored)
    {
      this.c = new ArrayList();
    }
    this.b = new d_2(this);
    // notifyForDescendants is true, so changes to single rows under Downloads.a also reach the
    // observer.
    getContentResolver().registerContentObserver(Downloads.a, true, this.b);
    this.h_2 = null;
    this.g = false;
    this.f = new e(this);
  }

  @Override
  public void onDestroy()
  {
    // Unregisters the observer registered in onCreate so it gets no callbacks after the service is
    // gone.
    getContentResolver().unregisterContentObserver(this.b);
    super.onDestroy();
  }

  @Override
  public void onStart(Intent intent, int startId)
  {
    super.onStart(intent, startId);
    // Every start request triggers a fresh update pass.
    a();
  }

  // Time left until a failed download may be retried; -1 once it is completed
  private long a(int index, long now)
  {
    long delay = 0L;
    DownloadInfo info = (DownloadInfo)this.c.get(index);
    if (Downloads.isStatusCompleted(info.mStatus))
      delay = -1L;
    else if ((info.mStatus == 193) && (info.mNumFailed != 0))
    {
      long restartTime = info.restartTime();
      // Example: status 193, one failure, restartTime 5000 and now 3000 give a delay of 2000. A
      // restart time already reached, or zero failures, leaves 0, meaning the entry may go now.
      if (restartTime > now)
        delay = restartTime - now;
    }
    return delay;
  }

  /**
   * Static bridge that lets code outside this class call the private a(int, long).
   */
  static long access$000(DownloadService service, int index, long now)
  {
    return service.a(index, now);
  }

  // Reads a string column, returning the old instance when the value is unchanged
  private String a(String old, Cursor cursor, String column)
  {
    int columnIndex = cursor.getColumnIndexOrThrow(column);
    if (old == null)
      return cursor.getString(columnIndex);
    // A null old value is read fresh. Otherwise the text is copied into j and a length mismatch
    // returns a new String. Equal lengths are compared char by char from the end: "abc" against
    // "abd" differs at k = 2 and returns a new String. A match returns old, so an unchanged column
    // keeps the same instance.
    if (this.j == null)
      this.j = new CharArrayBuffer(128);
    cursor.copyStringToBuffer(columnIndex, this.j);
    int length = this.j.sizeCopied;
    if (length != old.length())
      return cursor.getString(columnIndex);
    // Makes sure i can hold length chars before old is copied into it.
    if ((this.i == null) || (this.i.sizeCopied < length))
      this.i = new CharArrayBuffer(length);
    char[] oldChars = this.i.data;
    char[] newChars = this.j.data;
    old.getChars(0, length, oldChars, 0);
    for (int k = length - 1; k >= 0; k--)
    {
      if (oldChars[k] != newChars[k])
        return new String(newChars, 0, length);
    }
    return old;
  }

  final void a()
  {
    // Starts the worker thread only while d is null; later calls just set e again.
    synchronized (this)
    {
      this.e = true;
      if (this.d == null)
      {
        this.d = new f(this);
        this.d.start();
      }
    }
  }

  final void a(Cursor cursor, int index, boolean networkAvailable, boolean roaming, long now)
  {
    int statusColumn = cursor.getColumnIndexOrThrow("status");
    int failedColumn = cursor.getColumnIndexOrThrow("numfailed");
    // One column holds two values: the low 28 bits are the retry-after value and the bits above
    // are the redirect count. Example: (2 << 28) | 30 gives retryAfter 30 and redirectCount 2.
    int method = cursor.getInt(cursor.getColumnIndexOrThrow("method"));
    DownloadInfo info = new DownloadInfo(cursor.getInt(cursor.getColumnIndexOrThrow("_id")), cursor.getString(cursor.getColumnIndexOrThrow("uri")), cursor.getInt(cursor.getColumnIndexOrThrow("no_integrity")) == 1, cursor.getString(cursor.getColumnIndexOrThrow("hint")), cursor.getString(cursor.getColumnIndexOrThrow("_data")), cursor.getString(cursor.getColumnIndexOrThrow("mimetype")), cursor.getInt(cursor.getColumnIndexOrThrow("destination")), cursor.getInt(cursor.getColumnIndexOrThrow("visibility")), cursor.getInt(cursor.getColumnIndexOrThrow("control")), cursor.getInt(statusColumn), cursor.getInt(failedColumn), 0xFFFFFFF & method, method >> 28, cursor.getLong(cursor.getColumnIndexOrThrow("lastmod")), cursor.getLong(cursor.getColumnIndexOrThrow("createmod")), cursor.getString(cursor.getColumnIndexOrThrow("extras")), cursor.getString(cursor.getColumnIndexOrThrow("cookiedata")), cursor.getString(cursor.getColumnIndexOrThrow("useragent")), cursor.getString(cursor.getColumnIndexOrThrow("referer")), cursor.getInt(cursor.getColumnIndexOrThrow("total_bytes")), cursor.getInt(cursor.getColumnIndexOrThrow("current_bytes")), cursor.getString(cursor.getColumnIndexOrThrow("etag")), cursor.getString(cursor.getColumnIndexOrThrow("data_1")), cursor.getString(cursor.getColumnIndexOrThrow("data_2")), cursor.getString(cursor.getColumnIndexOrThrow("data_3")), cursor.getString(cursor.getColumnIndexOrThrow("data_4")), cursor.getString(cursor.getColumnIndexOrThrow("data_5")), cursor.getString(cursor.getColumnIndexOrThrow("data_6")), cursor.getString(cursor.getColumnIndexOrThrow("data_7")), cursor.getString(cursor.getColumnIndexOrThrow("data_8")), cursor.getString(cursor.getColumnIndexOrThrow("data_9")), cursor.getLong(cursor.getColumnIndexOrThrow("data_10")), cursor.getInt(cursor.getColumnIndexOrThrow("iswebicon")), cursor.getInt(cursor.getColumnIndexOrThrow("scanned")) == 1);
    // Inserting at the row's index keeps the list in step with the cursor positions.
    this.c.add(index, info);
    // The entry must be able to use the network. If mData9 is "wifi", h.b(this) must also hold.
    // The entry must then be ready to start.
    if ((info.canUseNetwork(networkAvailable, roaming)) && ((!"wifi".equals(info.mData9)) || (h.b(this))) && (info.isReadyToStart(now)))
    {
      // The SdkDownLoader.a limit is checked against the number of provider rows with status 192.
      if (a(SdkDownLoader.a))
      {
        if (!info.mHasActiveThread)
        {
          // The status row is written only when it changes, which avoids an extra provider update.
          if (info.mStatus != 192)
          {
            info.mStatus = 192;
            ContentValues values = new ContentValues();
            values.put("status", Integer.valueOf(info.mStatus));
            getContentResolver().update(ContentUris.withAppendedId(Downloads.a, info.mId), values, null, null);
          }
          g thread = new g(this, info);
          // The flag is set before the thread starts, so a later pass does not start a second
          // thread for this entry.
          info.mHasActiveThread = true;
          thread.start();
          info.mNotice = false;
        }
      }
      else if (info.mStatus != 190)
      {
        // Over the limit, the entry is marked 190 and this is stored once.
        info.mStatus = 190;
        ContentValues values = new ContentValues();
        values.put("status", Integer.valueOf(info.mStatus));
        getContentResolver().update(ContentUris.withAppendedId(Downloads.a, info.mId), values, null, null);
      }
    }
  }

  // Whether fewer than the given number of downloads are running
  private boolean a(int limit)
  {
    Cursor cursor = getContentResolver().query(Downloads.a, new String[] { "_id" }, "status == '192'", null, null);
    boolean underLimit;
    if (cursor != null)
    {
      underLimit = cursor.getCount() < limit;
      cursor.close();
    }
    else
    {
      // A null cursor counts as not under the limit, so no download is started.
      underLimit = false;
    }
    return underLimit;
  }

  private boolean a(Cursor cursor, int index)
  {
    DownloadInfo info = (DownloadInfo)this.c.get(index);
    // Calls scanFile on h_2 through reflection under the service lock. On success the entry is
    // marked scanned and, if a cursor was passed, scanned = 1 is written for the cursor's current
    // _id, so the cursor must sit on the row that matches index. Any exception gives false.
    synchronized (this)
    {
      if (this.h_2 != null)
      {
        try
        {
          this.h_2.getClass().getMethod("scanFile", new Class[] { String.class, String.class }).invoke(this.h_2, new Object[] { info.mFileName, info.mMimeType });
          info.mMediaScanned = true;
          if (cursor != null)
          {
            ContentValues values = new ContentValues();
            values.put("scanned", Integer.valueOf(1));
            getContentResolver().update(ContentUris.withAppendedId(Downloads.a, cursor.getLong(cursor.getColumnIndexOrThrow("_id"))), values, null, null);
          }
          return true;
        }
        catch (SecurityException ignored)
        {
        }
        catch (NoSuchMethodException ignored)
        {
        }
        catch (IllegalArgumentException ignored)
        {
        }
        catch (IllegalAccessException ignored)
        {
        }
        catch (InvocationTargetException ignored)
        {
        }
        catch (Exception ignored)
        {
        }
      }
      return false;
    }
  }

  /**
   * Static bridge that lets code outside this class call the private a(Cursor, int).
   */
  static boolean access$700(DownloadService service, Cursor cursor, int index)
  {
    return service.a(cursor, index);
  }

  private boolean a(String mimeType)
  {
    // Returns true for every mime type, so d(int) below always gives false.
    return true;
  }

  final boolean b()
  {
    return this.h_2 != null;
  }

  final boolean c(int index)
  {
    return ((DownloadInfo)this.c.get(index)).hasCompletionNotification();
  }

  /**
   * Before removal, a running entry (192) gets status 490 on the shared object. Otherwise a file
   * is deleted when the destination is non-zero and a file name is set. Removing the entry shifts
   * the index of every later entry down by one.
   */
  final void b(int index)
  {
    DownloadInfo info = (DownloadInfo)this.c.get(index);
    if (info.mStatus == 192)
      info.mStatus = 490;
    else if ((info.mDestination != 0) && (info.mFileName != null))
      new File(info.mFileName).delete();
    this.c.remove(index);
  }

  final void b(Cursor cursor, int index, boolean networkAvailable, boolean roaming, long now)
  {
    // Refreshes the existing entry in place. String columns go through a(String, Cursor, String),
    // which keeps the old instances when the text is unchanged.
    DownloadInfo info = (DownloadInfo)this.c.get(index);
    int statusColumn = cursor.getColumnIndexOrThrow("status");
    int failedColumn = cursor.getColumnIndexOrThrow("numfailed");
    info.mId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
    info.mUri = a(info.mUri, cursor, "uri");
    info.mNoIntegrity = cursor.getInt(cursor.getColumnIndexOrThrow("no_integrity")) == 1;
    info.mHint = a(info.mHint, cursor, "hint");
    info.mFileName = a(info.mFileName, cursor, "_data");
    info.mMimeType = a(info.mMimeType, cursor, "mimetype");
    info.mDestination = cursor.getInt(cursor.getColumnIndexOrThrow("destination"));
    info.mVisibility = cursor.getInt(cursor.getColumnIndexOrThrow("visibility"));
    // mControl is written while holding info's monitor, so code that synchronizes on info reads it
    // consistently.
    synchronized (info)
    {
      info.mControl = cursor.getInt(cursor.getColumnIndexOrThrow("control"));
    }
    info.mStatus = cursor.getInt(statusColumn);
    info.mNumFailed = cursor.getInt(failedColumn);
    int method = cursor.getInt(cursor.getColumnIndexOrThrow("method"));
    info.mRetryAfter = 0xFFFFFFF & method;
    info.mRedirectCount = method >> 28;
    info.mLastMod = cursor.getLong(cursor.getColumnIndexOrThrow("lastmod"));
    info.mCreateMod = cursor.getLong(cursor.getColumnIndexOrThrow("createmod"));
    info.mCookies = a(info.mCookies, cursor, "cookiedata");
    info.mExtras = a(info.mExtras, cursor, "extras");
    info.mUserAgent = a(info.mUserAgent, cursor, "useragent");
    info.mReferer = a(info.mReferer, cursor, "referer");
    info.mTotalBytes = cursor.getInt(cursor.getColumnIndexOrThrow("total_bytes"));
    info.mCurrentBytes = cursor.getInt(cursor.getColumnIndexOrThrow("current_bytes"));
    info.mETag = a(info.mETag, cursor, "etag");
    // Same gate as on insert, but isReadyToRestart decides the timing.
    if ((info.canUseNetwork(networkAvailable, roaming)) && ((!"wifi".equals(info.mData9)) || (h.b(this))) && (info.isReadyToRestart(now)))
    {
      if (a(SdkDownLoader.a))
      {
        if (!info.mHasActiveThread)
        {
          // Unlike on insert, status 192 is written every time a thread is started here.
          info.mStatus = 192;
          ContentValues values = new ContentValues();
          values.put("status", Integer.valueOf(info.mStatus));
          getContentResolver().update(ContentUris.withAppendedId(Downloads.a, info.mId), values, null, null);
          g thread = new g(this, info);
          info.mHasActiveThread = true;
          thread.start();
          info.mNotice = false;
        }
      }
      else if (info.mStatus != 190)
      {
        info.mStatus = 190;
        ContentValues values = new ContentValues();
        values.put("status", Integer.valueOf(info.mStatus));
        getContentResolver().update(ContentUris.withAppendedId(Downloads.a, info.mId), values, null, null);
      }
    }
  }

  final boolean d(int index)
  {
    DownloadInfo info = (DownloadInfo)this.c.get(index);
    // An entry needs a media scan only if it has not been scanned, its destination is 0, its
    // status counts as success and a(mimeType) is false.
    return (!info.mMediaScanned) && (info.mDestination == 0) && (Downloads.isStatusSuccess(info.mStatus)) && (!a(info.mMimeType));
  }
}
