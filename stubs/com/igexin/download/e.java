// Stand-in for the Getui download SDK (not served): a helper the service makes and nothing calls.
package com.igexin.download;

class e {
	final DownloadService service;

	e(DownloadService service) {
		this.service = service;
	}
}
