// Stand-in for the Getui download SDK (not served): how many downloads may run at once.
package com.igexin.download;

public class SdkDownLoader {
	public static int a = 2;
}
