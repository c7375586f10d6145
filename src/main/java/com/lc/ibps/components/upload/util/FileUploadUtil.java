/*
 * Reads the upload.saveType system property, defaulting to the DISK name.
 */
package com.lc.ibps.components.upload.util;

import com.lc.ibps.components.upload.constants.SaveType;

public class FileUploadUtil {

	public static String getSaveType() {
		return System.getProperty("upload.saveType", SaveType.DISK.name());
	}
}
