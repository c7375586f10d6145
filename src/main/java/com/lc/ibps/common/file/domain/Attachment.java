/*
 * Domain service bean for attachment records. Setter injection supplies the attachment DAO and
 * query DAO, which the generic domain base reaches through getInternalDao and getInternalQueryDao,
 * so the save, update and delete calls other classes make on this bean act on AttachmentPo rows
 * with String ids. It adds one bulk operation that moves several attachments into a category with
 * a single statement.
 */
package com.lc.ibps.common.file.domain;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.file.persistence.dao.AttachmentDao;
import com.lc.ibps.common.file.persistence.dao.AttachmentQueryDao;
import com.lc.ibps.common.file.persistence.entity.AttachmentPo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class Attachment extends AbstractDomain<String, AttachmentPo> {

	private static final long serialVersionUID = -2400132325414002344L;

	private AttachmentDao attachmentDao;
	private AttachmentQueryDao attachmentQueryDao;

	@Autowired
	public void setAttachmentDao(AttachmentDao attachmentDao) {
		this.attachmentDao = attachmentDao;
	}

	@Autowired
	public void setAttachmentQueryDao(AttachmentQueryDao attachmentQueryDao) {
		this.attachmentQueryDao = attachmentQueryDao;
	}

	@Override
	protected void init() {

	}

	@Override
	public Class<AttachmentPo> getPoClass() {
		return AttachmentPo.class;
	}

	@Override
	protected IDao<String, AttachmentPo> getInternalDao() {
		return this.attachmentDao;
	}

	@Override
	protected IQueryDao<String, AttachmentPo> getInternalQueryDao() {
		return this.attachmentQueryDao;
	}
	
	/**
	 * 更新多张附件分类
	 * 
	 * @param attachmentIds 附件ID
	 * @param typeId		分类号
	 */
	public void updateDirectoryType(List<String> attachmentIds, String typeId) {
		// An empty id list returns here, so the statement below never runs without ids to match.
		if(BeanUtils.isEmpty(attachmentIds)){
			return ;
		}
		// The statement named updateDirectoryType receives the id list as its argument, and also
		// receives the list under the key ids and the target category under typeId.
		this.update("updateDirectoryType", attachmentIds, b().a("ids", attachmentIds).a("typeId", typeId).p());
	}

}
