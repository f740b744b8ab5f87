package com.igexin.download;

import static org.junit.Assert.assertEquals;
import static support.Phone.app;
import static support.Phone.idle;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
	private Uri insert(String uri, int status, int control) {
		ContentValues row = new ContentValues();
		row.put("uri", uri);
		row.put("status", status);
		row.put("control", control);
		return app().getContentResolver().insert(Downloads.a, row);
	}

	private String read(Uri row, String column) {
		try (Cursor cursor = app().getContentResolver().query(row, null, null, null, null)) {
			cursor.moveToFirst();
			return cursor.getString(cursor.getColumnIndexOrThrow(column));
		}
	}

	// Lets the service's threads and observer run until the row reaches the status, or 10 s pass.
	private void awaitStatus(Uri row, String status) throws InterruptedException {
		for (int i = 0; i < 200 && !read(row, "status").equals(status); i++) {
			Thread.sleep(50);
			idle();
		}
		assertEquals(status, read(row, "status"));
	}

	@Test
	public void downloadsARowOverHttpAndMarksIt200() throws Exception {
		byte[] body = "safe at home".getBytes(StandardCharsets.UTF_8);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/file", exchange -> {
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		try {
			Uri row = insert("http://127.0.0.1:" + server.getAddress().getPort() + "/file", 0, 0);
			Robolectric.buildService(DownloadService.class).create().startCommand(0, 1);
			awaitStatus(row, "200");
			assertEquals(String.valueOf(body.length), read(row, "total_bytes"));
			assertEquals("safe at home", new String(Files.readAllBytes(Paths.get(read(row, "_data"))),
					StandardCharsets.UTF_8));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void aRowBeyondTheRunningLimitWaits() throws Exception {
		for (int i = 0; i < SdkDownLoader.a; i++) {
			insert("http://127.0.0.1:9/running" + i, 192, 1);
		}
		Uri waiting = insert("http://127.0.0.1:9/waiting", 0, 0);
		Robolectric.buildService(DownloadService.class).create().startCommand(0, 1);
		awaitStatus(waiting, "190");
	}
}
