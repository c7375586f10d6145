/*
 * Minimal view of a stored file: its identifier and MD5 value.
 */
package com.lc.ibps.api.base.file;

public interface FileInfo {

	String getId();

	String getMd5();
}
