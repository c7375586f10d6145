/*
 * Stores uploaded-file metadata as attachment records for the upload component. save and update
 * both build an AttachmentPo from the incoming file info and a parameter map through convert, then
 * write it through the Attachment domain bean. Reads and MD5 lookups go through the attachment
 * repository instead. Every T this class returns is an AttachmentPo cast to T, so callers must use
 * a T that AttachmentPo satisfies. The MD5 queries support duplicate detection: isUnique checks
 * whether a checksum is held by exactly one record, and getByIsFail finds a failed upload with
 * that checksum.
 */
package com.lc.ibps.common.file.service.impl;

import com.lc.ibps.api.base.file.FileInfo;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.MapUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.common.file.domain.Attachment;
import com.lc.ibps.common.file.persistence.entity.AttachmentPo;
import com.lc.ibps.common.file.repository.AttachmentRepository;
import com.lc.ibps.components.upload.constants.SaveType;
import com.lc.ibps.components.upload.service.IFileInfoPersistenceService;
import com.lc.ibps.components.upload.util.FileUploadUtil;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 实现自定义的存储服务。
 */
@Transactional
@Service("defaultUploadPersistenceService")
public class FileInfoPersistenceImpl<T extends FileInfo> implements IFileInfoPersistenceService<T> {
    
	   /** 失败标志 */
	private static final Short FAIL_SIGN = 1;
	
    private AttachmentRepository attachmentRepository;
    
    private Attachment attachment;
    
    @Autowired
    public void setAttachmentRepository(AttachmentRepository attachmentRepository) {
		this.attachmentRepository = attachmentRepository;
	}
    
    @Autowired
    public void setAttachment(Attachment attachment) {
		this.attachment = attachment;
	}

	@Override
    public T getLoaclUpload(String id) {
        // The cast is unchecked, so a caller whose T does not match AttachmentPo fails only when
        // it assigns the result.
        return (T)attachmentRepository.get(id);
    }

	@Override
	public void deleteInfo(String id) {
		attachment.delete(id);
	}

	@Override
	public T initFileInfo() {
		// The blank AttachmentPo is the same type that save and update later cast back to T.
		return (T)new AttachmentPo();
	}

	@Override
	public T save(T fileInfo, Map<String, Object> params) {
		// Empty input is neither saved nor converted, and the caller gets null.
		if(BeanUtils.isEmpty(fileInfo)) return null;
		AttachmentPo po = convert(fileInfo, params);
		attachment.save(po);
		return (T)po;
	}
	
	/**
	 * 由文件信息和参数Map生成附件实体
	 * @param params 可含curUserId/curUserName/storeType/fileType/typeId/note/fileMd5
	 */
	private AttachmentPo convert(T fileInfo, Map<String, Object> params) {
		// params must not be null, because it is read below before the emptiness check.
		AttachmentPo po = new AttachmentPo(fileInfo);
		// A missing user id or user name is stored as an empty string instead of null.
		po.setCreator(BeanUtils.isEmpty(params.get("curUserId")) ? "" : params.get("curUserId").toString());
		po.setCreatorName(BeanUtils.isEmpty(params.get("curUserName")) ? "" : params.get("curUserName").toString());
		String storeType = MapUtil.getString(params, "storeType");
		// An unknown store type falls back to the configured default, so a stored record never
		// holds an unrecognised type. For example, a storeType of xyz that SaveType does not
		// contain is replaced by FileUploadUtil.getSaveType().
		if (StringUtil.isBlank(storeType) || !SaveType.contains(storeType)) {
            storeType = FileUploadUtil.getSaveType();
        }
		po.setId(fileInfo.getId());
		po.setStoreType(storeType);
		if(BeanUtils.isNotEmpty(params)) {
			// Map values only fill fields that are still empty, so a value already copied from
			// fileInfo wins over the map.
			if(StringUtil.isEmpty(po.getMd5())) {
				po.setMd5(getString(params, "fileMd5"));
			}
			if(StringUtil.isEmpty(po.getFileType())) {
				po.setFileType(getString(params, "fileType"));
			}
			if(StringUtil.isEmpty(po.getTypeId())) {
				po.setTypeId(getString(params, "typeId"));
			}
			if(StringUtil.isEmpty(po.getNote())) {
				po.setNote(getString(params, "note"));
			}
		}
		return po;
	}
	
	/**
	 * A value that is not a String makes the cast throw, so its stack trace is printed and "" is
	 * returned. For example, an Integer 5 under typeId becomes "".
	 */
	private static String getString(Map<String, Object> params, String key) {
		Object val = params.get(key);
		if(BeanUtils.isEmpty(val)) {
			return "";
		}
		try {
			return (String)val;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	@Override
	public T getByMd5(String md5) {
		return (T)attachmentRepository.getByMd5(md5);
	}

	@Override
	public T getByIsFail(String md5) {
		// Returns the first record with this checksum whose isFail equals 1, or null when none is
		// flagged.
		List<AttachmentPo> list = attachmentRepository.queryByMd5(md5);
		for (AttachmentPo attachmentPo : list) {
			if(FAIL_SIGN.equals(attachmentPo.getIsFail())) {
				return (T)attachmentPo;
			}
		}
		return null;
	}

	@Override
	public T update(T fileInfo, Map<String, Object> params) {
		if(BeanUtils.isEmpty(fileInfo)) return null;
		// Runs the same conversion as save, then writes it as an update.
		AttachmentPo po = convert(fileInfo, params);
		attachment.update(po);
		return (T)po;
	}

	@Override
	public boolean isUnique(T fileInfo) {
		List<AttachmentPo> list = attachmentRepository.queryByMd5(fileInfo.getMd5());
		// Unique means exactly one record with this checksum; zero records or several both give
		// false.
		return list.size() == 1;
	}
	
}
