/*
 * Mutable record mirroring one FILE_ATTACHMENT row, implementing FileInfo through its id and MD5.
 * Its property names are what the DAO's named SQL parameters and the repository's row mapping bind
 * to. Renaming a property therefore breaks both.
 */
package com.lc.ibps.common.file.persistence.entity;

import com.lc.ibps.api.base.file.FileInfo;

import org.springframework.beans.BeanUtils;

public class AttachmentPo implements FileInfo {

	private String id;
	private String md5;
	private String fileType;
	private String typeId;
	private String note;
	/**
	 * Boxed, so an unset value stays null rather than zero; the tests mark a failed record with 1.
	 */
	private Short isFail;
	private String creator;
	private String creatorName;
	private String storeType;

	public AttachmentPo() {
	}

	/**
	 * copyProperties reads each same-named readable property from the source's runtime class into
	 * this object's setters. A source with more matching getters therefore fills more than id and
	 * MD5, and properties the source lacks stay null.
	 */
	public AttachmentPo(FileInfo fileInfo) {
		BeanUtils.copyProperties(fileInfo, this);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public Short getIsFail() {
		return isFail;
	}

	public void setIsFail(Short isFail) {
		this.isFail = isFail;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getCreatorName() {
		return creatorName;
	}

	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}

	public String getStoreType() {
		return storeType;
	}

	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}
}
