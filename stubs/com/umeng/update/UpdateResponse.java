// Stand-in for the old Umeng update SDK (served by no registry): the release that its update server describes.
package com.umeng.update;

public class UpdateResponse {

	public int versionCode;
	public String version;
	public String updateLog;
	public String path;
}
